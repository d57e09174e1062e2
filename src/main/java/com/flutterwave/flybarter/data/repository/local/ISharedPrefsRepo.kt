/*
 * Declares what a local preferences store exposes: the login response, BVNs, user data and
 * verifications, each of which may be null. It also covers a saved-card notice flag with its
 * setter and a loan switch.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Bvn
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.data.model.responses.UserVerifications

interface ISharedPrefsRepo {
    fun fetchLoginResponse(): LoginResponse?
    fun hasUserSeenSavedCardDisabledInfo(): Boolean
    fun onUserSeenSavedCardDisabledInfo()
    fun showLoanFromMigosForUser(): Boolean
    fun fetchUserBvns(): List<Bvn>?
    fun fetchUserData(): UserData?
    fun fetchUserVerifications(): List<UserVerifications>?
}
