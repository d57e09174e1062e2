package com.flutterwave.flybarter.data.repository.local

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fits the Flow catch lambda shape and emits nothing for the failure.
 */
internal suspend fun FlowCollector<Any?>.observeKeyErrorHandler(
    e: Throwable,
) {
    // Errors from the observed key are ignored.
}
