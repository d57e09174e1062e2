/*
 * Declares the three remote calls used for BVN checks: validateBvn, fetchNetverifyRef and
 * completeValidateBvn. Each suspends and hands back LiveData wrapping a Resource, which callers
 * observe for the outcome.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.BvnValidateBody
import com.flutterwave.flybarter.data.model.requests.BvnValidateCompleteBody
import com.flutterwave.flybarter.data.model.responses.BvnValidateResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse

interface INetworkRepo {
  suspend fun validateBvn(body: BvnValidateBody): LiveData<Resource<BvnValidateResponse>>
  suspend fun fetchNetverifyRef(): LiveData<Resource<GenericResponse>>
  suspend fun completeValidateBvn(body: BvnValidateCompleteBody): LiveData<Resource<GenericResponse>>
}
