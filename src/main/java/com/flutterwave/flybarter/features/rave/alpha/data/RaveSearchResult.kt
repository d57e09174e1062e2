package com.flutterwave.flybarter.features.rave.alpha.data

/**
 * Nothing here ties Items.size to ItemsPerPage or TotalItems; each is stored as given.
 */
data class RaveSearchResult(val CurrentPage: Int,
                            val TotalPages: Int, val TotalItems: Int,
                            val ItemsPerPage: Int,
                            val Items: List<RaveEventItem>
            )
