/*
 * Static provider that builds a NetworkRepository on top of the given SharedPrefsRepository.
 */
package com.flutterwave.flybarter.di.module

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository

class NetworkModule {
    companion object {
        @JvmStatic
        fun provideNetworkRepository(sharedPrefsRepository: SharedPrefsRepository): NetworkRepository {
            return NetworkRepository(sharedPrefsRepository)
        }
    }
}
