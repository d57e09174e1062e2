/*
 * Models the contacts screen as two separate search states, one for barter contacts and one for
 * non-barter contacts. Each subclass builds only the barter half from its own arguments and takes
 * the non-barter half as given, so changing one list leaves the other as it was.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.data.model.responses.People

sealed class ContactsState(
    val barterState: ContactsSearchState,
    val nonBarterState: ContactsSearchState
) {

    class Loaded(barterContacts: List<People>,
                 barterSearchQuery: String, nonBarterContactsState: ContactsSearchState)
        : ContactsState(ContactsSearchState.ContactsAvailableState(barterContacts,
        barterSearchQuery), nonBarterContactsState)
    class Error(val message: String, nonBarterContactsState: ContactsSearchState) : ContactsState(
        ContactsSearchState.NoContactsState(message),
        nonBarterContactsState)

    class Searching(private val barterSearchQuery: String, nonBarterContactsState: ContactsSearchState)
        : ContactsState(
        ContactsSearchState.EmptySearchResultsState(barterSearchQuery),
        nonBarterContactsState
    )

}
