/*
 * Supplies a ViewModelStore on demand by reading the wrapped activity's store on each invocation.
 */
package com.flutterwave.flybarter.features.sendmoney

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
