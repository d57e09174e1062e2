/*
 * Wraps each authenticated endpoint in the same guard. It reads the credentials and token through
 * fetcAuthCred and returns handleInvalidToken() when the token is null. Otherwise it passes
 * makeCall a lambda that calls the matching repository method with the header, the token and the
 * payload. Because the else branch reads `makeCall {...} ?: return handleInvalidToken()`, a null
 * from makeCall takes the same path as a missing token. userCheck alone skips this guard.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.LoginBody
import com.flutterwave.flybarter.data.model.requests.PinBody
import com.flutterwave.flybarter.data.model.requests.ProfileData
import com.flutterwave.flybarter.data.model.requests.SubscribePlanPayLoad
import com.flutterwave.flybarter.data.model.requests.TagTxBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.TerminateRateResponse
import com.flutterwave.flybarter.data.model.responses.UserCheckResponse

/**
 * Remote repository calls for the app's network endpoints.
 */
class NetworkRepository : INetworkRepo {

    suspend fun setTxPin(body: PinBody): LiveData<Resource<GenericResponse>>? {
        // Destructuring is positional: the first component supplies tokenHeader and the second is
        // the token string, so their order matters.
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            // return@makeCall leaves only the lambda, so the repository result becomes makeCall's
            // value rather than ending setTxPin.
            return@makeCall repository.setTxPin(authCred.tokenHeader, token, body)
        } ?: return handleInvalidToken()
    }

    suspend fun subscribeToBarterPlans(load: SubscribePlanPayLoad): LiveData<Resource<GenericResponse>>? {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall repository.subscribeToBarterPlans(authCred.tokenHeader, token, load)
        } ?: return handleInvalidToken()
    }

    suspend fun tagTx(body: TagTxBody): LiveData<Resource<GenericResponse>>? {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall repository.tagTx(authCred.tokenHeader, token, body)
        }
            ?: return handleInvalidToken()
    }

    /**
     * cardId is forwarded as given; an empty or blank id is not rejected here.
     */
    suspend fun terminateCard(cardId: String): LiveData<Resource<GenericResponse>>? {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall repository.terminateCard(authCred.tokenHeader, token, cardId)
        } ?: return handleInvalidToken()
    }

    /**
     * Same guard as terminateCard, but the result is typed as TerminateRateResponse instead of
     * GenericResponse.
     */
    suspend fun terminateCardInfo(cardId: String): LiveData<Resource<TerminateRateResponse>>? {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall repository.terminateCardInfo(authCred.tokenHeader, token, cardId)
        } ?: return handleInvalidToken()
    }

    suspend fun unblockUser(userId: String): LiveData<Resource<GenericResponse>>? {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall repository.unblockUser(authCred.tokenHeader, token, userId)
        }
            ?: return handleInvalidToken()
    }

    /**
     * The whole list goes out in one call, and nothing here checks its size, so an empty list is
     * still sent.
     */
    suspend fun updateProfileBatch(list: List<ProfileData>): LiveData<Resource<GenericResponse>>? {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall repository.updateProfileBatch(authCred.tokenHeader, token, list)
        } ?: return handleInvalidToken()
    }

    // Runs without a token check; a failed call yields null.
    suspend fun userCheck(body: LoginBody): LiveData<Resource<UserCheckResponse>>? {
        // Only the first component is taken, so the token is never read and the call can run
        // before any token exists.
        val (authCred) = fetcAuthCred()
        return makeCall {
            return@makeCall repository.userCheck(authCred.tokenHeader, body)
        }
    }

}
