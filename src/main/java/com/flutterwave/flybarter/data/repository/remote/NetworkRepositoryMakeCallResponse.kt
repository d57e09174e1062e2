/*
 * Invoke runs the held suspend lambda and returns its result typed as Any.
 */
package com.flutterwave.flybarter.data.repository.remote

internal class NetworkRepositoryMakeCallResponse (private val call: suspend () -> Any) {
    suspend operator fun invoke() = call()
}
