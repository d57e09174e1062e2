/*
 * Declares one top-level string key constant for the ambassador feature.
 */
package com.flutterwave.flybarter.features.ambassador

val insufficientPointsKey = "insufficient_points_key"
