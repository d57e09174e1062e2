/*
 * Closed set of contacts-search outcomes: a query with no matches, matching contacts with their
 * query, or no contacts at all with a message.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.data.model.responses.People

sealed class ContactsSearchState {
    data class EmptySearchResultsState(val searchQuery: String): ContactsSearchState()
    data class ContactsAvailableState(val contacts: List<People>, val searchQuery: String): ContactsSearchState()
    data class NoContactsState(val message: String): ContactsSearchState()
}
