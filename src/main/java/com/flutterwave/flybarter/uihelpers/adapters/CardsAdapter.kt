/*
 * Shows payment cards in a RecyclerView as flippable two-sided items whose layout, artwork,
 * colours and visible actions depend on the card's merchant name, first wallet currency, virtual
 * flag, group and custom colour. getItemViewType classifies each position, onCreateViewHolder
 * inflates the matching layout and wires its views into a CardViewHolder, and bind fills them in.
 * Clicks return through the holder's onClick, which forwards fund, withdraw and details actions to
 * the action listener and otherwise flips the card, records the side in the card model and reports
 * it to the flip listener. The cards list and the hintPending and hideAmounts flags are mutable
 * adapter state read during binding and clicks.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.CardNavigationDetails
import com.flutterwave.flybarter.data.model.responses.CardsResponseData
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.uihelpers.LimitedUseCardDialog
import com.flutterwave.flybarter.utilities.Utils
import com.wajahatkarim3.easyflipview.EasyFlipView

/**
 * Constructor flags shape binding: readOnly hides the action buttons and turns non-button taps
 * into details requests, hideAmounts only affects virtual cards whose first wallet has currency id
 * "1", and hintPending lets the limited-use dialog show at most once until it is set back to true.
 */
class CardsAdapter(
    var cards: List<CardsResponseData>,
    var title: String? = "",
    val flipListener: Callbacks.OnCardFlippedListener?,
    wallet: Wallet?,
    var hintPending: Boolean = false,
    var hideAmounts: Boolean = false,
    val actionListener: Callbacks.OnCardActionsClickedListener,
    val readOnly: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and mapped back to layouts in
     * onCreateViewHolder; the two methods must agree on these values.
     */
    private val barterViewType = 0
    private val nairaViewType = 1
    private val cardViewType = 2
    private val createViewType = 3

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Branches are tested in order, so a merchant name wins over the currency check, and the
     * colour check comes before the plain virtual check. Example: a virtual card with no group and
     * no colour, a name not in the list and a first wallet currency id other than "1" gets
     * barterViewType; the same card with a cardColor gets cardViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cards[position]) {
            is CardsResponseData -> {
                val item = cards[position]
                when {
                    // capitalize only upper-cases the first character before this exact,
                    // case-sensitive lookup, so "uber" matches "Uber" while the rest of each name
                    // must match this list's casing. These names mirror the cases in bind's when.
                    listOf(
                        "Spotify",
                        "Amazon",
                        "Google",
                        "NameCheap",
                        "Uber",
                        "Lyft",
                        "Digital Ocean",
                        "Udacity",
                        "Heroku",
                        "Netflix",
                        "Airbnb",
                        "Asos",
                        "Facebook",
                        "Itunes"
                    ).contains(item.name.capitalize()) -> {
                        cardViewType
                    }

                    // A null or empty wallet list yields null here, which never equals "1", so
                    // such cards fall through to the later checks.
                    item.wallet.firstOrNull()?.currencyId == "1" -> {
                        nairaViewType
                    }

                    item.isVirtual && item.cardGroup == null && item.cardColor != null -> {
                        cardViewType
                    }

                    item.isVirtual && item.cardGroup == null -> {
                        barterViewType
                    }

                    else -> {
                        cardViewType
                    }
                }
            }

            else -> {
                createViewType
            }
        }
    }

    /**
     * Only CardViewHolder needs data; a CreateCardViewHolder holds no card and is left as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> {
                holder.bind(cards[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than naira, barter or create, including cardViewType, falls back to
        // the default card layout.
        val layout = when (viewType) {
            nairaViewType -> {
                R.layout.naira_cards_list_item
            }

            barterViewType -> {
                R.layout.barter_cards_list_item
            }

            createViewType -> {
                R.layout.create_card_list_item
            }

            else -> {
                R.layout.cards_list_item
            }
        }
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed so the root's layout params are resolved.
        val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return if (viewType == createViewType) CreateCardViewHolder(itemView)
        else {
            // The naira, barter and default card layouts are all read with these same ids, so each
            // of them is expected to define every one.
            val flipView = itemView.findViewById<EasyFlipView>(R.id.flippp)
            val frontLayout = itemView.findViewById<CardView>(R.id.frontLay)
            val backLayout = itemView.findViewById<CardView>(R.id.backLay)
            val fundButton = itemView.findViewById<TextView>(R.id.cardFundingBtn)
            val withdrawButton = itemView.findViewById<TextView>(R.id.cardWithdrawalBtn)
            val detailsButton = itemView.findViewById<TextView>(R.id.cardDetailsBtn)
            val nameText = itemView.findViewById<TextView>(R.id.nameTv)
            val amountText = itemView.findViewById<TextView>(R.id.amountTv)
            val expiryText = itemView.findViewById<TextView>(R.id.expiryTv)
            val cardNoText = itemView.findViewById<TextView>(R.id.noTv)
            val cvvText = itemView.findViewById<TextView>(R.id.cvvTv)
            val groupText = itemView.findViewById<TextView>(R.id.groupTv)
            val typeImage = itemView.findViewById<ImageView>(R.id.typeIv)
            val brand = itemView.findViewById<ImageView>(R.id.brandIv)
            val sticker = itemView.findViewById<ImageView>(R.id.stickerIv)
            val limitedUse = itemView.findViewById<TextView>(R.id.limitedUsedCardLabelTV)
            val container2 = itemView.findViewById<ImageView>(R.id.container2)
            val container1 = itemView.findViewById<ImageView>(R.id.container1)

            // Views are looked up once here and kept by the holder, so rebinding a recycled holder
            // does no lookups.
            CardViewHolder(
                itemView,
                flipView,
                frontLayout,
                backLayout,
                fundButton,
                withdrawButton,
                detailsButton,
                nameText,
                amountText,
                expiryText,
                cardNoText,
                cvvText,
                groupText,
                typeImage,
                brand,
                sticker,
                limitedUse,
                container2,
                container1
            )
        }
    }

    /**
     * One holder per card item; it keeps both faces of the flip view and acts as the click
     * listener for the flip view, both faces and the three action buttons.
     */
    inner class CardViewHolder(
        private val containerView: View,
        private val flipView: EasyFlipView,
        private val frontLayout: CardView,
        private val backLayout: CardView,
        private val fundingButton: TextView,
        private val withdrawalButton: TextView,
        private val detailsButton: TextView,
        private val nameText: TextView,
        private val amountText: TextView,
        private val expiryText: TextView,
        private val cardNumberText: TextView,
        private val cvvText: TextView,
        private val groupText: TextView,
        private val typeIcon: ImageView,
        private val brandIcon: ImageView,
        private val stickerIcon: ImageView,
        private val limitedLabel: TextView,
        private val frontImage: ImageView,
        private val backImage: ImageView
    ) : RecyclerView.ViewHolder(containerView), View.OnClickListener {
        /**
         * Set by bind; onClick reads it, so a holder must be bound before it handles a click, and
         * after recycling it refers to the most recently bound card.
         */
        lateinit var card: CardsResponseData

        init {
            flipView.setOnClickListener(this)
            frontLayout.setOnClickListener(this)
            backLayout.setOnClickListener(this)
            fundingButton.setOnClickListener(this)
            withdrawalButton.setOnClickListener(this)
            detailsButton.setOnClickListener(this)
        }

        /**
         * Applies one drawable to both face images; passing null clears both, which later steps
         * use to drop previous artwork before a colour or the naira images are applied.
         */
        fun setCardImage(drawable: Drawable?) {
            frontImage.setImageDrawable(drawable)
            backImage.setImageDrawable(drawable)
        }

        /**
         * Later steps overwrite earlier ones: merchant or group artwork is set first, then blocked
         * status, the currency "1" branch and readOnly adjust it, so reordering steps changes
         * which setting wins.
         */
        fun bind(card: CardsResponseData) {
            this.card = card
            // Holders are recycled, so the withdraw button and the action listeners are restored
            // before the branches below adjust them.
            withdrawalButton.visibility = View.VISIBLE
            fundingButton.setOnClickListener(this)
            withdrawalButton.setOnClickListener(this)
            // The name line shows the adapter-wide title, not card.name; card.name appears only in
            // groupText for custom-coloured non-merchant cards.
            this.nameText.setText(title)
            // card.wallet must hold at least one wallet, because first() throws
            // NoSuchElementException on an empty list; the dollar prefix is replaced later for
            // currency id "1".
            this.amountText.setText(
                "$" + Utils.helpers.formatMoney(card.wallet.first().availableBalance)
            )
            // Only the last two characters of expiryYear are kept, so a four-digit year is shown
            // as two digits after the month.
            this.expiryText.setText("${card.expiryMonth}/${card.expiryYear.takeLast(2)}")
            this.cardNumberText.setText(formatCardNumber(card.pan))
            this.cvvText.setText(card.cvv ?: "")
            // Each known merchant sets its background colour and yields its logo drawable id; the
            // else branch yields a nullable logo, and a null result clears the type icon below.
            val image = when (card.name.capitalize()) {
                "Spotify" -> {
                    setCardColorRes(R.color.spotify_bg)
                    R.drawable.spotify_card_full
                }

                "Amazon" -> {
                    setCardColorRes(R.color.amazon_bg)
                    R.drawable.amazon_lofo_full
                }

                "Netflix" -> {
                    setCardColorRes(R.color.netflix_bg)
                    R.drawable.netflix_card_full
                }

                "Google" -> {
                    setCardColorRes(R.color.google_bg)
                    R.drawable.google_card_full
                }

                "NameCheap" -> {
                    setCardColorRes(R.color.namecheap_bg)
                    R.drawable.namecheap_card_full
                }

                "Uber" -> {
                    setCardColorRes(R.color.uber_bg)
                    R.drawable.uber_logo_full
                }

                "Lyft" -> {
                    setCardColorRes(R.color.lyft_bg)
                    R.drawable.lyft_card_full
                }

                "Udacity" -> {
                    setCardColorRes(R.color.udacity_bg)
                    R.drawable.udacity_card_full
                }

                "Digital Ocean" -> {
                    setCardColorRes(R.color.digital_ocean_bg)
                    R.drawable.digitalocean_card_full
                }

                "Heroku" -> {
                    setCardColorRes(R.color.heroku_bg)
                    R.drawable.heroku_card_full
                }

                "Airbnb" -> {
                    setCardColorRes(R.color.airbnb_bg)
                    R.drawable.airbnb_card_full
                }

                "Asos" -> {
                    setCardColorRes(R.color.asos_bg)
                    R.drawable.asos_card_full
                }

                "Facebook" -> {
                    setCardColorRes(R.color.facebook_bg)
                    R.drawable.facebook_card_full
                }

                "Itunes" -> {
                    setCardColorRes(R.color.itunes_bg)
                    R.drawable.itunes_card_full
                }

                else -> {
                    // Default logo; replaced by the white logo for non-virtual or coloured cards
                    // and cleared below for group or custom-coloured cards.
                    var logo: Int? = R.drawable.barter_new_logo
                    // Virtual cards without a colour get the background artwork; all others drop
                    // any image and get black, unless cardColor is set, in which case
                    // setCardColorRes uses that colour instead.
                    if (card.isVirtual && card.cardColor == null) {
                        ContextCompat.getDrawable(containerView.context, R.drawable.barter_card_new_bg)?.let {
                            setCardImage(it)
                        }
                    } else {
                        logo = R.drawable.flw_white
                        setCardImage(null)
                        setCardColorRes(R.color.black)
                    }
                    // Group and custom-coloured cards show no logo
                    card.cardGroup?.let {
                        val groupBg: Int
                        // Only the exact group name "Gift Card" keeps the withdraw button; any
                        // other group hides it until the next bind makes it visible again at the
                        // top.
                        if (card.cardGroup == "Gift Card") {
                            groupBg = R.drawable.gift_card_bg
                            withdrawalButton.visibility = View.VISIBLE
                        } else {
                            groupBg = R.drawable.group_card_backg
                            withdrawalButton.visibility = View.GONE
                        }
                        ContextCompat.getDrawable(containerView.context, groupBg)?.let { background ->
                            setCardImage(background)
                        }
                        logo = null
                        groupText.setText(card.cardGroup)
                    } ?: groupText.setText("")
                    // Runs after the group block, so a coloured group card keeps the group artwork
                    // and no logo but shows card.name in groupText instead of the group name.
                    card.cardColor?.let {
                        setCardColor(it)
                        groupText.setText(card.name)
                        logo = null
                    }
                    logo
                }
            }
            if (image != null) typeIcon.setImageDrawable(ContextCompat.getDrawable(containerView.context, image))
            else typeIcon.setImageDrawable(null)
            // toLowerCase makes the brand check case-insensitive; any brand other than mastercard,
            // including an empty string, gets the Visa artwork.
            when (card.brand.toLowerCase()) {
                "mastercard" -> {
                    brandIcon.setImageDrawable(ContextCompat.getDrawable(containerView.context, R.drawable.master_card_logo_svg))
                    stickerIcon.setImageDrawable(ContextCompat.getDrawable(containerView.context, R.drawable.mastercard_sticker))
                }

                else -> {
                    brandIcon.setImageDrawable(ContextCompat.getDrawable(containerView.context, R.drawable.ic_visa_logo_small))
                    stickerIcon.setImageDrawable(ContextCompat.getDrawable(containerView.context, R.drawable.visa_back))
                }
            }

            // Only the exact status "blocked" adds the frozen overlay; every other status clears
            // both foregrounds so a recycled holder does not keep it.
            if (card.status == "blocked") {
                frontLayout.foreground = ContextCompat.getDrawable(containerView.context, R.drawable.frozen_card)
                backLayout.foreground = ContextCompat.getDrawable(containerView.context, R.drawable.frozen_card)
                // and clear details
                nameText.setText("")
                // The balance stays visible on a blocked card; only name, expiry, number and CVV
                // are blanked.
                amountText.setText(
                    "$" + Utils.helpers.formatMoney(card.wallet.first().availableBalance)
                )
                expiryText.setText("")
                cardNumberText.setText("")
                cvvText.setText("")
            } else {
                frontLayout.foreground = null
                backLayout.foreground = null
            }

            val cardWallet = card.wallet.firstOrNull()

            // Hide/Show card action buttons based on the card type, for naira cards
            // virtual naira cards do not have add/withdraw action buttons
            // while main naira card has add/withdraw actions
            if (cardWallet != null) {
                if (cardWallet.currencyId == "1") {
                    if (card.isVirtual) {
                        limitedLabel.visibility = View.VISIBLE
                        // Listeners are removed rather than the buttons hidden, so the buttons
                        // stay visible but inert; bind re-adds them at the top for the next card.
                        withdrawalButton.setOnClickListener(null)
                        fundingButton.setOnClickListener(null)
                        amountText.visibility = if (hideAmounts) View.GONE else View.VISIBLE
                    } else {
                        limitedLabel.visibility = View.GONE
                        withdrawalButton.visibility = View.VISIBLE
                        fundingButton.visibility = View.VISIBLE
                    }

                    setCardImage(null)
                    // Replaces the dollar amount with the symbol from the first component of
                    // getCurrencyInfoById; setCardImage(null) above cleared merchant or group
                    // artwork so only the naira images set next are shown.
                    amountText.text = Utils.helpers.getCurrencyInfoById(cardWallet.currencyId).first + Utils.helpers.formatMoney(
                        card.wallet.first().availableBalance
                    )
                    ContextCompat.getDrawable(containerView.context, R.drawable.naira_card_front)?.let {
                        frontImage.setImageDrawable(it)
                    }
                    ContextCompat.getDrawable(containerView.context, R.drawable.naira_card_back)?.let {
                        backImage.setImageDrawable(it)
                    }
                } else limitedLabel.visibility = View.GONE
            }

            // Placed last so it overrides every earlier visibility choice for the three action
            // buttons.
            if (readOnly) {
                fundingButton.visibility = View.GONE
                detailsButton.visibility = View.GONE
                withdrawalButton.visibility = View.GONE
            }
            // Combines the card id with the adapter position so each item's flip view gets its own
            // transition name.
            ViewCompat.setTransitionName(flipView, card.id + adapterPosition)
        }

        /**
         * A card's own cardColor takes precedence over the given resource, so merchant and default
         * colours apply only when cardColor is null; Color.parseColor throws
         * IllegalArgumentException for a string it cannot parse.
         */
        fun setCardColorRes(colorRes: Int) {
            val color = when {
                card.cardColor != null -> Color.parseColor(card.cardColor)
                else -> ContextCompat.getColor(containerView.context, colorRes)
            }
            frontLayout.setCardBackgroundColor(color)
            backLayout.setCardBackgroundColor(color)
        }

        /**
         * Unlike setCardColorRes, this always uses the given string; the same parse rule applies.
         */
        fun setCardColor(htmlColorCode: String) {
            frontLayout.setCardBackgroundColor(Color.parseColor(htmlColorCode))
            backLayout.setCardBackgroundColor(Color.parseColor(htmlColorCode))
        }

        /**
         * Strips all whitespace, then emits groups of four characters each followed by two spaces,
         * then the leftover characters. Example: "123456789" has 2 full groups and 1 left over,
         * giving "1234  5678  9"; a length divisible by four, such as 8, ends with the two spaces,
         * and an empty string gives "".
         */
        fun formatCardNumber(cardNo: String) : String {
            val input = cardNo.replace("\\s".toRegex(), "");
            var creditCard = ""
            val chunks = input.length / 4
            val remaining = input.length % 4

            for (i in 0 until chunks) {
                creditCard += input.substring(i * 4, i * 4 + 4) + "  "
            }
            creditCard += input.substring(chunks * 4, chunks * 4 + remaining)

            return creditCard
        }

        /**
         * Checks run in order: the three action buttons by view id first, then readOnly sends any
         * other tap to details, and only otherwise does the card flip.
         */
        override fun onClick(view: View?) {
            // Only a non-virtual card whose first wallet has currency id "1" counts as the naira
            // card here; virtual cards always report false.
            val isNairaCard = if (!card.isVirtual) card.wallet.firstOrNull()?.currencyId == "1" else false
            when {
                // card funding button clicked
                view?.id == fundingButton.id -> {
                    actionListener.onFundCardClicked(cardId = card.id, nairaCard = isNairaCard)
                }
                // card withdrawal button clicked
                view?.id == withdrawalButton.id -> {
                    actionListener.onWithdrawFromCardClicked(cardId = card.id, nairaCard = isNairaCard)
                }
                // card details button clicked
                view?.id == detailsButton.id -> {
                    actionListener.onDetailsClicked(CardNavigationDetails(card, adapterPosition, flipView))
                }
                readOnly -> {
                    actionListener.onDetailsClicked(CardNavigationDetails(card, adapterPosition, flipView))
                }
                // card flip view clicked
                else -> {
                    flipView.flipTheView()

                    // isFront is toggled on both the list entry at this position and the bound
                    // card, so the model matches the flipped view when the item is rebound.
                    if (card.isFront) {
                        cards[adapterPosition].isFront = false
                        card.isFront = false
                    } else {
                        // The flag is set to true only when the card has at least one wallet.
                        val cardWallet = card.wallet.firstOrNull()
                        if (cardWallet != null) {
                            // The limited-use hint appears only for a virtual currency "1" card at
                            // position 0 while hintPending is true; clearing hintPending stops it
                            // from showing again.
                            if (cardWallet.currencyId == "1" && card.isVirtual && hintPending && adapterPosition == 0) {
                                LimitedUseCardDialog(containerView.context).show()
                                hintPending = false
                            }
                            cards[adapterPosition].isFront = true
                            card.isFront = true
                        }
                    }

                    // The listener receives the card after its isFront flag has been updated.
                    flipListener?.onCardFlipped(card)
                }
            }
        }
    }

    /**
     * Tapping the create item calls onCardCreationClicked; the listener is set once at
     * construction since this item shows no card data.
     */
    inner class CreateCardViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        init {
            containerView.rootView.setOnClickListener { actionListener.onCardCreationClicked() }
        }
    }
}
