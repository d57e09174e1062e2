/*
 * Shows one virtual card passed in as a parcelable argument, with copy buttons for its fields, a
 * freeze/unfreeze toggle and a route to the termination help screen. onCreateView binds the
 * argument data, wires the buttons, asks the shared cards view model to build the card menu, and
 * then registers observers that draw menu options, loading, errors and action results. The freeze
 * button's tag carries the current toggle state between the menu observer, the click listener and
 * the action-result observer. The local view model supplies the user's name, which replaces the
 * card name shown.
 */
package com.flutterwave.flybarter.features.virtualcards.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.data.model.CardMenuOption
import com.flutterwave.flybarter.data.model.responses.CardsResponseData
import com.flutterwave.flybarter.features.virtualcards.CardsViewModel
import com.flutterwave.flybarter.features.virtualcards.TerminateCardHelpFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.titleize
import com.flutterwave.flybarter.utilities.formatCardNumber
import com.flutterwave.flybarter.utilities.setCopyOnClick

class CardDetailsFragment : Fragment() {

    private lateinit var rootView: View
    private lateinit var cardsVm: CardsViewModel

    /**
     * Created once per fragment instance and reused by every terminate click, as is argsBundle,
     * whose keys are overwritten on each click.
     */
    private var nextFragment = TerminateCardHelpFragment()
    private var argsBundle = Bundle()

