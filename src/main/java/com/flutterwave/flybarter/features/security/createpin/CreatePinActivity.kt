/*
 * Collects a four-digit PIN from an on-screen keypad, submits it through CreatePinViewModel and
 * returns it to the calling screen once the server accepts it. Each keypad click adds or removes a
 * digit in pinDigits, and then updatePinIndicators repaints the four dots. When the list reaches
 * four digits, it also hands the joined PIN to the view model. Observers set up in onCreate turn
 * the view model's LiveData into toasts, a loading dialog, and finally a RESULT_OK intent carrying
 * the PIN.
 */
package com.flutterwave.flybarter.features.security.createpin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import kotlinx.android.synthetic.main.activity_create_pin.*

class CreatePinActivity : AppCompatActivity(), View.OnClickListener {

    // Scoped to this activity through ViewModelProviders, so the same view model and its pending
    // requests outlive configuration changes.
    val viewModel by lazy {
        ViewModelProviders.of(this)[CreatePinViewModel::class.java]
    }

    val loadingDialog by lazy {
        LoadingDialog(this)
    }

    // Digits in the order they were typed; holds 0 to 4 entries and is joined to form the PIN.
    private val pinDigits = mutableListOf<String>()
    // Empty until onCreate assigns the four dots; updatePinIndicators indexes 0..3, so it must not
    // run before that assignment.
    private var pinIndicators: List<ImageView> = listOf()

    private fun removeLastDigit() {
        if (pinDigits.isNotEmpty()) pinDigits.removeAt(pinDigits.size - 1)
        updatePinIndicators()
    }

    // Digits past the fourth are dropped, but the indicators are still refreshed.
    private fun addDigit(digit: String) {
        if (pinDigits.size < 4) {
            pinDigits.add(digit)
        }
        updatePinIndicators()
    }

    private fun observeViewModel(){
        viewModel.errorMessage.observe(this, {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.loading.observe(this, {
            it?.let { loading ->
                if (loading) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        // Fires only after the PIN is set and the user details are reloaded; the response's extra
        // holds the PIN the view model stored there.
        viewModel.responseLiveData.observe(this,{
            it?.let { response ->
                val data = Intent()
                data.putExtra("pin", response.extra)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })
    }

    // Dot i is filled when at least i+1 digits exist; for example, with 2 digits dots 0 and 1 are
    // accent and dots 2 and 3 are white.
    private fun updatePinIndicators(){
        (0..3).forEach { i ->
            if (pinDigits.size - 1 >= i) {
                pinIndicators[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pin_accent_item))
            } else {
                pinIndicators[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pin_white_item))
            }

        }

        // Submits only at exactly four digits, so partial PINs never reach the view model.
        if(pinDigits.size == 4){
            val pin = pinDigits.joinToString("")
            viewModel.onPinComplete(pin)
        }
    }

    // Maps the clicked keypad button's id to a digit or to a deletion; other ids are ignored.
    override fun onClick(v: View?) {
        v?.let {
            when(v.id) {
                btn0.id -> addDigit("0")
                btn1.id -> addDigit("1")
                btn2.id -> addDigit("2")
                btn3.id -> addDigit("3")
                btn4.id -> addDigit("4")
                btn5.id -> addDigit("5")
                btn6.id -> addDigit("6")
                btn7.id -> addDigit("7")
                btn8.id -> addDigit("8")
                btn9.id -> addDigit("9")
                btn_back.id -> removeLastDigit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_pin)
        pinIndicators = listOf(pin1Tv, pin2Tv,pin3Tv, pin4Tv)

        btn0.setOnClickListener(this)
        btn1.setOnClickListener(this)
        btn2.setOnClickListener(this)
        btn3.setOnClickListener(this)
        btn4.setOnClickListener(this)
        btn5.setOnClickListener(this)
        btn6.setOnClickListener(this)
        btn7.setOnClickListener(this)
        btn8.setOnClickListener(this)
        btn9.setOnClickListener(this)
        btn_back.setOnClickListener(this)

        // Leaves through back navigation without calling setResult.
        closeBtn.setOnClickListener { onBackPressed() }

        observeViewModel()

    }
}
