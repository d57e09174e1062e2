/*
 * Checks whether an intent is a deep link to a given last path segment, or whether it carries
 * given text in its query.
 */
package com.flutterwave.flybarter.utilities

import android.content.Intent

class IntentUtils {

    companion object {

        fun hasDeepLinkParam(intent: Intent?, path: String, key: String = ""): Boolean {
            // With an empty path, any query containing key as a substring passes without checking
            // the action.
            if (path.isEmpty() && intent?.data?.query?.contains(key) == true) return true
            return intent?.action == Intent.ACTION_VIEW && intent?.data?.lastPathSegment == path
        }
    }

}
