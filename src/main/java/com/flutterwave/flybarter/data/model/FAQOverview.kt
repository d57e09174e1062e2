/*
 * Groups a list of FAQ entries under one section title.
 */
package com.flutterwave.flybarter.data.model

data class FAQOverview(
    val title:String,
    val listOfFAQ: List<FAQ>
)
