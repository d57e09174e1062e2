/*
 * Hosts a two-tab pager, with the stats fragment first and the leaderboard fragment second, under
 * one swipe-to-refresh spinner. It also feeds the view model's LiveData into those fragments.
 * onCreate builds the pager, registers every observer and wires the refresh gesture. The first
 * leaderboard load waits until a hosted fragment calls onViewReady. The stats fragment can jump to
 * the leaderboard tab through onLeadershipClick.
 */
package com.flutterwave.flybarter.features.ambassador

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.pager.TitledFragmentPagerAdapter
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.activity_ambassador.*

class AmbassadorActivity : AppCompatActivity(),
    AmbassadorFragment.OnFragmentInteractionListener,
    AmbassadorStatsFragment.Listener {

    // Reuses an instance the fragment manager already holds, so after the activity is recreated,
    // updates reach the restored fragment on screen and not a new, detached one.
    private val statsFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<AmbassadorStatsFragment>().firstOrNull()
            ?: AmbassadorStatsFragment()
    }
    private val leaderboardFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<AmbassadorFragment>().firstOrNull()
            ?: AmbassadorFragment()
    }
    private val viewModel by lazy { ViewModelProviders.of(this).get(AmbassadorViewModel::class.java) }

    private fun observeViewModel() {

        observeNonNull(viewModel.leaderboardMediator, this) {
            // Observed only so the source stays active
        }

        observeNonNull(viewModel.loading, this) { isLoading ->
            swipeContainer.isRefreshing = isLoading
        }

        observeNonNull(viewModel.leaderboard, this) {
            leaderboardFragment.showAmbassadors(it)
        }

        observeNonNull(viewModel.userStats, this) {
            statsFragment.bindStats(it)
        }

        // Each username the view model emits is handed to the leaderboard fragment as a search.
        observeNonNull(viewModel.username, this) {
            leaderboardFragment.searchAmbassadors(it)
        }

        observeNonNull(viewModel.errorMessage, this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

    }

    // The first load runs here, not in onCreate, so it waits until a hosted fragment says its view
    // exists.
    override fun onViewReady() {
        viewModel.loadLeaderboard()
    }

    override fun onLeadershipClick() {
        // Index 1 is the leaderboard tab, because that is the order the fragments are added in
        // onCreate.
        viewPager.currentItem = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador)

        closeBtn.setOnClickListener { onBackPressed() }

        // The order of addFragment calls sets the tab indices: 0 is stats and 1 is the
        // leaderboard.
        val viewPagerAdapter = TitledFragmentPagerAdapter(supportFragmentManager).apply {
            addFragment(statsFragment, "My Stats")
            addFragment(leaderboardFragment, "Leaderboard")
        }

        viewPager.adapter = viewPagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // Observers are registered after the pager is set up, because their callbacks touch
        // swipeContainer and the fragments.
        observeViewModel()

        swipeContainer.setOnRefreshListener {
            viewModel.loadLeaderboard()
        }
    }
}
