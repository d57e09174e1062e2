/*
 * Wraps the app's remote API as suspend functions that each return LiveData holding a Resource
 * with SUCCESS, ERROR or FAILURE status. Most methods first call fetcAuthCred, which pairs a newly
 * generated AuthCred (fresh customer reference and SHA-256 hash) with the Token read from
 * SharedPrefsRepository. Methods that need a token return handleInvalidToken's ERROR result when
 * that token is null. Otherwise the request runs inside the companion's makeCall, which switches
 * to Dispatchers.IO and maps the Retrofit Response, or a thrown exception, to a posted Resource.
 * The HTTP client, Retrofit and ApiService objects are lazy properties built on first access, and
 * providesOkHttpClient, providesRetrofit and providesApiService hold the builder settings. FAQ and
 * terms methods call gitHubService and pass no credentials.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.App
import com.flutterwave.flybarter.BuildConfig
import com.flutterwave.flybarter.data.ErrorBody
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.AcceptRequestMoneyCompleteBody
import com.flutterwave.flybarter.data.model.requests.AccountResolveRequest
import com.flutterwave.flybarter.data.model.requests.AddBankRequest
import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.requests.BvnValidateBody
import com.flutterwave.flybarter.data.model.requests.BvnValidateCompleteBody
import com.flutterwave.flybarter.data.model.requests.CardMerchantLinkBody
import com.flutterwave.flybarter.data.model.requests.CardTxRequest
import com.flutterwave.flybarter.data.model.requests.ChangePassRequestBody
import com.flutterwave.flybarter.data.model.requests.ChangePlanBody
import com.flutterwave.flybarter.data.model.requests.CompleteSignUpDetails
import com.flutterwave.flybarter.data.model.requests.CreateCardBody
import com.flutterwave.flybarter.data.model.requests.DeleteCardBody
import com.flutterwave.flybarter.data.model.requests.FetchBillFeeBody
import com.flutterwave.flybarter.data.model.requests.FetchBlockedBarterContactsRequestBody
import com.flutterwave.flybarter.data.model.requests.FindBarterContactsBody
import com.flutterwave.flybarter.data.model.requests.ForgotPassCompleteBody
import com.flutterwave.flybarter.data.model.requests.ForgotPassRequestBody
import com.flutterwave.flybarter.data.model.requests.FundCardBody
import com.flutterwave.flybarter.data.model.requests.GenerateStatementBody
import com.flutterwave.flybarter.data.model.requests.IdentifierBody
import com.flutterwave.flybarter.data.model.requests.InviteRequest
import com.flutterwave.flybarter.data.model.requests.LoanRequest
import com.flutterwave.flybarter.data.model.requests.LoginBody
import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.flutterwave.flybarter.data.model.requests.MigrateCardRequestBody
import com.flutterwave.flybarter.data.model.requests.NewDeviceLoginBody
import com.flutterwave.flybarter.data.model.requests.NfcCardNoRequestBody
import com.flutterwave.flybarter.data.model.requests.OtpResendBody
import com.flutterwave.flybarter.data.model.requests.PeopleResolveRequest
import com.flutterwave.flybarter.data.model.requests.PinBody
import com.flutterwave.flybarter.data.model.requests.PostVerifyRequest
import com.flutterwave.flybarter.data.model.requests.ProfileData
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.requests.RaveLoginBody
import com.flutterwave.flybarter.data.model.requests.RecentMerchantResponse
import com.flutterwave.flybarter.data.model.requests.ReferralResolveRequest
import com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody
import com.flutterwave.flybarter.data.model.requests.RemoveNfcBody
import com.flutterwave.flybarter.data.model.requests.RequestMoneyBody
import com.flutterwave.flybarter.data.model.requests.ResetPinBody
import com.flutterwave.flybarter.data.model.requests.ResolveNfcIdResponse
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendRequestMoneyResolveRequest
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.model.requests.SignUpChangePasswordBody
import com.flutterwave.flybarter.data.model.requests.SubActionRequest
import com.flutterwave.flybarter.data.model.requests.SubscribePlanPayLoad
import com.flutterwave.flybarter.data.model.requests.TagTxBody
import com.flutterwave.flybarter.data.model.requests.TxDetailRequestBody
import com.flutterwave.flybarter.data.model.requests.TxNoteRequest
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.requests.VoiceRequestBody
import com.flutterwave.flybarter.data.model.requests.WithdrawFromCardBody
import com.flutterwave.flybarter.data.model.responses.AccountResolveResponse
import com.flutterwave.flybarter.data.model.responses.BankBranchResponse
import com.flutterwave.flybarter.data.model.responses.BankResponse
import com.flutterwave.flybarter.data.model.responses.BeneficiaryResponse
import com.flutterwave.flybarter.data.model.responses.BillCategoryResponse
import com.flutterwave.flybarter.data.model.responses.BillCustomerResolveResponse
import com.flutterwave.flybarter.data.model.responses.BillPaySuccessResponse
import com.flutterwave.flybarter.data.model.responses.BillProductResponse
import com.flutterwave.flybarter.data.model.responses.BillerBeneficiaryResponse
import com.flutterwave.flybarter.data.model.responses.BvnValidateResponse
import com.flutterwave.flybarter.data.model.responses.CampaignCausesResponse
import com.flutterwave.flybarter.data.model.responses.CardMerchantLinkResponse
import com.flutterwave.flybarter.data.model.responses.CardsResponse
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.CountryListResponse
import com.flutterwave.flybarter.data.model.responses.DealsProductItemResponse
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponse
import com.flutterwave.flybarter.data.model.responses.FetchBillFeeResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.GetBarterContactSendRequestResponse
import com.flutterwave.flybarter.data.model.responses.GetBarterContactsResponse
import com.flutterwave.flybarter.data.model.responses.GithubTermsResponse
import com.flutterwave.flybarter.data.model.responses.InvitedContactsResponse
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.MerchantIdResolveResponse
import com.flutterwave.flybarter.data.model.responses.NfcFetchResponse
import com.flutterwave.flybarter.data.model.responses.NotificationsResponse
import com.flutterwave.flybarter.data.model.responses.PlaidUSAccountResponse
import com.flutterwave.flybarter.data.model.responses.PlansResponse
import com.flutterwave.flybarter.data.model.responses.ProductType
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.RecentBillsResponse
import com.flutterwave.flybarter.data.model.responses.RequestMoneyDetailsResponse
import com.flutterwave.flybarter.data.model.responses.SavedCardsResponse
import com.flutterwave.flybarter.data.model.responses.SpendingLimitResponse
import com.flutterwave.flybarter.data.model.responses.TagSummaryResponse
import com.flutterwave.flybarter.data.model.responses.TerminateRateResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse
import com.flutterwave.flybarter.data.model.responses.TxDetailsResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse2
import com.flutterwave.flybarter.data.model.responses.UserCheckResponse
import com.flutterwave.flybarter.data.model.responses.ValidAmountsResponse
import com.flutterwave.flybarter.data.model.responses.YearInReviewResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.requests.CompleteVerifyBioDataBody
import com.flutterwave.flybarter.data.requests.InitiateVerifyBioDataBody
import com.flutterwave.flybarter.data.requests.RedeemPointBody
import com.flutterwave.flybarter.data.responses.AmbassadorInviteesResponse
import com.flutterwave.flybarter.data.responses.AmbassadorLeaderboardResponse
import com.flutterwave.flybarter.data.responses.CompleteVerifyBioDataResponse
import com.flutterwave.flybarter.data.responses.InitiateVerifyBioDataResponse
import com.flutterwave.flybarter.data.responses.PointValueResponse
import com.flutterwave.flybarter.data.responses.RedeemPointResponse
import com.flutterwave.flybarter.features.payWithmVisa.data.MvisaPayNewBody
import com.flutterwave.flybarter.features.rave.alpha.data.RaveLoginResponse
import com.flutterwave.flybarter.features.rave.alpha.data.RaveMerchantEventsResponse
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventAttendeeResponse
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventCheckInBody
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventAttendanceSummaryResponse
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventDetailsResponse
import com.flutterwave.flybarter.features.transactions.TransactionsViewModel
import com.flutterwave.flybarter.utilities.HashUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Remote data source: builds the HTTP clients and services lazily and wraps the authenticated
// API calls, falling back to an invalid-token result when no token is stored or the call yields nothing.
class NetworkRepository(sharedPrefsRepository: SharedPrefsRepository) : INetworkRepo {

    /**
     * Built on first read by a NetworkRepositoryOkHttpClientLambda that is given this repository.
     * Kotlin's lazy uses synchronized mode by default, so concurrent first reads share one client
     * and later reads reuse it.
     */
    val okHttpClient: OkHttpClient by lazy(NetworkRepositoryOkHttpClientLambda(this))

    /**
     * Built once on first access by a RetrofitInitializer that is given this repository. A
     * Retrofit instance keeps the base URL it was built with, so changing API_V5 after this point
     * does not change this instance.
     */
    val retrofit: Retrofit by lazy(RetrofitInitializer(this))

    /**
     * Kept as its own lazy Retrofit instance. The first read calls createGitHubRetrofit, and later
     * reads return the cached object.
     */
    val gitHubRetrofit: Retrofit by lazy {
        createGitHubRetrofit()
    }

    /**
     * Every FAQ and terms method below calls this service directly inside makeCall, with no
     * credential arguments and no token check.
     */
    val gitHubService: ApiService by lazy {
        createGitHubService()
    }

    /**
     * Main ApiService, created lazily by ServiceInitializer. getCart, getCampaignCauses,
     * getDealProducts and getDealProductsDeferred call it directly, passing the three AuthCred
     * fields and a Bearer header built from the token.
     */
    val service: ApiService by lazy(ServiceInitializer(this))

    /**
     * Holds the stored Token source. It is a public lateinit var, so code outside can replace it,
     * and fetchTokens then reads from the new instance on its next call.
     */
    lateinit var sharedPrefsRepository: SharedPrefsRepository

    /**
     * The constructor parameter is not declared as a property, so this assignment is the only
     * thing that makes it reachable from fetchTokens.
     */
    init {
        this.sharedPrefsRepository = sharedPrefsRepository
    }

    // Returns null while the preferences repository has not been set.
    private fun fetchTokens(): Token? {
        // Reading an unassigned lateinit property throws UninitializedPropertyAccessException, and
        // this check avoids that. Once the property is assigned, the result is whatever fetchToken
        // returns, which the Token? type allows to be null.
        if (this::sharedPrefsRepository.isInitialized) {
            return sharedPrefsRepository.fetchToken()
        }
        return null
    }

    /**
     * cred is a val Pair, so cred.second cannot change between this null check and the token!!
     * inside the block. The assertion therefore relies on this if.
     */
    suspend fun acceptRequestMoney(body: AcceptRequestMoneyCompleteBody): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall {
                val token = cred.second
                // The block passed to makeCall has no receiver, so this still means the
                // NetworkRepository. The lambda object is built with credentials, token,
                // repository and body, and then invoked with () to produce the Response.
                AcceptRequestMoneyLambda(
                    cred.first, token!!, this, body
                )()
            } ?: handleInvalidToken()
        }
        else        {
            handleInvalidToken()
        }
    }

    /**
     * Same shape as acceptRequestMoney. A null token returns the ERROR Resource without any
     * network work; otherwise the ActionSubLambda Response is converted by makeCall.
     */
    suspend fun actionSub(request: SubActionRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall {
                val token = cred.second
                ActionSubLambda(
                    cred.first, token!!, this, request
                )()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

    /**
     * The AddBankRequest reaches AddBankLambda unchanged, together with the AuthCred generated for
     * this call only.
     */
    suspend fun addBank(request: AddBankRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall {
                val token = cred.second
                AddBankLambda(
                   cred.first, token!!, this, request
                )()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

    /**
     * The NFC card body is forwarded untouched. Missing-token and network-failure outcomes both
     * arrive as Resources on the returned LiveData rather than as exceptions.
     */
    suspend fun addNfcCard(body: NfcCardNoRequestBody): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall {
                val token = cred.second
                AddNfcCardLambda(
                    cred.first, token!!, this, body
                )()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

    /**
     * Follows the if/else token form. The note request is passed as the fourth constructor
     * argument after the repository.
     */
    suspend fun addNoteTx(request: TxNoteRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall {
                val token = cred.second
                AddNoteTxLambda(
                    cred.first,
                    token!!,
                    this,
                    request
                )()
            } ?: handleInvalidToken()

        } else {
            handleInvalidToken()
        }
    }

    /**
     * The result type is Resource<CartResponse>, and the type argument of handleInvalidToken is
     * inferred from this declared return type.
     */
    suspend fun addToBag(body: AddToBagRequestBody): LiveData<Resource<CartResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall {
                val token = cred.second
                AddToBagLambda(
                    cred.first,
                    token!!,
                    this, body
                )()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

    /**
     * The whole lambda construction and call sit on one line. The outcome handling is the same as
     * the calls above.
     */
    suspend fun applyLoan(request: LoanRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall {
                val token = cred.second
                ApplyLoanLambda(cred.first, token!!, this, request)()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }


    /**
     * The Pair is destructured inside let, and token?.let hands the non-null token in as it. The
     * explicit <GenericResponse> on handleInvalidToken is needed because this expression body is
     * what fixes the function's return type.
     */
    suspend fun cancelNotifsId(id: String): LiveData<Resource<GenericResponse>> =
        fetcAuthCred().let { (authCred, token) ->
            token?.let {
                makeCall {
                    CancelNotifsIdLambda(
                        id = id,
                        authCred = authCred,
                        token = it,
                        repository = this
                    )()
                }
            } ?: handleInvalidToken<GenericResponse>()
        }

    /**
     * With no declared return type, the result is inferred as the common supertype of makeCall's
     * LiveData and handleInvalidToken's MutableLiveData, which is
     * LiveData<Resource<GenericResponse>>.
     */
    suspend fun changeAutoChargeSettings(autoCharge: Boolean) =
        fetcAuthCred().let { (authCred, token) ->
            token?.let {
                makeCall {
                    // The call uses three named arguments, so it cannot resolve to this
                    // one-parameter method. It targets a changeAutoChargeSettings taking
                    // autoCharge, authCred and token, and there is no recursion.
                    changeAutoChargeSettings(
                        autoCharge = autoCharge,
                        authCred = authCred,
                        token = it
                    )
                }
            } ?: handleInvalidToken<GenericResponse>()
        }

    // No token is needed here; the call goes out with the stored credentials only
    suspend fun changeNfcSignUpPassword(
        body: SignUpChangePasswordBody
    ) = fetcAuthCred().let { (authCred, _) ->
        makeCall {
            // There is no elvis fallback, so the caller gets exactly what makeCall produces,
            // including FAILURE for connection problems.
            changeNfcSignUpPassword(
                authCred = authCred,
                body = body
            )
        }
    }

    /**
     * Expression-bodied like changePlan. A null token skips the request and yields the
     * GenericResponse ERROR Resource.
     */
    suspend fun changePassword(
        body: ChangePassRequestBody
    ) = fetcAuthCred().let { (authCred, token) ->
        token?.let {
            makeCall {
                // Resolves to a changePassword overload that also takes credentials and token. The
                // request body is passed through as given.
                changePassword(
                    authCred = authCred,
                    token = it,
                    body = body
                )
            }
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * The result type is inferred from the elvis expression in the same way as
     * changeAutoChargeSettings.
     */
    suspend fun changePlan(
        body: ChangePlanBody
    ) = fetcAuthCred().let { (authCred, token) ->
        token?.let {
            makeCall {
                changePlan(
                    authCred = authCred,
                    token = it,
                    body = body
                )
            }
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * The fallback is typed GetBarterContactSendRequestResponse so that both branches of the elvis
     * agree.
     */
    suspend fun checkBarterUserResolve(
        request: PeopleResolveRequest
    ) = fetcAuthCred().let { (authCred, token) ->
        token?.let {
            makeCall {
                checkBarterUserResolve(
                    authCred = authCred,
                    token = it,
                    request = request
                )
            }
        } ?: handleInvalidToken<GetBarterContactSendRequestResponse>()
    }

    // No token is needed here; the call goes out with the stored credentials only
    suspend fun checkInEventCustomer(
        body: RaveEventCheckInBody
    ) = fetcAuthCred().let { (authCred, _) ->
        makeCall {
            // Only the AuthCred half of the pair is used. The check-in body goes straight to the
            // overload taking authCred and body.
            checkInEventCustomer(
                authCred = authCred,
                body = body
            )
        }
    }

    /*
     * Apart from sign-up, every call fetches the stored pair first. The first element is the
     * credential and the second is the stored token.
     */

    // Sign-up does not need a token, only the stored credentials.
    suspend fun completeSignUp(details: CompleteSignUpDetails): LiveData<Resource<LoginResponse>> {
        // fetcAuthCred still reads the stored token here, but the token is discarded. first is a
        // non-null AuthCred, so the let block always runs.
        val authPair = fetcAuthCred()
        // Unlike the other calls, this one never looks at the token, so it runs even when no
        // token is stored.
        return authPair.first.let { authCred ->
            makeCall {
                completeSignUp(authCred = authCred, details = details)
            }
        }
    }

    suspend fun completeUpdateBioData(
        body: CompleteVerifyBioDataBody
    ): LiveData<Resource<CompleteVerifyBioDataResponse>> {
        // The destructuring is replaced by second?.let, so the token is the lambda parameter and
        // cred is read from the pair inside it.
        val authPair = fetcAuthCred()
        // When no token is stored, makeCall is skipped and the result comes from
        // handleInvalidToken.
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                completeUpdateBioData(cred, token, body)
            }
        } ?: handleInvalidToken<CompleteVerifyBioDataResponse>()
    }

    /**
     * Implements the INetworkRepo member, with the same token gate and fallback as the
     * non-override calls.
     */
    override suspend fun completeValidateBvn(body: BvnValidateCompleteBody): LiveData<Resource<GenericResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                completeValidateBvn(
                    cred,
                    token,
                    body
                )
            }
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * The card creation body travels with the credentials and token. Without a token, no request
     * is built.
     */
    suspend fun createCard(body: CreateCardBody): LiveData<Resource<GenericResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                createCard(cred, token, body)
            }
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * Returns the cart as CartResponse, matching addToBag's result type.
     */
    suspend fun decreaseItemFromBag(body: AddToBagRequestBody): LiveData<Resource<CartResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                decreaseItemFromBag(cred, token, body)
            }
        } ?: handleInvalidToken<CartResponse>()
    }

    /**
     * The id is sent as a plain String, and the response type is BeneficiaryResponse rather than
     * GenericResponse.
     */
    suspend fun deleteBeneficiary(id: String): LiveData<Resource<BeneficiaryResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                deleteBeneficiary(
                    cred,
                    token,
                    id
                )
            }
        } ?: handleInvalidToken<BeneficiaryResponse>()
    }

    /**
     * amountInKobo is passed through as a String with no parsing or conversion in this method.
     */
    suspend fun checkLoanEligibility(amountInKobo: String): LiveData<Resource<LoanEligibilityResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                checkLoanEligibility(
                    cred,
                    token,
                    amountInKobo
                )
            }
        } ?: handleInvalidToken<LoanEligibilityResponse>()
    }

    // The remote calls fetch the auth credentials and token, then run a request
    // through the companion's makeCall, falling back to handleInvalidToken when the
    // token is missing or the call returns nothing.

    fun fetcAuthCred(): Pair<AuthCred, Token?>{
        // Builds a new AuthCred on every call, with a new customer reference, timestamp and hash.
        // For that reason each method reads the pair once and reuses its halves instead of calling
        // this twice.
        return Pair(generateAuthCred(), fetchTokens())
    }

    /**
     * The return type is inferred from gitHubService.fetchAccountFAQ, so makeCall's T is whatever
     * Response type that service method declares.
     */
    suspend fun fetchAccountsFAQ() = makeCall{
        gitHubService.fetchAccountFAQ()
    }

    /**
     * let runs with this repository as both receiver and argument. return@let ends the lambda
     * early, and the invalid-token LiveData becomes the function's result.
     */
    suspend fun fetchAllProducts() = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<List<ProductType>>()
        makeCall{
            // The early return above guarantees token is non-null here.
            fetchAllProducts(cred, token)
        } ?: handleInvalidToken<List<ProductType>>()
    }

    /**
     * Destructuring gives a nullable token. After the labelled return, smart casting lets it be
     * passed as a non-null Token to fetchBankBranchesLet.
     */
    suspend fun fetchBankBranches(bankCode: String) = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<BankBranchResponse>()
        makeCall {
            fetchBankBranchesLet(cred, token, bankCode)
        } ?: handleInvalidToken<BankBranchResponse>()
    }

    /**
     * Shares the let and return@let layout of fetchAllProducts. The DeleteCardBody is handed on
     * unchanged.
     */
    suspend fun deleteTokenizedCards(deleteCardBody: DeleteCardBody) = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<GenericResponse>()
        makeCall{
            deleteTokenizedCards(cred, token, deleteCardBody)
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * The token is only checked for presence here before the request is sent with it.
     */
    suspend fun fetchAmbassadorLeaderBoard() = let {
        // The leaderboard call takes no body, only credentials and token.
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<AmbassadorLeaderboardResponse>()
        makeCall{
            fetchAmbassadorLeaderBoardLet(cred, token)
        } ?: handleInvalidToken<AmbassadorLeaderboardResponse>()
    }

    /**
     * Same pattern as the leaderboard fetch, returning AmbassadorInviteesResponse.
     */
    suspend fun fetchAmbassadorInvitees() = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<AmbassadorInviteesResponse>()
        makeCall{
            fetchAmbassadorInvitees(cred, token)
        } ?: handleInvalidToken<AmbassadorInviteesResponse>()
    }

    /**
     * accountId is forwarded as given, with no blank check in this method.
     */
    suspend fun deleteLinkedPlaidAccount(accountId: String) = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<GenericResponse>()
        makeCall{
            deleteLinkedPlaidAccount(cred, token, accountId)
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * Sends only credentials and token. The plan change carries no body from this side.
     */
    suspend fun downgradeBarterPlan() = let {
        val (cred, token) = fetcAuthCred()
        if(token == null)
            return@let handleInvalidToken<GenericResponse>()
        makeCall{
            downgradeBarterPlan(cred, token)
        } ?: handleInvalidToken<GenericResponse>()
    }

    // Abroad banks come from the same banks endpoint as fetchBanks, keyed by the country code.
    suspend fun fetchAbroadBanks(country: String?, autoCharge: Boolean): LiveData<Resource<BankResponse>> {
        // Inside second?.run, this is the Token, while first resolves to the outer Pair's AuthCred
        // because Token has no first member.
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    // country!! runs inside makeCall's block, so a null country throws there. The
                    // Exception branch catches it and posts ERROR with the exception's message
                    // instead of crashing the caller.
                    fetchBanksLet(first, this, country!!)
                }
            } ?: handleInvalidToken()
        }
    }

    /**
     * currency.substring(0..1) takes the first two characters, so "NGN" becomes "NG". A currency
     * shorter than two characters throws StringIndexOutOfBoundsException before resolveAccount is
     * reached.
     */
    suspend fun fetchAccountName(bankCode: String, accountNumber: String, currency: String): LiveData<Resource<AccountResolveResponse>> =
        resolveAccount(AccountResolveRequest(bankCode, accountNumber, currency, currency.substring(0..1), "", ""))

    /**
     * Same request as fetchAbroadBanks, but country is non-null, so no assertion is needed inside
     * the block.
     */
    suspend fun fetchBanks(country: String): LiveData<Resource<BankResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    fetchBanksLet(first, this, country)
                }
            } ?: handleInvalidToken()
        }
    }

    /**
     * A plain call on gitHubService. There is no credential read and no elvis fallback.
     */
    suspend fun fetchBarterClassixFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall {
            gitHubService.fetchBarterClassixFAQ()
        }
    }

    suspend fun fetchBarterPremiumFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall {
            gitHubService.fetchBarterPremiumFAQ()
        }
    }

    /**
     * isPremium is passed alongside the AuthCred and Token obtained through the nested run scopes.
     */
    suspend fun fetchBeneficiaries(
        isPremium: Boolean
    ): LiveData<Resource<BeneficiaryResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    fetchBeneficiariesLet(first, this, isPremium)
                }
            } ?: handleInvalidToken()
        }
    }

    /**
     * Takes no parameters. Only the token decides whether the request is made.
     */
    suspend fun fetchBillCategories(): LiveData<Resource<BillCategoryResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    fetchBillCategoriesLet(first, this)
                }
            } ?: handleInvalidToken()
        }
    }

    /**
     * The fee body is forwarded as given, and the response is typed FetchBillFeeResponse.
     */
    suspend fun fetchBillFee(
        fetchBillFeeBody: FetchBillFeeBody
    ): LiveData<Resource<FetchBillFeeResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    fetchBillFeeLet(first, this, fetchBillFeeBody)
                }
            } ?: handleInvalidToken()
        }
    }

    suspend fun fetchBillPaymentsFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall {
            gitHubService.fetchBillPaymentsFAQ()
        }
    }

    /**
     * billProductId goes to fetchBillProductFieldsLet with the scoped credentials and token.
     */
    suspend fun fetchBillProductFields(
        billProductId: String
    ): LiveData<Resource<BillProductResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    fetchBillProductFieldsLet(first, this, billProductId)
                }
            } ?: handleInvalidToken()
        }
    }


    /**
     * Concatenates with no separators: device id "d1", time 5000 and random 7 give
     * "ML_ANDROID_d150007". The random part lies in 0 until 100,000,000, so its digit count
     * varies.
     */
    fun fetchCustomerRef(deviceId: String) =
        "ML_ANDROID_" + deviceId + System.currentTimeMillis() + Random.nextLong(0L, 100_000_000L)


    /**
     * The pair is destructured for the null check and then rebuilt with cred to token, so
     * fetchCountriesLambda receives both the parts and a Pair, plus this repository.
     */
    suspend fun fetchCountries(): LiveData<Resource<CountryListResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall { fetchCountriesLambda(cred, token, cred to token, this) }
                ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }


    // No credentials needed: the FAQ is served by the GitHub service
    suspend fun fetchCardsFAQ() = Companion.makeCall { gitHubService.fetchCardsFAQ() }


    /**
     * Same layout as fetchCountries, with the Pair reconstructed from its destructured parts.
     */
    suspend fun fetchCards(): LiveData<Resource<CardsResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall { fetchCardsLambda(cred, token, cred to token, this) } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }

    /**
     * The CardTxRequest is the last argument after credentials, rebuilt Pair and repository.
     */
    suspend fun fetchCardTx(request: CardTxRequest): LiveData<Resource<TxResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall {
                fetchCardTxLambda(cred, token, cred to token, this, request)
            } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }


    /**
     * The statement body is forwarded, and the result is only a GenericResponse.
     */
    suspend fun fetchDownloadStatement(body: GenerateStatementBody): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall {
                fetchDownloadStatementLambda(cred, token, cred to token, this, body)
            } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }


    /**
     * Uses the ...Let helper directly with credentials and token and no rebuilt Pair.
     */
    suspend fun fetchBlockedBarterContacts(): LiveData<Resource<FetchBlockedBarterContactsRequestBody>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall {
                fetchBlockedBarterContactsLet(cred, token)
            } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }

    /**
     * contact is passed through as given, and the result is TxResponse2 rather than TxResponse.
     */
    suspend fun fetchBlockedBarterContactTxHistory(contact: String): LiveData<Resource<TxResponse2>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall {
                fetchBlockedBarterContactTxHistoryLet(cred, token, contact)
            } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }
    /**
     * Mirrors fetchBillCategories, but uses the destructuring form and a lambda that also gets the
     * Pair and the repository.
     */
    suspend fun fetchFeaturedBillsCategories(): LiveData<Resource<BillCategoryResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall { fetchFeaturedBillsCategoriesLambda(cred, token, cred to token, this) }
                ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }


    /**
     * apply is inline, so the return inside it leaves fetchNetverifyRef itself. The trailing
     * return runs only when the token is null.
     */
    override suspend fun fetchNetverifyRef():LiveData<Resource<GenericResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    // The makeCall block has no receiver of its own, so this here is the Pair from
                    // apply, and this.second is its token.
                    callFetchVerifyRef(authToken,
                        this.second!!, this)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * This is not part of INetworkRepo. Callers need a NetworkRepository reference to reach it.
     */
    suspend fun fetchFeaturedMerchants(): LiveData<Resource<FeaturedMerchantsResponse>> {

        // Inside apply, plain this is the Pair, so this@NetworkRepository is needed to pass the
        // repository itself.
        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    fetchFeaturedMerchantsLambda(authToken, this.second!!,
                        this, this@NetworkRepository)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * Structured like fetchFeaturedMerchants, passing both the Pair and the repository to the
     * lambda.
     */
    suspend fun fetchLinkedPlaidAccount(): LiveData<Resource<PlaidUSAccountResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    fetchLinkedPlaidAccountLambda(authToken, this.second!!,
                        this, this@NetworkRepository)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * The FindBarterContactsBody is appended after the Pair and the repository.
     */
    suspend fun fetchInvitationStatus(body:FindBarterContactsBody): LiveData<Resource<InvitedContactsResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    fetchInvitationStatusLambda(authToken, this.second!!,
                        this, this@NetworkRepository, body)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * Passes only credentials, token and Pair, with no repository reference.
     */
    suspend fun fetchNotifs(): LiveData<Resource<NotificationsResponse>> {

        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    callFetchNotifs(authToken, this.second!!,
                        this)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()

    }

    /**
     * The FAQ calls go to gitHubService without credentials and have no handleInvalidToken
     * fallback.
     */
    suspend fun fetchHelpSupportFAQ(): LiveData<Resource<GithubTermsResponse>> {

            // Takes no credentials, so it works before login.
            return Companion.makeCall{
                gitHubService.fetchHelpSupportFAQ()
            }


    }

    /**
     * Same direct gitHubService call as fetchHelpSupportFAQ.
     */
    suspend fun fetchFundingAndFeesFAQ(): LiveData<Resource<GithubTermsResponse>> {

            return Companion.makeCall{
                gitHubService.fetchFundingAndFeesFAQ()
            }


    }

    /**
     * Loans FAQ uses the same pattern.
     */
    suspend fun fetchLoansFAQ(): LiveData<Resource<GithubTermsResponse>> {

            return Companion.makeCall{
                gitHubService.fetchLoansFAQ()
            }


    }

    /**
     * Not part of INetworkRepo either. It uses the same token handling as the other
     * authenticated calls.
     */
    suspend fun fetchFilteredTx(filterTerms: TransactionsViewModel.TxFilterTerms): LiveData<Resource<TxResponse2>> {
        // this is the Pair from apply, and this@NetworkRepository supplies the repository for the
        // lambda.
        fetcAuthCred().apply {

            val authToken = this.first
            if(this.second!=null)
                return Companion.makeCall{
                    // The filter terms are sent as the request body.
                    fetchFilteredTxLambda(authToken, this.second!!, this, this@NetworkRepository, filterTerms)
                }?: handleInvalidToken()
        }
        return handleInvalidToken()
    }

    /**
     * Alias for me(), so it follows me's token gate and fallback.
     */
    suspend fun fetchMe() = me()

    // This part holds the remote calls that fetch onboarding funding, FAQs, plans, point values
    // and Rave event data.

    suspend fun fetchPointValue(): LiveData<Resource<PointValueResponse>> {

        // The third argument is passed as null explicitly.
        val (authCred, token) = fetcAuthCred()
        if (token == null) return handleInvalidToken()

        return makeCall {
            callGetPointValue(authCred, token, null)
        } ?: handleInvalidToken()

    }

    /**
     * Same layout as fetchPointValue, with null again as the third argument.
     */
    suspend fun fetchPlans(): LiveData<Resource<PlansResponse>> {

        val (authCred, token) = fetcAuthCred()
        if (token == null) return handleInvalidToken()

        return makeCall {
            callFetchPlans(authCred, token, null)
        } ?: handleInvalidToken()

    }

    /**
     * amount is a String and is passed as the fourth argument after the explicit null.
     */
    suspend fun fetchOnboardingInitialFundingAmount(amount: String): LiveData<Resource<GenericResponse>> {

        val (authCred, token) = fetcAuthCred()
        if (token == null) return handleInvalidToken()

        return makeCall {
            callFetchOnboardingInitialFundingAmount(authCred, token, null, amount)
        } ?: handleInvalidToken()
    }

    /**
     * A gitHubService call with no credentials.
     */
    suspend fun fetchQrFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchQrFAQ() }
    }

    /**
     * Same as fetchQrFAQ for another FAQ.
     */
    suspend fun fetchOtherInfoFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchOtherInfoFAQ() }
    }

    /**
     * Same pattern for the popular FAQ list.
     */
    suspend fun fetchPopularFAQs(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchPopularFAQs() }
    }

    // RAVE

    suspend fun fetchRaveMerchantEvents(merchantId: String): LiveData<Resource<RaveMerchantEventsResponse>> {
        // The token half is discarded, so this call runs with no stored token and has no
        // invalid-token fallback.
        val (authCred, _) = fetcAuthCred()
        return makeCall { callFetchRaveMerchantEvents(authCred, merchantId) }
    }

    /**
     * The credentials-only pattern of fetchRaveMerchantEvents, keyed by eventId.
     */
    suspend fun fetchRaveEventDetails(eventId: String): LiveData<Resource<RaveEventDetailsResponse>> {
        val (authCred, _) = fetcAuthCred()
        return makeCall { callFetchRaveEventDetails(authCred, eventId) }
    }

    /**
     * pageSize defaults to 20, so a call with page 2 alone asks for page 2 of size 20. Paging
     * values are not validated here.
     */
    suspend fun fetchRaveEventCheckedInUsers(
        eventId: String,
        query: String?,
        reference: String?,
        page: Int,
        pageSize: Int = 20
    ): LiveData<Resource<RaveEventAttendeeResponse>> {
        val (authCred, _) = fetcAuthCred()
        return makeCall {
            // orEmpty turns a null query or reference into "", so the service always receives
            // non-null Strings.
            callFetchRaveEventCheckedInUsers(
                authCred,
                eventId,
                query.orEmpty(),
                reference.orEmpty(),
                page,
                pageSize
            )
        }
    }

    // Suspending fetch functions: each obtains the auth credentials, makes the remote call
    // and falls back to handleInvalidToken() when no token or no result is available.

    suspend fun fetchRecentBarterContacts(): LiveData<Resource<GetBarterContactsResponse>>
    {
        // first holds the credentials, second the nullable token. Only the token decides whether
        // a request is made; when it is null, no request is sent.
        val authCred = fetcAuthCred()
        // The lambda receives the AuthCred, the token as it, and the whole pair again as authCred.
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            makeCall {
                callFetchRecentBarterContacts(cred, it, authCred)
            }
        } ?: handleInvalidToken()
    }

    suspend fun fetchRecentBeneficiaries(countryID: String?, getResultBy: String?): LiveData<Resource<BeneficiaryResponse>>
    {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let { t ->
            val cred = authCred.first
            makeCall {
                // Both countryID!! and getResultBy!! run inside makeCall. If either is null, the
                // result is an ERROR Resource carrying the exception message rather than an
                // uncaught crash.
                callFetchRecentBeneficiaries(
                        cred,
                        t,
                        authCred,
                        countryID!!,
                        getResultBy!!
                )
            }
        }?: handleInvalidToken()
    }

    /**
     * The last lambda argument is this repository, since neither let nor makeCall changes this
     * here.
     */
    suspend fun fetchRecentBillPayments(): LiveData<Resource<RecentBillsResponse>>
    {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            makeCall {
                FetchRecentBillPaymentsLambda(
                        cred,
                        it,
                        authCred,
                        this
                )()
            }
        } ?: handleInvalidToken()

    }

    /**
     * requestId is asserted non-null when the call runs.
     */
    suspend fun fetchRequestMoneyDetails(requestId: String?): LiveData<Resource<RequestMoneyDetailsResponse>>
    {
        // Because requestId!! is inside the block, a null id becomes an ERROR Resource through
        // makeCall's Exception branch.
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            makeCall {
                FetchRequestMoneyDetailsLambda(
                        cred, it,
                        authCred,
                        this, requestId!!
                )()
            }
        } ?: handleInvalidToken()

    }

    /**
     * Credentials-free FAQ call.
     */
    suspend fun fetchSafetyAndSecurityFAQ(): LiveData<Resource<GithubTermsResponse>>
    {
        return makeCall { gitHubService.fetchSafetyAndSecurityFAQ() }
    }

    /**
     * Same for the send and receive money FAQ.
     */
    suspend fun fetchSendReceiveMoneyFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchSendReceiveMoneyFAQ() }
    }

    /**
     * body!! is evaluated lazily inside makeCall, so a null body produces ERROR only when a token
     * exists. Without a token, the invalid-token result comes first.
     */
    suspend fun fetchSubs(body: TxRequestBody?): LiveData<Resource<TxResponse2>>
    {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            makeCall {
                FetchSubsLambda(
                        cred,
                        it,
                        authCred, this,
                        body!!
                )()
            }

        } ?: handleInvalidToken()

    }

    /**
     * Same handling as fetchSubs: a null body is asserted inside the block, after the token gate.
     */
    suspend fun fetchRelatedPayments(
        body: TxDetailRequestBody?
    ): LiveData<Resource<TxResponse2>> {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            makeCall {
                FetchRelatedPaymentsLambda(
                        cred,
                        it,
                        authCred,
                        this, body!!
                )()
            }
        } ?: handleInvalidToken()

    }

    /*
     * Each authenticated fetch follows the same order: read the stored credentials, stop at
     * handleInvalidToken if the token is missing, then send the credentials and token with the
     * request.
     */

    suspend fun fetchTagSummary(): LiveData<Resource<TagSummaryResponse>> {
        // Kotlin's ?: return exits the whole function when the token is null, leaving token
        // non-null for the rest of the body.
        val authPair = fetcAuthCred()
        // Without a stored token the user has to log in again
        val token = authPair.second ?: return handleInvalidToken()
        val cred = authPair.first

        val response = makeCall {
            FetchTagSummaryLambda(
                cred,
                token,
                authPair, this
            )()
        }

        return response ?: handleInvalidToken()
    }

    /**
     * Same early-return layout as fetchTagSummary, returning TransferTagsResponse.
     */
    suspend fun fetchTransferTags(): LiveData<Resource<TransferTagsResponse>> {
        val authPair = fetcAuthCred()
        val token = authPair.second ?: return handleInvalidToken()
        val cred = authPair.first
        val response = makeCall {
            FetchTransferTagsLambda(
                cred,
                token,
                authPair, this
            )()
        }

        return response ?: handleInvalidToken()
    }

    /**
     * Produces TxResponse, while fetchTx2 below uses the same body type but yields TxResponse2
     * through FetchTx2Lambda.
     */
    suspend fun fetchTx(body: TxRequestBody?): LiveData<Resource<TxResponse>> {
        val authPair = fetcAuthCred()
        val token = authPair.second ?: return handleInvalidToken()
        val cred = authPair.first
        val response = makeCall {
            FetchTxLambda(
                cred,
                token,
                authPair, this,
                body!!
            )()
        }

        return response ?: handleInvalidToken()
    }

    /**
     * Identical gate and assertion to fetchTx, but it routes through FetchTx2Lambda.
     */
    suspend fun fetchTx2(body: TxRequestBody?): LiveData<Resource<TxResponse2>> {
        val authPair = fetcAuthCred()
        val token = authPair.second ?: return handleInvalidToken()
        val cred = authPair.first
        val response = makeCall {
            FetchTx2Lambda(
                cred,
                token,
                authPair, this,
                body!!
            )()
        }

        return response ?: handleInvalidToken()
    }

    /**
     * currency!! is inside makeCall, so a null currency becomes an ERROR Resource once a token
     * exists.
     */
    suspend fun fetchValidAmountValues(currency: String?): LiveData<Resource<ValidAmountsResponse>> {
        val authPair = fetcAuthCred()
        val token = authPair.second ?: return handleInvalidToken()
        val cred = authPair.first
        val response = makeCall {
            fetchValidAmountValues(
                cred,
                token,
                currency!!
            )
        }

        return response ?: handleInvalidToken()
    }

    /**
     * Takes no body. The credentials, token, pair and repository go to FetchTokenizedCardsLambda.
     */
    suspend fun fetchTokenizedCards(): LiveData<Resource<SavedCardsResponse>> {
        val authPair = fetcAuthCred()
        val token = authPair.second ?: return handleInvalidToken()
        val cred = authPair.first
        val response = makeCall {
            FetchTokenizedCardsLambda(
                cred,
                token,
                authPair, this
            )()
        }

        return response ?: handleInvalidToken()
    }

    /**
     * The method is named fetchTxsFAQ, but it calls the service's fetchTxFAQ.
     */
    suspend fun fetchTxsFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchTxFAQ() }
    }

    /**
     * Fetches the US terms through gitHubService, with no token.
     */
    suspend fun fetchUSTermsFromGithub(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchUSTerms() }
    }

    /**
     * General terms, using the same direct call.
     */
    suspend fun fetchTermsFromGithub(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchTerms() }
    }

    /*
     * Each call goes through makeCall and returns LiveData<Resource<T>>. Token-bearing calls check
     * the token before any request is built.
     */

    suspend fun fetchVerificationFAQ(): LiveData<Resource<GithubTermsResponse>> = makeCall {
        // Expression-bodied, so the LiveData from makeCall is returned as is.
        gitHubService.fetchVerificationFAQ()
    }

    /**
     * The inner call passes (cred, token), so it resolves to a two-argument
     * fetchYearInSummaryReview overload and not back to this method.
     */
    suspend fun fetchYearInSummaryReview(): LiveData<Resource<YearInReviewResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { fetchYearInSummaryReview(cred, token) } ?: handleInvalidToken()
    }

    /**
     * The inner findBarterContacts takes three arguments, so it is an overload and not a recursive
     * call. getBarterContacts builds its body and lands here.
     */
    suspend fun findBarterContacts(body: FindBarterContactsBody): LiveData<Resource<GetBarterContactsResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { findBarterContacts(cred, token, body) } ?: handleInvalidToken()
    }

    // The phone numbers of the contacts map are sent to people/find.
    suspend fun getBarterContacts(contacts: Map<String, *>): LiveData<Resource<GetBarterContactsResponse>> =
        findBarterContacts(FindBarterContactsBody(contacts.keys.toList()))

    /**
     * Uses only the credentials half, so a password reset works without a stored token.
     */
    suspend fun forgotPass(body: ForgotPassRequestBody): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred().first
        return makeCall { forgotPass(cred, body) }
    }

    /**
     * Completes the reset with credentials only. There is no token gate and no invalid-token
     * fallback.
     */
    suspend fun forgotPassComplete(body: ForgotPassCompleteBody): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred().first
        return makeCall { forgotPassComplete(cred, body) }
    }

    /**
     * FundCardBody goes with credentials and token, gated on the token.
     */
    suspend fun fundCard(body: FundCardBody): LiveData<Resource<GenericResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { fundCard(cred, token, body) } ?: handleInvalidToken()
    }
    /**
     * The body is a raw String, forwarded without parsing.
     */
    suspend fun fundComplete(body: String): LiveData<Resource<GenericResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { fundComplete(cred, token, body) } ?: handleInvalidToken()
    }

    /**
     * recurrent is passed next to the raw body String.
     */
    suspend fun fundStart(body: String, recurrent:Boolean): LiveData<Resource<GenericResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { fundStart(cred, token, body, recurrent) } ?: handleInvalidToken()
    }

    /**
     * Called once per fetcAuthCred, so every request gets a new customer reference with a new
     * timestamp and random suffix, and a hash matching it.
     */
    fun generateAuthCred(): AuthCred {
        // The device argument is a fixed literal, so only the time and random parts differ between
        // calls.
        val customerRef = fetchCustomerRef("deviceId")
        val encryptionKey = "YOUR_PUBLIC_KEY"
        // The hash covers the customer reference, the public key and the API secret
        val hashInput = customerRef + encryptionKey + "YOUR_API_SECRET"
        // The hash input is customerRef, then key, then secret, so parts "R", "K" and "S" give
        // SHA-256 of "RKS". The key value is placed in AuthCred's userId field.
        return AuthCred(customerRef, encryptionKey, HashUtils.hash(hashInput, "SHA-256"))
    }

    // Each call reads the stored credentials and token first; without a token, or when
    // no call result is produced, the invalid-token response is returned instead.

    suspend fun getBillerBeneficiary(
        billerId: String,
        billerType: String
    ): LiveData<Resource<BillerBeneficiaryResponse>> {
        // The parameter is named sessionToken. billerId and billerType go through in that order
        // after credentials and token.
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                getBillerBeneficiary(
                    authCred,
                    sessionToken,
                    billerId,
                    billerType
                )
            }
        } ?: handleInvalidToken()
    }

    suspend fun getCampaignCauses(): LiveData<Resource<CampaignCausesResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                // Calls the service directly, sending customerRef, userId and hash as separate
                // arguments and "Bearer " followed by the token's access_token.
                service.getCampaignCauses(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}"
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * Delegates to cardMerchantLinksWithAuth instead of calling the service inline.
     */
    suspend fun getCardMerchantLinks(
        body: CardMerchantLinkBody
    ): LiveData<Resource<CardMerchantLinkResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                cardMerchantLinksWithAuth(
                    authCred,
                    sessionToken,
                    body
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * A direct service call with the same four header values as getCampaignCauses.
     */
    suspend fun getCart(): LiveData<Resource<CartResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                service.getCart(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}"
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * Goes through creditRateWithAuth, while ratesConvert uses RatesConvertLambda for the same
     * body type.
     */
    suspend fun getCreditRate(body: RateConvertBody): LiveData<Resource<RatesConvertResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                creditRateWithAuth(
                    authCred,
                    sessionToken,
                    body
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * limit defaults to 20. page and limit follow the four authentication values to the service.
     */
    suspend fun getDealProducts(page: Int, limit: Int = 20): LiveData<Resource<DealsProductItemResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                service.getDealProducts(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}",
                    page,
                    limit
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * Unlike the others, this returns the raw Retrofit Response, or null without a token. There is
     * no makeCall, so exceptions reach the caller and no Resource is built.
     */
    suspend fun getDealProductsDeferred(): Response<DealsProductItemResponse>? {
        val authCredPair = fetcAuthCred()
        val sessionToken = authCredPair.second ?: return null
        val authCred = authCredPair.first

        // Runs in the caller's coroutine context, since there is no withContext(Dispatchers.IO)
        // here.
        return service.getDealProductsDeffered(
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${sessionToken.access_token}"
        )
    }

    // No token check here: the call only uses the stored credentials.
    suspend fun getEventAttendanceStatAndTicketType(
        eventId: String
    ): LiveData<Resource<RaveEventAttendanceSummaryResponse>> {
        // The token is never read. first is a non-null AuthCred, so the request is always
        // attempted.
        val authCredPair = fetcAuthCred()
        return authCredPair.first.let { authCred ->
            makeCall {
                eventAttendanceStatAndTicketTypeWithAuth(
                    authCred,
                    eventId
                )
            }
        }
    }

    /**
     * The pair is kept whole, and cred.first is read inside the block after the early return has
     * narrowed the token.
     */
    suspend fun getNfcIds(): LiveData<Resource<NfcFetchResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { nfcIdsWithAuth(cred.first, token) }
            ?: handleInvalidToken()
    }

    /**
     * Same layout as getNfcIds for spending limits.
     */
    suspend fun getSpendingLimits(): LiveData<Resource<SpendingLimitResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { spendingLimitsWithAuth(cred.first, token) }
            ?: handleInvalidToken()
    }

    /**
     * txId is appended after credentials and token.
     */
    suspend fun getTxDetails(txId: String): LiveData<Resource<TxDetailsResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { txDetailsWithAuth(cred.first, token, txId) }
            ?: handleInvalidToken()
    }

    /**
     * Creates a new MutableLiveData on each call, so callers never share one error instance.
     */
    fun <T> handleInvalidToken(): MutableLiveData<Resource<T>> {
        val liveData = MutableLiveData<Resource<T>>()
        // postValue delivers on the main thread later, so reading value straight after this
        // returns may still give null. Observers receive the ERROR Resource once it is dispatched.
        liveData.postValue(
            Resource(
                Status.ERROR,
                null,
                "Invalid token!"
            )
        )
        return liveData
    }

    /**
     * The bio-data body reaches initiateUpdateBioDataLetLambda with credentials and token.
     * completeUpdateBioData is the matching second step.
     */
    suspend fun initiateUpdateBioData(body: InitiateVerifyBioDataBody): LiveData<Resource<InitiateVerifyBioDataResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { initiateUpdateBioDataLetLambda(cred.first, token, body) }
            ?: handleInvalidToken()
    }

    /**
     * InviteRequest is forwarded after the early token return.
     */
    suspend fun invitePerson(request: InviteRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { invitePersonLetLambda(cred.first, token, request) }
            ?: handleInvalidToken()
    }

    /**
     * Login sends credentials only, since no token exists before login. There is no invalid-token
     * fallback.
     */
    suspend fun login(body: LoginBody): LiveData<Resource<LoginResponse>> {
        val cred = fetcAuthCred()

        return makeCall { loginLetLambda(cred.first, body) }
    }

    /**
     * The same credentials-only shape as login, through the OTP helper.
     */
    suspend fun loginThroughOtp(body: LoginBody): LiveData<Resource<LoginResponse>> {
        val cred = fetcAuthCred()

        return makeCall { loginThroughOtpLetLambda(cred.first, body) }
    }

    /**
     * fetchMe delegates here. A null token returns ERROR before any request.
     */
    suspend fun me(): LiveData<Resource<LoginResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { meLetLambda(cred.first, token) }
            ?: handleInvalidToken()
    }

    // Authenticated calls fall back to the invalid-token result when no token is stored
    // or when the call yields nothing.

    suspend fun migrateCard(migrateCardRequestBody: MigrateCardRequestBody): LiveData<Resource<GenericResponse>> {

        // Destructured into cred and a nullable token. After the if, token is smart-cast to
        // non-null.
        val (cred, token) = fetcAuthCred()

        // Returning here means the service is never called with a null token. The caller sees the
        // same result as when the call itself yields nothing.
        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            migrateCardLetLambda(
                cred,
                token,
                migrateCardRequestBody
            )
        } ?: handleInvalidToken()
    }

    /**
     * The cardToken parameter is passed under the name cardId, and operation is passed unchanged.
     */
    suspend fun operateCard(
        operation: String,
        cardToken: String
    ): LiveData<Resource<GenericResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            operateCardLetLambda(
                cred,
                token,
                operation = operation,
                cardId = cardToken
            )
        } ?: handleInvalidToken()
    }

    /**
     * Uses credentials only and has no fallback, so the result is exactly makeCall's Resource.
     */
    suspend fun newDeviceLogin(newDeviceBody: NewDeviceLoginBody): LiveData<Resource<GenericResponse>> {

        // No token is needed here, only the stored credentials.
        val (cred, _) = fetcAuthCred()

        return Companion.makeCall {
            newDeviceLoginLetLambda(
                cred,
                newDeviceBody
            )
        }

    }

    /**
     * The lambda takes the parts, the rebuilt Pair, the repository and the body, and its invoke
     * result is cast to Response<GenericResponse> for makeCall.
     */
    suspend fun payMVisaMerchant(payNewBody: MvisaPayNewBody): LiveData<Resource<GenericResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            PayMVisaMerchantLambda(
                cred,
                token,
                cred to token, this,
                payNewBody
            )() as Response<GenericResponse>
        } ?: handleInvalidToken()
    }

    /**
     * Same token gate as payMVisaMerchant, but calls a plain helper with no cast.
     */
    suspend fun merchantPayComplete(merchantRequest: MerchantPaymentRequest): LiveData<Resource<GenericResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            merchantPayCompleteLetLambda(
                cred,
                token,
                merchantRequest
            )
        } ?: handleInvalidToken()
    }



    /**
     * The result is cast to Response<BillPaySuccessResponse>, which fixes makeCall's T for the
     * bill payment result.
     */
    suspend fun payBill(payBillBody: BillPayBody): LiveData<Resource<BillPaySuccessResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            PayBillLambda(
                cred,
                token,
                cred to token, this,
                payBillBody
            )() as Response<BillPaySuccessResponse>
        } ?: handleInvalidToken()
    }

    /**
     * The CartResponse itself is sent as the payment payload.
     */
    suspend fun payForShoppingCartProducts(payBody: CartResponse): LiveData<Resource<GenericResponse>> {

        val (cred, token) = fetcAuthCred()

        if (token == null){
            return handleInvalidToken()
        }

        return Companion.makeCall {
            PayForShoppingCartProductsLambda(
                cred,
                token,
                cred to token, this,
                payBody
            )() as Response<GenericResponse>
        } ?: handleInvalidToken()
    }

    /**
     * Retrofit.create builds a runtime implementation of the ApiService interface from its
     * annotations.
     */
    fun providesApiService(retrofit: Retrofit): ApiService =
      retrofit.create(ApiService::class.java)

    /**
     * Every call builds a separate OkHttpClient with its own connection pool.
     */
    fun providesOkHttpClient(): OkHttpClient =
      OkHttpClient.Builder().apply {
          // All three timeouts are 3 minutes. A stalled read therefore waits up to 3 minutes
          // before a SocketTimeoutException, which makeCall treats as an IOException and reports
          // as FAILURE.
          readTimeout(3, TimeUnit.MINUTES)
          writeTimeout(3, TimeUnit.MINUTES)
          connectTimeout(3, TimeUnit.MINUTES)
          // Request logging is only attached outside release builds
          if (!BuildConfig.BUILD_TYPE.equals("release", ignoreCase = false)) {
            // The comparison is case-sensitive, so only the exact "release" build type skips body
            // logging and the profiler. A build type written in other casing still logs.
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            addNetworkInterceptor(httpLoggingInterceptor)
            addInterceptor(OkHttpProfilerInterceptor())
          }
          // Chuck is added only for the exact "debug" build type. App.context!! throws if the
          // context is null when the client is built.
          if (BuildConfig.BUILD_TYPE == "debug") {
              addInterceptor(ChuckInterceptor(App.context!!))
          }
          // Application interceptors run in the order added, so in debug the profiler and Chuck
          // come before BlockedUserNetworkInterceptor and ExpiredTokenInterceptor. The logging
          // interceptor is a network interceptor and runs later, per network request.
          addInterceptor(BlockedUserNetworkInterceptor())
          addInterceptor(ExpiredTokenInterceptor())
      }.build()

    /**
     * The default argument is evaluated at each call, so a changed API_V5 affects clients built
     * afterwards. Retrofit rejects a base URL that does not end in "/".
     */
    fun providesRetrofit(okHttpClient: OkHttpClient, baseUrl: String = API_V5): Retrofit {
      // The 'Z' is quoted, so Gson matches it as a literal character and not as a time zone
      // offset.
      val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
      return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
    }

    /**
     * The lambda's result is cast to Response<GenericResponse>. The trailing ?: return repeats the
     * invalid-token result.
     */
    suspend fun postVerify(request: PostVerifyRequest): LiveData<Resource<GenericResponse>> {
      val authCred = fetcAuthCred()
      val token = authCred.second ?: return handleInvalidToken()
      return makeCall { PostVerifyLambda(authCred.first, token, authCred, this, request)() as Response<GenericResponse> }
        ?: return handleInvalidToken()
    }

    suspend fun profileImageUpload(file: File): LiveData<Resource<GenericResponse>> {
      val authCred = fetcAuthCred()
      val token = authCred.second ?: return handleInvalidToken()
      // The file is wrapped as a multipart/form-data body without reading it into memory in this
      // method.
      val reqFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
      // The part is named "picture" and uses the file's own name as its filename.
      val body = MultipartBody.Part.createFormData("picture", file.name, reqFile)
      return makeCall {
        ProfileImageUploadLambda(
          body,
          authCred.first,
          token,
          authCred,
          this,
          file
        )() as Response<GenericResponse>
      }
        ?: return handleInvalidToken()
    }

    /**
     * Converts rates through RatesConvertLambda, with the credentials, token, pair and repository.
     */
    suspend fun ratesConvert(body: RateConvertBody): LiveData<Resource<RatesConvertResponse>> {
      val authCred = fetcAuthCred()
      val token = authCred.second ?: return handleInvalidToken()
      return makeCall {
        RatesConvertLambda(
          authCred.first,
          token,
          authCred,
          this,
          body
        )() as Response<RatesConvertResponse>
      } ?: return handleInvalidToken()
    }

    /**
     * Only the credentials and repository go to the Rave login lambda. There is no token gate.
     */
    suspend fun raveLoginCheck(body: RaveLoginBody): LiveData<Resource<RaveLoginResponse>> {
      val authCred = fetcAuthCred()
      return makeCall { RaveLoginCheckLambda(authCred.first, this, body)() as Response<RaveLoginResponse> }
    }

    /**
     * Takes no body. The lambda's Response is cast to Response<RecentMerchantResponse>.
     */
    suspend fun recentMerchants(): LiveData<Resource<RecentMerchantResponse>> {
      val authCred = fetcAuthCred()
      val token = authCred.second ?: return handleInvalidToken()
      return makeCall { RecentMerchantsLambda(authCred.first, token, authCred, this)() as Response<RecentMerchantResponse> }
        ?: return handleInvalidToken()
    }

    /**
     * RedeemPointBody is forwarded, and the cast fixes T as RedeemPointResponse.
     */
    suspend fun redeemPoints(body: RedeemPointBody): LiveData<Resource<RedeemPointResponse>> {
      val authCred = fetcAuthCred()
      val token = authCred.second ?: return handleInvalidToken()
      return makeCall {
        RedeemPointsLambda(
          authCred.first,
          token,
          authCred,
          this,
          body
        )() as Response<RedeemPointResponse>
      } ?: return handleInvalidToken()
    }

    /**
     * Credentials only, with the repository passed first to referralResolveCall.
     */
    suspend fun referralResolve(request: ReferralResolveRequest): LiveData<Resource<GetBarterContactsResponse>> {
      val authCred = fetcAuthCred()
      return makeCall { referralResolveCall(this, authCred.first, request) }
    }


    /**
     * The explicit <GenericResponse> on makeCall names T directly. Registration needs no token.
     */
    suspend fun register(
        body: SignUpBody
    ): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred().first
        return makeCall<GenericResponse> {
            registerCall(this, cred, body)
        }
    }

    /**
     * The same early return as the other notification calls. cancelNotifsId uses the let form for
     * the same check.
     */
    suspend fun remindNotifsId(
        id: String
    ): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        // Checked before the request so that a missing token never reaches the service.
        if(token==null)return handleInvalidToken()
        return makeCall {
            remindNotifsIdCall(this, cred, token, id)
        } ?: handleInvalidToken()
    }


    /**
     * Decrements or removes through removeItemFromBagCall and returns the resulting CartResponse.
     */
    suspend fun removeItemFromBag(
        body: AddToBagRequestBody
    ): LiveData<Resource<CartResponse>> {
        val (cred,token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            removeItemFromBagCall(this, cred, token, body)
        } ?: handleInvalidToken()
    }

    /**
     * RemoveNfcBody is passed after repository, credentials and token.
     */
    suspend fun removeNfc(
        body: RemoveNfcBody
    ): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            removeNfcCall(this, cred, token, body)
        } ?: handleInvalidToken()
    }

    /**
     * The money request body is forwarded once a token is present.
     */
    suspend fun requestMoney(
        body: RequestMoneyBody
    ): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            requestMoneyCall(this, cred, token, body)
        } ?: handleInvalidToken()
    }

    /**
     * Resending an OTP uses credentials only, so it works before a token exists.
     */
    suspend fun resendOtp(
        body: OtpResendBody
    ): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred().first
        return makeCall {
            resendOtpCall(this, cred, body)
        }
    }

    /**
     * The PIN reset body is gated on the token.
     */
    suspend fun resetPin(
        body: ResetPinBody
    ): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            resetPinCall(this, cred, token, body)
        } ?: handleInvalidToken()
    }

    /**
     * fetchAccountName builds its AccountResolveRequest and comes through here.
     */
    suspend fun resolveAccount(
        body: AccountResolveRequest
    ): LiveData<Resource<AccountResolveResponse>> {
        val (cred, token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            resolveAccountCall(this, cred, token, body)
        } ?: handleInvalidToken()
    }

    /**
     * Argument mapping: billerId is sent as productCode, customerId as billerCode and
     * customerIdString as customer.
     */
    suspend fun resolveBillPayRef(
        billerId: String, customerId: String, customerIdString: String
    ): LiveData<Resource<BillCustomerResolveResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                validateBillPayCustomer(
                    authCred = authCred,
                    token = it,
                    productCode = billerId,
                    billerCode = customerId,
                    customer = customerIdString
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * The merchant id goes in as id on the resolveMerchantId overload that takes credentials and
     * token.
     */
    suspend fun resolveMerchantId(
        merchantId: String
    ): LiveData<Resource<MerchantIdResolveResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                // The raw merchant id string is sent in the path, with no trimming or
                // validation here.
                resolveMerchantId(
                    authCred = authCred,
                    token = it,
                    id = merchantId
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * Same structure as resolveMerchantId, with the result typed ResolveNfcIdResponse.
     */
    suspend fun resolveNfcId(
        nfcId: String
    ): LiveData<Resource<ResolveNfcIdResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                // The NFC id is passed through unchanged; an empty string is sent
                // as-is.
                resolveNfcId(
                    authCred = authCred,
                    token = it,
                    id = nfcId
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * The inner sendMoney has named credential parameters, so it is an overload and not this
     * method.
     */
    suspend fun sendMoney(
        body: SendMoneyBody
    ): LiveData<Resource<GenericResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                sendMoney(
                    authCred = authCred,
                    token = it,
                    body = body
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * There is no invalid-token fallback, so the result is makeCall's own outcome.
     */
    suspend fun sendOtpToVerifyAfterMultipleLoginAttempt(
        body: IdentifierBody
    ): LiveData<Resource<GenericResponse>> {
        // Called without checking for a stored session token
        val(authCred,_)= fetcAuthCred()
        return makeCall {
            sendOtpToVerifyAfterMultipleLoginAttempt(
                authCred = authCred,
                identifierBody = body
            )
        }
    }

    /**
     * A null body is asserted non-null when the call runs; only the token is checked before the call.
     */
    suspend fun sendRequestMoneyResolve(
        body: SendRequestMoneyResolveRequest?
    ): LiveData<Resource<GetBarterContactSendRequestResponse>> {
        // body!! sits inside makeCall, so a null body gives an ERROR Resource through the
        // Exception branch once a token exists.
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                sendRequestMoneyResolve(
                    authCred = authCred,
                    token = it,
                    request = body!!
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * A DeleteCardBody identifies the card to mark as default. A null body is asserted non-null.
     */
    suspend fun setCardAsDefault(
        body: DeleteCardBody?
    ): LiveData<Resource<GenericResponse>> {
        // The assertion on body follows the same rule as sendRequestMoneyResolve.
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                setCardAsDefault(
                    authCred = authCred,
                    token = it,
                    body = body!!
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * The elvis binds to the makeCall expression in the else branch. return@makeCall only names
     * the block's value and does not leave setTxPin.
     */
    suspend fun setTxPin(body: PinBody): LiveData<Resource<GenericResponse>> {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall setTxPin(authCred, token, body)
        } ?: return handleInvalidToken()
    }

    /**
     * Subscribes with the plan payload through subscribeToBarterPlansCall after the token check.
     */
    suspend fun subscribeToBarterPlans(load: SubscribePlanPayLoad): LiveData<Resource<GenericResponse>> {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall subscribeToBarterPlansCall(authCred, token, load)
        } ?: return handleInvalidToken()
    }

    /**
     * TagTxBody is forwarded, with the same if/else and labelled-return layout.
     */
    suspend fun tagTx(body: TagTxBody): LiveData<Resource<GenericResponse>> {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall tagTxCall(authCred, token, body)
        }
            ?: return handleInvalidToken()
    }

    /**
     * cardId is a plain String passed after credentials and token.
     */
    suspend fun terminateCard(cardId: String): LiveData<Resource<GenericResponse>> {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall terminateCardCall(authCred, token, cardId)
        } ?: return handleInvalidToken()
    }

    /**
     * Fetches termination information for the same cardId, returned as TerminateRateResponse.
     */
    suspend fun terminateCardInfo(cardId: String): LiveData<Resource<TerminateRateResponse>> {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall terminateCardInfoCall(authCred, token, cardId)
        } ?: return handleInvalidToken()
    }

    /**
     * userId is forwarded to unblockUserCall once a token is stored.
     */
    suspend fun unblockUser(userId: String): LiveData<Resource<GenericResponse>> {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall unblockUserCall(authCred, token, userId)
        }
            ?: return handleInvalidToken()
    }

    /**
     * The whole ProfileData list goes in one request, and the list is not checked for emptiness
     * here.
     */
    suspend fun updateProfileBatch(list: List<ProfileData>): LiveData<Resource<GenericResponse>> {
        val (authCred, token) = fetcAuthCred()
        return if (token == null) handleInvalidToken() else makeCall {
            return@makeCall updateProfileBatchCall(authCred, token, list)
        } ?: return handleInvalidToken()
    }

    // Runs without a token check; a failed call yields null.
    suspend fun userCheck(body: LoginBody): LiveData<Resource<UserCheckResponse>> {
        // Destructuring with one name takes only component1, the AuthCred, and the token is not
        // bound.
        val (authCred) = fetcAuthCred()
        return makeCall {
            return@makeCall userCheckCall(authCred, body)
        }
    }

    suspend fun validateAccountSignUpv2(
        body: RegisterOtpConfirmBody
    ): LiveData<Resource<GenericResponse>> {
        // Only the credentials are sent here, so this call goes ahead even when no token is stored.
        val authCred = fetcAuthCred().first
        // The named argument cred passes the credentials alone.
        return makeCall {
            validateAccountSignUpv2Call(
                cred = authCred,
                body = body
            )
        }
    }

    /**
     * The same credentials-only form, but it yields LoginResponse instead of GenericResponse.
     */
    suspend fun validateAccountWithOtp(
        body: RegisterOtpConfirmBody
    ): LiveData<Resource<LoginResponse>> {
        val authCred = fetcAuthCred().first
        return makeCall {
            validateAccountWithOtpCall(
                cred = authCred,
                body = body
            )
        }
    }

    /**
     * The INetworkRepo override, using early returns for a missing token.
     */
    override suspend fun validateBvn(body: BvnValidateBody): LiveData<Resource<BvnValidateResponse>> {
        val authCreds = fetcAuthCred()
        val token = authCreds.second ?: return handleInvalidToken()
        val authCred = authCreds.first

        return makeCall {
                // The token goes as a Bearer header, with the credentials.
                validateBvnCall(authCred, token, body = body)
            } ?: return handleInvalidToken()
    }

    /**
     * The inner voiceRequest takes named authCred and body, so it is a different overload and no
     * token is sent.
     */
    suspend fun voiceRequest(body: VoiceRequestBody): LiveData<Resource<GenericResponse>> {
        val authCred = fetcAuthCred().first
        return makeCall {
            voiceRequest(
                authCred = authCred,
                body = body
            )
        }
    }

    /**
     * The withdrawal body is sent after the token gate, using the same layout as validateBvn.
     */
    suspend fun withdrawFromCard(body: WithdrawFromCardBody): LiveData<Resource<GenericResponse>> {
        val authCreds = fetcAuthCred()
        val token = authCreds.second ?: return handleInvalidToken()
        val authCred = authCreds.first
        return makeCall {
            withdrawFromCard(authCred, token, body = body)
        } ?: return handleInvalidToken()
    }

    /**
     * Built by generateAuthCred for each request, and read field by field by the direct service
     * calls.
     */
    data class AuthCred(val customerRef: String, val userId: String, val hash: String)

    companion object {

        /**
         * Base URL of the backend, on this machine. ApiService paths carry the /api/v1/barter
         * prefix and the FAQ gists (/gists/{id}) are served by the same server. Tests set it
         * before the first call of a repository.
         */
        var API_V5 = "http://127.0.0.1:8080/"

        /**
         * The message is the JSON form of an ErrorBody, so callers reading a FAILURE Resource get
         * JSON text in the message and not plain prose.
         */
        private fun <T> onNoInternet(postValue: MutableLiveData<Resource<T>>) {

            postValue.postValue(
                Resource(
                    Status.FAILURE,
                    null,
                    Gson().toJson(ErrorBody("Oops! Unable to connect. Please check your network connection and try again."))
                )
            )
        }

        // Runs the call on the IO dispatcher and posts its outcome as a Resource.
        suspend fun <T> makeCall(data: suspend () -> Response<T>): LiveData<Resource<T>> {
            // A new LiveData per call, so repeated calls never overwrite each other's result.
            val postValue: MutableLiveData<Resource<T>> = MutableLiveData()
            return try {
                // data runs on Dispatchers.IO. Any exception it throws, including one from a !! in
                // the caller's block, propagates out of withContext into the catch clauses below.
                val response = withContext(Dispatchers.IO) { data() }

                // isSuccessful covers codes 200 to 299. body() can be null here, for example on
                // 204, and message() is the HTTP reason phrase.
                if (response.isSuccessful) {
                    postValue.postValue(
                        Resource(
                            Status.SUCCESS,
                            response.body(), response.message()
                        )
                    )
                } else if (response.errorBody().toString()
                        .contains("Unable to resolve host")
                ) {
                    // An error response whose errorBody string form contains that phrase is
                    // reported as FAILURE, the same as a thrown IOException.
                    onNoInternet(postValue)
                } else {
                    // For non-2xx responses Retrofit's body() is null, so a 401 gives ERROR, null
                    // data, the raw error-body text and 401. string() consumes the body, so it can
                    // be read only once.
                    postValue.postValue(
                        Resource(
                            Status.ERROR, response.body(),
                            response.errorBody()?.string(), response.code()
                        )
                    )
                }
                // The LiveData is returned before postValue reaches observers. Its value is set
                // asynchronously on the main thread.
                postValue
            } catch (e: CancellationException) {
                // A cancelled caller is not a connectivity failure.
                throw e
            } catch (e: IOException) {
                // Catches UnknownHostException, connection failures and SocketTimeoutException,
                // since all are IOExceptions. They all become the same FAILURE Resource.
                onNoInternet(postValue)
                postValue
            } catch (e: Exception) {
                // Any other exception becomes ERROR with its message, which may be null. The
                // CancellationException clause must stay above this one, or cancellation would be
                // swallowed here and the coroutine would not stop.
                postValue.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        e.message
                    )
                )
                postValue
            }
        }
    }

}
