/*
 * Observer that ignores every beneficiary list it receives, null included; the fragment attaches
 * it to the beneficiaries LiveData.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import androidx.lifecycle.Observer

import com.flutterwave.flybarter.data.model.responses.Beneficiary

object EmptyBeneficiaryObserver : Observer<List<Beneficiary>> {
    // no operation
    override fun onChanged(t: List<Beneficiary>?) { }
}
