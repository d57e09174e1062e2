/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and turns each method call into one request. @Path values are substituted into
 * the URL, @Query values are appended, @Body objects go through the configured converter, and
 * @Header values are sent as given. Almost every backend call takes CustomerReference, UserId and
 * Hash headers from the caller, and most also take an Authorization value, so the caller builds
 * those for every request. Suspend methods return a Response wrapper; the non-suspend token
 * refresh returns a Call, which sends nothing until execute() or enqueue() runs.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.rave.requests.CardLookupRequest
import com.flutterwave.flybarter.data.model.rave.responses.CardLookupResponse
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
import com.flutterwave.flybarter.data.model.responses.TokenResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse
import com.flutterwave.flybarter.data.model.responses.TxDetailsResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse2
import com.flutterwave.flybarter.data.model.responses.UserCheckResponse
import com.flutterwave.flybarter.data.model.responses.ValidAmountsResponse
import com.flutterwave.flybarter.data.model.responses.YearInReviewResponse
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
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventCheckInResponse
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventAttendanceSummaryResponse
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventDetailsResponse
import com.flutterwave.flybarter.features.transactions.TransactionsViewModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every suspend method returns Response<T> rather than T, so an HTTP error status does not throw.
 * Callers must check isSuccessful(), because body() is null for non-2xx replies and the server's
 * error payload is only in errorBody(). Connection failures and conversion errors are still thrown
 * from the suspend call, so callers also need exception handling. A path starting with "/" keeps
 * only the scheme and host of the base URL and replaces the base URL's own path.
 */
interface ApiService {

