/*
 * Palette of hex color strings; a random one tints each recent merchant icon.
 */
@file:JvmName("RecentMerchantResponseKt")

package com.flutterwave.flybarter.data.model.requests

val colors = listOf(
    "#ff5252",
    "#f06292",
    "#4a148c",
    "#512da8",
    "#3f51b5",
    "#1976d2",
    "#00695c",
    "#2e7d32",
    "#ff8f00",
    "#6d4c41",
    "#607d8b"
)
