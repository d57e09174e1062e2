/*
 * Implements ISharedPrefsRepo with fixed values instead of stored data. Each fetch returns the
 * same constants, the login response is always null, and nothing is ever written.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Bvn
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.User
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.data.model.responses.UserVerifications

class FakeSharesPrefsRepo : ISharedPrefsRepo {
    override fun fetchUserBvns(): List<Bvn> = listOf(Bvn("01234567890"))

    /**
     * Returns a non-null UserData even though the interface allows null. Callers using this class
     * therefore never take their missing-data path.
     */
    override fun fetchUserData(): UserData {
        return UserData(listOf(User("", "","","",true,"","","")),
            "", "", "", "", "", true, true,
            "", "", "", true, "", "",
            true, "", "", ""
        )

    }

    override fun fetchUserVerifications(): List<UserVerifications> {
       return listOf(UserVerifications("C", ""))
    }

    override fun fetchLoginResponse(): LoginResponse? = null

    /**
     * Stays false even after onUserSeenSavedCardDisabledInfo is called, because that method keeps
     * no state.
     */
    override fun hasUserSeenSavedCardDisabledInfo(): Boolean = false

    override fun onUserSeenSavedCardDisabledInfo() {

    }

    override fun showLoanFromMigosForUser(): Boolean = true
}
