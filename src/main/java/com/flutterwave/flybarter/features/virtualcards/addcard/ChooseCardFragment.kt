/*
 * Lets the user pick one of six card colours from a row of swatches, shows three stacked card
 * views that animate so the picked colour comes forward, and then opens CreateCardActivity with
 * the colour and card name. A tap goes to onClick, which sets cardColor and calls selectColor.
 * selectColor updates the swatch check marks and text tint through setCheckedView, then recolours
 * or reorders the cards and runs the three animate helpers inside one shared AnimatorSet. When
 * that set ends, the helpers' listeners reassign the three card fields, so the fields follow card
 * roles rather than fixed layout ids. Card text comes from the fragment arguments and from the
 * view model's user name.
 */
package com.flutterwave.flybarter.features.virtualcards.addcard

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.enums.CardColor
import com.flutterwave.flybarter.features.virtualcards.create.CreateCardActivity
import android.content.Intent

class ChooseCardFragment:Fragment(), View.OnClickListener {

    lateinit var rootView:View

    /**
     * These start as the layout's first, second and third cards, but each swap reassigns them when
     * its set ends: firstCardView becomes the card animateMoveDown raised, and the other two
     * become the tilted side cards.
     */
    lateinit var firstCardView: CardView
    lateinit var secondCardView: CardView
    lateinit var thirdCardView: CardView
    /**
     * This is the swatch that currently shows the check mark, with its own left icon in
     * checkIconRes, so setCheckedView can restore its unchecked look.
     */
    private lateinit var checkedView: TextView
    private var checkIconRes:Int =0
    /**
     * Holds the hex of the last colour that started a swap. It is null until the first tap, so the
     * first tap on any swatch, the default coral included, still animates.
     */
    private var lastColor:String?=null
    /**
     * Each swap's card animations run in this set, which selectColor replaces at the start of every
     * swap. selectColor checks isRunning so taps are ignored
     * until a swap finishes and the position fields are updated.
     */
    private var animatorSet = AnimatorSet()

    /**
     * This is scoped to this fragment, so its user name survives configuration changes.
     */
    val  viewModel:ChooseCardViewModel by lazy {
        ViewModelProviders.of(this).get(ChooseCardViewModel::class.java)
    }


    /**
     * Filled only from the "cardname" argument. The continue button reads that argument again
     * instead of using this field.
     */
    private var cardName:String = ""

    /**
     * Keyed by enum name; these hex strings are what gets parsed for the cards and sent on as the
     * colour extra.
     */
    private val  colorsByName:Map<String, String> = mapOf(
        Pair(CardColor.STANDARD.name,"#121212"),
        Pair(CardColor.CORAL.name,"#C26E3E"),
        Pair(CardColor.NATUREGREEN.name,"#215751"),
        Pair(CardColor.WILDPURPLE.name,"#7565A1"),
        Pair(CardColor.BLUELAGOON.name,"#3173A9"),
        Pair(CardColor.LIME.name,"#B9E2C2"))

    /**
     * Hex string sent as the "CardColor" extra. It stays at the coral colour, checked by default,
     * until a swatch is tapped.
     */
    private var cardColor:String? = colorsByName[CardColor.CORAL.name]



