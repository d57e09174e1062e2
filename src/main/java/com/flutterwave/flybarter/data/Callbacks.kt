/*
 * Groups the app's listener interfaces as nested types inside a class that has no state or members
 * of its own. Each interface is a contract that a caller implements so it can be told about a
 * selection, a user action or the outcome of an async request, and each method receives the model
 * object it concerns. Some interfaces declare overloaded methods of the same name, so every
 * implementer has to supply all of them. Most parameters are non-null, and the nullable ones are
 * spelled out per method.
 */
package com.flutterwave.flybarter.data

import android.widget.ImageView
import com.flutterwave.flybarter.data.model.CardNavigationDetails
import com.flutterwave.flybarter.data.model.TxViewData
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.data.model.responses.BillGroupedProducts
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.data.model.responses.CardsResponseData
import com.flutterwave.flybarter.data.model.responses.CountryListResponseData
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.flutterwave.flybarter.data.model.responses.Notification
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.model.responses.Plan
import com.flutterwave.flybarter.data.model.responses.ProductType
import com.flutterwave.flybarter.data.model.responses.RecentBillsResponseData
import com.flutterwave.flybarter.data.model.responses.RequestMoneyDetailsResponseData
import com.flutterwave.flybarter.data.model.responses.TokenResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.features.rave.data.RaveEntity

class Callbacks {

    /**
     * Reports the two outcomes of a token refresh. The error payload is nullable, so onError
     * implementers must cope with getting no ErrorBody at all.
     */
    interface OnRefreshTokenRequestCompleted{
        fun onSuccess(data: TokenResponse)

        fun onError(data: ErrorBody?)
    }

    interface OnTagSelectedListener {
        /**
         * The tag is always given, but reference may be null, so implementers must not assume a
         * reference exists.
         */
        fun onTagSelected(
            tag: TransferTagsResponseData,
            reference: String?
        )
    }

    interface OnCountrySelectedListener {
        fun onCountrySelected(
            countryDetails: CountryListResponseData
        )
    }

    /**
     * Implementers must supply both overloads. The second one reports only planIndex, without a
     * Plan.
     */
    interface OnSelectedPlanChangeListener {
        fun onNewPlanSelected(
            newPlan: Plan?,
            planIndex: Int?
        )

        fun onNewPlanSelected(
            planIndex: Int?
        )
    }

    /**
     * Each of the four actions receives the Notification it was triggered on, so one implementer
     * can tell notifications apart without keeping state of its own.
     */
    interface OnNotificationActionsListener {
        fun onMainNotificationClicked(notification: Notification)

        fun onAccept(notification: Notification)

        fun onDecline(notification: Notification)

        fun onSetReminderClicked(notification: Notification)
    }

    interface OnSubsActionsListener {
        /**
         * Cancel, pause and resume each get the Tx2 they apply to, rather than an id or a
         * position.
         */
        fun onCancel(transaction: Tx2)

        fun onPause(transaction: Tx2)

        fun onResume(transaction: Tx2)
    }

    interface onVerifyButtonClickedListener {
        fun onVerifyClicked()
    }

    interface OnBankSelectedListener {
        fun onBankSelected(bank: Bank)
    }

    interface OnBillProductSelectedListener {
        fun OnBillProductSelected(selectedBillProduct: BillProduct)
    }

    interface OnGroupBillProductSelectedListener {
        /**
         * The initials come alongside the grouped product, so the implementer does not have to
         * derive them from it.
         */
        fun onGroupBillProductSelected(
            selectedGroupBillProduct: BillGroupedProducts,
            initials: String
        )
    }

    interface OnInvitePersonListener {
        fun onInvite(name: String)
    }

    interface OnContactClickListener {
        fun onClicked(person: People)
    }

    interface OnProductTypeClickListener {
        /**
         * The flag goes along with the clicked ProductType and tells the implementer whether the
         * radio button should be enabled.
         */
        fun onProductTypeClicked(product: ProductType, enableRadioBtn: Boolean)
    }

