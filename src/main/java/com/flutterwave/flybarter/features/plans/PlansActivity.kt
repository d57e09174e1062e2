/*
 * Lists plans and runs the plan-change flow by observing PlansViewModel LiveData: each planState
 * emission rebuilds a sticky-header RecyclerView, and the PIN, PIN-creation, BVN and payment
 * events each start an activity for result. Results return through onActivityResult, which calls
 * back into PlansViewModel to confirm, resubmit or retry the change. TransactionalViewModel's
 * loading and error streams are copied into PlansViewModel's, so one loading dialog and one toast
 * path serve both. The amount bottom sheet attaches its own fee and currency observers when it
 * opens and removes them on dismiss. Observers are attached before the initial plan and currency
 * loads are requested.
 */
package com.flutterwave.flybarter.features.plans

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.Plan
import com.flutterwave.flybarter.data.model.responses.PlansResponse
import com.flutterwave.flybarter.data.model.responses.UserPlan
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.TopSnappedStickyLayoutManager
import com.flutterwave.flybarter.uihelpers.adapters.PlansAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.android.synthetic.main.activity_plans.*

class PlansActivity : AppCompatActivity(), StickyHeaderHandler, Callbacks.OnSelectedPlanChangeListener {

    // These request codes tell onActivityResult which launched activity is returning; the payment
    // request code instead comes from the view model through paymentRefs.first.
    val REQUEST_ENTER_PIN = 234
    val REQUEST_CREATE_PIN = 333
    val REQUEST_BVN = 9000

    // Lazy, so each is built on first use after the activity exists; ViewModelProviders.of(this)
    // scopes both view models to this activity.
    val loadingDialog by lazy { LoadingDialog(this) }
    val plansViewModel by lazy { ViewModelProviders.of(this).get(PlansViewModel::class.java) }
    val transactionViewModel by lazy { ViewModelProviders.of(this).get(TransactionalViewModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plans)

        observeViewModels()
        plansViewModel.loadPlansOnStart()
        plansViewModel.refreshDefaultCurrency()

        // The button sits inside relLayoutBtn, which the isCurrentPlan observer hides when the
        // selected plan is already the current one.
        choosePlanBtn.setOnClickListener {
            plansViewModel.requestPlanChange()
        }
    }

