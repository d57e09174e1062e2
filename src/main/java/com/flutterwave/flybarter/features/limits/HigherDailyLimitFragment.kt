/*
 * Shows the higher daily limit screen and, once its views are laid out, starts
 * ProgressAnimationListener to animate the progress icon, bar and balance text.
 */
package com.flutterwave.flybarter.features.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R

class HigherDailyLimitFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_higher_daily_limit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the first global layout so the bar's width and icon position are measured; the
        // listener unregisters itself after that run.
        view.viewTreeObserver.addOnGlobalLayoutListener(ProgressAnimationListener(view))
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

}
