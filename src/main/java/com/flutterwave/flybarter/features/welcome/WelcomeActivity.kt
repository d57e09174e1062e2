/*
 * Lets the user type or step an amount and pick a funding method, then asks TransactionalViewModel
 * to start funding. The payment reference it returns goes through WelcomeViewModel, which adds the
 * saved fund method, and the activity then opens RaveActivity for a result. A RESULT_OK for
 * fundRequestCode marks the payment completed, which restarts into MainActivity. Loading and error
 * values from the transactions model are copied into WelcomeViewModel's LiveData, so one set of
 * observers drives the dialog and the toasts.
 */
package com.flutterwave.flybarter.features.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.FundMethodAdapter
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class WelcomeActivity : AppCompatActivity() {
    /**
     * Passed to startFunding; onActivityResult only reacts to this code, so the Int that comes
     * back as data.first must equal it.
     */
    val fundRequestCode = 7777
    val welcomeViewModel: WelcomeViewModel by lazy {
        ViewModelProvider(this).get(WelcomeViewModel::class.java)
    }

    val transactionsViewModel: TransactionalViewModel by lazy {
        ViewModelProvider(this).get(TransactionalViewModel::class.java)
    }

    val paymentDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes this activity from the task, so Back cannot
        // return to the welcome screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * data.second must hold amount, ref and secKey at indexes 0 to 2, which is why both callers
     * check for exactly three entries. data.third is the saved fund method and may be null.
     */
    private fun openRaveActivity(data: Triple<Int, List<String>, String?>) {
        val intent = Intent(this, RaveActivity::class.java)
        intent.putExtra("amount", data.second[0])
        intent.putExtra("ref", data.second[1])
        intent.putExtra("secKey", data.second[2])
        intent.putExtra("paymentMethod", data.third)
        startActivityForResult(intent, data.first)
    }

    private fun observeViewModels() {
        welcomeViewModel.apply {
            amountLiveData.observe(this@WelcomeActivity, Observer {
                it?.let {
                    // The Double is passed as text, so 1500.0 becomes "1500.0".
                    transactionsViewModel.startFunding(it.toString(), fundRequestCode)
                }
            })

            currencyLiveData.observe(this@WelcomeActivity, Observer {
                it?.let {
                    findViewById<TextView>(ViewIds.currencyTv).text = it
                }
            })

            fundMethodsLiveData.observe(this@WelcomeActivity, Observer {
                it?.let {
                    // The cast is nullable, so if no adapter is set yet the list is silently
                    // dropped. setupButtons must therefore run first.
                    findViewById<RecyclerView>(ViewIds.buttonsRv).run {
                        (adapter as FundMethodAdapter?)?.setItems(it)
                    }
                }
            })


        }

        // Forwarded so the loading dialog and toasts below react to a single source of LiveData.
        transactionsViewModel.loading.observe(this@WelcomeActivity, Observer {
            welcomeViewModel.loadingLiveData.value = it
        })

        transactionsViewModel.errorMessage.observe(this@WelcomeActivity, Observer {
            welcomeViewModel.messageLiveData.value = it
        })

        welcomeViewModel.apply {
            messageLiveData.observe(this@WelcomeActivity, Observer {
                it?.let {
                    Toast.makeText(this@WelcomeActivity, it, Toast.LENGTH_SHORT).show()
                }
            })

            loadingLiveData.observe(this@WelcomeActivity, Observer {
                it?.let {
                    if (it) paymentDialog.show()
                    else paymentDialog.dismiss()
                }
            })

            paymentCompletedLiveData.observe(this@WelcomeActivity, Observer {
                it?.let {
                    // Only true starts MainActivity; a false value is ignored.
                    if (it) startMainActivity()
                }
            })

            paymentRefLiveData.observe(this@WelcomeActivity, Observer {
                it?.let {
                    // setPaymentRef can fill this LiveData from the stored temp reference without
                    // checking its size, so the size is checked again here before indexing 0 to 2.
                    if (it.second.size == 3) openRaveActivity(it)
                }
            })
        }

        transactionsViewModel.apply {
            paymentRefs.observe(this@WelcomeActivity, Observer {
                it?.let {
                    // References without exactly three strings are dropped without any message.
                    if (it.second.size == 3) {
                        welcomeViewModel.setPaymentRef(it)
                    }
                }
            })

        }
    }

    private fun setupButtons() {
        findViewById<RecyclerView>(ViewIds.buttonsRv).run {
            layoutManager = LinearLayoutManager(this@WelcomeActivity)
            // Commas are stripped before parsing, so "1,500.50" gives 1500.5. Text that cannot be
            // parsed, such as "abc", gives null, and zero or negative amounts also get the same
            // toast.
            adapter = FundMethodAdapter { fundMethod ->
                val amount = this@WelcomeActivity.findViewById<EditText>(ViewIds.amountEt).text.toString()
                    .replace(",", "")
                    .toDoubleOrNull()
                amount?.let {
                    if (it > 0) {
                        welcomeViewModel.fundWallet(it, fundMethod)
                    } else Toast.makeText(
                        this@WelcomeActivity,
                        "Enter a valid amount to fund",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                    ?: Toast.makeText(
                        this@WelcomeActivity,
                        "Enter a valid amount to fund",
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    /**
     * Direction 0 decreases the amount and any other value increases it.
     */
    private fun adjustAmount(direction: Int) {
        val amountEt = findViewById<EditText>(ViewIds.amountEt)
        val currentText = amountEt.text.toString().replace(",", "")
        // Text with a decimal part, such as "1,500.5", fails toIntOrNull and counts as 0, so a
        // step up then gives 100.
        val currentAmount = currentText.toIntOrNull() ?: 0

        // Step by 100, kept within 0..999999
        val newAmount = if (direction == 0) max(0, currentAmount - 100) else min(999999, currentAmount + 100)

        // US grouping uses commas, matching the comma stripping done when parsing, so 1500 is
        // shown as "1,500".
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        val formattedAmount = formatter.format(newAmount)

        amountEt.setText(formattedAmount)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored without feedback.
        if (requestCode == fundRequestCode && resultCode == Activity.RESULT_OK) {
            welcomeViewModel.markPaymentCompleted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        findViewById<ImageView>(ViewIds.increaseIv).setOnClickListener {
            adjustAmount(1)
        }
        findViewById<ImageView>(ViewIds.decreaseIv).setOnClickListener {
            adjustAmount(0)
        }
        findViewById<TextView>(ViewIds.laterTv).setOnClickListener {
            startMainActivity()
        }

        // The adapter must exist before the fund methods observer fires, because that observer
        // only updates an existing adapter.
        setupButtons()
        observeViewModels()
        welcomeViewModel.initialize()
    }
}
