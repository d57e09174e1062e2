/*
 * Holds shared values: a required password length of 8, plus string keys and an Int code grouped
 * under the companion objects of nested classes.
 */
package com.flutterwave.flybarter.data

object Constants {
    val REQUIRED_PASSWORD_LENGTH = 8

    class SuccessActivityConstants {
        companion object {
            val SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG =
                "showShouldNoAuthSettingsDialog"

        }

    }

    class FundingFeesInfoConstants {
        companion object {
            val IS_FUNDING_WALLET =
                "Is Funding Wallet"
            val FUNDING_WALLET_ACTIVITY_KEY = 3909
        }

    }
}
