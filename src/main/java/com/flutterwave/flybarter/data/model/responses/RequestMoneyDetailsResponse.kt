package com.flutterwave.flybarter.data.model.responses

/**
 * Data is declared non-null, so this type cannot hold a response that has no details.
 */
data class RequestMoneyDetailsResponse(val Status: String, val Message: String,
                                                            val Data: RequestMoneyDetailsResponseData)