    /**
     * These values go into the freeze button's tag: a click reads the tag to choose freezeCard or
     * unfreezeCard, and a successful result flips the tag to the opposite value.
     */
    private val freezeTag = 1
    private val unfreezeTag = 2

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }
    private val viewModel: CardDetailsViewModel by lazy {
        ViewModelProviders.of(this).get(CardDetailsViewModel::class.java)
    }

    /**
     * When data is null nothing is bound, so the layout keeps its inflated defaults and no copy
     * listeners are set.
     */
    private fun bindCardDetails(data: CardsResponseData?, view: View) {
        data?.let {
            view.findViewById<TextView>(ViewIds.cardNumberTV).text = data.pan.formatCardNumber()
            // A missing CVV hides the whole card group and leaves the CVV text empty, so its copy
            // button would copy an empty string.
            val cvv = data.cvv ?: run {
                view.findViewById<Group>(ViewIds.cardGroup).visibility = View.GONE
                ""
            }
            view.findViewById<TextView>(ViewIds.cardCVVTV).text = cvv
            // A blank name hides the label, its title and its divider together. Otherwise the raw
            // name is shown, while cardNameTV below gets the titleized form.
            if (data.name.isBlank()) {
                view.findViewById<TextView>(ViewIds.cardLabelTV).visibility = View.GONE
                view.findViewById<TextView>(ViewIds.cardLabelTitleTV).visibility =
                    View.GONE
                view.findViewById<View>(ViewIds.cardLabelDivider).visibility =
                    View.GONE
            } else {
                view.findViewById<TextView>(ViewIds.cardLabelTV).text = data.name
            }
            view.findViewById<TextView>(ViewIds.cardNameTV).text = data.name.titleize()
            view.findViewById<TextView>(ViewIds.cardBillingAddressTV).text = data.address.titleize()
            view.findViewById<TextView>(ViewIds.cardZipCodeTV).text = data.zipCode
            // takeLast(2) keeps only the final two characters of the year, and keeps a shorter
            // year string whole.
            view.findViewById<TextView>(ViewIds.cardExpiryTV).text =
                "${data.expiryMonth}/${data.expiryYear.takeLast(2)}"

            view.findViewById<TextView>(ViewIds.cardCityTV).text = data.city
            view.findViewById<TextView>(ViewIds.cardStateTV).text = data.state

            // Each copy listener receives the text as it is at bind time. A later change to the
            // view, such as the userName observer replacing cardNameTV, is not what the copy
            // button copies.
            view.findViewById<TextView>(ViewIds.copycardNumberTV).setCopyOnClick(
                "Card number",
                view.findViewById<TextView>(ViewIds.cardNumberTV).text.toString()
            )

            view.findViewById<TextView>(ViewIds.copycardCVVTV).setCopyOnClick(
                "CVV",
                view.findViewById<TextView>(ViewIds.cardCVVTV).text.toString()
            )

            view.findViewById<TextView>(ViewIds.copyCardNameTV).setCopyOnClick(
                "Card name",
                view.findViewById<TextView>(ViewIds.cardNameTV).text.toString()
            )

            view.findViewById<TextView>(ViewIds.copyBillingAddressTV).setCopyOnClick(
                "Billing address",
                view.findViewById<TextView>(ViewIds.cardBillingAddressTV).text.toString()
            )

            view.findViewById<TextView>(ViewIds.copyZipCodeTV).setCopyOnClick(
                "Zip code",
                view.findViewById<TextView>(ViewIds.cardZipCodeTV).text.toString()
            )

            view.findViewById<TextView>(ViewIds.copycardExpiryTV).setCopyOnClick(
                "Expiry date",
                view.findViewById<TextView>(ViewIds.cardExpiryTV).text.toString()
            )

            view.findViewById<TextView>(ViewIds.copyCityTV).setCopyOnClick(
                "Card City",
                view.findViewById<TextView>(ViewIds.cardCityTV).text.toString()
            )

            view.findViewById<TextView>(ViewIds.copyStateTV).setCopyOnClick(
                "Card State",
                view.findViewById<TextView>(ViewIds.cardStateTV).text.toString()
            )
        }
    }

    private fun observeViewModel() {
        // Runs after bindCardDetails, so a stored user name replaces the card's own name in
        // cardNameTV.
        viewModel.userName.observe(viewLifecycleOwner, Observer {
            it?.let { name -> rootView.findViewById<TextView>(ViewIds.cardNameTV).text = name }
        })

        cardsVm.cardActionResult.observe(viewLifecycleOwner, Observer { response ->
            response?.let { result ->
                Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()

                val freezeCardBtn = rootView.findViewById<Button>(ViewIds.freezeCardBtn)
                // A tag that is neither freezeTag nor unfreezeTag leaves the button unchanged,
                // although the toast still shows.
                when (freezeCardBtn.tag) {
                    freezeTag -> {
                        freezeCardBtn.tag = unfreezeTag
                        freezeCardBtn.text = requireContext().getString(R.string.unfreeze_card)
                    }
                    unfreezeTag -> {
                        freezeCardBtn.tag = freezeTag
                        freezeCardBtn.text = requireContext().getString(R.string.freeze_card)
                    }
                }

                // Clearing the value stops LiveData from redelivering the same result to a new
                // observer, for example after the view is recreated. The null that follows is
                // skipped by the let above.
                cardsVm.cardActionResult.value = null
            }
        })

        cardsVm.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            isLoading?.let {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        cardsVm.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        })

        // Options are applied in list order, so if both FREEZE_CARD and UNFREEZE_CARD appear, the
        // later one sets the final label and tag.
        cardsVm.cardMenuOptions.observe(viewLifecycleOwner, Observer { options ->
            options?.forEach {
                when(it) {
                    is CardMenuOption.FREEZE_CARD -> {
                        rootView
                            .findViewById<Button>(ViewIds.freezeCardBtn).visibility = View.VISIBLE
                        rootView
                            .findViewById<Button>(ViewIds.freezeCardBtn).text = requireContext().getString(R.string.freeze_card)
                        rootView.findViewById<Button>(ViewIds.freezeCardBtn).tag = freezeTag
                    }
                    is CardMenuOption.UNFREEZE_CARD -> {
                        rootView
                            .findViewById<Button>(ViewIds.freezeCardBtn).visibility = View.VISIBLE
                        rootView
                            .findViewById<Button>(ViewIds.freezeCardBtn).text = requireContext().getString(R.string.unfreeze_card)
                        rootView.findViewById<Button>(ViewIds.freezeCardBtn).tag = unfreezeTag
                    }
                    is CardMenuOption.TERMINATE_CARD -> {
                        rootView
                            .findViewById<Button>(ViewIds.terminateCardBtn).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_card_details, container, false)

        // The cards view model comes from the injector rather than from ViewModelProviders, and it
        // is fetched again each time the view is created.
        cardsVm = injector().virtualCardsComponent.create()

        val card = arguments?.getParcelable<CardsResponseData>("card details key")
        // If the arguments Bundle exists but lacks this key, getInt returns 0. The position is
        // null only when there are no arguments at all.
        val cardPosition = arguments?.getInt("card position")

        bindCardDetails(card, rootView)

        rootView
            .findViewById<Toolbar>(ViewIds.toolbar)
            .setNavigationOnClickListener { activity?.onBackPressed() }

        // With no position the click does nothing. With no card, card?.id.toString() passes the
        // string "null" as the id.
        rootView.findViewById<Button>(ViewIds.freezeCardBtn).setOnClickListener {
            cardPosition?.let { position ->
                when {
                    it.tag == freezeTag -> cardsVm.freezeCard(card?.id.toString(), position)
                    it.tag == unfreezeTag -> cardsVm.unfreezeCard(card?.id.toString(), position)
                }
            }
        }

        // The menu is built only when both the card and its position are present. Otherwise the
        // freeze and terminate buttons keep their layout visibility.
        card?.let {
            cardPosition?.let { position ->
                cardsVm.buildCardMenu(it, position)
            }
        }

        rootView.findViewById<Button>(ViewIds.terminateCardBtn).setOnClickListener {
            card?.let { data ->
                argsBundle.putString("cardid", data.id)
                argsBundle.putString("cardpan", data.pan)
                nextFragment.arguments = argsBundle
                activity?.let { fa ->
                    fa.supportFragmentManager.beginTransaction()
                        .run {
                            // Adding to the back stack lets back navigation from the help screen
                            // return to this details screen.
                            addToBackStack("")
                            replace(R.id.cardDetailsContainer, nextFragment)
                            commit()
                        }
                }
            }
        }

        // Observers are registered after the initial bind, so their values overwrite what
        // bindCardDetails set.
        observeViewModel()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
