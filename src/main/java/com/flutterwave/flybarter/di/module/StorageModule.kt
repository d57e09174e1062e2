/*
 * Static provider that returns a new SharedPrefsRepository for the given context on each call.
 */
package com.flutterwave.flybarter.di.module

import android.content.Context
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository

class StorageModule {
    companion object {
        @JvmStatic
        fun provideSharedPrefsRepository(context: Context): SharedPrefsRepository {
            return SharedPrefsRepository(context)
        }
    }
}
