/*
 * Hosts the FAQ flow in R.id.container. That flow is a category list, a per-topic overview
 * (SupportFaqFragment) and single articles (FAQDetailsFragment). Fragment callbacks swap the
 * container and ask FAQViewModel for data. The activity observes the ViewModel's LiveData and
 * passes each value only to the fragment of the matching type currently in the container, so data
 * arriving while another fragment is shown is dropped. Intents emitted by the ViewModel are
 * started here, with a toast when no app can handle them.
 */
package com.flutterwave.flybarter.features.support

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import kotlinx.android.synthetic.main.activity_faq.*

class FAQActivity : AppCompatActivity(), SupportFragment.FragmentListener, SupportFaqFragment.OnFragmentInteractionListener {


    // Scoped to this activity, so the loaded FAQ state outlives configuration changes.
    val viewModel by lazy {
        ViewModelProviders.of(this).get(FAQViewModel::class.java)
    }
    // One instance of each is reused for every navigation.
    val categoriesFragment by lazy { SupportFragment() }
    val overviewFragment by lazy { SupportFaqFragment() }

    // Every open method follows this order: put the overview fragment in the container, then
    // request that topic's data so it can be routed to it.
    override fun openLoans() {
        resetFragmentContainer()
        viewModel.loadLoansFaq()
    }

    override fun openVerification() {
        resetFragmentContainer()
        viewModel.loadVerificationFaq()
    }

    override fun openSendAndReceive() {
        resetFragmentContainer()
        viewModel.loadSendReceiveFaq()
    }

    override fun openTransactions() {
        resetFragmentContainer()
        viewModel.loadTransactionsFaq()
    }

    override fun openFundingAndFees() {
        resetFragmentContainer()
        viewModel.loadFundingAndFeesFaq()
    }

    override fun openBillPayment() {
        resetFragmentContainer()
        viewModel.loadBillPaymentsFaq()
    }

    override fun openClassic() {
        resetFragmentContainer()
        viewModel.loadBarterClassicFaq()
    }

    override fun openPremium() {
        resetFragmentContainer()
        viewModel.loadBarterPremiumFaq()
    }

    override fun openCards() {
        resetFragmentContainer()
        viewModel.loadCardsFaq()
    }

    override fun openPayWithQr() {
        resetFragmentContainer()
        viewModel.loadPayWithQrFaq()
    }

    override fun openSecurity() {
        resetFragmentContainer()
        viewModel.loadSafetyFaq()
    }

    override fun openAccount() {
        resetFragmentContainer()
        viewModel.loadAccountFaq()
    }

    override fun openHelpAndSupport() {
        resetFragmentContainer()
        viewModel.loadHelpSupportFaq()
    }
    override fun openOtherInfo() {
        resetFragmentContainer()
        viewModel.loadOtherInfoFaq()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // These extras let a caller open one article directly and skip the category list.
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("categoryTitle")

        if (savedInstanceState != null) {
            // Restored fragments stay in place; a restored topic only needs its listener again.
            (supportFragmentManager.findFragmentById(R.id.container) as? FAQDetailsFragment)?.setListener(object : FAQDetailsFragment.Listener {
                override fun onFaqSelected(categoryTitle: String, urlKey: String) {
                    viewModel.onFaqClicked(categoryTitle, urlKey)
                }
            })
        } else if (title != null && url != null) {
            // The container is empty here, so onFaqSelected adds no back stack entry and Back
            // closes the activity.
            onFaqSelected(title, url)
        } else {
            // Committed without a back stack entry, so Back from the category list leaves the
            // activity.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, categoriesFragment)
                .commit()
        }
        observeViewModel()
    }

    // Added to the back stack so that Back returns to the category list.
    private fun resetFragmentContainer() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, overviewFragment)
            .addToBackStack("")
            .commit()
    }

    private fun observeViewModel() {
        viewModel.faqOverviewLiveData.observe(this, Observer {
            if (it != null) {
                // Only the fragment in the container at emission time can receive the data, and a
                // type mismatch drops it.
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                if (fragment is SupportFaqFragment) {
                    fragment.showOverview(it)
                }
            }
        })
        viewModel.contentLiveData.observe(this, Observer {
            if (it != null) {
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                if (fragment is FAQDetailsFragment) {
                    fragment.renderMarkdown(it)
                }
            }
        })
        viewModel.errorLiveData.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.intentLiveData.observe(this, Observer {
            if (it != null) {
                // An intent with no handling app throws here; the message assumes the intent
                // targets an email app.
                try {
                    startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        "There's currently no email app on your phone to handle your request",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    // The listener is set in code rather than stored in the arguments, so it is lost on
    // recreation, which is why onCreate sets it again. The keys "title" and "url" must match the
    // ones FAQDetailsFragment reads.
    override fun onFaqSelected(categoryTitle: String, url: String) {
        val fragment = FAQDetailsFragment()
        fragment.setListener(object : FAQDetailsFragment.Listener {
            override fun onFaqSelected(categoryTitle: String, urlKey: String) {
                viewModel.onFaqClicked(categoryTitle, urlKey)
            }
        })
        val arguments = Bundle()
        arguments.putString("title", categoryTitle)
        arguments.putString("url", url)
        fragment.arguments = arguments
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
        // When an article opens on top of another screen, Back returns to that screen; as the
        // first screen it adds no back entry.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) {
            transaction.addToBackStack("")
        }
        transaction.commit()
    }

    override fun openFaqTopic(urlKey: String) {
        // Popular topics open with the fixed title "Popular".
        onFaqSelected("Popular", urlKey)
    }

    // Called once the overview fragment's view exists, so data loaded before the fragment attached
    // is sent again.
    override fun onViewReady() {
        viewModel.reloadCurrentOverview()
    }

    override fun openContactUs() {
        viewModel.contactSupport()
    }


}
