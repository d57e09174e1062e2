/*
 * Collects a wristband ID, asks FundNfcViewModel to resolve it, then opens EnterAmountNfcFragment
 * with the ID and whether it resolved. Continue calls resolveNfcId. A resolvedName pair whose
 * second is true only shows the name, so a second Continue tap navigates as resolved; a false
 * second navigates at once as unresolved. Editing the ID clears a shown name, which forces another
 * lookup. fillAndSubmitId and showSubtitle are public, for callers outside this fragment. Handled
 * LiveData values are set back to null so each fires once.
 */
package com.flutterwave.flybarter.features.nfc.fund

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils

class EnterNfcIdFragment : Fragment() {

    /**
     * Lazy, so the AppCompatActivity cast happens only when the dialog is first used.
     */
    val loadingDialog by lazy {
        LoadingDialog(activity as AppCompatActivity)
    }
    lateinit var rootView: View

    val nfcFundViewModel by lazy {
        ViewModelProviders.of(this).get(FundNfcViewModel::class.java)
    }

    private fun observeViewModels() {
        nfcFundViewModel
            .run {
                loading.observe(this@EnterNfcIdFragment, Observer {
                    it?.let {

                        // The keyboard is hidden before the dialog appears so it does not stay
                        // over the dialog.
                        when{
                            it -> {
                                Utils.helpers.hideKeyboardForFragment(this@EnterNfcIdFragment)
                                loadingDialog.show()
                            }
                            else -> loadingDialog.dismiss()
                        }


                        this.loading.value = null
                    }
                })

                statusMessage.observe(this@EnterNfcIdFragment, Observer {
                    it?.let {

                        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                        this.statusMessage.value = null
                    }
                })

                // first is the name to show and second is the resolved flag. Only the false case
                // navigates here, passing false.
                resolvedName.observe(this@EnterNfcIdFragment, Observer { pair ->
                    pair?.let {

                        if (it.second) {
                            rootView.findViewById<TextView>(ViewIds.resolvedNameTV)
                                .also {
                                    it.text = pair.first
                                    rootView.findViewById<TextView>(ViewIds.resolvedNameTV)
                                        .visibility = View.VISIBLE
                                }
                        } else {
                            navigateToAmount(it.second)
                        }


                        this.resolvedName.value = null
                    }
                })
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView =  inflater.inflate(R.layout.fragment_enter_nfc_id, container, false)
        (activity as FundNFCActivity).setTitleText("Wristband ID")

        // A visible, non-empty name means the current ID has already been resolved, so Continue
        // goes straight on as resolved. Otherwise a non-empty ID is sent for lookup.
        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {

            val wristBandidEt = rootView.findViewById<EditText>(ViewIds.wristBandidEt)
            
            if(rootView.findViewById<TextView>(ViewIds.resolvedNameTV)
                    .visibility == View.VISIBLE && 
                rootView.findViewById<TextView>(ViewIds.resolvedNameTV)
                    .text.toString().trim().isNotEmpty()) navigateToAmount(true)
            else {
                val id = wristBandidEt.text.toString().trim()
                when {
                    id.isEmpty() -> wristBandidEt.error = "Id can't be empty"
                    else -> {
                        nfcFundViewModel.resolveNfcId(id)
                    }
                }
            }

        }

        // Clearing the name on any edit keeps a name from sticking to a different ID; the check
        // skips work when it is already blank.
        rootView.findViewById<EditText>(ViewIds.wristBandidEt)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(newText: Editable?) {
                    rootView.findViewById<TextView>(ViewIds.resolvedNameTV).run {
                        if (this.text.toString().trim().isNotEmpty()) {
                            text = ""
                            visibility = View.GONE
                        }
                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

        observeViewModels()

        return rootView
    }

    /**
     * Does nothing once detached. The keys must match what EnterAmountNfcFragment reads, and the
     * ID is read from the field when navigating.
     */
    fun navigateToAmount(resolved: Boolean) {
        if(activity != null) {
            val fragment = EnterAmountNfcFragment()
            val bundle = Bundle()
            bundle.putBoolean("nfc id resolved", resolved)
            bundle.putString(
                "fund band id key",
                rootView.findViewById<EditText>(ViewIds.wristBandidEt).text.toString().trim()
            )
            fragment.arguments = bundle
            activity!!.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,  // enter
                    R.anim.exit_to_left  // exit
                )
                .replace(R.id.container, fragment, "")
                .addToBackStack("")
                .commit()
        }
    }

    /**
     * setText fires the watcher, which clears any shown name, so the click below always goes down
     * the lookup path unless the ID is empty.
     */
    fun fillAndSubmitId(id: String){
        rootView.findViewById<EditText>(ViewIds.wristBandidEt).setText(id)
         rootView.findViewById<Button>(ViewIds.continueBtn).performClick()
    }

    fun showSubtitle(message: String, manual: Boolean){
        if(manual) {
            rootView.findViewById<TextView>(ViewIds.subtitleTV).text = message
            // The click listener is removed so the manual message no longer opens NFC settings.
            rootView.findViewById<TextView>(ViewIds.subtitleTV).setOnClickListener(null)
        }
        else {
            // Without manual mode a fixed hint is shown, with "here" highlighted as the link to NFC settings
            val defaultSubtitle = "Check the back of the wristband or turn on your NFC in settings here to automatically scan it"
            val ssb = SpannableStringBuilder(defaultSubtitle)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent))

            // Colors the first "here" over [index, index + 4); exclusive flags keep text added at
            // either edge uncolored.
            ssb.setSpan( colorSpan, defaultSubtitle.indexOf("here"), defaultSubtitle.indexOf("here")+"here".length , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )
            rootView.findViewById<TextView>(ViewIds.subtitleTV).apply {
               text = ssb
            }

            // The whole subtitle is clickable, not only the colored word, and it opens the system
            // NFC settings screen.
            rootView.findViewById<TextView>(ViewIds.subtitleTV).setOnClickListener {

                Intent(Settings.ACTION_NFC_SETTINGS).apply {
                    startActivity(this)
                }
            }
        }


    }

}
