/*
 * Drives the virtual card screen: it reads cached cards, wallets and user data from
 * SharedPrefsRepository, calls NetworkRepository, and exposes the outcomes as LiveData and
 * one-shot events for the UI to observe. Each network call returns a LiveData of results carrying
 * a Status, which is attached to a MediatorLiveData with addSource, and the callback then writes
 * the result, errorMessage and isLoading. Freeze, unfreeze, fund and withdraw all report through
 * the shared cardActionResult, and each success reloads cards through fetchCards at the card's
 * position. Some flows need calls in a set order: prepareWithdrawal stores the body that
 * withdrawFromCard sends, a failed fundCard stores the body that handleAutoChargeResult later
 * retries, and fetchCardMerchants fills merchantLinkResult before checkMerchantLinks can act.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.CardMenuOption
import com.flutterwave.flybarter.data.model.CardNavigationDetails
import com.flutterwave.flybarter.data.model.TxResponseOverview
import com.flutterwave.flybarter.data.model.requests.CardMerchantLinkBody
import com.flutterwave.flybarter.data.model.requests.CardTxRequest
import com.flutterwave.flybarter.data.model.requests.FundCardBody
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.requests.WithdrawFromCardBody
import com.flutterwave.flybarter.data.model.responses.CardMerchantLinkResponse
import com.flutterwave.flybarter.data.model.responses.CardsResponse
import com.flutterwave.flybarter.data.model.responses.CardsResponseData
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.TerminateRateResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.numbers.isEven
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import kotlinx.coroutines.launch

/**
 * State shared between calls lives in sharedPrefsRepo (cards, wallets, temporary fund and withdraw
 * bodies, cached transactions), not in fields of this class.
 */
