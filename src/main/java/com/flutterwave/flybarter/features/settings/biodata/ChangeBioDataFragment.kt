/*
 * Runs one form for changing either an email address (type 0) or a phone number (type 1), chosen
 * by the fragment arguments in onCreateView. Continue sends the typed value, the type and the
 * picker's country code to ChangeBioDataViewModel. The view model's events come back here: errors
 * become toasts, loading shows or hides a dialog, and success replaces this form with
 * VerifyBioDataFragment. Observers are registered in onActivityCreated, after onCreateView, so
 * rootView is already inflated when the success handler reads it.
 */
package com.flutterwave.flybarter.features.settings.biodata

import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import org.jetbrains.anko.bundleOf

class ChangeBioDataFragment : Fragment() {


    /**
     * Built on the first loading=true; the cast assumes the host activity is an AppCompatActivity.
     */
    private val loadingDialog by lazy { LoadingDialog(activity as AppCompatActivity) }
    /**
     * Assigned in onCreateView; the success handler and click listeners read fields through it.
     */
    private lateinit var rootView: View
    /**
     * Scoped to this fragment, so its state lasts only as long as the fragment.
     */
    private val viewModel by lazy {
       ViewModelProviders.of(this).get(ChangeBioDataViewModel::class.java)
    }


    companion object {
        fun newInstance() = ChangeBioDataFragment()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.apply {
            errorMessage.observeNonNull(this@ChangeBioDataFragment) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
            successMessage.observeNonNull(this@ChangeBioDataFragment){
                // Without arguments a success message causes no navigation.
                arguments?.also {bundle ->
                    val fragment = VerifyBioDataFragment.create().apply {
                        // The field is read when success arrives, not when Continue was tapped.
                        // For type 1 with country code "44" and input "0700", the verify data
                        // becomes "44700" if removeLeadingZero drops one leading 0.
                        val newPhoneNumber = rootView.findViewById<TextInputEditText>(R.id.identifierEt)
                        arguments = bundleOf(
                            "biodata type" to bundle.getInt("biodata type", 0),
                            // A phone number goes on as initiated: country code, then the number without its leading zero.
                            "verify data" to if (bundle.getInt("biodata type", 0) == 1)
                                rootView.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode +
                                    Utils.helpers.removeLeadingZero(newPhoneNumber.text.toString())
                            else newPhoneNumber.text.toString()
                        )
                    }
                    activity?.supportFragmentManager?.run {
                        beginTransaction().run {
                            // The replace uses the container id that ChangeBioDataActivity hosts
                            // into, and the back-stack entry makes Back return to this form.
                            replace(R.id.container, fragment, "current")
                            addToBackStack("")
                            commit()
                        }
                    }
                }
            }
            // An observer with no action is attached, which only keeps the response LiveData
            // active.
            response.observe(this@ChangeBioDataFragment) {}
            // Null loading values are ignored; true shows the dialog and false dismisses it.
            loading.observe( this@ChangeBioDataFragment) {
                it?.also {
                    if (it) {
                        loadingDialog.show()
                    } else {
                        loadingDialog.dismiss()
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_change_biodata, container, false)
        // Without arguments nothing here runs, and the inflated layout keeps its defaults.
        arguments?.apply {
            val type = getInt("biodata type", 0)
            val user = getString("user_data")
            // The email form hides the country picker and sets an email keyboard; any type other
            // than 0 or 1 leaves the layout as inflated.
            if (type == 0) {
                rootView.findViewById<TextView>(R.id.titleTv).text = getString(R.string.change_email)
                rootView.findViewById<TextInputLayout>(R.id.identifierTil).hint = getString(R.string.email_address)
                rootView.findViewById<CountryCodePicker>(R.id.ccp).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.bioDataNoteTxt).text = Html.fromHtml(getString(R.string.change_biodata_note, "email", "<b>$user</b>"))

                rootView.findViewById<TextInputEditText>(R.id.identifierEt).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS


            } else if (type == 1) {
                rootView.findViewById<TextView>(R.id.titleTv).text = getString(R.string.change_phone_number)
                // The current value is wrapped in bold tags and rendered through Html.fromHtml
                // into the note.
                rootView.findViewById<TextView>(R.id.bioDataNoteTxt).text = Html.fromHtml(getString(R.string.change_biodata_note, "number", "<b>$user</b>"))
                rootView.findViewById<TextInputEditText>(R.id.identifierEt).apply {
                    // The phone form keeps the country picker visible and accepts only the digits
                    // 0 to 9.
                    keyListener = DigitsKeyListener.getInstance("0123456789")
                }
            }

        }

        // Finishes the whole activity rather than popping back to an earlier form.
        rootView.findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            activity?.finish()
        }


        rootView.findViewById<Button>(R.id.continueBtn).apply {
            setOnClickListener {
                // Without arguments tapping Continue does nothing.
                arguments?.apply {
                    val value = rootView.findViewById<TextInputEditText>(R.id.identifierEt).text.toString()
                    val type = getInt("biodata type", 0)
                    // The country code is read and sent for both types, even when the picker is
                    // hidden for email.
                    var countryCode = rootView.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode
                    viewModel.submitBioData(value, type, countryCode)

                }
            }
        }

        return rootView

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
