/*
 * Names three navigation choices; DO_NOTHING is the one without a destination.
 */
package com.flutterwave.flybarter.data.enums

enum class NavigationEnum {
    DO_NOTHING,
    TO_SPLASH_AND_PIN,
    TO_PIN
}
