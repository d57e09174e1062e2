/*
 * Shows a static premium-plan page by inflating fragment_barter_premium_second without attaching
 * it to the container; it has no state or logic of its own.
 */
package com.flutterwave.flybarter.features.barterplans.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R

class BarterPremiumSecondFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_barter_premium_second, container, false)
    }
}
