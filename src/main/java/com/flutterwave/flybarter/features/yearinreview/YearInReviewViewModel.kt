/*
 * Supplies a year-in-review summary through yearInReviewLiveData and prefers the copy stored in
 * shared preferences. When no copy is stored, it fetches the summary from the network, stores a
 * successful result and then publishes it, so later loads skip the network.
 */
package com.flutterwave.flybarter.features.yearinreview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import kotlinx.coroutines.launch
import com.flutterwave.flybarter.data.model.responses.YearInReviewResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository

class YearInReviewViewModel(app: Application) : AndroidViewModel(app) {
    val yearInReviewLiveData = MutableLiveData<YearInReviewResponse>()
    val prefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    fun loadYearInReview() {
        // When the stored copy is null, the function returns the Unit result of fetchYearInReview
        // and assigns nothing here; the value arrives later from the fetch.
        yearInReviewLiveData.value = prefsRepository.fetchYearInResponse() ?: return fetchYearInReview()
    }

    /**
     * Nothing saved yet: the summary is asked of profile/me/yearinview, saved, then shown.
     */
    private fun fetchYearInReview() {
        viewModelScope.launch {
            // observeForever receives results without a lifecycle owner. Loading, error and
            // null-data results are ignored, so nothing is stored or shown for them.
            NetworkRepository(prefsRepository).fetchYearInSummaryReview().observeForever { result ->
                if (result?.status == Status.SUCCESS) result.data?.let {
                    prefsRepository.saveYearInResponse(it)
                    yearInReviewLiveData.value = it
                }
            }
        }
    }
}
