/*
 * Builds fully wired AccountUiPresenter objects for Dagger. The presenter is built from a view,
 * then members are injected from stored providers in two passes: AccountHandler's injector first,
 * then AccountUiPresenter's own. The factory stores only providers and resolves none of them until
 * get() runs, so each get() call asks every provider again and yields a fresh presenter. The
 * static methods let other Dagger code build a presenter from its own providers without holding a
 * factory instance.
 */
package com.flutterwave.raveandroid.account;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AccountNoValidator;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.BankCodeValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator;
import com.flutterwave.raveandroid.validators.BvnValidator;
import com.flutterwave.raveandroid.validators.DateOfBirthValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a Provider of AccountUiPresenter is
 * expected, and get() is its one entry point.
 */
public final class AccountUiPresenter_Factory implements Factory<AccountUiPresenter> {
    /**
     * The view provider is the only dependency handed to the presenter's constructor; the other
     * fifteen providers feed field injection after construction.
     */
    private final Provider<AccountUiContract.View> mViewProvider;

    private final Provider<UrlValidator> urlValidatorProvider;

    private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    private final Provider<EmailValidator> emailValidatorProvider;

    private final Provider<AmountValidator> amountValidatorProvider;

    private final Provider<PhoneValidator> phoneValidatorProvider;

    private final Provider<DateOfBirthValidator> dateOfBirthValidatorProvider;

    private final Provider<BvnValidator> bvnValidatorProvider;

    private final Provider<AccountNoValidator> accountNoValidatorProvider;

    private final Provider<BankCodeValidator> bankCodeValidatorProvider;

    /**
     * Typed to the Banks minimum-100 validator class, while the field and the injector method drop
     * the "Banks" prefix; only the type decides what Dagger binds here.
     */
    private final Provider<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider;

    private final Provider<DeviceIdGetter> deviceIdGetterProvider;


    /**
     * Only stores references and calls no get(), so a null provider passed here fails later, with
     * a NullPointerException when get() reaches it, not at construction.
     */
    public AccountUiPresenter_Factory(Provider<AccountUiContract.View> mViewProvider,
                                      Provider<UrlValidator> urlValidatorProvider,
                                      Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
                                      Provider<RemoteRepository> networkRequestProvider,
                                      Provider<EventLogger> eventLoggerProvider,
                                      Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
                                      Provider<PayloadEncryptor> payloadEncryptorProvider,
                                      Provider<EmailValidator> emailValidatorProvider,
                                      Provider<AmountValidator> amountValidatorProvider,
                                      Provider<PhoneValidator> phoneValidatorProvider,
                                      Provider<DateOfBirthValidator> dateOfBirthValidatorProvider,
                                      Provider<BvnValidator> bvnValidatorProvider,
                                      Provider<AccountNoValidator> accountNoValidatorProvider,
                                      Provider<BankCodeValidator> bankCodeValidatorProvider,
                                      Provider<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider,
                                      Provider<DeviceIdGetter> deviceIdGetterProvider) {
        this.mViewProvider = mViewProvider;
        this.urlValidatorProvider = urlValidatorProvider;
        this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.payloadToJsonConverterProvider = payloadToJsonConverterProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.emailValidatorProvider = emailValidatorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.phoneValidatorProvider = phoneValidatorProvider;
        this.dateOfBirthValidatorProvider = dateOfBirthValidatorProvider;
        this.bvnValidatorProvider = bvnValidatorProvider;
        this.accountNoValidatorProvider = accountNoValidatorProvider;
        this.bankCodeValidatorProvider = bankCodeValidatorProvider;
        this.minimum100AccountPaymentValidatorProvider = minimum100AccountPaymentValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }



