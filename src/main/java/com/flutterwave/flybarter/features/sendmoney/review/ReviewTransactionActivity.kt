/*
 * Screen that hosts the transaction review fragment and closes itself with RESULT_OK once the
 * shared view model reports completion. The bank name and transfer data it was started with are
 * passed to the fragment as arguments, and the fragment reads them.
 */
package com.flutterwave.flybarter.features.sendmoney.review

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class ReviewTransactionActivity : AppCompatActivity() {

    /**
     * Created lazily with this activity as owner, so the fragment, which asks for the model with
     * requireActivity(), gets this same instance.
     */
    val viewModel: ReviewTransactionViewModel by lazy {
        ViewModelProvider(this).get(ReviewTransactionViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_transaction)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
        }

        // The toolbar's navigation button acts like the back button.
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })

        // The arguments are built on every creation but are used only when the fragment is added
        // below.
        val fragment = ReviewTransactionFragment()
        fragment.arguments = Bundle().apply {
            putString("bankName", intent.getStringExtra("bankName"))
            putParcelable(
                "bank transfer data", intent
                    .getParcelableExtra("bank transfer data")
            )
        }

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment).commit()
        }


        // The emitted value is ignored: any emission, which markCompleted sets to true, returns OK
        // and closes the screen.
        viewModel.getCompletedLiveData().observe(this, object : Observer<Boolean?> {
            override fun onChanged(data: Boolean?) {
                setResult(Activity.RESULT_OK)
                finish()
            }

        })

    }
}
