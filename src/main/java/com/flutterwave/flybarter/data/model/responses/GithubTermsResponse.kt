/*
 * Holds a response with two URL strings and a HashMap of Content values keyed by strings.
 */
package com.flutterwave.flybarter.data.model.responses

import java.util.HashMap

data class GithubTermsResponse(
    val url: String,
    val html_url: String,
    val files: HashMap<String, Content>
)