    fun observeViewModels() {
        plansViewModel.plansResponseState.observe(this, PlansObserver)
        plansViewModel.loginResponseState.observe(this, LoginObserver)

        // The triple's first and second go straight into PlansAdapter and third is the plan list;
        // a null triple or null list is ignored, and every emission replaces the previous adapter
        // and layout manager.
        plansViewModel.planState.observe(this, Observer { triple ->
            triple?.let {
                triple.third?.let { plans ->
                    val plansAdapter = PlansAdapter(
                        plans,
                        triple.first,
                        triple.second
                    )
                    // The adapter, not this activity, is handed to the layout manager as its
                    // sticky-header handler.
                    val manager: StickyLayoutManager =
                        TopSnappedStickyLayoutManager(
                            this,
                            plansAdapter
                        )
                    plansRV.layoutManager = manager
                    plansRV.adapter = plansAdapter

                    // Registering this activity routes adapter selections to
                    // onNewPlanSelected(Int?), which calls selectTab.
                    plansAdapter.addSelectedPlanListener(this)
                    manager.setStickyHeaderListener(PlanHeaderListener())
                }
            }
        })

        plansViewModel.errorMessage.observe(this, Observer { message ->
            message?.let {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        })

        // True shows the dialog, false dismisses it and null is ignored; transaction loading is
        // forwarded into this same state.
        plansViewModel.loadingState.observe(this, Observer {
            it?.let {
                if (it)
                    loadingDialog.show()
                else
                    loadingDialog.dismiss()
            }
        })

        plansViewModel.userPlanState.observe(this, UserPlanObserver)

        // Requires PIN
        plansViewModel.hasPinEvent.observe(this, Observer {
            // Only a true value starts PIN entry; false does nothing.
            it?.let {
                if (it)
                    startActivityForResult(
                        Intent(this, EnterPinActivity::class.java),
                        REQUEST_ENTER_PIN
                    )
            }
        })

        // No PIN. Needs to be created
        plansViewModel.noPinEvent.observe(this, Observer {
            // Unlike hasPinEvent, any non-null value starts PIN creation, even false.
            it?.let {
                startActivityForResult(
                    Intent(this, CreatePinActivity::class.java),
                    REQUEST_CREATE_PIN
                )
            }
        })

        // Requires BVN Verification
        plansViewModel.pinRequiredEvent.observe(this, Observer {
            // Only a true value starts BVN verification.
            it?.let {
                if (it)
                    startActivityForResult(
                        Intent(this, BvnVerificationActivity::class.java),
                        REQUEST_BVN
                    )

            }
        })

        plansViewModel.isCurrentPlan.observe(this, Observer {
            it?.let {
                relLayoutBtn.visibility = if (it) View.GONE else View.VISIBLE
            }
        })

        // Any emission finishes the activity, including null.
        plansViewModel.changePlanResult.observe(this, Observer {
            finish()
        })

        // first is the request code later used for the payment activity, second is the amount
        // prefilled in the sheet.
        plansViewModel.planPrice.observe(this, Observer {
            it?.let {
                showAmountInputSheet(it.first, it.second)
            }
        })

        transactionViewModel.loading.observe(this, Observer {
            plansViewModel.loadingState.value = it
        })

        transactionViewModel.errorMessage.observe(this, Observer { message ->
            plansViewModel.errorMessage.value = message
        })

        // The payment activity is started only when exactly three strings arrive, read as amount,
        // ref and secKey; any other size is ignored.
        transactionViewModel.paymentRefs.observe(this, Observer { refs ->
            if (refs != null && refs.second.size == 3) {
                startRaveActivity(refs)
            }
        })
    }

    // Maps list positions 0, 1 and 2 to the amount, ref and secKey extras and uses refs.first as
    // the request code, so a result with insufficientBalanceCodeValue reaches the retry branch in
    // onActivityResult.
    private fun startRaveActivity(refs: Pair<Int, List<String>>) {
        var requestCode: Int
        val intent = Intent(this, RaveActivity::class.java)
        refs.let {
            intent.putExtra("amount", it.second[0])
            intent.putExtra("ref", it.second[1])
            intent.putExtra("secKey", it.second[2])
            requestCode = it.first
        }

        startActivityForResult(intent, requestCode)
    }

    @SuppressLint("InflateParams")
    private fun showAmountInputSheet(requestCode: Int, initialAmount: String?) {
        val dialog = BottomSheetDialog(this)
        // Inflated with a null root because the BottomSheetDialog supplies the parent in
        // setContentView, hence the suppressed lint warning.
        val fundAmountView =
            LayoutInflater.from(this)
                .inflate(R.layout.fund_collect_amount_layout, null, false)

        dialog.setContentView(fundAmountView)
        dialog.show()

        fundAmountView.findViewById<AutoFormatEditText>(R.id.amountTv).requestFocus()

        fundAmountView.findViewById<AutoFormatEditText>(R.id.amountTv)
            .addTextChangedListener(object : TextWatcher {
                // Every edit sends the trimmed field text to updateFeeMessage; the answer arrives
                // through feeMessage and FeesObserver.
                override fun afterTextChanged(s: Editable?) {
                    val value = fundAmountView.findViewById<EditText>(R.id.amountTv).text.toString()
                    transactionViewModel.updateFeeMessage(value.trim())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

        // The observer instances are kept so the dismiss listener removes exactly these; without
        // removal each opened sheet would leave observers tied to the activity lifecycle, writing
        // into discarded views.
        val feesObserver = FeesObserver(fundAmountView)
        val currencyObserver = CurrencyObserver(fundAmountView)
        transactionViewModel.feeMessage.observe(this, feesObserver)
        transactionViewModel.clearFeeMessage()
        plansViewModel.defaultCurrency.observe(this, currencyObserver)
        dialog.setOnDismissListener {
            transactionViewModel.feeMessage.removeObserver(feesObserver)
            plansViewModel.defaultCurrency.removeObserver(currencyObserver)
        }

        // A null initialAmount shows "0"; the text watcher is already attached, so this also
        // requests the fee for the prefilled amount.
        fundAmountView.findViewById<AutoFormatEditText>(R.id.amountTv).setText((initialAmount ?: 0).toString())

        fundAmountView.findViewById<Button>(R.id.payBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val amountString =
                    Utils.removeGroupingSeparators(
                        fundAmountView.findViewById<EditText>(R.id.amountTv).text.toString())
                // Only the parse check uses the Double; startFunding receives the
                // separator-stripped string, and text that does not parse sets an error and keeps
                // the sheet open.
                val amount = amountString.toDoubleOrNull()

                if (amount != null) {
                    transactionViewModel.startFunding(
                        amountString,
                        requestCode
                    )
                    // Dismissing also fires the dismiss listener, which detaches the fee and
                    // currency observers.
                    dialog.dismiss()
                } else {
                    fundAmountView.findViewById<EditText>(R.id.amountTv).error =
                        "Enter a valid amount"
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results act, and when takes the first matching branch; cancelled or
        // unknown results leave the view model untouched.
        when {
            requestCode == REQUEST_ENTER_PIN && resultCode == Activity.RESULT_OK -> {
                // Both PIN paths confirm with the returned "pin" extra; a missing extra or null
                // data skips the confirmation.
                data?.getStringExtra("pin")
                    ?.let { plansViewModel.confirmChangePlanWithPin(it) }
            }
            requestCode == REQUEST_CREATE_PIN && resultCode == Activity.RESULT_OK -> {
                data?.getStringExtra("pin")?.let { plansViewModel.confirmChangePlanWithPin(it) }
            }
            requestCode == REQUEST_BVN && resultCode == Activity.RESULT_OK -> plansViewModel.resubmitChangePlan()
            requestCode == insufficientBalanceCodeValue && resultCode == Activity.RESULT_OK ->
                plansViewModel.retryChangePlan()
        }


    }

    // Called by PlansAdapter through the listener registered in observeViewModels; a null position
    // is ignored.
    override fun onNewPlanSelected(p: Int?) {
        p?.let {
            plansViewModel.selectTab(it)
        }
    }

    // Not consulted by the layout manager, which was given plansAdapter as its handler.
    override fun getAdapterData(): MutableList<Any> = mutableListOf()

    // The two-argument selection callback is left empty; selection is handled by the Int?
    // overload.
    override fun onNewPlanSelected(plan: Plan?, p: Int?) {
    }

    // Keeps plansResponseState observed without using its values; loginResponseState and
    // userPlanState get the same treatment.
    private object PlansObserver : Observer<PlansResponse> {
        override fun onChanged(t: PlansResponse?) {
            /* no - op */
        }
    }

    private object LoginObserver : Observer<LoginResponse> {
        override fun onChanged(t: LoginResponse?) {
            /* no - op */
        }
    }

    private object UserPlanObserver : Observer<UserPlan> {
        override fun onChanged(t: UserPlan?) {
            /* no - op */
        }
    }

    private class PlanHeaderListener : StickyHeaderListener {

        override fun headerAttached(headerView: View, adapterPosition: Int) {
            val position = "Attached with position: $adapterPosition"
        }

        override fun headerDetached(headerView: View, adapterPosition: Int) {
            val detached = "Detached with position: $adapterPosition"
        }
    }

    // Writes each non-null fee message into feesTV; null leaves the previous text in place.
    private class FeesObserver(private val fundAmountView: View) : Observer<String> {
        override fun onChanged(message: String?) {
            message?.let {
                fundAmountView.findViewById<TextView>(
                    R.id.feesTV
                ).text = it
            }
        }
    }

    // Writes each non-null default currency into currencyTV; null leaves the previous text in
    // place.
    private class CurrencyObserver(private val fundAmountView: View) : Observer<String> {
        override fun onChanged(currency: String?) {
            currency?.let {
                fundAmountView.findViewById<TextView>(
                    R.id.currencyTV
                ).text = it
            }
        }
    }
}
