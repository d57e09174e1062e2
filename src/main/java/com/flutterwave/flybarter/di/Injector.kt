/*
 * Extension functions that fetch the AppComponent from the running application, which must
 * implement InjectorProvider or the cast throws ClassCastException.
 */
package com.flutterwave.flybarter.di

import android.app.Activity
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.injection.AppComponent

fun Activity.injector(): AppComponent {
    return (this.application as InjectorProvider).injector
}


/**
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.injector(): AppComponent {
    val activity: Activity = this.requireActivity()
    return (activity.application as InjectorProvider).injector
}

/**
 * The default argument makes a call with no argument use the receiver itself.
 */
fun Activity.activityInjector(activity: Activity = this) = activity.injector()

fun Fragment.fragmentInjector(fragment: Fragment = this) = fragment.injector()

object Injector {
    fun get(activity: Activity) = activity.injector()
    fun activityInjector(activity: Activity) = activity.injector()
}
