/*
 * Finishes a forgot-password flow. It takes the temporary reset body stored in shared prefs and
 * fills in the OTP and the new password. It then sends the body through NetworkRepository inside
 * viewModelScope. The returned LiveData is attached as a source of resetResponse, and each
 * emission updates loading, message and the response according to its status.
 */
package com.flutterwave.flybarter.features.security.resetpassword

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

data class ResetPassViewModel(val app: Application) : AndroidViewModel(app) {



           val sharedPrefsRepository: SharedPrefsRepository by lazy{ SharedPrefsRepository(app.applicationContext) }
           val networkRepository by lazy { NetworkRepository(  sharedPrefsRepository  ) }


           val loading = MutableLiveData<Boolean>()
           val resetResponse = MediatorLiveData<GenericResponse>()
           val message = MutableLiveData<String>()
           val otp = MutableLiveData<String>()
           var passwordChanged = MediatorLiveData<Boolean>()

           fun setOtp(otp:String?){
                      // A null OTP is ignored, so the previous value stays.
                      if(otp != null) this.otp.value = otp
           }




            fun completePasswordReset(otp: String, password: String){
                       val resetBody = sharedPrefsRepository.fetchTempForgotPassBody()
                       // Without a stored reset body, nothing happens: loading is never set and no
                       // message is posted.
                       if(resetBody != null){
                               resetBody.otp = otp
                               resetBody.password = password
                               loading.value = true
                               viewModelScope.launch {
                                       // forgotPassComplete returns a LiveData, which addSource
                                       // observes. viewModelScope runs on the main thread, as
                                       // addSource requires.
                                       val remotedata = networkRepository.forgotPassComplete(resetBody)
                                       resetResponse.addSource(remotedata){
                                              it?.let {
                                                      // Loading is cleared on every non-null emission,
                                                      // before the status is checked, so a status that
                                                      // falls through to else also turns it off.
                                                      loading.value = false
                                                      when(it.status){
                                                             Status.SUCCESS ->{
                                                                     // A success with null data clears loading but posts
                                                                     // neither a message nor a response.
                                                                     it.data?.let {
                                                                             message.value = it.message
                                                                             resetResponse.value = it
                                                                     }
                                                             }
                                                             Status.ERROR ->{
                                                                     // On error, the raw error text is parsed by the
                                                                     // shared helper, and only the parsed message is
                                                                     // shown.
                                                                     message.value = Utils.helpers.parseErrorBody(it.message).message
                                                             }
                                                             else -> {}
                                                      }
                                              }
                                       }
                               }
                       }
           }





}
