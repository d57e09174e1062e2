/*
 * Shows the result of a loan eligibility check. onCreateView reads a boolean "Status" and a "msg"
 * string from the fragment arguments and passes them to the view model's showOutcome, and
 * observeViewModel then watches the view model's two LiveData fields. An eligible result reveals
 * one layout with the offer's amount, fee and term. An ineligible result reveals the other layout
 * with the message. showOutcome runs before the observers are attached, so the outcome reaches the
 * screen because LiveData hands its latest value to an observer once the fragment is active.
 */
package com.flutterwave.flybarter.features.loan.outcome

import android.annotation.SuppressLint
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.loan.LoanCreditActivity
import com.flutterwave.flybarter.features.loan.creditterms.CreditTermsFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import androidx.transition.Slide
import androidx.transition.Transition
import kotlin.math.hypot

class CreditOutcomeFragment : Fragment() {

    lateinit var rootView: View

    /**
     * Scoped to this fragment and created on first access, which happens in onCreateView when
     * showOutcome is called.
     */
    val viewModel: CreditOutcomeViewModel by lazy {
        ViewModelProviders.of(this)[CreditOutcomeViewModel::class.java]
    }

    private val loadingDialog by lazy {
        LoadingDialog(activity as AppCompatActivity)
    }


    /**
     * Silences lint's API-level warning for createCircularReveal, which is only called inside the
     * SDK_INT >= LOLLIPOP branch below.
     */
    @SuppressLint("NewApi")
    private fun observeViewModel() {

        viewModel.run {

            // Observed with the fragment itself as lifecycle owner, so the callback runs only
            // while the fragment is started; a null value is ignored by the let.
            eligibleLiveData.observe(
                this@CreditOutcomeFragment
            ) { data ->
                data?.let {
                    val mEligibleLay = rootView.findViewById<ConstraintLayout>(ViewIds.eligibleLay)

                    // The reveal circle grows from the point given by the layout's right and
                    // bottom edges.
                    val cx = mEligibleLay.right
                    val cy = mEligibleLay.bottom

                    // The final radius is the layout's diagonal, for example 300 by 400 pixels
                    // gives 500, so the circle can cover the whole layout from a corner.
                    val finalRadius = hypot(
                        mEligibleLay.width.toDouble(),
                        mEligibleLay.height.toDouble()
                    ).toInt()
                    if (SDK_INT >= LOLLIPOP) {
                        val anim = ViewAnimationUtils.createCircularReveal(
                            mEligibleLay,
                            cx,
                            cy,
                            0f,
                            finalRadius.toFloat()
                        )
                        // The layout is made visible before the animation starts, otherwise the
                        // reveal would run on a hidden view.
                        mEligibleLay.visibility = VISIBLE
                        anim.start()
                    } else {
                        mEligibleLay.visibility = VISIBLE
                    }

                    val eligibleAmountTv = rootView.findViewById<TextView>(ViewIds.eligibleAmountTv)
                    // The principal is formatted by the shared money helper and prefixed with the
                    // naira sign.
                    eligibleAmountTv.text =
                        "\u20a6" + Utils.helpers.formatMoney(data.data.offer.principal)
                    val interestDeetsTv = rootView.findViewById<TextView>(ViewIds.interestDeetsTv)
                    // With a fee of 5 and a term of 30 this reads "at 5% interest, due in 30
                    // days".
                    interestDeetsTv.text =
                        "at ${data.data.offer.fee}% interest, due in ${data.data.offer.term} days"
                }
            }

            ineligibleLiveData.observe(this@CreditOutcomeFragment) { err ->
                err?.let {
                    val mIneligibleLay =
                        rootView.findViewById<ConstraintLayout>(ViewIds.ineligibleLay)

                    val cx = mIneligibleLay.right
                    val cy = mIneligibleLay.bottom

                    val finalRadius = hypot(
                        mIneligibleLay.width.toDouble(),
                        mIneligibleLay.height.toDouble()
                    ).toInt()
                    if (SDK_INT >= LOLLIPOP) {
                        val anim = ViewAnimationUtils.createCircularReveal(
                            mIneligibleLay,
                            cx,
                            cy,
                            0f,
                            finalRadius.toFloat()
                        )
                        mIneligibleLay.visibility = VISIBLE
                        anim.start()
                    } else {
                        mIneligibleLay.visibility = VISIBLE
                    }
                    // The ineligible path reuses the same interest text view to show the error
                    // message passed in the arguments.
                    val interestDeetsTv = rootView.findViewById<TextView>(ViewIds.interestDeetsTv)
                    interestDeetsTv.text = it
                }

            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_credit_outcome, container, false)
        val bundle = arguments
        if (bundle !== null) {
            // getBoolean yields false when "Status" is absent, so a bundle without it leads to the
            // ineligible outcome.
            val isEligible = bundle.getBoolean("Status")
            val errMsg = bundle.getString("msg")
            viewModel.showOutcome(
                isEligible,
                errMsg
            )
        }

        val mBackBtn: ImageButton = rootView.findViewById(ViewIds.backBtn)
        mBackBtn.setOnClickListener {
            (activity as LoanCreditActivity?)?.onBackPressed()
        }

        val mContinue = rootView.findViewById<Button>(ViewIds.continueBtn)
        // The continue button adds a CreditTermsFragment with an empty argument bundle on top of
        // this one in R.id.container. The transaction goes on the back stack, so pressing back
        // removes the terms screen and shows this outcome again.
        mContinue.setOnClickListener { sView ->
            if (sView != null) {
                val creditTermsFragment = CreditTermsFragment()
                val bundle = Bundle()
                val slide: Transition = Slide()
                // The new fragment slides in over 125 milliseconds.
                slide.setDuration(125L)
                creditTermsFragment.enterTransition = slide
                creditTermsFragment.arguments = bundle
                activity?.supportFragmentManager?.run {
                    val transaction = beginTransaction()
                    transaction.addToBackStack(null)
                    // The fragment is added rather than replaced, so this fragment's view stays
                    // underneath; the tag "current" lets it be found later by that name.
                    transaction.add(R.id.container, creditTermsFragment, "current")
                    transaction.commit()
                }
            }
        }



        observeViewModel()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
