/*
 * Lets the user pick one of four gift-card designs, previews the chosen design in giftCardImage
 * and marks it with a bouncing checkmark, then opens CreateGiftCardFragment with that choice.
 * checkViewToHide holds the current checkmark, and its tag carries the design index 0 to 3.
 * onCreateView must preselect the first design before any click, because onClick hides
 * checkViewToHide and the confirm button reads its tag.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import org.jetbrains.anko.bundleOf

class ChooseGiftCardDesignFragment : Fragment(), View.OnClickListener {
  private lateinit var rootView: View
  private lateinit var checkViewToHide: ImageView
  /**
   * Loaded once in onCreateView and reused for every checkmark.
   */
  private lateinit var bounceAnimation: Animation

  /**
   * Shows the checkmark with the bounce, then records it as the current one so the next selection
   * hides it; the index is stored on the ImageView's own tag.
   */
  private fun showCheckmark(imageView: ImageView, tag: Int) {
    imageView.visibility = View.VISIBLE
    imageView.startAnimation(bounceAnimation)
    checkViewToHide = imageView
    checkViewToHide.tag = tag
  }

  /**
   * Routes the four design images and the confirm button to one listener, which is this fragment's
   * onClick.
   */
  private fun setClickListeners(listener: View.OnClickListener) {
    rootView.findViewById<ImageView>(ViewIds.giftCardCustom).setOnClickListener(listener)
    rootView.findViewById<ImageView>(ViewIds.giftCardBarter).setOnClickListener(listener)
    rootView.findViewById<ImageView>(ViewIds.giftCardCongratulations).setOnClickListener(listener)
    rootView.findViewById<ImageView>(ViewIds.giftCardHappyBirthday).setOnClickListener(listener)
    rootView.findViewById<Button>(ViewIds.chooseCardBtn).setOnClickListener(listener)
  }

  override fun onClick(v: View?) {
    // Each design branch hides the previous checkmark before showing its own; clicking the already
    // selected design hides and then reshows the same view.
    when (v?.id) {
      R.id.giftCardCustom -> {
        rootView.findViewById<ImageView>(ViewIds.giftCardImage)
          .setImageResource(R.drawable.ic_custom_gift_card)
        checkViewToHide.visibility = View.GONE
        showCheckmark(rootView.findViewById<ImageView>(ViewIds.chooseGiftCardCheck1), 0)
      }
      R.id.giftCardBarter -> {
        rootView.findViewById<ImageView>(ViewIds.giftCardImage)
          .setImageResource(R.drawable.ic_barter_gift_card_with_text)
        checkViewToHide.visibility = View.GONE
        showCheckmark(rootView.findViewById<ImageView>(ViewIds.chooseGiftCardCheck2), 1)
      }
      R.id.giftCardCongratulations -> {
        rootView.findViewById<ImageView>(ViewIds.giftCardImage)
          .setImageResource(R.drawable.ic_congrats_card)
        checkViewToHide.visibility = View.GONE
        showCheckmark(rootView.findViewById<ImageView>(ViewIds.chooseGiftCardCheck3), 2)
      }
      R.id.giftCardHappyBirthday -> {
        rootView.findViewById<ImageView>(ViewIds.giftCardImage)
          .setImageResource(R.drawable.ic_birthday_card)
        checkViewToHide.visibility = View.GONE
        showCheckmark(rootView.findViewById<ImageView>(ViewIds.chooseGiftCardCheck4), 3)
      }
      // The tag is only set by showCheckmark as an Int, so the cast holds; if no design was
      // clicked it is 0, the preselected first design.
      R.id.chooseCardBtn -> {
        val createGiftCardFragment = CreateGiftCardFragment().apply {
          arguments = bundleOf("cardDesignId" to checkViewToHide.tag as Int)
        }
        activity?.supportFragmentManager?.beginTransaction()?.addToBackStack("")
          ?.replace(R.id.chooseCardContainer, createGiftCardFragment)?.commit()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    rootView = inflater.inflate(R.layout.fragment_choose_gift_card_design, container, false)
    bounceAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
    showCheckmark(
      rootView.findViewById<ImageView>(ViewIds.chooseGiftCardCheck1), 0
    )
    rootView.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
      activity?.onBackPressed()
    }
    setClickListeners(this)
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
