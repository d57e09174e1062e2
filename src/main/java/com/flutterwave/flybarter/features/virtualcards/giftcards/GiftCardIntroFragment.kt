/*
 * Shows the gift-card intro screen: it inflates the layout and sends the toolbar's back arrow to
 * the activity's back handling. Tapping the intro button puts the design chooser into a container
 * and adds that step to the back stack. The greeting shows the first name from the view model,
 * observed with the view's lifecycle owner.
 */
package com.flutterwave.flybarter.features.virtualcards.giftcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.virtualcards.create.ChooseGiftCardDesignFragment
import com.flutterwave.flybarter.utilities.observeNonNull

/**
 * A simple [Fragment] subclass.
 */
class GiftCardIntroFragment : Fragment() {

  /**
   * Created on first access and scoped to this fragment, so configuration changes keep the same
   * view model instance.
   */
  val viewModel: GiftCardIntroViewModel by lazy {
    ViewModelProvider(this)[GiftCardIntroViewModel::class.java]
  }
  lateinit var rootView: View

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    rootView = inflater.inflate(R.layout.fragment_gift_card_intro, container, false)
    rootView.findViewById<Toolbar>(ViewIds.toolbar)
      .apply {
        setNavigationOnClickListener {
          activity?.onBackPressed()
        }
      }

    rootView.findViewById<Button>(ViewIds.introGiftCardBtn)
      .apply {
        setOnClickListener {
          // If the fragment is detached, activity is null and the tap does nothing. The back-stack
          // entry lets Back return to this intro.
          val ft = activity?.supportFragmentManager?.beginTransaction()
          ft?.apply {
            addToBackStack("")
            replace(R.id.chooseCardContainer, ChooseGiftCardDesignFragment())
            commit()
          }
        }
      }

    // Tied to viewLifecycleOwner. The callback finds the text view through requireView(), which
    // throws if no view is attached.
    viewModel
      .userFirstName
      .observeNonNull(viewLifecycleOwner) { firstName ->
        requireView()
          .findViewById<TextView>(ViewIds.wishTV)
          .apply {
            text = getString(
              R.string.with_love_name,
              firstName
            )
          }
      }
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
