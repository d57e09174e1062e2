/*
 * Singleton observer for Resource<GenericResponse> updates. It ignores null and branches on
 * status, but neither the SUCCESS nor the ERROR branch takes any action, so nothing changes when
 * it is attached.
 */
package com.flutterwave.flybarter.features.success

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.GenericResponse

object GenericResponseObserver : Observer<Resource<GenericResponse>> {
    override fun onChanged(it: Resource<GenericResponse>?) {
        it?.let {
            when (it?.status) {
                Status.SUCCESS -> {

                }
                Status.ERROR -> {

                }
                else -> {}
            }
        }
    }

}
