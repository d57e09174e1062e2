/*
 * Shows a confirmation screen before inviting a recipient to barter, filled in from the LiveData
 * that ProceedViewModel exposes. onCreate sets the layout, calls viewModel.start() to begin
 * loading, wires the three buttons and then subscribes the observers. The screen's outcome goes
 * back to its caller: only Continue sets RESULT_OK before finishing.
 */
package com.flutterwave.flybarter.features.proceed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.LoadingDialog

class ProceedActivity : AppCompatActivity() {

    /**
     * Obtained through ViewModelProvider, so the same ProceedViewModel instance outlives
     * configuration changes of this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ProceedViewModel::class.java)
    }

    private val progressDialog by lazy {
        LoadingDialog(this)
    }

    private fun observeViewModel() {
        // Rebuilds the title whenever the recipient changes. Observers registered after start()
        // still get the latest value once the activity is active.
        viewModel.recipient.observe(this, Observer {
            findViewById<TextView>(ViewIds.titleTV).text = "You’re about to invite $it to barter."
        })

        viewModel.loading.observe(this, Observer {
            // Null values are ignored. True shows the shared LoadingDialog and false dismisses it.
            it?.let { isLoading ->
                if (isLoading) progressDialog.show() else progressDialog.dismiss()
            }
        })

        viewModel.bonus.observe(this, Observer {
            // The bonus text stays hidden until the first non-null amount arrives. It is then made
            // visible and filled through the money_bonus_statement format string.
            it?.let { convertedAmount ->
                findViewById<TextView>(ViewIds.bonusTv).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.bonusTv).text = getString(R.string.money_bonus_statement, convertedAmount)

            }
        })

        viewModel.toast.observe(this, Observer {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_proceed)
        viewModel.start()
        // Sets RESULT_OK with an empty Intent, so the caller learns only that the user confirmed.
        findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Close and Cancel finish without calling setResult, so the caller receives the default
        // cancelled result.
        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            finish()
        }

        findViewById<Button>(ViewIds.cancelBtn).setOnClickListener {
            finish()
        }
        observeViewModel()
    }

    fun setRootView(rootView: View) {
    }
}
