/*
 * Closed set of four lock-after-inactivity choices, each with a display label and a fixed index
 * for storage.
 */
package com.flutterwave.flybarter.utilities

sealed class InactivitySetting (val label: String) {

    object FiveMinutes : InactivitySetting ("After 5 mins inactivity")
    object ThirtyMinutes : InactivitySetting ("After 30 mins inactivity")
    object Always : InactivitySetting("Always require PIN when logging in")
    object Never : InactivitySetting ("Never require PIN when logging in")

    /**
     * Inverse of fromValue for 0 to 3, so a stored index restores the same choice.
     */
    val index
        get() = when (this) {
            is FiveMinutes -> 0
            is ThirtyMinutes -> 1
            is Always -> 2
            is Never -> 3
        }

    companion object {
        /**
         * Null or any number outside 0 to 2 yields Never, so an unknown stored value means no PIN
         * is required.
         */
        fun fromValue(value: Int?): InactivitySetting {
            return when (value) {
                0 -> FiveMinutes
                1 -> ThirtyMinutes
                2 -> Always
                else -> Never
            }
        }
    }
}