    interface OnRecentBillerSelectedListener {
        /**
         * Delivers a whole list whose entries may each be null, so every element needs a null
         * check before use.
         */
        fun onRecentBillerSelected(selectedBiller: List<RecentBillsResponseData?>)
    }

    interface onPersonSelectedListener {
        /**
         * person may be null, while sourceTag is never null.
         */
        fun onPersonSelected(person: People?, sourceTag: String)
    }

    interface OnMerchantSelectedListener {
        /**
         * The merchant's ImageView is handed over together with its data, so the implementer can
         * act on that view directly.
         */
        fun onMerchantSelected(
            merchant: FeaturedMerchantsResponseData,
            logo: ImageView
        )
    }

    interface OnBeneficiarySelectedListener {
        fun onBeneficiarySelected(beneficiary: Beneficiary)
    }


    interface OnBeneficiaryDeletedListener {
        /**
         * Passes both the Beneficiary and its index, so the implementer gets the position without
         * having to search for it.
         */
        fun OnBeneficiaryDeletedListener(beneficiary: Beneficiary, beneficiaryIndex: Int)
    }


    interface OnTxDateIntervalSelecterListener {
        fun OnTxDateIntervalSelected(
            interval: TxRequestBody,
            label: String
        )

        /**
         * A second overload that adds an Int actionType. Every implementer must define both
         * overloads, even if it uses only one.
         */
        fun OnTxDateIntervalSelected(
            interval: TxRequestBody,
            label: String,
            actionType: Int
        )
    }


    interface OnTxSelectedListener {
        /**
         * The same method name appears in OnTxSelecterListener with a nullable TxViewData. A class
         * that implements both interfaces ends up with two overloads.
         */
        fun OnTxSelected(transaction: Tx2)
    }


    interface OnNotificationSelecterListener {
        /**
         * Three actions, each given the RequestMoneyDetailsResponseData it applies to.
         */
        fun onAccept(requesteeDetails: RequestMoneyDetailsResponseData)
        fun onDecline(requesteeDetails: RequestMoneyDetailsResponseData)
        fun onMainNotificationClicked(requesteeDetails: RequestMoneyDetailsResponseData)

    }

    interface onPaymentTypeSelectedListener {
        /**
         * The page index comes together with the RaveEntity that was chosen.
         */
        fun onPaymentTypeSelected(
            entity: RaveEntity,
            currentPage: Int
        )

    }

    interface OnTxSelecterListener {
        fun OnTxSelected(data:TxViewData?)
    }


    interface OnSubscriptionsSelecterListener {
        fun OnSubscriptionsSelected()
    }

    interface RetrieveKeyCallback {
        fun onKeyReceived(key: String)
        /**
         * Unlike OnRefreshTokenRequestCompleted, this error is non-null.
         */
        fun onError(error: ErrorBody)
    }

    interface OnCardActionsClickedListener {
        fun onDetailsClicked(cardDetails: CardNavigationDetails)
        /**
         * Funding and withdrawal carry a flag for a physical naira card. Terminate, freeze and
         * unfreeze take only the card id.
         */
        fun onFundCardClicked(cardId: String, nairaCard: Boolean)
        fun onWithdrawFromCardClicked(cardId: String, nairaCard: Boolean)
        fun onTerminateCardClicked(cardId: String)
        fun onFreezeCardClicked(cardId: String)
        fun onUnfreezeCardClicked(cardId: String)
        fun onCardCreationClicked()
        /**
         * The text and the message are passed separately, one to copy and one to show.
         */
        fun onCopy(text: String, message: String)
    }

    interface OnCardFlippedListener {
        fun onCardFlipped(currentCardDetails: CardsResponseData)
    }

    interface OnTagSummarySwipeListener {
        fun OnSwipedToTagSummary()
    }

    interface OnTicketActivated{
        /**
         * Two outcomes with no arguments, so the implementer learns only whether a ticket was
         * activated.
         */
        fun onNoTicketActivated()
        fun onTicketActivated()
    }
}
