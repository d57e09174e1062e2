/*
 * Wraps remote API calls for products, bank branches, saved cards, ambassador data, linked Plaid
 * accounts and plan changes. Each guarded method reads the credentials and stored token through
 * fetcAuthCred, and if the token is missing it returns the result of handleInvalidToken for that
 * response type. Otherwise it runs one request on muchbettaService inside makeCall. A null result
 * from makeCall leads to handleInvalidToken again. The account FAQ is the one call that goes to
 * gitHubService without this check.
 */
package com.flutterwave.flybarter.data.repository.remote

import android.content.Context
import com.flutterwave.flybarter.data.model.requests.DeleteCardBody
import com.flutterwave.flybarter.data.model.responses.BankBranchResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.ProductType
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.responses.AmbassadorInviteesResponse
import com.flutterwave.flybarter.data.responses.AmbassadorLeaderboardResponse

// The remote calls fetch the auth credentials and token, then run a request
// through the companion's makeCall, falling back to handleInvalidToken when the
// token is missing or the call returns nothing.
class NetworkRepository(private val networkDataSource: NetworkDataSource,
                        val gitHubService: ApiService,
                        private val sessionManager: SessionManager,
                        private val muchbettaService: ApiService,
                        private val deviceInfoModule: DeviceInfoModule,
                        private val appContext: Context,
    private val accessTokenManager: AccessTokenManager
                        ) : INetworkRepo {

    /**
     * The token half comes from fetchTokens and may be null, which is what every guarded method
     * checks. The credential half is always built by generateAuthCred.
     */
    fun fetcAuthCred(): Pair<AuthCred, Token?>{
        return Pair(generateAuthCred(), fetchTokens())
    }

    /**
     * No token lookup happens here, so this call runs the same way whether or not a token is
     * stored.
     */
    suspend fun fetchAccountsFAQ() = makeCall{
        gitHubService.fetchAccountFAQ()
    }

    /**
     * Calling let on the repository provides the return@let label, so a missing token can end the
     * block early. The block's value is handleInvalidToken's result or makeCall's result, using
     * the same response type in both cases.
     */
    suspend fun fetchAllProducts() = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<List<ProductType>>()
        makeCall{
            // A null device id is sent as an empty string, and the stored access token is sent
            // after the "Bearer " prefix.
            muchbettaService.fetchAllProducts("application/json", cred.deviceId.orEmpty(),
                "Bearer ${token!!.access_token.orEmpty()}")
        } ?: handleInvalidToken<List<ProductType>>()
    }

    suspend fun fetchBankBranches(bankCode: String) = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<BankBranchResponse>()
        makeCall {
            val body = BankBranchBody(bankCode)
            // This header is taken from accessTokenManager, not from the token checked above, and
            // it has no "Bearer " prefix. A null user id is sent as an empty string.
            muchbettaService.fetchBankBranches(accessTokenManager.getAccessToken()?.access_token.orEmpty(),
                cred.userId.orEmpty()
            )
        } ?: handleInvalidToken<BankBranchResponse>()
    }

    suspend fun deleteTokenizedCards(deleteCardBody: DeleteCardBody) = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<GenericResponse>()
        makeCall{
            // The body is logged as JSON before the request is sent.
            DebuggingUtil.logMessage("delete card body ${deleteCardBody.toJson()}")
            muchbettaService.deleteTokenizedCards(deleteCardBody)
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * Here, and in the invitees and downgrade calls, the stored token only gates the request; no
     * credential or token value is passed to the service method.
     */
    suspend fun fetchAmbassadorLeaderBoard() = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<AmbassadorLeaderboardResponse>()
        makeCall{
            muchbettaService.fetchAmbassadorLeaderboard()
        } ?: handleInvalidToken<AmbassadorLeaderboardResponse>()
    }

    suspend fun fetchAmbassadorInvitees() = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<AmbassadorInviteesResponse>()
        makeCall{
            muchbettaService.fetchAmbassadorInvitees()
        } ?: handleInvalidToken<AmbassadorInviteesResponse>()
    }

    /**
     * This uses the same headers as fetchAllProducts, followed by the id of the account to remove.
     */
    suspend fun deleteLinkedPlaidAccount(accountId: String) = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<GenericResponse>()
        makeCall{
            muchbettaService.deleteLinkedPlaidAccount("application/json",cred.deviceId.orEmpty(),
            "Bearer ${token!!.access_token.orEmpty()}", accountId)
        } ?: handleInvalidToken<GenericResponse>()
    }

    suspend fun downgradeBarterPlan() = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<GenericResponse>()
        makeCall{
            muchbettaService.downgradePlanToBasic()
        } ?: handleInvalidToken<GenericResponse>()
    }


}
