/*
 * Hosts the event screens in one container and owns the view model its fragments share. On first
 * creation it adds the event list fragment, asks the view model to fetch events, then observes
 * loading and error state to show a progress dialog or a toast. On destroy it posts an
 * AppCancelledEvent on the default EventBus.
 */
package com.flutterwave.flybarter.features.events

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.events.AppCancelledEvent
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import org.greenrobot.eventbus.EventBus

class EventActivity : AppCompatActivity() {
    /**
     * The factory ignores modelClass and returns the injector component's create() result cast to
     * T; fragments using activityViewModels get this same instance from the activity's store.
     */
    val viewModel by viewModels<EventViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                injector().raveComponent.create() as T
        }
    }

    val progressDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /** Observes the view model's result mediator, loading state and error messages.
     * The result mediator gets a no-op observer so that it stays active.
     */
    private fun observeViewModel() {
        viewModel.resultMediator.observe(this, NoOpBooleanObserver)
        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading != null) {
                if (isLoading) progressDialog.show()
                else progressDialog.dismiss()
            }
        })
        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            if (errorMessage != null)
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        })
    }

    private object NoOpBooleanObserver: Observer<Boolean> { override fun onChanged(t: Boolean?) {} }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event)
        // On recreation the fragment manager restores the existing list fragment, so adding it
        // only when there is no saved state keeps a second copy out of the container.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, EventListFragment()).commit()
        viewModel.fetchMerchantEvents()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on each destroy of this activity; listeners registered on the default bus receive
        // the event.
        EventBus.getDefault().post(AppCancelledEvent())
    }

}
