/*
 * Shows the help-and-support screen by inflating its layout, wiring each topic row to a call on
 * the host activity's FragmentListener, and opening external pages or the Intercom messenger for
 * the contact rows. When the view is created it first asks SupportViewModel to work out, from
 * stored user data, which sections to hide, then registers one visibility observer per section on
 * the view model's LiveData. The listener is set in onAttach and cleared in onDetach, and the
 * calls on it are null-safe, so those rows do nothing while the fragment is detached.
 */
package com.flutterwave.flybarter.features.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class SupportFragment : Fragment() {


    //Fragment event listener
    interface FragmentListener {
        fun openAccount()
        fun openTransactions()
        fun openSendAndReceive()
        fun openFundingAndFees()
        fun openCards()
        fun openSecurity()
        fun openPremium()
        fun openClassic()
        fun openLoans()
        fun openOtherInfo()
        fun openBillPayment()
        fun openPayWithQr()
        fun openVerification()
        fun openHelpAndSupport()
        fun openContactUs()
        /**
         * The popular-FAQ rows pass fixed key strings here unchanged, so each key must match
         * whatever the host looks up.
         */
        fun openFaqTopic(topic: String)
    }

    //Fragment event listener instance
    var listener : FragmentListener? = null
        private set

    //region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement FragmentListener makes attaching fail with a
        // RuntimeException, before any view is created.
        if (context is FragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }


    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        //inflate the fragment's layout
        return inflater.inflate(R.layout.fragment_help_support, container, false)
    }


    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the fragment from calling into a host it has left; the
        // listener calls in the click handlers are null-safe, so they then do nothing.
        listener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is updated before the observers are registered below; LiveData hands each
        // observer its latest value once the lifecycle is started, so values set by
        // updateFromUserData still reach them.
        super.onViewCreated(view, savedInstanceState)

        //update which sections are hidden based on the user's country
        viewModel.updateFromUserData()

        /*manage account*/

        //accountLay
        view.findViewById<ConstraintLayout>(ViewIds.accountLay).setOnClickListener {
            listener?.openAccount()
        }

        view.findViewById<ConstraintLayout>(ViewIds.transactionsLay).setOnClickListener {
            listener?.openTransactions()
        }

        view.findViewById<ConstraintLayout>(ViewIds.sendAndRecieveMoneyLay).setOnClickListener {
            listener?.openSendAndReceive()
        }

        view.findViewById<ConstraintLayout>(ViewIds.securityLay).setOnClickListener {
            listener?.openSecurity()
        }

        view.findViewById<ConstraintLayout>(ViewIds.premiumLay).setOnClickListener {
            listener?.openPremium()
        }

        view.findViewById<ConstraintLayout>(ViewIds.classicLay).setOnClickListener {
            listener?.openClassic()
        }

        view.findViewById<ConstraintLayout>(ViewIds.cardsLay).setOnClickListener {
            listener?.openCards()
        }

        view.findViewById<ConstraintLayout>(ViewIds.fundingAndFeesLay).setOnClickListener {
            listener?.openFundingAndFees()
        }

        view.findViewById<ConstraintLayout>(ViewIds.loansLay).setOnClickListener {
            listener?.openLoans()
        }

        view.findViewById<ConstraintLayout>(ViewIds.otherInfoLay).setOnClickListener {
            listener?.openOtherInfo()
        }

        /*pay with flybarter*/

        view.findViewById<ConstraintLayout>(ViewIds.billPaymentLay).setOnClickListener {
            listener?.openBillPayment()
        }

        view.findViewById<ConstraintLayout>(ViewIds.payWithQRLay).setOnClickListener {
            listener?.openPayWithQr()
        }


        /*verification*/

        view.findViewById<ConstraintLayout>(ViewIds.verificationLay).setOnClickListener {
            listener?.openVerification()
        }


        /*help and support*/

        view.findViewById<ConstraintLayout>(ViewIds.helpAndSupportLay).setOnClickListener {
            listener?.openHelpAndSupport()
        }

        view.findViewById<ConstraintLayout>(ViewIds.barterLoanFAQLay).setOnClickListener {
            listener?.openFaqTopic("popular_loan_topic")
        }

        view.findViewById<ConstraintLayout>(ViewIds.howManyCardsLay).setOnClickListener {
            listener?.openFaqTopic("popular_card_limit")
        }

        view.findViewById<ConstraintLayout>(ViewIds.howDoIFundMyBarterBalanceLay).setOnClickListener {
            listener?.openFaqTopic("popular_fund_barter_balance")
        }

        view.findViewById<ConstraintLayout>(ViewIds.whyCardRejectedFAQLay).setOnClickListener {
            listener?.openFaqTopic("popular_card_rejected")
        }

        view.findViewById<ConstraintLayout>(ViewIds.howSafeMoneyFAQLay).setOnClickListener {
            listener?.openFaqTopic("popular_safe_money")
        }


        /*get in touch*/

        view.findViewById<TextView>(ViewIds.getInTouchWithUsTV).setOnClickListener {
            listener?.openContactUs()
        }

        view.findViewById<LinearLayout>(ViewIds.twitterSupportLay).setOnClickListener {
            // startActivity throws ActivityNotFoundException if no installed app can view the URI;
            // the same holds for the messenger row below.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/ExampleHelpDesk"))
            startActivity(intent)
        }

        view.findViewById<LinearLayout>(ViewIds.messengerSupportLay).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/examplepaypage"))
            startActivity(intent)
        }

        // One shared listener instance serves this row because it holds no state.
        view.findViewById<ConstraintLayout>(ViewIds.liveChatLay).setOnClickListener(MessengerClickListener.instance)


        //hide sections that don't apply to the user
        viewModel.getLoansHidden().observe(this, LoansVisibilityObserver(view))
        // Each observer is bound to the fragment's lifecycle, so it only gets updates while the
        // fragment is started and is removed when the fragment is destroyed.
        viewModel.getCardsHidden().observe(this, CardsVisibilityObserver(view))
        viewModel.getPremiumHidden().observe(this, PremiumVisibilityObserver(view))
        viewModel.getBillPaymentHidden().observe(this, BillPaymentVisibilityObserver(view))


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion

    //region View model
    val viewModel: SupportViewModel by lazy {
        // Created on first access, which here happens in onViewCreated; ViewModelProviders scopes
        // the instance to this fragment, so it survives configuration changes.
        ViewModelProviders.of(this).get(SupportViewModel::class.java)
    }
    //endregion

}
