/*
 * Loads the ambassador leaderboard and the signed-in user's own entry, first from cached
 * preferences and then from the network. loadLeaderboard publishes cached values at once, then
 * launches a coroutine that fetches a LiveData source and attaches it to leaderboardMediator.
 * Network results only flow while something observes leaderboardMediator. On success the list,
 * user stats and cache are refreshed, and errors are posted to errorMessage.
 */
package com.flutterwave.flybarter.features.ambassador

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.data.responses.Ambassador
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class AmbassadorViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Both repositories are lazy, so this one can refer to prefsRepository declared below; the
     * initializers run on first access.
     */
    val networkRepository by lazy { NetworkRepository(prefsRepository) }
    val prefsRepository by lazy { SharedPrefsRepository(app) }
    val leaderboardMediator = MediatorLiveData<Unit>()
    val leaderboard = MutableLiveData<List<Ambassador>>()
    val errorMessage = MutableLiveData<String>()
    val userStats = MutableLiveData<Ambassador>()
    val loading = MutableLiveData<Boolean>()
    val username = MutableLiveData<String>()
    /**
     * Remembers the attached source so a repeated loadLeaderboard call detaches the old one and
     * the mediator does not receive duplicate updates.
     */
    private var leaderboardSource: LiveData<*>? = null

    fun loadLeaderboard(){
        // Uses setValue, so loadLeaderboard must be called on the main thread.
        loading.value = true
       val response = prefsRepository.fetchLoginResponse()
        username.value = response?.username
       prefsRepository.fetchLeaderboard()?.let { leaderboard.value = it }
       prefsRepository.fetchUserLeaderboardStats()?.let { userStats.value = it }
        viewModelScope.launch {
            // Each call replaces the previous source on the mediator.
            val source = networkRepository.fetchAmbassadorLeaderBoard()
            leaderboardSource?.let { leaderboardMediator.removeSource(it) }
            leaderboardSource = source
            leaderboardMediator.addSource(source) {
                // Loading is cleared on every emission, including statuses that fall into the
                // empty else branch.
                loading.value = false
                when (it.status) {
                    Status.SUCCESS -> {
                        // If the response carries no list, nothing is updated and the cached
                        // leaderboard stays.
                        it?.data?.data?.let{ leaderboardList ->
                            prefsRepository.saveLeaderboard(leaderboardList)
                            leaderboard.value = leaderboardList
                            // Matches entries by login username; for [alice, bob] with bob logged
                            // in, userStats becomes bob, and with no match null is published and
                            // saved.
                            val userAmbassador = leaderboardList.filter {
                                    ambassador -> ambassador.username == prefsRepository.fetchLoginResponse()?.username
                            }.firstOrNull()
                            userStats.value = userAmbassador
                            prefsRepository.saveUserLeaderboardStats(userAmbassador)
                        }
                    }

                    Status.ERROR -> {
                        errorMessage.value = Utils.parseErrorBody(it.message).message
                    }
                    else -> {}
                }
            }
        }
    }
}
