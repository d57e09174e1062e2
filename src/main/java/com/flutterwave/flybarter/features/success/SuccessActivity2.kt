/*
 * Shows the text of the "Message" extra and returns to MainActivity with CLEAR_TOP and CLEAR_TASK
 * when the user presses back or the okay button. Only the okay path forwards the no-auth settings
 * dialog flag, which defaults to false.
 */
package com.flutterwave.flybarter.features.success

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.main.MainActivity

class SuccessActivity2 : AppCompatActivity() {

    override fun onBackPressed() {
        // super finishes this activity by default before MainActivity is started; unlike the okay
        // button, this path carries no extras.
        super.onBackPressed()

        Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.also {
            startActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success2)

        // We then retrieve the user message
        intent?.let {
            val msg = it.getStringExtra("Message")

            // A missing "Message" extra sets null text, leaving the view empty.
            findViewById<TextView>(ViewIds.textView1).text = msg
        }
        findViewById<Button>(ViewIds.okayBtn).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@SuccessActivity2, MainActivity::class.java)
                this@SuccessActivity2.intent?.let { current ->
                    val showDialog = current.getBooleanExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                        false)
                    intent.putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                        showDialog)
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                startActivity(intent)
            }
        })
    }
}
