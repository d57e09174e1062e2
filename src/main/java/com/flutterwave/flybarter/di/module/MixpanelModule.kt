/*
 * Static provider for the Mixpanel-backed event tracker.
 */
package com.flutterwave.flybarter.di.module

import android.content.Context
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI

class MixpanelModule {
    companion object {
        @JvmStatic
        fun provideAnalytics(context: Context): EventTracker {
            // The context must be the FlyBarterApp instance; an activity or other context here
            // throws ClassCastException.
            return EventTracker(MixpanelAPI.getInstance(context, Constant.MIXPANEL_TOKEN), context as FlyBarterApp)
        }
    }
}
