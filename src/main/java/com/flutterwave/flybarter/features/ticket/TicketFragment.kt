/*
 * Shows a horizontal pager of featured merchants from TicketViewModel and opens
 * FeaturedMerchantDetailsActivity when one is tapped. onCreateView starts the load, then observes
 * featuredMerchants to rebuild the pager and selectedMerchantName to navigate. A tap stores the
 * tapped ImageView in featuredMerchantSharedElementImageView and passes the merchant to the view
 * model. The view model's name update triggers the navigation observer, which uses that ImageView
 * for the shared-element transition. refresh reruns the load, so the pager observer rebuilds the
 * list.
 */
package com.flutterwave.flybarter.features.ticket

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.flutterwave.flybarter.features.ticket.featuredmerchant.FeaturedMerchantDetailsActivity
import com.flutterwave.flybarter.uihelpers.adapters.FeaturedMerchantsAdapter
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager

class TicketFragment : Fragment() {

  lateinit var rootView: View

  /**
   * Set on each tap before selectMerchant runs, so the navigation observer reads the image of the
   * merchant just tapped.
   */
  lateinit var featuredMerchantSharedElementImageView: ImageView

  val viewModel by lazy {
    ViewModelProviders.of(this).get(TicketViewModel::class.java)
  }

  private fun observeViewModel() =
    viewModel.featuredMerchants.observe(this, Observer { data ->
      if (data != null) {
        // Every non-null emission, whether cached or from the network, replaces the layout manager
        // and adapter with fresh ones.
        rootView.findViewById<RecyclerViewPager>(ViewIds.featuredMerchantsPager).run {
          layoutManager = LinearLayoutManager(
            rootView.context, RecyclerView.HORIZONTAL, false
          )
          ViewCompat.setNestedScrollingEnabled(
            rootView.findViewById(ViewIds.featuredMerchantsPager),
            false
          )
          adapter =
            FeaturedMerchantsAdapter(data, object : Callbacks.OnMerchantSelectedListener {
              override fun onMerchantSelected(
                merchant: FeaturedMerchantsResponseData,
                imageView: ImageView
              ) {
                this@TicketFragment.featuredMerchantSharedElementImageView = imageView
                selectMerchant(merchant) // show merchant details
              }
            })
        }
      }
    })

  private fun selectMerchant(merchant: FeaturedMerchantsResponseData) {
    viewModel.selectMerchant(merchant)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    rootView = inflater.inflate(
      R.layout.fragment_ticket, container, false
    )

    viewModel.loadFeaturedMerchants()
    observeViewModel()

    viewModel.selectedMerchantName.observe(this, Observer {
      if (it != null) {
        // Scene transitions need API 21; older devices, or an image with no transition name, open
        // the details screen without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          ViewCompat.getTransitionName(featuredMerchantSharedElementImageView)
          val transitionName = ViewCompat.getTransitionName(featuredMerchantSharedElementImageView)
          if (transitionName != null) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
              requireActivity(), featuredMerchantSharedElementImageView,
              transitionName
            )
            startActivity(
              Intent(
                activity,
                FeaturedMerchantDetailsActivity::class.java
              ), options.toBundle()
            )
          } else startActivity(Intent(activity, FeaturedMerchantDetailsActivity::class.java))
        } else startActivity(Intent(activity, FeaturedMerchantDetailsActivity::class.java))
        // Clearing the name stops LiveData from redelivering the old value to a new observer, for
        // example when the view is recreated, which would otherwise open the details screen again.
        viewModel.selectedMerchantName.value = null
      }
    })

    return rootView
  }

  fun refresh() {
    viewModel.loadFeaturedMerchants()
  }
}
