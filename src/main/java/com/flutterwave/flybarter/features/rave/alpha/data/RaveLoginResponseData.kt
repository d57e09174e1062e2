/*
 * Login payload whose snake_case property names double as JSON keys, so renaming one breaks
 * decoding.
 */
package com.flutterwave.flybarter.features.rave.alpha.data

data class RaveLoginResponseData(val business_name: String,
                                 val confluence_email: String,
                                 val barter_id: String,
                                 val encryption_key: String
            )