    /**
     * Order matters here: rootView must exist before loadCardName, checkedView must be set before
     * setCheckedView, and the card fields must be assigned before any click can reach selectColor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_choose_virtual_card, container, false)
        loadCardName()

        //set default checked view

        checkedView = rootView.findViewById(ViewIds.coralColor)
        checkIconRes = R.drawable.ic_coral_color
        rootView.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                activity?.onBackPressed()
            }
        })

        firstCardView = rootView.findViewById(ViewIds.firstCard)
        secondCardView = rootView.findViewById(ViewIds.secondCard)
        thirdCardView = rootView.findViewById(ViewIds.thirdCard)


        val coralColor = rootView.findViewById<TextView>(ViewIds.coralColor)

        // Because checkedView already points at coral, this call first resets coral and then
        // checks it again, giving the default selection with white text.
        setCheckedView(coralColor,checkIconRes,false)
        setClickListeners(this)
        observeUserName()

        return rootView
    }

    /**
     * The previous swatch is reset while checkIconRes still holds its icon, and only then are the
     * fields reassigned. If these steps were swapped, the old swatch would be drawn with the new
     * swatch's icon.
     */
    private fun setCheckedView(view:TextView, iconRes:Int,posOneColor:Boolean){

        //remove last checked drawable
        checkedView.setCompoundDrawablesWithIntrinsicBounds(checkIconRes,0, R.drawable.ic_ellipse_circle,0)

       checkedView = view
        checkIconRes = iconRes


        // colour of some views in the middle layout changes based on the item color
       if (posOneColor){
         tintCardText(android.R.color.black,posOneColor)
      }else{
         tintCardText(android.R.color.white,posOneColor)

       }

        //set checked drawable
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes,0,R.drawable.ic_group_check,0)
    }

    /**
     * The same listener serves the six swatches and the continue button, and onClick tells them
     * apart by view id.
     */
    private fun setClickListeners(listener:View.OnClickListener){
        rootView.findViewById<TextView>(ViewIds.standardColor).setOnClickListener(listener)
        rootView.findViewById<TextView>(ViewIds.coralColor).setOnClickListener(listener)
        rootView.findViewById<TextView>(ViewIds.natureGreenColor).setOnClickListener(listener)
        rootView.findViewById<TextView>(ViewIds.wildPurple).setOnClickListener(listener)
        rootView.findViewById<TextView>(ViewIds.blueLagoon).setOnClickListener(listener)
        rootView.findViewById<TextView>(ViewIds.lime).setOnClickListener(listener)
        rootView.findViewById<Button>(ViewIds.continueVirtualCardBtn).setOnClickListener(listener)

    }

    /**
     * This raises a card to the front: it moves 50 up and back (one reverse repeat, about 100 ms
     * in total), rises to translationZ 5, and straightens to rotation 0.
     */
    private fun animateMoveDown(view: CardView){
        val animDown = ObjectAnimator.ofFloat(view,"translationY",-50f)
        animDown.apply {
            duration  = 50
        }

        val animElevation = ObjectAnimator.ofFloat(view,"translationZ",5f)
        animElevation.apply {
            duration  = 50
        }

        val animRotate = ObjectAnimator.ofFloat(view,"rotation",view.rotation,0f)
        animRotate.apply {
            duration  = 50
        }

        animDown.apply {
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
        }


        // This listener fires when the whole shared set ends, not only these animators. It stays
        // single per swap because selectColor creates a fresh set before each swap.
        animatorSet.addListener(object :Animator.AnimatorListener{
            override fun onAnimationEnd(p0: Animator?) {
                //int the middle position
                firstCardView = view

            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {

            }

        })

        animatorSet.playTogether(animDown,animElevation,animRotate)
        animatorSet.start()

    }

    /**
     * This sends a card to a side slot without vertical movement: its elevation drops from the
     * current value to 0, and it tilts to -5 when pos is true or to 5 otherwise.
     */
    private fun animateSideCard(view: CardView, pos:Boolean){
        val animElevation = ObjectAnimator.ofFloat(view,"translationZ",view.translationZ,0f)
        animElevation.apply {
            duration  = 50
        }

        val animRotate = ObjectAnimator.ofFloat(view,"rotation",view.rotation,if (pos)-5f else 5f)
        animRotate.apply {
            duration  = 50
        }

        // The assignment uses the view captured when the call was made, so reading the fields
        // during the swap still gives the old roles.
        animatorSet.addListener(object :Animator.AnimatorListener{
            override fun onAnimationEnd(p0: Animator?) {
                // set views in the sides position adjacent to the middle position
                if (pos){
                    secondCardView = view

                }else {
                    thirdCardView = view
                }

            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {

            }

        })

        animatorSet.playTogether(animElevation,animRotate)
        animatorSet.start()

    }

    /**
     * This pushes the front card back: it dips 50 down and returns, its elevation goes from 5 to
     * 0, and it tilts to the side chosen by pos, the same way animateSideCard does.
     */
    private fun animateDropCard(view: CardView,pos: Boolean){
        val animDown = ObjectAnimator.ofFloat(view,"translationY",50f)
        animDown.apply {
            duration  = 50
        }

        val animElevation = ObjectAnimator.ofFloat(view,"translationZ",5f,0f)
        animElevation.apply {
            duration  = 50
        }

        val animRotate = ObjectAnimator.ofFloat(view,"rotation",view.rotation,if (pos)-5f else 5f)
        animRotate.apply {
            duration  = 50
        }

        animDown.apply {
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
        }

        animatorSet.addListener(object :Animator.AnimatorListener{
            override fun onAnimationEnd(p0: Animator?) {
                // set views in the sides position adjacent to the middle position
                if (pos){
                    secondCardView = view

                }else {
                    thirdCardView = view
                }
            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {

            }

        })

        animatorSet.playTogether(animDown,animElevation,animRotate)
        animatorSet.start()
    }


    /**
     * This returns true while a swap animation is running. It returns false when nothing started,
     * such as for a repeated colour. The swatch check mark and tint are updated before the repeat
     * test, so re-tapping the current colour still refreshes them.
     */
    private fun selectColor(colorName:String?,view: TextView, iconRes: Int, pos:Boolean):Boolean{
        // A tap during a running swap changes nothing on the cards, so the card fields are only
        // read after the last swap's listeners have updated them.
        if(!animatorSet.isRunning) {
            setCheckedView(view, iconRes, pos)
            val colorsArray = requireContext().resources.getStringArray(R.array.cardColor)
            colorName?.apply {
                if (this == lastColor) {
                    return false
                } else {
                    // Each swap gets a fresh set so the end listeners from earlier swaps are
                    // dropped. The three helper calls below then add their animators to this one
                    // set.
                    animatorSet = AnimatorSet()
                    val drawableColor = Color.parseColor(this)
                    // This compares ARGB integers. Parsing "#C26E3E" gives full alpha, 0xFFC26E3E,
                    // so it matches a card background set from the same string.
                    when (drawableColor) {
                        (secondCardView.cardBackgroundColor.getDefaultColor()) -> {
                            // The picked colour is already on the second card, so that card comes
                            // forward, the old front card drops into the second slot, and the
                            // third card stays on its side.
                            animateDropCard(firstCardView,true)
                            animateMoveDown(secondCardView)
                            animateSideCard(thirdCardView,false)

                        }
                        (thirdCardView.cardBackgroundColor.getDefaultColor()) -> {
                            // Mirrors the case above for a colour already on the third card, with
                            // the front card dropping into the third slot.
                            animateDropCard(firstCardView,false)
                            animateMoveDown(thirdCardView)
                            animateSideCard(secondCardView,true)

                        }
                        else -> {
                            // The colour is on neither side card, for example on the front card
                            // itself, so all three cards are recoloured: the picked colour goes to
                            // the second card and the array supplies the other two.
                            secondCardView.setCardBackgroundColor(Color.parseColor(this))
                            //get other two colors
                            var firstColorIndex = -1
                            var thirdColorIndex = -1
                            // Picks the last two entries of R.array.cardColor whose string differs
                            // from the chosen one. With six entries, choosing index 5 gives
                            // firstColorIndex=4, thirdColorIndex=3, and choosing index 2 gives
                            // firstColorIndex=5, thirdColorIndex=4. The match is exact string
                            // equality, so the array's hex spelling must equal colorsByName's. At
                            // least two differing entries are needed, otherwise thirdColorIndex
                            // stays -1.
                            for (i in colorsArray.size - 1 downTo 0) {
                                if (this != colorsArray[i]) {
                                    if (firstColorIndex == -1) {
                                        firstColorIndex = i
                                    } else if (firstColorIndex != -1) {
                                        thirdColorIndex = i
                                        break

                                    }
                                }
                            }
                            //set the colors

                            firstCardView.setCardBackgroundColor(Color.parseColor(colorsArray[firstColorIndex]))
                            thirdCardView.setCardBackgroundColor(Color.parseColor(colorsArray[thirdColorIndex]))

                            // The cards were just recoloured, so this runs the same move as in the
                            // second-card case and brings the picked colour forward.
                            animateDropCard(firstCardView,true)
                            animateMoveDown(secondCardView)
                            animateSideCard(thirdCardView,false)

                        }
                    }
                }

                // This is recorded only once a swap has started, so a later tap on the same colour
                // returns early.
                lastColor = colorName
            }
        } else {
            // This undoes the cardColor that onClick set just before a tap was ignored, so the
            // continue button keeps sending the colour that is actually shown.
            cardColor = lastColor
        }
        return animatorSet.isRunning
    }

    /**
     * Each swatch branch sets cardColor first, because selectColor reads it as its colour and may
     * revert it.
     */
    override fun onClick(clickedView: View?) {
        when (clickedView?.id) {

            R.id.standardColor -> {
                cardColor = colorsByName[CardColor.STANDARD.name]
               selectColor(cardColor, rootView.findViewById(ViewIds.standardColor), R.drawable.ic_standard_color,false)


            }
            R.id.coralColor -> {
                cardColor = colorsByName[CardColor.CORAL.name]
                selectColor(cardColor, rootView.findViewById(ViewIds.coralColor), R.drawable.ic_coral_color,pos = false)


            }
            R.id.natureGreenColor -> {
                cardColor = colorsByName[CardColor.NATUREGREEN.name]
                selectColor(cardColor, rootView.findViewById(ViewIds.natureGreenColor), R.drawable.ic_nature_green_color,pos = false)


            }
            R.id.wildPurple -> {
                cardColor = colorsByName[CardColor.WILDPURPLE.name]
                selectColor(cardColor, rootView.findViewById(ViewIds.wildPurple), R.drawable.ic_wild_purple_color,pos = false)


            }
            R.id.blueLagoon -> {
                cardColor = colorsByName[CardColor.BLUELAGOON.name]
                selectColor(cardColor, rootView.findViewById(ViewIds.blueLagoon), R.drawable.ic_blue_lagoon_color,pos = false)

            }
            R.id.lime -> {
                cardColor = colorsByName[CardColor.LIME.name]
                // Lime is the only swatch passed pos = true, which switches the card text and logo
                // to black.
                selectColor(cardColor, rootView.findViewById(ViewIds.lime), R.drawable.ic_lime_color,pos = true)

            }
            // The "CardColor" extra is the hex string, and "CardName" is read again from the
            // arguments, so it is null when no "cardname" argument was given.
            R.id.continueVirtualCardBtn -> {
                val intent = Intent(requireActivity(),CreateCardActivity::class.java)
                intent.putExtra("CardColor",cardColor)
                intent.putExtra("CardName",arguments?.getString("cardname",null))
                requireActivity().startActivity(intent)

            }

        }
    }



    /**
     * The three cards reuse the same child ids, so each card's content view is searched separately
     * to reach its own name label. Nothing changes when there are no arguments.
     */
    private fun loadCardName(){
        arguments?.let {
            cardName = it.getString("cardname" , "")
            val firstCardInner = rootView.findViewById<View>(ViewIds.firstCardContent)
            val secondCardInner = rootView.findViewById<View>(ViewIds.secondCardContent)
            val thirdCardInner = rootView.findViewById<View>(ViewIds.thirdCardContent)
            val firstCardName = firstCardInner.findViewById<TextView>(ViewIds.cardNameTxt)
            firstCardName.text = cardName
            val secondCardName = secondCardInner.findViewById<TextView>(ViewIds.cardNameTxt)
            secondCardName.text = cardName
            val thirdCardName = thirdCardInner.findViewById<TextView>(ViewIds.cardNameTxt)
            thirdCardName.text = cardName

        }
    }

    /**
     * The observer is bound to the view lifecycle, so updates stop when the view is destroyed. A
     * null name leaves the labels unchanged.
     */
    private fun observeUserName(){
        viewModel.userName.observe(viewLifecycleOwner, Observer {
            it?.let {
                //get the  viwes
                val firstCardInner = rootView.findViewById<View>(ViewIds.firstCardContent)
                val secondCardInner = rootView.findViewById<View>(ViewIds.secondCardContent)
                val thirdCardInner = rootView.findViewById<View>(ViewIds.thirdCardContent)
                val firstCardName = firstCardInner.findViewById<TextView>(ViewIds.userName)
                    firstCardName.text = it
                val secondCardName = secondCardInner.findViewById<TextView>(ViewIds.userName)
                    secondCardName.text = it
                val thirdCardName = thirdCardInner.findViewById<TextView>(ViewIds.userName)
                    thirdCardName.text = it
            }


        })
    }

    // the text colour within the middle layout must change based on the color of the item.
    // They are black when the item is lime, white for the other items.
    private fun tintCardText(colorResId:Int,pos: Boolean){
        //change logo color
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_visa_logo_small)
        // The logo tint follows pos and not colorResId, and pos is true exactly when colorResId is
        // black, so the two stay in step.
        drawable?.let {
            if(pos){
               DrawableCompat.setTint(it,ContextCompat.getColor(requireContext(), android.R.color.black)
                )
            }else{
               DrawableCompat.setTint(it,ContextCompat.getColor(requireContext(), android.R.color.white)
                )
            }
        }
        // Every direct child of this layout is cast to CardView, and each card's first child to
        // ConstraintLayout. Any other child there would throw a ClassCastException.
        val constraintLayout = rootView.findViewById<ConstraintLayout>(R.id.chooseCardLayout)

        for (i in 0 until constraintLayout.childCount) {
            val childView = constraintLayout.getChildAt(i) as CardView

           val cardInnerLayout= childView.getChildAt(0)as ConstraintLayout
           for (j in 0 until cardInnerLayout.childCount) {
               val cardChild = cardInnerLayout.getChildAt(j)
               // Text labels get the tint colour, and every image view inside a card is given the
               // same tinted logo drawable.
               if (cardChild is TextView) {
                   cardChild.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        colorResId))
               } else if(cardChild is ImageView){
                   cardChild.setImageDrawable(drawable)
               }
           }
    }
    }

}
