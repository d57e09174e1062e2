/*
 * Forwards notification, auto-charge, password, plan, user-resolve and event check-in requests to
 * networkSource. Each method first reads the stored credentials with fetcAuthCred and splits them
 * into an auth object and a nullable token. Methods that send a token call the network only when
 * that token is non-null. When it is null, they return handleInvalidToken with the matching
 * response type instead. Every networkSource call is wrapped in makeCall, and its result becomes
 * the method's return value.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.ChangePassRequestBody
import com.flutterwave.flybarter.data.model.requests.ChangePlanBody
import com.flutterwave.flybarter.data.model.requests.PeopleResolveRequest
import com.flutterwave.flybarter.data.model.requests.SignUpChangePasswordBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.GetBarterContactSendRequestResponse
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventCheckInBody

class NetworkRepository : INetworkRepo {

    /**
     * The id is passed on unchanged, and userId and authorization come from the stored credentials
     * on every call.
     */
    override suspend fun cancelNotifsId(id: String): LiveData<Resource<GenericResponse>> =
        fetcAuthCred().let { (authCred, token) ->
            token?.let {
                // Inside this lambda, it is the token after the null check, so networkSource only
                // ever receives a non-null token here.
                makeCall {
                    networkSource.cancelNotifsId(
                        id = id,
                        userId = authCred.userId,
                        token = it,
                        authorization = authCred.authorization
                    )
                }
            } ?: handleInvalidToken<GenericResponse>()
        }

    /**
     * autoCharge is forwarded exactly as given, true or false. With a null token,
     * networkSource.changeAutoChargeSettings is never reached.
     */
    override suspend fun changeAutoChargeSettings(autoCharge: Boolean) =
        fetcAuthCred().let { (authCred, token) ->
            token?.let {
                makeCall {
                    networkSource.changeAutoChargeSettings(
                        autoCharge = autoCharge,
                        userId = authCred.userId,
                        token = it,
                        authorization = authCred.authorization
                    )
                }
            } ?: handleInvalidToken<GenericResponse>()
        }

    // No token is needed here; the call goes out with the stored credentials only
    override suspend fun changeNfcSignUpPassword(
        body: SignUpChangePasswordBody
    ) = fetcAuthCred().let { (authCred, _) ->
        makeCall {
            networkSource.changeNfcSignUpPassword(
                userId = authCred.userId,
                authorization = authCred.authorization,
                body = body
            )
        }
    }

    /**
     * The body goes through untouched. A null token short-circuits to handleInvalidToken before
     * makeCall runs.
     */
    override suspend fun changePassword(
        body: ChangePassRequestBody
    ) = fetcAuthCred().let { (authCred, token) ->
        token?.let {
            makeCall {
                networkSource.changePassword(
                    userId = authCred.userId,
                    token = it,
                    authorization = authCred.authorization,
                    body = body
                )
            }
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * Same flow as changePassword: the plan body is only sent once a token is present.
     */
    override suspend fun changePlan(
        body: ChangePlanBody
    ) = fetcAuthCred().let { (authCred, token) ->
        token?.let {
            makeCall {
                networkSource.changePlan(
                    userId = authCred.userId,
                    token = it,
                    authorization = authCred.authorization,
                    body = body
                )
            }
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * Here the fallback's type argument is GetBarterContactSendRequestResponse rather than
     * GenericResponse. Keep it in step with this call's response type so both sides of the elvis
     * give one result type.
     */
    override suspend fun checkBarterUserResolve(
        request: PeopleResolveRequest
    ) = fetcAuthCred().let { (authCred, token) ->
        token?.let {
            makeCall {
                networkSource.checkBarterUserResolve(
                    userId = authCred.userId,
                    token = it,
                    authorization = authCred.authorization,
                    request = request
                )
            }
        } ?: handleInvalidToken<GetBarterContactSendRequestResponse>()
    }

    // No token is needed here; the call goes out with the stored credentials only
    override suspend fun checkInEventCustomer(
        body: RaveEventCheckInBody
    ) = fetcAuthCred().let { (authCred, _) ->
        makeCall {
            networkSource.checkInEventCustomer(
                userId = authCred.userId,
                authorization = authCred.authorization,
                body = body
            )
        }
    }
}
