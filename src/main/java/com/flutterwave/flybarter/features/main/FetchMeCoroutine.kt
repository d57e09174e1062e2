package com.flutterwave.flybarter.features.main

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.LoginResponse

internal suspend fun MainViewModel.fetchMe() {
    val result = networkRepository.me()
    meResult.addSource(result, object : Observer<Resource<LoginResponse>> {
        override fun onChanged(response: Resource<LoginResponse>?) {
            when (response?.status) {
                Status.SUCCESS -> {
                    response.data?.let {
                        handleLogin(
                            it,
                            runnable = {
                                sharedPrefsRepository.saveUserDetails(it)
                                it.data?.applyUserDataOf()
                                it.mixPanelData?.let { data -> utilities.setMixPanelData(data) }
                            }
                        )
                    }
                }
                Status.ERROR -> {
                    // Session expiry is flagged only on 401 or 403 while a token is still stored,
                    // so a user with no stored token is never told their session expired.
                    if (listOf(403, 401).contains(response.code) && sharedPrefsRepository.fetchToken() != null) {
                        sessionExpired.value = true
                    }
                }
                else -> Unit
            }
        }

    })
}
