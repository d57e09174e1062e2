/*
 * Offers validateActivity as a companion function that can be called without creating an
 * ActivityUtils.
 */
package com.flutterwave.flybarter.utilities

import android.app.Activity

class ActivityUtils
{
	companion object
	{
		fun validateActivity(activity: Activity) {
		}
	}
}
