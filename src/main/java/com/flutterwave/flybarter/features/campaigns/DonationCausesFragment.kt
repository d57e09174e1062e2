/*
 * Lists campaign causes from CampaignCausesViewModel and drives a donation to one of them through
 * one of two payment flows. A tap on a cause goes to vm.saveCampaign, and each campaignName
 * emission opens EnterAmountActivity. The amount that comes back is handed to vm, whose
 * causeToSend then starts either a bank transfer through SendToBankViewModel or a merchant payment
 * through MerchantPaymentViewModel. Either flow can launch PIN or incomplete-transaction screens,
 * and their results return through onActivityResult under separate request codes. A payment result
 * reloads the current campaign, and each currentCause emission opens the success screen.
 */
package com.flutterwave.flybarter.features.campaigns

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.CountryListResponseData
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.merchant.MerchantPaymentViewModel
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.CampaignCausesAdapter
import com.flutterwave.flybarter.utilities.createDividerDecoration
import com.flutterwave.flybarter.utilities.observeNonNull

class DonationCausesFragment : Fragment() {
    /**
     * This is lazy so that requireContext is only called after the fragment is attached.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * Both view models are scoped to this fragment through ViewModelProviders.of(this), so they
     * live as long as the fragment and not the activity.
     */
    private val sendMoneyViewModel by lazy { ViewModelProviders.of(this).get(SendToBankViewModel::class.java) }
    private val merchantViewModel by lazy { ViewModelProviders.of(this).get(MerchantPaymentViewModel::class.java) }
    /**
     * Assigned in onCreateView before observeViewModel runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: CampaignCausesViewModel

    private fun observeViewModel(view: View) {
        // Each emission builds a new adapter around the whole list, and a row tap passes that
        // cause back to vm.saveCampaign.
        vm.causes.observeNonNull(this) {
            view.findViewById<RecyclerView>(ViewIds.causesRV).adapter =
                    CampaignCausesAdapter(it) { cause -> vm.saveCampaign(cause) }
        }
        // vm, merchantViewModel and sendMoneyViewModel all toggle this one dialog, so a false from
        // any of them hides it even while another is still loading.
        vm.loading.observeNonNull(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }
        // The emitted name is not read; any emission opens amount entry under request code 100,
        // which onActivityResult turns into vm.setTempAmount.
        vm.campaignName.observeNonNull(this) {
            val intent = Intent(requireActivity(), EnterAmountActivity::class.java)
            intent.putExtra("title", "Make a Donation")
            intent.putExtra("isDonation", true)
            startActivityForResult(intent, 100)
        }
        vm.errorMessage.observeNonNull(this) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        vm.causeToSend.observeNonNull(this) {
            // When true, the donation goes as a transfer in NGN to country NG, using the cause's
            // account number and bank code; the !! operators throw if either one is null.
            if (it.isSentToAccount) {
                sendMoneyViewModel.prepareTransfer(
                        it.accountNumber!!,
                        "NGN",
                        null,
                        it.tempAmount,
                        Bank(
                                null,
                                it.bankCode!!,
                                "",
                                null,
                                false,
                                ""
                        ),
                        "Donation",
                        CountryListResponseData(
                                "NG",
                                ""
                        ),
                        it.beneficiaryName,
                        "0",
                        null,
                        null,
                        false,
                        true
                )
            } else {
                // When false, the cause is paid as a merchant; orEmpty passes an empty name if
                // raveMerchantName is null.
                merchantViewModel.preparePayment(it.tempAmount, it.raveMerchantName.orEmpty())
            }
        }

        vm.causesMediator.observeNonNull(this) {
        }

        vm.currentCause.observeNonNull(this) {
            // The social media handle and campaign name travel under the extra keys "social media
            // username" and "name", which the success screen reads.
            val intent = Intent(requireActivity(), SendMoneyToCampaignsSuccessActivity::class.java)
            intent.putExtra("social media username", it.socialMedia)
            intent.putExtra("name", it.campaignName)
            startActivity(intent)
        }

        // The merchant observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed even if the fragment survives.
        merchantViewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it == true) loadingDialog.show() else loadingDialog.dismiss()
        })
        merchantViewModel.payResult.observe(viewLifecycleOwner, Observer {
            // The pay result's value is ignored; any emission reloads the current campaign, which
            // feeds currentCause.
            vm.loadCurrentCampaign()
        })


        merchantViewModel.setupPinPrompt.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                // Codes 3114 and 3115 belong to the merchant flow and 4114 and 4115 to the
                // transfer flow; onActivityResult routes the returned PIN by these codes.
                startActivityForResult(
                        Intent(requireActivity(), CreatePinActivity::class.java),
                        3114
                )
            }
        })

        merchantViewModel.errorMessage.observeNonNull(this) {
            // This check repeats the non-null guarantee that observeNonNull already gives.
            if (it != null) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
        merchantViewModel.transactionPinPrompt.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                startActivityForResult(
                        Intent(requireActivity(), EnterPinActivity::class.java),
                        3115
                )
            }
        })

        sendMoneyViewModel.getShowPinEvent().observeNonNull(this) {
            if (it != null && it) {
                // The PIN entered here reaches sendMoneyViewModel.submitTransactionPin through
                // request code 4115.
                startActivityForResult(
                        Intent(requireActivity(), EnterPinActivity::class.java),
                        4115
                )
            }
        }

        sendMoneyViewModel.getShowCreatePinEvent().observeNonNull(this) {
            if (it != null && it) {
                startActivityForResult(
                        Intent(requireActivity(), CreatePinActivity::class.java),
                        4114
                )
            }
        }

        sendMoneyViewModel.getLoadingEvent().observeNonNull(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }
        sendMoneyViewModel.getGenericResult().observeNonNull(this) {
        }
        sendMoneyViewModel.getErrorMessage().observeNonNull(this) {
            // The transfer's error messages are shown through the same toast as campaign errors.
            vm.errorMessage.value = it
        }
        // A generic transfer result reloads the current campaign, the same step payResult triggers
        // for merchant payments.
        sendMoneyViewModel.getGenericResult().observeNonNull(this) {
            vm.loadCurrentCampaign()
        }

        sendMoneyViewModel.getValidationErrorsEvent().observeNonNull(this) {
            if (it != null) {
                val intent = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
                intent.apply {
                    // A flag that is absent from the map defaults to false; request code 200 sends
                    // the screen's result back to sendMoneyViewModel.
                    putExtra("insufficient", it["insufficient"] ?: false)
                    putExtra("unverification", it["unverification"] ?: false)
                }
                startActivityForResult(intent, 200)
            }
        }
        merchantViewModel.dialogEvents.observeNonNull(this) {
            if (it != null) {
                val intent = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
                intent.apply {
                    putExtra("insufficient", it["insufficient"] ?: false)
                    putExtra("unverification", it["unverification"] ?: false)
                }
                // This is the same screen as the transfer case, but request code 300 routes its
                // result to merchantViewModel instead.
                startActivityForResult(intent, 300)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PIN and amount results only count on RESULT_OK with data present; a cancelled screen
        // leaves the flow where it stopped.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4114,
                4115 -> {
                    if (data != null) {
                        // getStringExtra returns null if the "pin" extra is missing, and that null
                        // is passed on unchanged.
                        val pin = data.getStringExtra("pin")
                        sendMoneyViewModel.submitTransactionPin(pin)
                    }
                }
                3114,
                3115 -> {
                    if (data != null) {
                        val pin = data.getStringExtra("pin")
                        merchantViewModel.submitTransactionPin(pin)
                    }
                }
                100 -> {
                    if (data != null) {
                        val amount = data.getStringExtra("amount")
                        // A missing amount extra leaves vm unchanged, so no causeToSend step
                        // follows from this result.
                        if (amount != null) vm.setTempAmount(amount)
                    }
                }
            }
        }
        // Codes 200 and 300 are forwarded whatever the result code, so the view models also learn
        // of cancellations from the incomplete-transaction screen.
        when (requestCode) {
            200 -> {
                sendMoneyViewModel.onActivityResultCode(resultCode)
            }
            300 -> {
                merchantViewModel.handleActivityResult(resultCode)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // vm is built and starts fetching before observeViewModel attaches the observers that read
        // it.
        vm = injector().campaignsComponent.create()
        vm.fetchCampaignCauses()

        val view = inflater.inflate(R.layout.fragment_end_rape_advocates_list, container, false)
        view.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { requireActivity().onBackPressed() }
        observeViewModel(view)
        // The divider is added after the observers are attached; adapters set later keep this
        // decoration because it belongs to the RecyclerView.
        view.findViewById<RecyclerView>(ViewIds.causesRV)
                .addItemDecoration(createDividerDecoration(requireContext()))
        return view
    }
}