    /**
     * This is one of the calls that take no Authorization argument, so only the three identity
     * headers travel with the body. Calls further down that take a bearer string cannot be made
     * without one, because every parameter here is a non-null String.
     */
    @POST("/api/v1/barter/signup")
    suspend fun signUp(
        @Body body: SignUpBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<GenericResponse>

    /**
     * Like signUp, this call carries no Authorization header. The response is only
     * GenericResponse, so the caller gets no typed result beyond what that model holds.
     */
    @POST("/api/v1/barter/otp/resend")
    suspend fun resendOtp(
        @Body body: OtpResendBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<GenericResponse>

    /**
     * This posts a NewDeviceLoginBody to the magic-link path without a bearer. Its GenericResponse
     * reply carries no LoginResponse, unlike the login calls below.
     */
    @POST("/api/v1/barter/magic-link-login")
    suspend fun newDeviceLogin(
        @Body body: NewDeviceLoginBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<GenericResponse>

    /**
     * login and loginThroughOtp post the same LoginBody type and both decode LoginResponse. Only
     * the path differs, so switching between them changes the server endpoint, not the payload
     * shape or the parsing code.
     */
    @POST("/api/v1/barter/login")
    suspend fun login(
        @Body body: LoginBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<LoginResponse>

    /**
     * This call shares its request and response types with login, so a caller can feed both
     * through the same handling. The "/re-attempt" path is the only difference.
     */
    @POST("/api/v1/barter/login/re-attempt")
    suspend fun loginThroughOtp(
        @Body body: LoginBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<LoginResponse>

    /**
     * userCheck also reuses LoginBody but decodes UserCheckResponse instead of LoginResponse. Code
     * that handles its result must use that type even though the request looks like a login.
     */
    @POST("/api/v1/barter/login/check")
    suspend fun userCheck(
        @Body body: LoginBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<UserCheckResponse>

    /**
     * Unlike the other login paths, this one takes an IdentifierBody rather than LoginBody. Its
     * reply is a GenericResponse.
     */
    @POST("/api/v1/barter/login/initiate/otp-verify-password")
    suspend fun sendOtpToVerifyAfterMultipleLoginAttempt(
        @Body body: IdentifierBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<GenericResponse>

    /**
     * This posts to the original signup path and decodes LoginResponse. The signupV2 variant below
     * posts the same RegisterOtpConfirmBody type but decodes only GenericResponse.
     */
    @POST("/api/v1/barter/signup/confirm-mobile-number")
    suspend fun validateAccountForReg(
        @Body body: RegisterOtpConfirmBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<LoginResponse>

    /**
     * This sends a VoiceRequestBody to the voice OTP path with no Authorization header. Like
     * resendOtp, it returns only a GenericResponse.
     */
    @POST("/api/v1/barter/otp/voice/request")
    suspend fun voiceRequest(
        @Body body: VoiceRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<GenericResponse>

    /**
     * In the signupV2 paths, this confirm-mobile-number call returns GenericResponse. A
     * LoginResponse comes only from completeSignUp at confirm-account, so callers that need a
     * login result must go on to that call.
     */
    @POST("/api/v1/barter/signupV2/confirm-mobile-number")
    suspend fun validateAccountSignUpv2(
        @Body body: RegisterOtpConfirmBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<GenericResponse>

    /**
     * This is the signupV2 call whose reply decodes as LoginResponse, the same model that login
     * and me return. It still sends no Authorization header.
     */
    @POST("/api/v1/barter/signupV2/confirm-account")
    suspend fun completeSignUp(
        @Body body: CompleteSignUpDetails,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<LoginResponse>

    /**
     * The country string fills the {country} segment. For example, fetchBanks("NG", …) issues GET
     * /api/v1/barter/banks/NG. Path values are percent-encoded by default, so a "/" inside the
     * argument becomes %2F and stays within one segment.
     */
    @GET("/api/v1/barter/banks/{country}")
    suspend fun fetchBanks(
        @Path("country") country: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BankResponse>

    /**
     * The bank code fills {bankCode}. A bank code of "044" gives GET
     * /api/v1/barter/banks/branches/044.
     */
    @GET("/api/v1/barter/banks/branches/{bankCode}")
    suspend fun fetchBankBranches(
        @Path("bankCode") bankCode: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BankBranchResponse>

    /**
     * The country string fills the last path segment. The ValidAmountsResponse reply is fetched
     * per country, so a caller that caches it needs to key the cache by country.
     */
    @GET("/api/v1/barter/validate-min-max-values/{country}")
    suspend fun fetchValidAmountValues(
        @Path("country") country: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<ValidAmountsResponse>

    /**
     * Both this call and checkBarterUserResolve decode GetBarterContactSendRequestResponse. They
     * differ in request type (SendRequestMoneyResolveRequest versus PeopleResolveRequest) and in
     * path.
     */
    @POST("/api/v1/barter/send/money/people/resolve")
    suspend fun sendRequestMoneyResolve(
        @Body body: SendRequestMoneyResolveRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GetBarterContactSendRequestResponse>

    /**
     * This uses the same response model as sendRequestMoneyResolve but posts a
     * PeopleResolveRequest to /people/resolve rather than /send/money/people/resolve.
     */
    @POST("/api/v1/barter/people/resolve")
    suspend fun checkBarterUserResolve(
        @Body body: PeopleResolveRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GetBarterContactSendRequestResponse>

    /**
     * The transfer's result comes back only as a GenericResponse. Callers must rely on
     * isSuccessful() and the fields of that model to judge the outcome.
     */
    @POST("/api/v1/barter/send/money")
    suspend fun sendMoney(
        @Body body: SendMoneyBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * convertRate and getCreditRate post the same RateConvertBody and decode the same
     * RatesConvertResponse. The only difference is the "/credit" suffix on the path.
     */
    @POST("/api/v1/barter/send/money/rates/convert")
    suspend fun convertRate(
        @Body body: RateConvertBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<RatesConvertResponse>

    /**
     * This is the "/credit" twin of convertRate. Swapping one for the other compiles without error
     * because the signatures match apart from the name.
     */
    @POST("/api/v1/barter/send/money/rates/convert/credit")
    suspend fun getCreditRate(
        @Body body: RateConvertBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<RatesConvertResponse>

    @GET("/api/v1/barter/send/money/beneficiaries/{type}")
    suspend fun fetchBeneficiaries(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
        @Path("type") type: String
    ): Response<BeneficiaryResponse>

    /**
     * Two segments are filled in template order. fetchRecentBeneficiaries("USD", "X", …) issues
     * GET …/get-recent/USD/X.
     */
    @GET("/api/v1/barter/send/money/beneficiaries/get-recent/{currency}/{type}")
    suspend fun fetchRecentBeneficiaries(
        @Path("currency") currency: String,
        @Path("type") type: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BeneficiaryResponse>

    /**
     * The delete is issued as a GET with the id in the path and no body. Its reply is decoded as
     * BeneficiaryResponse, the same model as the listing calls.
     */
    @GET("/api/v1/barter/send/money/beneficiaries/delete/{id}")
    suspend fun deleteBeneficiary(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BeneficiaryResponse>

    /**
     * This posts an AccountResolveRequest and decodes AccountResolveResponse. It is the only call
     * here that returns that model.
     */
    @POST("/api/v1/barter/send/money/account/resolve")
    suspend fun resolveBankAccount(
        @Body body: AccountResolveRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<AccountResolveResponse>

    /**
     * Adding a bank posts an AddBankRequest and returns only GenericResponse, so no added-account
     * object comes back typed.
     */
    @POST("/api/v1/barter/profile/account/add")
    suspend fun addBank(
        @Body body: AddBankRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This GET has no path or query values. Only the four headers shape the request.
     */
    @GET("/api/v1/barter/countries")
    suspend fun fetchCountries(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<CountryListResponse>

    /**
     * This plan listing decodes PlansResponse. It uses the same four headers as fetchCountries and
     * has no parameters of its own.
     */
    @GET("/api/v1/barter/plans")
    suspend fun fetchPlans(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<PlansResponse>

    /**
     * This posts a ChangePassRequestBody with the bearer header. The separate forgot-password and
     * signup change-password calls further down take no bearer.
     */
    @POST("/api/v1/barter/profile/change-password")
    suspend fun changePass(
        @Body body: ChangePassRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This GET sends no body and decodes LoginResponse, the same model as login and
     * completeSignUp. The same parsing path can therefore refresh the stored profile after any of
     * them.
     */
    @GET("/api/v1/barter/profile/me")
    suspend fun me(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<LoginResponse>

    /**
     * This posts a RequestMoneyBody. Requests that involve the user are later read through
     * fetchNotifs and the /request/money/… calls below.
     */
    @POST("/api/v1/barter/request/money")
    suspend fun requestMoney(
        @Body body: RequestMoneyBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This posts the same TxRequestBody used by fetchTx and fetchTx2, but to the recurring path,
     * and decodes TxResponse2.
     */
    @POST("/api/v1/barter/spendings/new/recurring")
    suspend fun fetchSubs(
        @Body body: TxRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TxResponse2>

    /**
     * A SubActionRequest goes to the recurring action path, and only a GenericResponse comes back.
     */
    @POST("/api/v1/barter/spendings/new/recurring/action")
    suspend fun actionSub(
        @Body body: SubActionRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * The GET to /request/money/to-you decodes NotificationsResponse and takes no filters.
     */
    @GET("/api/v1/barter/request/money/to-you")
    suspend fun fetchNotifs(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<NotificationsResponse>

    /**
     * The id fills {id}. For example, "R7" gives GET /api/v1/barter/request/money/resolve/R7,
     * decoded into RequestMoneyDetailsResponse.
     */
    @GET("/api/v1/barter/request/money/resolve/{id}")
    suspend fun fetchRequestMoneyDetails(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<RequestMoneyDetailsResponse>

    /**
     * The acceptance is posted as an AcceptRequestMoneyCompleteBody and returns only a
     * GenericResponse.
     */
    @POST("/api/v1/barter/request/money/complete")
    suspend fun acceptRequestMoneyComplete(
        @Body body: AcceptRequestMoneyCompleteBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    @POST("/api/v1/barter/request/money/remind/{id}")
    suspend fun remindNotifsId(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * As with remindNotifsId, the request id travels only in the path and the POST body is empty.
     */
    @POST("/api/v1/barter/request/money/cancel/{id}")
    suspend fun cancelNotifsId(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * Tag listing and the tag summary below are plain GETs that differ only in path and response
     * model.
     */
    @GET("/api/v1/barter/spendings/tags")
    suspend fun fetchTransferTags(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TransferTagsResponse>

    /**
     * This GET decodes TagSummaryResponse and takes no filter arguments.
     */
    @GET("/api/v1/barter/spendings/tag/summary")
    suspend fun fetchTagSummary(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TagSummaryResponse>

    /**
     * fetchTx and fetchTx2 post the same TxRequestBody. Choosing the method also chooses the
     * model, TxResponse or TxResponse2, that the reply is decoded into.
     */
    @POST("/api/v1/barter/spendings")
    suspend fun fetchTx(
        @Body body: TxRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TxResponse>

    /**
     * This posts to /spendings/new and decodes TxResponse2, the model shared by the recurring,
     * filtered, related and blocked-contact history calls.
     */
    @POST("/api/v1/barter/spendings/new")
    suspend fun fetchTx2(
        @Body body: TxRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TxResponse2>

    /**
     * The body type is declared inside TransactionsViewModel, so any change to that nested type's
     * fields changes the serialized request sent here.
     */
    @POST("/api/v1/barter/filter/spendings")
    suspend fun fetchFilteredTx(
        @Body filter: TransactionsViewModel.TxFilterTerms,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TxResponse2>

    /**
     * Related payments are looked up with a TxDetailRequestBody and returned as TxResponse2.
     */
    @POST("/api/v1/barter/spendings/new/related")
    suspend fun fetchRelatedPayments(
        @Body body: TxDetailRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TxResponse2>

    @POST("/api/v1/barter/spendings/{id}")
    suspend fun fetchTxDetails(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TxDetailsResponse>

    /**
     * A TxNoteRequest goes to the note/manage path, and only a GenericResponse comes back.
     */
    @POST("/api/v1/barter/spendings/note/manage")
    suspend fun addNoteToTx(
        @Body body: TxNoteRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This posts a TagTxBody to apply a tag. The list of tags comes from fetchTransferTags.
     */
    @POST("/api/v1/barter/spendings/transaction/tag")
    suspend fun tagTx(
        @Body body: TagTxBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This GET returns its data as a GenericResponse, so callers read the reference out of that
     * model rather than a dedicated type.
     */
    @GET("/api/v1/barter/verify/reference")
    suspend fun fetchVerifyRef(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * A PostVerifyRequest is posted to /verify/update, and the reply is a GenericResponse.
     */
    @POST("/api/v1/barter/verify/update")
    suspend fun postVerify(
        @Body body: PostVerifyRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This POST sends no body; the reference in the path is the only input. It answers to the
     * "/fund/end" path, while fundStart uses "/fund/…".
     */
    @POST("/api/v1/barter/wallets/fund/end/{reference}")
    suspend fun fundComplete(
        @Path("reference") reference: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * The country goes in the query string. For example, "NG" gives GET
     * …/request/onboarding-amount?country=NG.
     */
    @GET("/api/v1/barter/request/onboarding-amount")
    suspend fun fetchOnboardingInitialFundingAmount(
        @Query("country") country: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * A Boolean path value is converted with toString. fundStart("5000", true, …) issues GET
     * /api/v1/barter/wallets/fund/5000/true, and the amount string is placed in the path as given.
     */
    @GET("/api/v1/barter/wallets/fund/{amountMinor}/{onBoarding}")
    suspend fun fundStart(
        @Path("amountMinor") amountMinor: String,
        @Path("onBoarding") onBoarding: Boolean,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * Card listing is a header-only GET decoding CardsResponse.
     */
    @GET("/api/v1/barter/cards")
    suspend fun fetchCards(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<CardsResponse>

    /**
     * A CreateCardBody is posted, and only a GenericResponse comes back.
     */
    @POST("/api/v1/barter/cards/create")
    suspend fun createCard(
        @Body body: CreateCardBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * The template orders {operation} before {id}, but the parameters are declared id first.
     * operateCard("42", "op", …) gives /cards/status/op/42. Both are Strings, so swapped arguments
     * at a call site still compile and simply swap the segments.
     */
    @GET("/api/v1/barter/cards/status/{operation}/{id}")
    suspend fun operateCard(
        @Path("id") id: String,
        @Path("operation") operation: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This POST sends no body to /terminate/confirm/{id} and decodes TerminateRateResponse.
     * terminateCard at /terminate/{id} returns only GenericResponse.
     */
    @POST("/api/v1/barter/cards/terminate/confirm/{id}")
    suspend fun terminateCardInfo(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TerminateRateResponse>

    /**
     * Like terminateCardInfo, the card is chosen only by {id} and the POST body is empty.
     */
    @POST("/api/v1/barter/cards/terminate/{id}")
    suspend fun terminateCard(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * The card transaction list decodes TxResponse, the same model as fetchTx, not the TxResponse2
     * used by the newer spending calls.
     */
    @POST("/api/v1/barter/cards/transactions")
    suspend fun fetchCardTx(
        @Body body: CardTxRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<TxResponse>

    /**
     * This path uses the singular "/card/tokenized/get", while the default and remove calls use
     * "/cards/tokenized/…".
     */
    @GET("/api/v1/barter/card/tokenized/get")
    suspend fun fetchTokenizedCards(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<SavedCardsResponse>

    /**
     * This takes DeleteCardBody, the same type that deleteTokenizedCards posts. Only the path
     * decides whether the card becomes the default or is removed.
     */
    @POST("/api/v1/barter/cards/tokenized/default")
    suspend fun setCardAsDefault(
        @Body body: DeleteCardBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * A FundCardBody is posted to /cards/fund, and the reply is a GenericResponse.
     */
    @POST("/api/v1/barter/cards/fund")
    suspend fun fundCard(
        @Body body: FundCardBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * Although it acts on a card, this posts to the "/request/partial-withdrawal" path rather than
     * under "/cards".
     */
    @POST("/api/v1/barter/request/partial-withdrawal")
    suspend fun withdrawFromCard(
        @Body body: WithdrawFromCardBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * A CardMerchantLinkBody is posted to /cards/transactions/links, and the reply decodes as
     * CardMerchantLinkResponse.
     */
    @POST("/api/v1/barter/cards/transactions/links")
    suspend fun getCardMerchantLinks(
        @Body body: CardMerchantLinkBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<CardMerchantLinkResponse>

    /**
     * This shares DeleteCardBody with setCardAsDefault. Passing the wrong method removes the card
     * instead of setting it as the default.
     */
    @POST("/api/v1/barter/cards/tokenized/remove")
    suspend fun deleteTokenizedCards(
        @Body body: DeleteCardBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * A MigrateCardRequestBody is posted, and a GenericResponse is returned.
     */
    @POST("/api/v1/barter/cards/migrate")
    suspend fun migrateCard(
        @Body body: MigrateCardRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This call and the featured variant below both decode BillCategoryResponse, so one parser
     * handles both lists.
     */
    @GET("/api/v1/barter/bills/categories")
    suspend fun fetchBillCategories(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BillCategoryResponse>

    /**
     * The featured category list is the same model as fetchBillCategories, taken from the
     * "/featured" path.
     */
    @GET("/api/v1/barter/bills/categories/featured")
    suspend fun fetchFeaturedBillsCategories(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BillCategoryResponse>

    /**
     * This GET decodes FeaturedMerchantsResponse and has no parameters besides the headers.
     */
    @GET("/api/v1/barter/merchants/featured")
    suspend fun fetchFeaturedMerchants(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<FeaturedMerchantsResponse>

    /**
     * The product id fills {productId}. For example, "P1" gives GET
     * /api/v1/barter/bills/products/P1, decoded into BillProductResponse.
     */
    @GET("/api/v1/barter/bills/products/{productId}")
    suspend fun fetchProductForm(
        @Path("productId") productId: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BillProductResponse>

    /**
     * The recent bill list is a header-only GET decoding RecentBillsResponse.
     */
    @GET("/api/v1/barter/bills/recent")
    suspend fun fetchRecentBillPayments(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<RecentBillsResponse>

    /**
     * This POSTs a FetchBillFeeBody to /bills/resolve. validateBillPaymentCustomer GETs deeper
     * paths under the same prefix, so the HTTP method and depth tell the two apart.
     */
    @POST("/api/v1/barter/bills/resolve")
    suspend fun fetchBillFee(
        @Body body: FetchBillFeeBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<FetchBillFeeResponse>

    /**
     * Product and biller codes fill the path, and the customer goes in the query. ("P1", "B2",
     * "123") gives GET …/bills/resolve/P1/B2?customer=123, with query values percent-encoded.
     */
    @GET("/api/v1/barter/bills/resolve/{productcode}/{billercode}")
    suspend fun validateBillPaymentCustomer(
        @Path("productcode") productCode: String,
        @Path("billercode") billerCode: String,
        @Query("customer") customer: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BillCustomerResolveResponse>

    /**
     * The biller code fills the path, and the product code goes in the query.
     * getBillsBeneficiaries("B2", "P1", …) gives GET …/bills/history/B2?productcode=P1.
     */
    @GET("/api/v1/barter/bills/history/{billercode}")
    suspend fun getBillsBeneficiaries(
        @Path("billercode") billerCode: String,
        @Query("productcode") productCode: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BillerBeneficiaryResponse>

    /**
     * A BillPayBody is posted, and the reply is decoded as BillPaySuccessResponse rather than
     * GenericResponse.
     */
    @POST("/api/v1/barter/bills/pay")
    suspend fun payBill(
        @Body body: BillPayBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BillPaySuccessResponse>

    /**
     * This takes no header parameters at all, and its path sits outside /api/v1/barter. The host
     * it reaches depends on the base URL of whichever Retrofit instance creates this interface.
     */
    @POST("/v2/gpx/users/lookup")
    suspend fun cardLookup(
        @Body body: CardLookupRequest
    ): Response<CardLookupResponse>

    /**
     * BvnValidateBody is posted and answered with BvnValidateResponse. The "/complete" path below
     * then takes a BvnValidateCompleteBody.
     */
    @POST("/api/v1/barter/profile/bvn/validate")
    suspend fun bvnValidate(
        @Body body: BvnValidateBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<BvnValidateResponse>

    /**
     * The second BVN path returns only GenericResponse.
     */
    @POST("/api/v1/barter/profile/bvn/validate/complete")
    suspend fun bvnValidateComplete(
        @Body body: BvnValidateCompleteBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * The reply is a top-level list decoded straight into List<ProductType> rather than a wrapper
     * model. An empty list is still a successful body.
     */
    @GET("/api/v1/barter/request/all-products")
    suspend fun fetchAllProducts(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<List<ProductType>>

    /**
     * Paging goes in the query string. getDealProducts(…, 0, 20) gives GET
     * …/ecommerce/get-products?page=0&size=20.
     */
    @GET("/api/v1/barter/ecommerce/get-products")
    suspend fun getDealProducts(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
        @Query("page") page: Int,
        @Query("size") size: Int

    ): Response<DealsProductItemResponse>

    /**
     * This uses the same path and response model as getDealProducts but sends no page or size
     * query at all.
     */
    @GET("/api/v1/barter/ecommerce/get-products")
    suspend fun getDealProductsDeffered(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<DealsProductItemResponse>

    /**
     * The three bag calls all post AddToBagRequestBody and all return CartResponse, so a caller
     * can replace its cart from whichever reply arrives.
     */
    @POST("/api/v1/barter/ecommerce/add-to-bag")
    suspend fun addToBag(
        @Body body: AddToBagRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<CartResponse>

    /**
     * This shares its request and response types with addToBag and removeFromBag. Only the path
     * selects the decrease action.
     */
    @POST("/api/v1/barter/ecommerce/decrease-item-from-bag")
    suspend fun decreaseItemFromBag(
        @Body body: AddToBagRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<CartResponse>

    /**
     * Removal uses the same AddToBagRequestBody as add and decrease, and it also returns the
     * updated CartResponse.
     */
    @POST("/api/v1/barter/ecommerce/remove-from-bag")
    suspend fun removeFromBag(
        @Body body: AddToBagRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<CartResponse>

    /**
     * Cart contents come back as the same CartResponse that the bag calls return.
     */
    @GET("/api/v1/barter/ecommerce/checkout-information")
    suspend fun getCart(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<CartResponse>

    /**
     * The request body is a CartResponse, so a cart obtained from getCart or a bag call can be
     * posted back as the payment payload.
     */
    @POST("/api/v1/barter/ecommerce/make-payment")
    suspend fun payForShoppingCartProducts(
        @Body payload: CartResponse,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GenericResponse>

    @Multipart
    @POST("/api/v1/barter/profile/photo/update")
    suspend fun profileImageUpload(
        @Part file: MultipartBody.Part,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
        @Header("Accept") key: String = "application/json",
    ): Response<GenericResponse>

    /**
     * This GET decodes PlaidUSAccountResponse and takes no parameters besides the headers.
     */
    @GET("/api/v1/barter/us/linked/account")
    suspend fun fetchLinkedPlaidAccount(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<PlaidUSAccountResponse>

    /**
     * The id fills {id}, and the POST body is empty. For example, "A1" gives POST
     * …/us/linked/account/delete/A1.
     */
    @POST("/api/v1/barter/us/linked/account/delete/{id}")
    suspend fun deleteLinkedPlaidAccount(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<GenericResponse>


    /**
     * A SubscribePlanPayLoad is posted, and the reply is only a GenericResponse.
     */
    @POST("/api/v1/barter/plan/subscribe")
    suspend fun subscribeToBarterPlans(
        @Body body: SubscribePlanPayLoad,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<GenericResponse>

    /**
     * This POST has neither body nor path values, so the four headers alone identify the request.
     */
    @POST("/api/v1/barter/plan/downgrade")
    suspend fun downgradeBarterPlan(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<GenericResponse>

    /**
     * A ChangePlanBody is posted to /plan/change, and a GenericResponse is returned.
     */
    @POST("/api/v1/barter/plan/change")
    suspend fun changePlan(
        @Body body: ChangePlanBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<GenericResponse>

    /**
     * The Boolean goes in the query as "true" or "false". This path has no leading slash, so
     * Retrofit resolves it against the base URL's path; it matches the slash-prefixed form only
     * when that base path is "/".
     */
    @POST("api/v1/barter/request/auto-charge-settings")
    suspend fun changeDefaultChargeCardSettings(
        @Query("settings") autoCharge: Boolean,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<GenericResponse>

    /**
     * This header-only GET decodes FetchBlockedBarterContactsRequestBody.
     */
    @GET("/api/v1/barter/request/view-blacklisted-requests")
    suspend fun fetchBlockedBarterContacts(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<FetchBlockedBarterContactsRequestBody>

    /**
     * This posts the same FindBarterContactsBody as getBarterContacts, but to
     * /contacts/invitations, and decodes InvitedContactsResponse.
     */
    @POST("/api/v1/barter/contacts/invitations")
    suspend fun fetchInviteStatus(
        @Body body: FindBarterContactsBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<InvitedContactsResponse>

    /**
     * A blocked contact's history is decoded as TxResponse2, the same model as the other newer
     * transaction lists.
     */
    @GET("/api/v1/barter/request/view-blacklisted-requests-history/{blockedId}")
    suspend fun fetchBlockedBarterContactTxHistory(
        @Path("blockedId") blockedId: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<TxResponse2>

    /**
     * Unblocking is issued as a GET with the blocked id in the path and no body.
     */
    @GET("/api/v1/barter/request/unblock/blacklisted-contact/{blockedId}")
    suspend fun unblockUser(
        @Path("blockedId") blockedId: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<GenericResponse>

    /**
     * An InviteRequest is posted to /contacts/invite, and a GenericResponse comes back.
     */
    @POST("/api/v1/barter/contacts/invite")
    suspend fun invitePerson(
        @Body body: InviteRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<GenericResponse>

    /**
     * Statement generation returns only GenericResponse, so any result the caller needs must be
     * read from that model.
     */
    @POST("/api/v1/barter/request/download-statement")
    suspend fun fetchDownloadStatement(
        @Body body: GenerateStatementBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GenericResponse>

    /**
     * The content calls from here to fetchUSTerms take no headers or arguments and all decode
     * GithubTermsResponse. Their slash-prefixed paths resolve against the host of the base URL
     * configured for this interface.
     */
    @GET("/gists/3bd0d4946cc6f37b6ff4d80c7985ee27")
    suspend fun fetchFundingAndFeesFAQ(): Response<GithubTermsResponse>

    @GET("/gists/0fff02dbc843672d64149057092ee677")
    suspend fun fetchOtherInfoFAQ(): Response<GithubTermsResponse>

    @GET("/gists/fc6958beef50fb0f4fc34d6cb31b279d")
    suspend fun fetchBillPaymentsFAQ(): Response<GithubTermsResponse>

    @GET("/gists/5beead8b54defa081b9c4e904c8c66a5")
    suspend fun fetchSendReceiveMoneyFAQ(): Response<GithubTermsResponse>

    @GET("/gists/5623d5572f4925f62c2e6607227bf9c9")
    suspend fun fetchLoansFAQ(): Response<GithubTermsResponse>

    @GET("/gists/e934c8fcf7ddca3e17ff661e6283d0eb")
    suspend fun fetchSafetyAndSecurityFAQ(): Response<GithubTermsResponse>

    @GET("/gists/bd5433cfefea28f2859875d9a76bd185")
    suspend fun fetchAccountFAQ(): Response<GithubTermsResponse>

    @GET("/gists/d6c93792007b9f36b091be9833409194")
    suspend fun fetchHelpSupportFAQ(): Response<GithubTermsResponse>

    @GET("/gists/af3117ccd6f2cd1e09c02ec3a2e9d329")
    suspend fun fetchVerificationFAQ(): Response<GithubTermsResponse>

    @GET("/gists/02b06e34076f2dc657a3225d778200b9")
    suspend fun fetchCardsFAQ(): Response<GithubTermsResponse>

    @GET("/gists/49dec17efe8b31a4a8888f8574c09e0f")
    suspend fun fetchPopularFAQs(): Response<GithubTermsResponse>

    @GET("/gists/1e0236fd6ee40b418bab98a6aa6db1b2")
    suspend fun fetchBarterClassixFAQ(): Response<GithubTermsResponse>

    @GET("/gists/7a99fbbac898136986a7f3286d36dad9")
    suspend fun fetchBarterPremiumFAQ(): Response<GithubTermsResponse>


    @GET("/gists/80be92a366b168c4a4bb7db03a39f94d")
    suspend fun fetchTxFAQ(): Response<GithubTermsResponse>

    @GET("/gists/b436cfd588ced11addc3ac83e4ae49f8")
    suspend fun fetchQrFAQ(): Response<GithubTermsResponse>

    /**
     * The terms call uses the same no-header GET shape and the same response model as the FAQ
     * calls above.
     */
    @GET("/gists/7b63ded685a27d486283800878b84033")
    suspend fun fetchTerms(): Response<GithubTermsResponse>

    /**
     * The US terms variant shares the same response model, and only its path differs.
     */
    @GET("/gists/34954570f8e672c7f4b2597eb9690cde")
    suspend fun fetchUSTerms(): Response<GithubTermsResponse>

    /**
     * Spending limits come from a header-only GET decoded into SpendingLimitResponse.
     */
    @GET("/api/v1/barter/profile/spend-limits")
    suspend fun getSpendingLimits(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<SpendingLimitResponse>

    //first phase of verifying a BioData data
    @POST("/api/v1/barter/profile/initiate/update/email-and-phonenumber")
    suspend fun initiateUpdateBioData(
        @Body body: InitiateVerifyBioDataBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<InitiateVerifyBioDataResponse>

    //complete the process of verifying a BioData data
    @POST("/api/v1/barter/profile/complete/update/email-and-phonenumber")
    suspend fun completeUpdateBioData(
        @Body body: CompleteVerifyBioDataBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<CompleteVerifyBioDataResponse>

    /**
     * The whole list is sent as one request body. An empty list still produces a request.
     */
    @POST("/api/v1/barter/profile/update/batch")
    suspend fun updateProfileBatch(
        @Body body: List<ProfileData>,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GenericResponse>

    /**
     * This header-only GET decodes NfcFetchResponse.
     */
    @GET("/api/v1/barter/nfc/customer/all")
    suspend fun getNfcIds(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<NfcFetchResponse>

    /**
     * A RemoveNfcBody is posted, and a GenericResponse is returned.
     */
    @POST("/api/v1/barter/nfc/customer/band/remove")
    suspend fun removeNfc(
        @Body body: RemoveNfcBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GenericResponse>

    /**
     * The id fills {id}. For example, "N1" gives GET …/nfc/customer/resolve/N1, decoded into
     * ResolveNfcIdResponse.
     */
    @GET("/api/v1/barter/nfc/customer/resolve/{id}")
    suspend fun reolveNfcId(
        @Path("id") id: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<ResolveNfcIdResponse>

    /**
     * An NfcCardNoRequestBody is posted to /nfc/customer/updatecardid.
     */
    @POST("/api/v1/barter/nfc/customer/updatecardid")
    suspend fun enterNfc(
        @Body body: NfcCardNoRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GenericResponse>

    /**
     * Unlike changePass, this takes no Authorization header and posts to the signup path.
     */
    @POST("/api/v1/barter/signup/change-password")
    suspend fun changeNfcSignUpPassword(
        @Body body: SignUpChangePasswordBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
    ): Response<GenericResponse>

    /**
     * A MvisaPayNewBody is posted with the bearer header, and the reply is a GenericResponse.
     */
    @POST("/api/v1/barter/pay/merchant/mvisa")
    suspend fun payMVisaMerchant(
        @Body body: MvisaPayNewBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * This call and forgotPassComplete take no Authorization header. They post
     * ForgotPassRequestBody and then ForgotPassCompleteBody to the base path and its "/complete"
     * sibling.
     */
    @POST("/api/v1/barter/profile/forgot-password")
    suspend fun forgotPass(
        @Body body: ForgotPassRequestBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<GenericResponse>

    /**
     * The completion path returns only GenericResponse and still sends no bearer.
     */
    @POST("/api/v1/barter/profile/forgot-password/complete")
    suspend fun forgotPassComplete(
        @Body body: ForgotPassCompleteBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String
    ): Response<GenericResponse>

    /**
     * resetPin and setTxPin post to the same /profile/pin path. Only the body type, ResetPinBody
     * or PinBody, differs between them.
     */
    @POST("/api/v1/barter/profile/pin")
    suspend fun resetPin(
        @Body body: ResetPinBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GenericResponse>

    /**
     * This shares its path and response with resetPin, so the PinBody fields alone distinguish
     * this request.
     */
    @POST("/api/v1/barter/profile/pin")
    suspend fun setTxPin(
        @Body body: PinBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GenericResponse>

    /**
     * A LoanRequest is posted, and a GenericResponse comes back.
     */
    @POST("/api/v1/barter/loan/apply")
    suspend fun loanApply(
        @Body body: LoanRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GenericResponse>

    /**
     * The amount parameter fills the {amountminor} segment. checkLoanEligibility("500000", …)
     * gives GET …/loan/eligibility/500000.
     */
    @GET("/api/v1/barter/loan/eligibility/{amountminor}")
    suspend fun checkLoanEligibility(
        @Path("amountminor") amount: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<LoanEligibilityResponse>

    /**
     * A MerchantPaymentRequest is posted to /pay/merchant, and the reply is a GenericResponse.
     */
    @POST("/api/v1/barter/pay/merchant")
    suspend fun merchantPayComplete(
        @Body body: MerchantPaymentRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String
    ): Response<GenericResponse>

    /**
     * The event calls through getEventAttendanceStatAndTicketType send the three identity headers
     * but no Authorization header.
     */
    @GET("/api/v1/barter/alpha/events/{merchantid}")
    suspend fun fetchRaveMerchantEvents(
        @Path("merchantid") merchantId: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
    ): Response<RaveMerchantEventsResponse>

    /**
     * The event id fills {eventId}, and the reply decodes as RaveEventDetailsResponse.
     */
    @GET("/api/v1/barter/alpha/events/details/{eventId}")
    suspend fun fetchRaveMerchantEventDetails(
        @Path("eventId") eventId: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
    ): Response<RaveEventDetailsResponse>

    /**
     * This login-style call posts a RaveLoginBody without a bearer and decodes RaveLoginResponse
     * rather than LoginResponse.
     */
    @POST("/api/v1/barter/login/rave")
    suspend fun raveLoginCheck(
        @Body body: RaveLoginBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
    ): Response<RaveLoginResponse>

    /**
     * A RaveEventCheckInBody is posted, and a RaveEventCheckInResponse is returned.
     */
    @POST("/api/v1/barter/alpha/events/checkin")
    suspend fun checkInEventCustomer(
        @Body body: RaveEventCheckInBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
    ): Response<RaveEventCheckInResponse>

    /**
     * Query values are appended in parameter order. ("E1", "a", "b", 1, 20, …) gives GET
     * …/attendee/E1?name=a&email=b&page=1&pageSize=20.
     */
    @GET("/api/v1/barter/alpha/events/attendee/{eventId}")
    suspend fun fetchRaveEventCheckedInUsers(
        @Path("eventId") eventId: String,
        @Query("name") name: String,
        @Query("email") email: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
    ): Response<RaveEventAttendeeResponse>

    /**
     * The event id fills {eventId}, and the reply decodes as RaveEventAttendanceSummaryResponse.
     */
    @GET("/api/v1/barter/alpha/events/summary/{eventId}")
    suspend fun getEventAttendanceStatAndTicketType(
        @Path("eventId") eventId: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
    ): Response<RaveEventAttendanceSummaryResponse>

    /**
     * The merchant id fills {merchantId}, and the reply decodes as MerchantIdResolveResponse.
     */
    @GET("/api/v1/barter/pay/merchant/resolve/{merchantId}")
    suspend fun merchantIdResolve(
        @Path("merchantId") merchantId: String,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<MerchantIdResolveResponse>

    /**
     * The response type RecentMerchantResponse is imported from the requests model package, even
     * though it is used here as a reply.
     */
    @GET("/api/v1/barter/pay/merchant/recent")
    suspend fun recentMerchants(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<RecentMerchantResponse>

    /**
     * A FindBarterContactsBody is posted, and the reply is GetBarterContactsResponse, the same
     * model as referralResolve and recentBarterContacts.
     */
    @POST("/api/v1/barter/people/find")
    suspend fun getBarterContacts(
        @Body body: FindBarterContactsBody,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GetBarterContactsResponse>

    /**
     * This takes no Authorization header, yet it decodes the same GetBarterContactsResponse as the
     * authenticated contact calls.
     */
    @POST("/api/v1/barter/people/resolve/simple")
    suspend fun referralResolve(
        @Body body: ReferralResolveRequest,
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
    ): Response<GetBarterContactsResponse>

    /**
     * This header-only GET returns the same model as getBarterContacts.
     */
    @GET("/api/v1/barter/contacts/recent")
    suspend fun recentBarterContacts(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<GetBarterContactsResponse>

    /**
     * The reply decodes as YearInReviewResponse, with no parameters besides the headers.
     */
    @GET("/api/v1/barter/profile/me/yearinview")
    suspend fun fetchYearInSummaryReview(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ): Response<YearInReviewResponse>

    /**
     * The three campaign calls are header-only GETs that differ in path and response model.
     */
    @GET("/api/v1/barter/barter/campaign/leader-board")
    suspend fun getLeaderBoard(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<AmbassadorLeaderboardResponse>

    /**
     * The reply decodes as AmbassadorInviteesResponse.
     */
    @GET("/api/v1/barter/barter/campaign/details")
    suspend fun getInvitees(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<AmbassadorInviteesResponse>

    /**
     * The reply decodes as PointValueResponse.
     */
    @GET("/api/v1/barter/barter/campaign/get/point-value")
    suspend fun getPointValue(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<PointValueResponse>

    /**
     * The reply decodes as CampaignCausesResponse.
     */
    @GET("/api/v1/barter/causes/campaign")
    suspend fun getCampaignCauses(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
    ):Response<CampaignCausesResponse>

    /**
     * The point string fills {point}, and a RedeemPointBody is posted as well. The path has no
     * leading slash, so it resolves against the base URL's path. For example, a point value of
     * "100" targets …/campaign/redeem-points/100.
     */
    @POST("api/v1/barter/barter/campaign/redeem-points/{point}")
    suspend fun redeemPoints(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Header("Authorization") bearer: String,
        @Path("point") point: String,
        @Body body: RedeemPointBody
    ):Response<RedeemPointResponse>
    //get current bearer token details.
    @GET("/api/v1/barter/refresh-token/{token}")
    fun refreshToken(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Path("token") token: String
    ): Call<TokenResponse>


    //get current bearer token details.
    @POST("/api/v1/barter/refresh-token/{token}")
    suspend fun refreshTokenWithCoroutines(
        @Header("CustomerReference") customerRef: String,
        @Header("UserId") userId: String,
        @Header("Hash") hash: String,
        @Path("token") token: String
    ): Response<TokenResponse>
}
