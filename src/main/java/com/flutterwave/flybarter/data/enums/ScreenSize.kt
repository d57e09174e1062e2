/*
 * Four screen size buckets whose ordinals rise from SMALL to LARGE.
 */
package com.flutterwave.flybarter.data.enums

enum class ScreenSize() {
    SMALL,
    MEDIUM,
    BIG,
    LARGE
}
