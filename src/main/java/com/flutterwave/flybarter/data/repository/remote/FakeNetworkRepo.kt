/*
 * Implements INetworkRepo without any network access. Each call builds a MutableLiveData, sets it
 * at once to a success Resource with fixed values and returns it, so observers see success
 * immediately. Setting value directly requires the main thread, so these suspend functions must be
 * called on it.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.BvnValidateBody
import com.flutterwave.flybarter.data.model.requests.BvnValidateCompleteBody
import com.flutterwave.flybarter.data.model.responses.BvnValidateResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse

class FakeNetworkRepo : INetworkRepo {
  override suspend fun validateBvn(body: BvnValidateBody): LiveData<Resource<BvnValidateResponse>> {
    val result = MutableLiveData<Resource<BvnValidateResponse>>()

    result.value = Resource.success(BvnValidateResponse("090957588585", "94994", "C", "Good"))
    return result
  }

  override suspend fun fetchNetverifyRef(): LiveData<Resource<GenericResponse>> {
    val result = MutableLiveData<Resource<GenericResponse>>()

    result.value = Resource.success(GenericResponse("", "", null, null, "", false, null))
    return result
  }

  override suspend fun completeValidateBvn(body: BvnValidateCompleteBody): LiveData<Resource<GenericResponse>> {
    val result = MutableLiveData<Resource<GenericResponse>>()

    result.value = Resource.success(GenericResponse("", "", null, null, "", false, null))
    return result
  }
}
