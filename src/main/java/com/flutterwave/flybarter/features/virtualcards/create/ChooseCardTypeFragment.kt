/*
 * Shows the choice between a virtual card and a gift card, and pushes the chosen flow's fragment
 * into the host activity's chooseCardContainer with a back-stack entry so Back returns here. Fee
 * texts come from a CreateCardViewModel obtained from the injector and are bound through observers
 * tied to the view lifecycle. The struck-through old gift fee is shown only while beforeCutoff is
 * true.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.virtualcards.addcard.VirtualCardFragment
import com.flutterwave.flybarter.features.virtualcards.giftcards.GiftCardIntroFragment
import com.flutterwave.flybarter.utilities.observeNonNull

class ChooseCardTypeFragment : Fragment() {

  lateinit var rootView: View
  private lateinit var vm: CreateCardViewModel

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    rootView = inflater.inflate(R.layout.choose_cardtype_fragment, container, false)
    // The view model is built with three null arguments, and its price and cutoff LiveData feed
    // the observers below.
    vm = injector().createVirtualCardComponent.create(null, null, null)

    rootView.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
      activity?.onBackPressed()
    }

    rootView.findViewById<TextView>(ViewIds.giftFeeNote).setOnClickListener {
      // addToBackStack with an empty name lets Back pop the new fragment and restore this chooser.
      activity?.supportFragmentManager?.beginTransaction()?.addToBackStack("")
        ?.replace(R.id.chooseCardContainer, GiftCardIntroFragment())
        ?.commit()
    }

    rootView.findViewById<Button>(ViewIds.chooseVirtualCardBtn).setOnClickListener {
      activity?.supportFragmentManager?.beginTransaction()?.addToBackStack("")
        ?.replace(R.id.chooseCardContainer, VirtualCardFragment())
        ?.commit()
    }

    rootView.findViewById<Button>(ViewIds.chooseGiftCardBtn).setOnClickListener {
      activity?.supportFragmentManager?.beginTransaction()?.addToBackStack("")
        ?.replace(R.id.chooseCardContainer, ChooseGiftCardDesignFragment())
        ?.commit()
    }

    // Adds the strike-through flag while keeping the view's other paint flags.
    rootView.findViewById<TextView>(ViewIds.cancelledGiftCardFeeTV).paintFlags =
      rootView.findViewById<TextView>(ViewIds.cancelledGiftCardFeeTV).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    // For example, a label "Gift card (500)" becomes "500"; a label with no "(" stays whole,
    // because substringAfter returns the full string when the delimiter is missing.
    vm.priceLabel.observeNonNull(viewLifecycleOwner) { label: String ->
      // Show only the part inside the parentheses of the label
      rootView.findViewById<TextView>(ViewIds.fee).text =
        label.substringAfter("(").removeSuffix(")")
    }

    vm.priceText.observeNonNull(viewLifecycleOwner) { it: String ->
      rootView.findViewById<TextView>(ViewIds.giftfee).text = it
    }

    vm.beforeCutoff.observeNonNull(viewLifecycleOwner) { it: Boolean ->
      rootView.findViewById<TextView>(ViewIds.cancelledGiftCardFeeTV).isVisible = it
    }

    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
