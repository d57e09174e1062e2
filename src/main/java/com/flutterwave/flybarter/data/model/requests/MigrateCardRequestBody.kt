package com.flutterwave.flybarter.data.model.requests

/**
 * CardId may be null, but MigrateAll must always be given explicitly.
 */
data class MigrateCardRequestBody(
    val CardId : String?,
    val MigrateAll : Boolean
)
