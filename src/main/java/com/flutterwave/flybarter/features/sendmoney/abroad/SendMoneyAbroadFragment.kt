/*
 * Shows a pager for sending money abroad: a bank-account tab is always added, and a mobile-money
 * tab is added only when the transfer data says mobile money applies. The transfer data comes in
 * as a parcelable argument and is read in onCreate. onCreateView then passes it on under the same
 * key to each child fragment it builds.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.SendAbroadTransferData
import com.flutterwave.flybarter.uihelpers.pager.TitleListPagerAdapter
import com.google.android.material.tabs.TabLayout

class SendMoneyAbroadFragment : Fragment() {
    private var transferData: SendAbroadTransferData? = null

    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stays null when there are no arguments or nothing is stored under this key, and every
        // later branch depends on that null.
        transferData = arguments?.getParcelable("bank transfer data")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_send_money_abroad, container, false)

        val adapter = TitleListPagerAdapter(
            childFragmentManager,
            arrayListOf(),
            arrayListOf()
        )

        // add send by bank fragment
        val sendByBankFragment = SendAbroadFragment()
        // With no transfer data the bank fragment still gets a Bundle, only an empty one.
        sendByBankFragment.arguments = Bundle().apply {
            transferData?.also {
                putParcelable("bank transfer data", it)
            }
        }
        adapter.addFragment(sendByBankFragment, getString(R.string.bank_account))

        // add send by mobile money fragment
        val sendAbroadMobileMoneyFragment = AbroadToMobileMoneyFragment()
        val bundle = Bundle().apply {
            transferData?.also {
                putParcelable("bank transfer data", it)
            }
        }

        val isForMobileMoney = transferData?.isForMobileMoney
        // the tab title is empty when mobile money is not offered and null when there is no transfer data
        val fragmentTitle = when (isForMobileMoney) {
            true -> {
                adapter.addFragment(sendAbroadMobileMoneyFragment)
                sendAbroadMobileMoneyFragment.arguments = bundle
                // A beneficiary currency of KES selects the R.string.mpesa title, and any other
                // currency, including null, selects the generic mobile money title.
                getString(
                    when (transferData?.beneficiaryCurrency) {
                        "KES" -> R.string.mpesa
                        else -> R.string.mobile_money
                    }
                )
            }
            false -> {
                // With mobile money explicitly off there is only one tab, so the tab strip is
                // hidden rather than showing a lone bank tab.
                rootView.findViewById<TabLayout>(ViewIds.tabLayout).visibility = View.GONE
                ""
            }
            null -> null
        }

        rootView.findViewById<ViewPager>(ViewIds.viewPager).adapter = adapter
        rootView.findViewById<TabLayout>(ViewIds.tabLayout).also { tabLayout ->
            tabLayout.setupWithViewPager(tabLayout.rootView.findViewById(ViewIds.viewPager))
            tabLayout.getTabAt(0)?.text = getString(R.string.bank_account)
            // When no second tab was added, getTabAt(1) returns null and this assignment is
            // skipped, so an empty or null title never reaches a tab.
            tabLayout.getTabAt(1)?.text = fragmentTitle
        }

        return rootView
    }
}
