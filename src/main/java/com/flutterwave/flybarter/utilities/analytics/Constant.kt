/*
 * Project token handed to MixpanelAPI.getInstance when PushProvidersHandler builds its
 * EventTracker.
 */
package com.flutterwave.flybarter.utilities.analytics

object Constant {
    val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
}