class CardsViewModel(
    private val repository: NetworkRepository,
    private val eventLogger: EventTracker,
    private val sharedPrefsRepo: SharedPrefsRepository
) : ViewModel() {
    /**
     * A single-method contract that produces a CardsViewModel; no implementation appears here.
     */
    interface Factory {
        fun create(): CardsViewModel
    }

    /**
     * Only prepareWithdrawal sets these two, and at most one of them per call, depending on
     * whether the first user entry already has a transaction PIN.
     */
    val pinSetupNeeded = MutableLiveData<Boolean>()
    val pinEntryNeeded = MutableLiveData<Boolean>()

    /**
     * Set to true before a user-triggered request and back to false when the first non-null result
     * arrives; fetchCards, fetchRemoteCardTx and fetchCardMerchants leave it untouched.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * The Boolean in each pair is isBalanceHidden() at the time of emission, so the UI can mask
     * balances without reading preferences itself.
     */
    val cardsResult = MediatorLiveData<Pair<CardsResponse, Boolean>>()
    val terminateResult = MediatorLiveData<GenericResponse>()
    val merchantLinkResult = MediatorLiveData<CardMerchantLinkResponse>()
    val cardActionResult = MediatorLiveData<GenericResponse>()
    val terminateRateResult = MediatorLiveData<TerminateRateResponse>()
    /**
     * The Boolean in TxResponseOverview is false for the empty placeholder set by
     * fetchCardTxOverview and true once cached or remote data is shown.
     */
    val txOverview = MediatorLiveData<TxResponseOverview>()
    val errorMessage = MutableLiveData<String>()
    val emptyCards = MutableLiveData<Boolean>()
    /**
     * These SingleLiveEvent fields carry one-shot signals such as menus, prompts and navigation,
     * as opposed to the state-holding MutableLiveData fields above.
     */
    val cardMenuOptions = SingleLiveEvent<List<CardMenuOption>>()
    val showRatingPrompt = SingleLiveEvent<Boolean>()
    val merchantLinkDetails = SingleLiveEvent<CardMerchantLinkResponse>()
    val navigationDetails = SingleLiveEvent<CardNavigationDetails>()
    /**
     * Two keys are used: "insufficient" from getFundingAmountForInsufficientFund and
     * "unverification" from fundCard's verification error codes.
     */
    val insufficientFundsFlags = SingleLiveEvent<Map<String, Boolean>>()
    /**
     * Only used as the mediator for the rate conversion request; its callback never assigns a
     * value to it.
     */
    val ratesConvertResult = MediatorLiveData<RatesConvertResponse>()
    val verificationPrompt = SingleLiveEvent<Boolean>()
    /**
     * Receives the reference string loaded by fetchIxrerexVerification.
     */
    val netverifyReference = MediatorLiveData<String>()

    /**
     * The fixed arguments "0" and "25" and the null fields are passed as they stand. The result is
     * compared with the cached copy, so the remote call emits only when its data differs from what
     * fetchCardTxOverview has already shown.
     */
    private fun fetchRemoteCardTx(txId: String) {
        viewModelScope.launch {
            val txResponse = repository.fetchCardTx(CardTxRequest(null, null, "0", "25", txId))
            txOverview.addSource(txResponse) { result ->
                when (result?.status) {
                    Status.SUCCESS -> {
                        result.data?.let { response ->
                            if (sharedPrefsRepo.fetchCardsTx(txId) != response) {
                                sharedPrefsRepo.saveCardTx(txId, response)
                                // inputId ties the response to the requested id, the same way the
                                // cache path in fetchCardTxOverview does.
                                response.inputId = txId
                                txOverview.value = TxResponseOverview(response, true)
                            }
                        }
                    }
                    // Any other status, or a null result, passes through the when with no effect.
                    Status.ERROR -> {
                        errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                    }
                }
            }
        }
    }

    /**
     * Persists the stored wallet whose shortName matches as the selected wallet. A null wallet
     * list or no match leaves the selection as it was, and a null shortName matches only a wallet
     * whose shortName is also null.
     */
    private fun selectWallet(shortName: String?) {
        val wallets = sharedPrefsRepo.fetchWallets()
        wallets?.let {
            it.firstOrNull { it.shortName == shortName }?.let(sharedPrefsRepo::saveSelectedWallet)
        }
    }

    /**
     * True only when user data exists and showBalanceOnHome is false. Missing user data or a null
     * flag gives false, so the balance is shown.
     */
    private fun isBalanceHidden(): Boolean = sharedPrefsRepo.fetchUserData()?.showBalanceOnHome?.not() ?: false


    /**
     * Replays the FundCardBody saved by fundCard or getFundingAmountForInsufficientFund and sends
     * nothing when none is stored. On success it follows fundCard's path, except that there is no
     * rating prompt and the wallet and card position come from the stored body.
     */
    private fun retryFundCard(autoCharge:Boolean){
        sharedPrefsRepo.fetchTempFundCardBody()?.let { fundCardBody ->
            isLoading.value = true
            // The flag is written onto the stored body object before it is sent, so the request
            // carries the caller's choice rather than whatever was saved.
            fundCardBody.autoCharge = autoCharge
            viewModelScope.launch {
                val result = repository.fundCard(fundCardBody)
                cardActionResult.addSource(result) { actionResult ->
                    actionResult?.let {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let { response ->
                                    eventLogger.trackCardFunded(fundCardBody)
                                    cardActionResult.value = response
                                    // A null debitCurrency skips wallet selection.
                                    fundCardBody.debitCurrency?.let(::selectWallet)
                                    fetchCards(fundCardBody.pos)
                                }
                            }
                            Status.ERROR -> {
                                val errorData = Utils.helpers.parseErrorBody(it.message)
                                errorMessage.value = errorData.message
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts fundAmount from currency to the currency of the user's country. Success only gates
     * the step: it stores the body and amount for retryFundCard and raises the "insufficient"
     * flag, and the converted figures are not read here. On failure the caller's message, when
     * present, takes precedence over the parsed server error.
     */
    fun getFundingAmountForInsufficientFund(fundCardBody: FundCardBody,currency: String,message: String?){
        val userCountryCurrency = Utils.helpers.getCurrencyForCountry(sharedPrefsRepo.fetchUserData()?.country)
        isLoading.value = true
        viewModelScope.launch {
            val result = repository.ratesConvert(RateConvertBody(currency,userCountryCurrency,fundCardBody.fundAmount,true))
                ratesConvertResult.addSource(result) { rateResult ->
                    rateResult?.let {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let { response ->
                                    sharedPrefsRepo.saveTempFundCardBody(fundCardBody)
                                    sharedPrefsRepo.saveTempInsufficentTxAmount(fundCardBody.fundAmount)
                                    insufficientFundsFlags.value = mapOf("insufficient" to true)
                                }
                            }
                            // This handler also treats FAILURE as an error, which the other
                            // handlers do not.
                            Status.ERROR, Status.FAILURE -> {
                                errorMessage.value = message ?: Utils.helpers.parseErrorBody(it.message).message
                            }
                        }
                    }
                }
            }
    }

    fun logCardSelected(card: CardsResponseData){
        eventLogger.trackCardViewed(card)
    }

    /**
     * Also called when onTeminateCardClicked loads termination info, so the event fires before the
     * card is actually terminated.
     */
    fun logCardTermination(){
        eventLogger.trackEvent("Permanently Delete Card")
    }

    /**
     * Gates card details by country. A null country counts as non-NG, and if no verifications are
     * stored for such a user, nothing is emitted at all. NG users need a non-empty stored BVN
     * list; otherwise they get an error and verificationPrompt.
     */
    fun openCardDetails(cardNavigationDetails: CardNavigationDetails){
        val country = sharedPrefsRepo.fetchUserData()?.country
        val isNigerian = country == "NG"
        if(!isNigerian) {
            sharedPrefsRepo.fetchUserVerifications()?.let { userVerifications ->
                val userVerification = userVerifications.firstOrNull()

                val requiredVerifications = listOf("C", "P")
                val canAccessCardDetails = requiredVerifications.contains(userVerification?.status)
                if(canAccessCardDetails){
                    navigationDetails.value = cardNavigationDetails
                }else{
                    errorMessage.value = "Please verify account to view card details"
                    // Starts loading the reference that netverifyReference exposes, alongside the
                    // error message.
                    fetchIxrerexVerification()
                }
            }
        }else{
            if(!sharedPrefsRepo.fetchUserBvns().isNullOrEmpty()){
                navigationDetails.value = cardNavigationDetails
            }else{
                errorMessage.value = "Please verify account to view card details"
                verificationPrompt.value=true
            }
        }
    }

    fun logCreateDollarCard(){
        eventLogger.trackEvent("Create Dollar Card")
    }

    /**
     * Sends "block" for this card; on success it logs, emits the response and reloads cards,
     * keeping the given position selected.
     */
    fun freezeCard(id: String, position: Int) {
        isLoading.value = true
        viewModelScope.launch {
            val result = repository.operateCard("block", id)
            cardActionResult.addSource(result) { actionResult ->
                actionResult?.let {
                    isLoading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                eventLogger.trackCardFrozen(id)
                                cardActionResult.value = response
                                fetchCards(position)
                            }
                        }

                        Status.ERROR -> {
                            val errorData = Utils.helpers.parseErrorBody(it.message)
                            errorMessage.value = errorData.message
                        }
                    }
                }
            }
        }
    }

    /**
     * The debit wallet id always comes from the first stored wallet, and first() expects at least
     * one to exist. shortName is only recorded as debitCurrency and used to select a wallet after
     * success. A null wallet list means no request is made.
     */
    fun fundCard(amount: String, id: String, position: Int,shortName: String?) {
        sharedPrefsRepo.fetchWallets()?.let { wallets ->
            val fundCardBody = FundCardBody(walletid = wallets.first().id, fundAmount = amount, cardId = id, pos = position, debitCurrency = shortName)
            isLoading.value = true
            viewModelScope.launch {
                val result = repository.fundCard(fundCardBody)
                cardActionResult.addSource(result) { actionResult ->
                    actionResult?.let {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let { response ->
                                    eventLogger.trackCardFunded(fundCardBody)
                                    cardActionResult.value = response
                                    // The prompt needs the user not to have rated yet and an even
                                    // draw from 1..10, which is 5 of the 10 values. For example, a
                                    // draw of 4 asks for a review and a 7 does not.
                                    val shouldAskForReview = !sharedPrefsRepo.hasUserRated() && (1..10).random().isEven()
                                    showRatingPrompt.value = shouldAskForReview
                                    selectWallet(shortName)
                                    fetchCards(position)
                                }
                            }
                            Status.ERROR -> {
                                val errorData = Utils.helpers.parseErrorBody(it.message)
                                // These codes keep the body and amount for a later retryFundCard
                                // call. return@let leaves the actionResult lambda so the insufficientBalanceCode
                                // check below does not also run.
                                if(errorData.code in listOf(codeCText,codeD,codeE)){
                                    errorMessage.value = errorData.message
                                    sharedPrefsRepo.saveTempFundCardBody(fundCardBody)
                                    sharedPrefsRepo.saveTempInsufficentTxAmount(fundCardBody.fundAmount)
                                    insufficientFundsFlags.value = mapOf("unverification" to true)
                                    return@let
                                }

                                // On insufficientBalanceCode the amount is converted from USD when debiting NGN,
                                // or for any user outside NG. Only an NG user debiting another
                                // currency just sees the message.
                                if(errorData.code == insufficientBalanceCode){
                                    if(fundCardBody.debitCurrency == "NGN"){
                                        // The original insufficient balance message is passed on,
                                        // so if the conversion fails the user sees that message
                                        // instead of the conversion error.
                                        getFundingAmountForInsufficientFund(fundCardBody,"USD",errorData.message)
                                    }else{
                                        val country = sharedPrefsRepo.fetchUserData()?.country
                                        if (country != "NG"){
                                            getFundingAmountForInsufficientFund(fundCardBody,"USD",errorData.message)
                                        }else{
                                            errorMessage.value = errorData.message
                                        }
                                    }
                                }else{
                                    errorMessage.value = errorData.message
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Any result code other than these two is ignored.
     */
    fun handleAutoChargeResult(resultCode: Int){
        // Both known codes replay the stored fund body: RESULT_OK sends autoCharge false and 1111
        // sends autoCharge true.
        when (resultCode) {
            Activity.RESULT_OK -> retryFundCard(false)
            1111 -> retryFundCard(true)
        }
    }

    /**
     * Needs the body saved by prepareWithdrawal; without it nothing is sent. The PIN is written
     * into that stored body, and on success cards reload at the body's saved position.
     */
    fun withdrawFromCard(pin: String) {
        sharedPrefsRepo.fetchWithdrawFromCardBody()?.let { cardWithdrawBody ->
            cardWithdrawBody.transactionPin = pin
            isLoading.value = true
            viewModelScope.launch {
                val result = repository.withdrawFromCard(cardWithdrawBody)
                cardActionResult.addSource(result) { actionResult ->
                    actionResult?.let {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let { response ->
                                    cardActionResult.value = response
                                    val shouldAskForReview = !sharedPrefsRepo.hasUserRated() && (1..10).random().isEven()
                                    showRatingPrompt.value = shouldAskForReview
                                    fetchCards(cardWithdrawBody.position)
                                }
                            }
                            Status.ERROR -> {
                                val errorData = Utils.helpers.parseErrorBody(it.message)
                                errorMessage.value = errorData.message
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Loads termination info for the card and stamps the id onto the response, so observers of
     * terminateRateResult know which card it refers to.
     */
    fun onTeminateCardClicked(id: String) {
        isLoading.value = true
        viewModelScope.launch {
            val result = repository.terminateCardInfo(id)
            terminateRateResult.addSource(result) { actionResult ->
                actionResult?.let {
                    isLoading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                logCardTermination()
                                response.id = id
                                terminateRateResult.value = response
                            }
                        }

                        Status.ERROR -> {
                            val errorData = Utils.helpers.parseErrorBody(it.message)
                            errorMessage.value = errorData.message
                        }
                    }
                }
            }
        }
    }

    /**
     * A null cardId does nothing. On success, cards reload with the default position 0, since the
     * terminated card's slot no longer applies.
     */
    fun terminateCard(cardId: String?) {
        cardId?.let {
            isLoading.value = true
            viewModelScope.launch {
                val result = repository.terminateCard(cardId)
                terminateResult.addSource(result) { actionResult ->
                    actionResult?.let {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let { response ->
                                    eventLogger.trackCardTerminated(cardId)
                                    terminateResult.value = response
                                    fetchCards()
                                }
                            }

                            Status.ERROR -> {
                                val errorData = Utils.helpers.parseErrorBody(it.message)
                                errorMessage.value = errorData.message
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on a merchant result already loaded by fetchCardMerchants, and does nothing if
     * none is present. With no linked transactions, whether null or empty, the card is terminated
     * at once; otherwise the links are shown so the user can review them first.
     */
    fun checkMerchantLinks(cardId: String){
        merchantLinkResult.value?.let { merchantLink ->
            if(merchantLink.transactions.isNullOrEmpty()){
                terminateCard(cardId)
            }else{
                merchantLinkDetails.value = merchantLink
            }
        }
    }

    fun unfreezeCard(id: String, position: Int) {
        isLoading.value = true
        viewModelScope.launch {
            val result = repository.operateCard("unblock", id)
            cardActionResult.addSource(result) { actionResult ->
                actionResult?.let {
                    isLoading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                cardActionResult.value = response
                                fetchCards(position)
                            }
                        }

                        Status.ERROR -> {
                            val errorData = Utils.helpers.parseErrorBody(it.message)
                            errorMessage.value = errorData.message
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the body with a null PIN for withdrawFromCard to fill in later. If no user data is
     * stored, the body is still saved but no prompt is raised.
     */
    fun prepareWithdrawal(amount: String, id: String,position: Int) {
        val withdrawBody = WithdrawFromCardBody(id, amount, null, position)
        sharedPrefsRepo.saveWithdrawFromCardBody(withdrawBody)
        sharedPrefsRepo.fetchUserData()?.let { userData ->
            val hasPin = userData.user.firstOrNull()?.transactionPin != null
            if (hasPin) {
                pinEntryNeeded.value = true
            } else {
                pinSetupNeeded.value = true
            }
        }
    }

    // Drops the leading virtual card with currency id "1" when the selected wallet isn't NGN,
    // or when physical cards are also present.
    fun filterVirtualCards(cardsResponse: CardsResponse):CardsResponse{
        // Mutates the given response in place and returns the same object, looking only at the
        // first card and that card's first wallet. Example: with a "USD" wallet selected and a
        // virtual first card with currencyId "1", that card is dropped. With "NGN" selected and no
        // physical cards, it is kept. A null anywhere along the chain leaves the response
        // unchanged.
        sharedPrefsRepo.fetchSelectedWallet()?.let { wallet ->

            wallet.shortName?.let { shortName ->
                val cardDetails = cardsResponse.data.firstOrNull()

                cardDetails?.let{ details->

                    details.wallet.firstOrNull()?.let { walletData ->
                        walletData.currencyId?.let { currencyId ->
                            val currencyIsNotNaira = shortName != "NGN"
                            val cardIsDollarCard = currencyId == "1" && details.isVirtual
                            // The physical card check covers the whole list, not just the first
                            // entry.
                            val hasPhysicalCards = cardsResponse.data.filter { !it.isVirtual }.isNotEmpty()

                            if(currencyIsNotNaira && cardIsDollarCard){
                                cardsResponse.data = cardsResponse.data.drop(1)
                            }else{
                                if(cardIsDollarCard && hasPhysicalCards){
                                    cardsResponse.data = cardsResponse.data.drop(1)
                                }
                            }
                        }
                    }
                }
            }
        }
        return cardsResponse
    }

    /**
     * Blocked cards get unfreeze and others get freeze. Terminate is offered only when the first
     * wallet's currencyId is not "1" and cardGroup is null or "Gift Card". A card with no wallet
     * has a null currencyId, so it can still get terminate.
     */
    fun buildCardMenu(card: CardsResponseData, position: Int){
        val menuOptions = mutableListOf<CardMenuOption>()

        if (card.status == "blocked") {
            menuOptions.add(CardMenuOption.UNFREEZE_CARD(card.id, position))
        } else {
            menuOptions.add(CardMenuOption.FREEZE_CARD(card.id, position))
        }
        val currencyId = card.wallet.firstOrNull()?.currencyId
            if(currencyId != "1") {
                if(card.cardGroup==null||card.cardGroup=="Gift Card"){
                    menuOptions.add(CardMenuOption.TERMINATE_CARD(card.id, position))
                }
            }

        cardMenuOptions.value = menuOptions
    }

    /**
     * The query window runs from a fixed start timestamp to the last millisecond of today. Today's
     * dd/MM/yyyy string has the time appended and is rewritten into yyyy-MM-dd ISO form.
     */
    fun fetchCardMerchants(cardId: String,shouldFetchTerminationRate: Boolean=true){
        val today = Utils.helpers.getTodayDate()
        val todayUtcEod = Utils.helpers.reformatDate(
            "${today}T23:59:59.000Z",
            "dd/MM/yyyy'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )

        val merchantLinkBody = CardMerchantLinkBody(
            "2010-06-16T11:35:08.865Z",
            todayUtcEod,
            1,
            1,
            cardId
        )
        viewModelScope.launch {
            val merchantsResponse = repository.getCardMerchantLinks(merchantLinkBody)
            merchantLinkResult.addSource(merchantsResponse) { result ->
                when (result?.status) {
                    Status.SUCCESS -> {
                        result.data?.let { response ->
                            merchantLinkResult.value = response
                            // The default true chains into onTeminateCardClicked, so termination
                            // info loads right after the merchants. Passing false only refreshes
                            // merchantLinkResult.
                            if(shouldFetchTerminationRate){
                                onTeminateCardClicked(cardId)
                            }
                        }
                    }
                    Status.ERROR -> {
                        errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                    }
                }
            }
        }
    }

    /**
     * Emits in stages: first a placeholder flagged false, then any cached copy, then the remote
     * result, which is emitted only if it differs from the cache. A null txId leaves just the
     * placeholder.
     */
    fun fetchCardTxOverview(txId: String?) {
        txOverview.value = TxResponseOverview(TxResponse("", "", null, emptyList(), txId), false)

        txId?.let {
            sharedPrefsRepo.fetchCardsTx(it)?.let{ response->
                response.inputId = it
                txOverview.value = TxResponseOverview(response, true)
            }
            fetchRemoteCardTx(txId)
        }

    }



    /**
     * Runs in two phases: the cached cards are shown at once, then a network refresh follows.
     * savedCards holds the stored copy so the refresh can skip work when nothing has changed. With
     * no cache, emptyCards is true until the network answers.
     */
    fun fetchCards(selectedCardPosition: Int = 0) {
        val profileData = sharedPrefsRepo.fetchUserData()

        eventLogger.trackCardsClicked()

        var savedCards: CardsResponse? = null

        sharedPrefsRepo.fetchCards()?.let {
            it.pos = selectedCardPosition
            val userName = "${profileData?.firstName?.toUpperCase()} ${sharedPrefsRepo.fetchUserData()?.lastName?.toUpperCase()}"
            it.name = userName
            val selectedWalletData = sharedPrefsRepo.fetchSelectedWallet()
            selectedWalletData?.let { selectedWallet ->
                it.wallet = selectedWallet
            }
            // Filtering happens before the empty check, so a list whose only card is dropped is
            // reported as empty.
            filterVirtualCards(it)
            if (it.data.isEmpty()){
                emptyCards.value = true
            }else{
                it.showLimitedUsedCardLabel = sharedPrefsRepo.fetchHasLimitedCardLabel()
                val balanceIsHidden = isBalanceHidden()
                cardsResult.value = Pair(it,balanceIsHidden)
            }
            savedCards = sharedPrefsRepo.fetchCards()
        }?: run { emptyCards.value = true }

        viewModelScope.launch {
            val cardsResponse = repository.fetchCards()
            cardsResult.addSource(cardsResponse) { result ->
                when (result?.status) {
                    Status.SUCCESS -> {
                        result.data?.let { it->
                            it.pos = selectedCardPosition
                            // A remote response equal to the snapshot is skipped entirely, so
                            // neither emptyCards nor cardsResult changes.
                            if (savedCards != it) {
                                // The response is saved before filterVirtualCards and the name,
                                // wallet and label fields are applied to it.
                                sharedPrefsRepo.saveCards(it)
                                filterVirtualCards(it)
                                if (it.data.isEmpty()){
                                    emptyCards.value = true
                                }else {
                                    emptyCards.value = false
                                    val userName =
                                        "${sharedPrefsRepo.fetchUserData()?.firstName?.toUpperCase()} ${sharedPrefsRepo.fetchUserData()?.lastName?.toUpperCase()}"
                                    it.name = userName
                                    val selectedWalletData =
                                        sharedPrefsRepo.fetchSelectedWallet()
                                    selectedWalletData?.let { selectedWallet ->
                                        it.wallet = selectedWallet
                                    }
                                    it.showLimitedUsedCardLabel =
                                        sharedPrefsRepo.fetchHasLimitedCardLabel()


                                        // The pair is re-emitted only when it differs from the
                                        // current value, so observers do not redraw for identical
                                        // data.
                                        if(cardsResult.value!= Pair(it,isBalanceHidden())) {
                                            cardsResult.value =
                                                Pair(it, isBalanceHidden())
                                        }
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                    }
                }
            }
        }
    }

    /**
     * Only a non-null reference is emitted; a success without one just clears isLoading.
     */
    fun fetchIxrerexVerification(){
        isLoading.value =true
        viewModelScope.launch {
            val fetchVerification = repository.fetchNetverifyRef()

            netverifyReference.addSource(fetchVerification){ result ->
                result?.let {
                    isLoading.value =false
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { data ->
                                data.reference?.let { idRef ->
                                    netverifyReference.value = idRef
                                }
                            }
                        }
                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates straight to eventLogger.flush().
     */
    fun logCardsScreen() = eventLogger.flush()
}
