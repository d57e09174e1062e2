/*
 * Exposes card, login and payment calls as LiveData of Resource by reading stored credentials with
 * fetcAuthCred and passing them to the matching dataSource method inside Companion.makeCall. Each
 * authenticated method follows the same order: read cred and token, stop early without a token,
 * then make the call. The private constructor means instances can only be created from inside the
 * class, such as from its companion.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.flutterwave.flybarter.data.model.requests.MigrateCardRequestBody
import com.flutterwave.flybarter.data.model.requests.NewDeviceLoginBody
import com.flutterwave.flybarter.data.model.responses.BillPaySuccessResponse
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.features.payWithmVisa.data.MvisaPayNewBody

// Authenticated calls fall back to the invalid-token result when no token is stored
// or when the call yields nothing.
internal class NetworkRepository private constructor(private val dataSource: DataSource) : INetworkRepo {


    override suspend fun migrateCard(migrateCardRequestBody: MigrateCardRequestBody): LiveData<Resource<GenericResponse>> {

        // fetcAuthCred returns a pair; cred goes into every dataSource call, and token is needed
        // only for authenticated ones.
        val (cred, token) = fetcAuthCred()

        // Returning here means no request is sent when no token is stored.
        if (token == null){
            return handleInvalidToken()
        }

        // The elvis operator sends a null makeCall result to the same invalid-token result as a
        // missing token.
        return Companion.makeCall {
            dataSource.migrateCard(
                cred,
                token,
                migrateCardRequestBody
            )
        } ?: handleInvalidToken()
    }

    /**
     * The operation and cardToken strings are passed through unchecked, so any validation happens
     * elsewhere.
     */
    override suspend fun operateCard(
        operation: String,
        cardToken: String
    ): LiveData<Resource<GenericResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            dataSource.operateCard(
                cred,
                token,
                operation,
                cardToken
            )
        } ?: handleInvalidToken()
    }

    override suspend fun newDeviceLogin(newDeviceBody: NewDeviceLoginBody): LiveData<Resource<GenericResponse>> {

        // No token is needed here, only the stored credentials.
        val (cred, _) = fetcAuthCred()

        // Unlike the other calls, this makeCall result is returned directly, with no invalid-token
        // fallback.
        return Companion.makeCall {
            dataSource.newDeviceLogin(
                cred,
                newDeviceBody
            )
        }

    }

    /**
     * Sends the mVisa payment body with the stored cred and token.
     */
    override suspend fun payMVisaMerchant(payNewBody: MvisaPayNewBody): LiveData<Resource<GenericResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            dataSource.payMVisaMerchant(
                cred,
                token,
                payNewBody
            )
        } ?: handleInvalidToken()
    }

    /**
     * Completes a merchant payment with the stored cred and token.
     */
    override suspend fun merchantPayComplete(merchantRequest: MerchantPaymentRequest): LiveData<Resource<GenericResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            dataSource.merchantPayComplete(
                cred,
                token,
                merchantRequest
            )
        } ?: handleInvalidToken()
    }



    /**
     * handleInvalidToken also serves this BillPaySuccessResponse result, so it must yield LiveData
     * for whichever response type the caller expects.
     */
    override suspend fun payBill(payBillBody: BillPayBody): LiveData<Resource<BillPaySuccessResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            dataSource.payBill(
                cred,
                token,
                payBillBody
            )
        } ?: handleInvalidToken()
    }

    /**
     * The CartResponse received from the cart is sent back unchanged as the payment request body.
     */
    override suspend fun payForShoppingCartProducts(payBody: CartResponse): LiveData<Resource<GenericResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            dataSource.payForShoppingCartProducts(
                cred,
                token,
                payBody
            )
        } ?: handleInvalidToken()
    }

}