    /**
     * Builds a new presenter on every call and keeps no cached instance here, so any sharing of
     * presenters must come from how this factory is bound or wrapped.
     */
    @Override
    public AccountUiPresenter get() {
        // Delegates to the static builder with the sixteen stored providers, in the same order as
        // the constructor.
        return provideInstance(mViewProvider, urlValidatorProvider, transactionStatusCheckerProvider, networkRequestProvider, eventLoggerProvider, payloadToJsonConverterProvider, payloadEncryptorProvider, emailValidatorProvider, amountValidatorProvider, phoneValidatorProvider, dateOfBirthValidatorProvider, bvnValidatorProvider, accountNoValidatorProvider, bankCodeValidatorProvider, minimum100AccountPaymentValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Static so that generated components can build a presenter from any provider set. Steps run
     * in a fixed order: construct with the view, then fill AccountHandler's fields, then fill
     * AccountUiPresenter's fields.
     */
    public static AccountUiPresenter provideInstance(
            Provider<AccountUiContract.View> mViewProvider,
            Provider<UrlValidator> urlValidatorProvider,
            Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
            Provider<RemoteRepository> networkRequestProvider,
            Provider<EventLogger> eventLoggerProvider,
            Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
            Provider<PayloadEncryptor> payloadEncryptorProvider,
            Provider<EmailValidator> emailValidatorProvider,
            Provider<AmountValidator> amountValidatorProvider,
            Provider<PhoneValidator> phoneValidatorProvider,
            Provider<DateOfBirthValidator> dateOfBirthValidatorProvider,
            Provider<BvnValidator> bvnValidatorProvider,
            Provider<AccountNoValidator> accountNoValidatorProvider,
            Provider<BankCodeValidator> bankCodeValidatorProvider,
            Provider<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider,
            Provider<DeviceIdGetter> deviceIdGetterProvider
    ) {
        // The view is resolved first because the constructor takes it, and nothing can be injected
        // until an instance exists.
        AccountUiPresenter instance = newAccountUiPresenter(mViewProvider.get());

        // Inject AccountHandler's members
        AccountHandler_MembersInjector.injectUrlValidator(instance, urlValidatorProvider.get());
        // Passing the presenter to AccountHandler's injector needs AccountUiPresenter to be
        // accepted as AccountHandler's type; these six calls fill the fields that injector
        // declares.
        AccountHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        AccountHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        AccountHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        AccountHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
        AccountHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());

        // Inject props into actual Account Presenter
        AccountUiPresenter_MembersInjector.injectEmailValidator(instance, emailValidatorProvider.get());
        // Each validator comes from its own provider, and each injector call sets exactly one
        // field on the instance.
        AccountUiPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
        AccountUiPresenter_MembersInjector.injectPhoneValidator(instance, phoneValidatorProvider.get());
        AccountUiPresenter_MembersInjector.injectDateOfBirthValidator(instance, dateOfBirthValidatorProvider.get());
        AccountUiPresenter_MembersInjector.injectBvnValidator(instance, bvnValidatorProvider.get());
        AccountUiPresenter_MembersInjector.injectAccountNoValidator(instance, accountNoValidatorProvider.get());
        AccountUiPresenter_MembersInjector.injectBankCodeValidator(instance, bankCodeValidatorProvider.get());
        // A second get() on the URL validator provider. Whether this field and the AccountHandler
        // one share an object depends on that provider's scope: an unscoped provider may return a
        // new object on each call.
        AccountUiPresenter_MembersInjector.injectUrlValidator(instance, urlValidatorProvider.get());
        AccountUiPresenter_MembersInjector.injectMinimum100AccountPaymentValidator(instance, minimum100AccountPaymentValidatorProvider.get());
        // The device ID getter is injected only in this pass and has no AccountHandler counterpart
        // above.
        AccountUiPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        // These five calls reuse providers from the AccountHandler pass, so each provider is
        // queried twice per get().
        AccountUiPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        AccountUiPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        AccountUiPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        AccountUiPresenter_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
        AccountUiPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());

        // Returned only after all twenty-one injections, so callers never see a half-filled
        // presenter. An exception from any provider stops the build and the instance is dropped.
        return instance;
    }

    /**
     * Static entry point for wiring the factory. It performs no checks and no provider calls, and
     * the arguments are forwarded in this exact order, which the constructor's parameter list must
     * match.
     */
    public static AccountUiPresenter_Factory create(
            Provider<AccountUiContract.View> mViewProvider,
            Provider<UrlValidator> urlValidatorProvider,
            Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
            Provider<RemoteRepository> networkRequestProvider,
            Provider<EventLogger> eventLoggerProvider,
            Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
            Provider<PayloadEncryptor> payloadEncryptorProvider,
            Provider<EmailValidator> emailValidatorProvider,
            Provider<AmountValidator> amountValidatorProvider,
            Provider<PhoneValidator> phoneValidatorProvider,
            Provider<DateOfBirthValidator> dateOfBirthValidatorProvider,
            Provider<BvnValidator> bvnValidatorProvider,
            Provider<AccountNoValidator> accountNoValidatorProvider,
            Provider<BankCodeValidator> bankCodeValidatorProvider,
            Provider<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider,
            Provider<DeviceIdGetter> deviceIdGetterProvider
    ) {
        return new AccountUiPresenter_Factory(mViewProvider, urlValidatorProvider, transactionStatusCheckerProvider, networkRequestProvider, eventLoggerProvider, payloadToJsonConverterProvider, payloadEncryptorProvider, emailValidatorProvider, amountValidatorProvider, phoneValidatorProvider, dateOfBirthValidatorProvider, bvnValidatorProvider, accountNoValidatorProvider, bankCodeValidatorProvider, minimum100AccountPaymentValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Separates construction from injection so provideInstance can create the object and then fill
     * its fields. It adds nothing beyond the constructor call.
     */
    public static AccountUiPresenter newAccountUiPresenter(AccountUiContract.View view) {
        return new AccountUiPresenter(view);
    }

}
