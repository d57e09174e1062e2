package com.flutterwave.flybarter.cards

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.features.welcome.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the card and programme tests share. */

/**
 * Process-wide state a device has once per process and the tests once per test: the view model
 * factory keeps the first test's application; the Facebook SDK (card and programme events go to it)
 * starts from its manifest provider with the app id, being added on the settings branch: until
 * that lands, it is started here as the provider would.
 */
fun resetProcessState() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
    FacebookSdk.setApplicationId("000000000000000")
    FacebookSdk.setAutoLogAppEventsEnabled(false)
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
}

/** The item view at [position], laid out. */
fun RecyclerView.item(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Every text shown in and under this view. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
