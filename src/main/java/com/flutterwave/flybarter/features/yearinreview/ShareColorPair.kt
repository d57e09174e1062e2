/*
 * Pairs a background colour string with a packed ARGB icon colour.
 */
package com.flutterwave.flybarter.features.yearinreview

import androidx.annotation.ColorInt

data class ShareColorPair(val bgColor: String, @ColorInt val iconColor: Int)
