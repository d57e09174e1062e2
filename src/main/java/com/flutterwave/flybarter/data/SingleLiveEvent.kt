package com.flutterwave.flybarter.data

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that emits only new or pending updates after it is bound to
 * the view lifecycle.
 *
 *
 * The observer will only receive a single `onChanged` callback for a single change in data.
 *
 *
 * Note that only one observer is going to be notified of changes.
 *
 * @param <T> The type of data held by this instance
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Set by every setValue and cleared by the first wrapped observer that delivers, so each value
     * is delivered at most once.
     */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                // compareAndSet lets only one observer consume the pending flag; null values are
                // forwarded too.
                observer.onChanged(t)
            }
        })
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        value = null
    }

    override fun setValue(t: T?) {
        // Set before super.setValue because LiveData dispatches to active observers synchronously
        // inside that call.
        mPending.set(true)
        super.setValue(t)
    }

    companion object {

        private var TAG: String = "SingleLiveEvent"
    }
}
