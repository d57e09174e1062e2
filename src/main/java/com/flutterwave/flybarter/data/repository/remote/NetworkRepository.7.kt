/*
 * Sends the app's authenticated requests to the remote API and wraps each reply as a LiveData of
 * Resource. Nearly every method follows one path: fetcAuthCred() gives a pair, and only when its
 * second part is non-null is a request made with a "Bearer <token>" header. Endpoints that take a
 * location also send the first part's latitude and longitude as Doubles. If the credential is
 * missing or makeCall returns null, the method returns handleInvalidToken() instead. The three FAQ
 * methods skip credentials and return makeCall's nullable result as it is.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.FindBarterContactsBody
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.GithubTermsResponse
import com.flutterwave.flybarter.data.model.responses.InvitedContactsResponse
import com.flutterwave.flybarter.data.model.responses.NotificationsResponse
import com.flutterwave.flybarter.data.model.responses.PlaidUSAccountResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.model.responses.TxResponse2
import com.flutterwave.flybarter.features.transactions.TransactionsViewModel

/**
 * Holds no fields of its own, so calls do not depend on each other's order; each call reads
 * credentials fresh through fetcAuthCred().
 */
class NetworkRepository : INetworkRepo {


    override suspend fun fetchNetverifyRef():LiveData<Resource<GenericResponse>> {

        // apply makes the credential pair the receiver, so first and second inside the block refer
        // to it.
        fetcAuthCred().apply {

            val authToken = this.first
            // A null second part means there is no token, so no request is sent and control falls
            // through to the handleInvalidToken() return below.
            if(this.second!=null)
                // The elvis fallback makes sure a non-null LiveData is returned even when makeCall
                // yields null.
                return Companion.makeCall{
                    apiZ.fetchNetverifyRef(
                        "Bearer ${this.second!!.token}")
                }?: handleInvalidToken()
        }
        // Reached only when the token was null, because every non-null branch above returns early.
        return handleInvalidToken()

    }

    /**
     * Same guard as above, but the body is sent and no location is added.
     */
    override suspend fun vertifyNetverify(body: VerifyNetverifyRequestBody):LiveData<Resource<GenericResponse>> {

        fetcAuthCred().apply {


            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.vertifyNetverify("Bearer ${this.second!!.token}",body)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    override suspend fun fetchBankCodes(): LiveData<Resource<FlwBankCodesResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    // The argument order is header, then latitude, then longitude; swapping the
                    // coordinates would still compile, since both are Doubles.
                    apiZ.fetchBankCodes("Bearer ${this.second!!.token}",
                        authToken.latitude.toDouble(),authToken.longitude.toDouble())
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * Sends the request body between the header and the coordinates; a null token returns
     * handleInvalidToken() before the body is used.
     */
    override suspend fun lookUpAccountNum(body: LookUpAccountNumRequestBody): LiveData<Resource<FlwAccountDetailsResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.lookUpAccountNum("Bearer ${this.second!!.token}",
                        body,authToken.latitude.toDouble(),authToken.longitude.toDouble())
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * Same token-body-location pattern as the account lookup, and it yields a GenericResponse.
     */
    override suspend fun addBankAccount(body: AddBankAccountRequestBody): LiveData<Resource<GenericResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.addBankAccount("Bearer ${this.second!!.token}",
                        body,authToken.latitude.toDouble(),authToken.longitude.toDouble())
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

     }

    /**
     * Token and body only, with no coordinates, like vertifyNetverify.
     */
    override suspend fun verifyFlwPayment(body: FlwPayVerifyRequestBody):LiveData<Resource<GenericResponse>> {

        fetcAuthCred().apply {


            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.verifyFlwPayment("Bearer ${this.second!!.token}",body)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }


    /**
     * Not an override, so callers reach it through NetworkRepository itself rather than
     * INetworkRepo.
     */
    suspend fun fetchFeaturedMerchants(): LiveData<Resource<FeaturedMerchantsResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.fetchFeaturedMerchants("Bearer ${this.second!!.token}",
                        authToken.latitude.toDouble(),authToken.longitude.toDouble())
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    suspend fun fetchLinkedPlaidAccount(): LiveData<Resource<PlaidUSAccountResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.fetchLinkedPlaidAccount("Bearer ${this.second!!.token}",
                        authToken.latitude.toDouble(),authToken.longitude.toDouble())
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * The contacts body is passed as is, between the header and the coordinates.
     */
    suspend fun fetchInvitationStatus(body:FindBarterContactsBody): LiveData<Resource<InvitedContactsResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.fetchInvitationStatus("Bearer ${this.second!!.token}",body,
                        authToken.latitude.toDouble(),authToken.longitude.toDouble())
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * Token and body only, with no coordinates.
     */
    override suspend fun handleRTPEvent(body: RTPRequestBody):LiveData<Resource<GenericResponse>> {

        fetcAuthCred().apply {


            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.handleRTPEvent("Bearer ${this.second!!.token}",body)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * Uses the token and location with no body.
     */
    suspend fun fetchNotifs(): LiveData<Resource<NotificationsResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.fetchNotifs("Bearer ${this.second!!.token}",
                        authToken.latitude.toDouble(),authToken.longitude.toDouble())
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * Makes no credential check and has no fallback, so callers must handle a null result
     * themselves.
     */
    suspend fun fetchHelpSupportFAQ(): LiveData<Resource<GithubTermsResponse>>? {

            return Companion.makeCall{
                gitHubService.fetchHelpSupportFAQ()
            }


    }

    /**
     * Same unauthenticated gitHubService pattern as fetchHelpSupportFAQ, so the result may also be
     * null.
     */
    suspend fun fetchFundingAndFeesFAQ(): LiveData<Resource<GithubTermsResponse>>? {

            return Companion.makeCall{
                gitHubService.fetchFundingAndFeesFAQ()
            }


    }

    /**
     * Same nullable, credential-free pattern as the other FAQ calls.
     */
    suspend fun fetchLoansFAQ(): LiveData<Resource<GithubTermsResponse>>? {

            return Companion.makeCall{
                gitHubService.fetchLoansFAQ()
            }


    }

    /**
     * The interface method is fetcTxSummary, but it calls the API's fetcTxSummaryTerms with the
     * token and location.
     */
    override suspend fun fetcTxSummary(): LiveData<Resource<TxSummaryResponse>> {
        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.fetcTxSummaryTerms( "Bearer ${this.second!!.token}",authToken.latitude.toDouble(),authToken.longitude.toDouble() )
                }?: handleInvalidToken()
        }
        return handleInvalidToken()
      }

    /**
     * The filter terms are turned into a request body with asBody() only after the token check
     * passes, so nothing is built when the token is null.
     */
    suspend fun fetchFilteredTx(filterTerms: TransactionsViewModel.TxFilterTerms): LiveData<Resource<TxResponse2>> {
        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    apiZ.fetchFilteredTx( "Bearer ${this.second!!.token}",filterTerms.asBody(),authToken.latitude.toDouble(),authToken.longitude.toDouble() )
                }?: handleInvalidToken()
        }
        return handleInvalidToken()
    }


}
