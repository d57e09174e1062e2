/*
 * Fills the dependency fields of an existing AccountUiPresenter from fifteen javax.inject
 * providers, following Dagger's MembersInjector contract. The providers are handed in once,
 * through the constructor or the static create factory, and kept in final fields. Each
 * injectMembers call then pulls values from them in a fixed order. Six go first through
 * AccountHandler_MembersInjector's helpers, then all fifteen are written through this class's own
 * static setters. The six providers used in both passes are asked twice, so each pass receives
 * whatever that provider returns on its own call.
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

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds no state beyond its providers and never builds the presenter itself, so one injector can
 * fill any number of presenters that callers pass in.
 */
public final class AccountUiPresenter_MembersInjector implements MembersInjector<AccountUiPresenter> {

    /**
     * This provider and the next five are each read twice per injectMembers call: once for an
     * AccountHandler_MembersInjector setter and once for the matching setter in this class.
     */
    private final Provider<UrlValidator> urlValidatorProvider;
    private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;
    private final Provider<RemoteRepository> networkRequestProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;
    private final Provider<PayloadEncryptor> payloadEncryptorProvider;
    /**
     * The providers from here through deviceIdGetterProvider are read once per injection, and only
     * by this class's own setters.
     */
    private final Provider<EmailValidator> emailValidatorProvider;
    private final Provider<AmountValidator> amountValidatorProvider;
    private final Provider<PhoneValidator> phoneValidatorProvider;
    private final Provider<DateOfBirthValidator> dateOfBirthValidatorProvider;
    private final Provider<BvnValidator> bvnValidatorProvider;
    private final Provider<AccountNoValidator> accountNoValidatorProvider;
    private final Provider<BankCodeValidator> bankCodeValidatorProvider;
    private final Provider<BanksMinimum100AccountPaymentValidator> minimum100AccountPaymentValidatorProvider;
    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    /**
     * Stores each provider without calling it or checking it for null, so a null provider fails
     * only later, with a NullPointerException when injectMembers calls get on it. Every parameter
     * has a distinct Provider type argument, so passing two of them in swapped order does not
     * compile.
     */
    public AccountUiPresenter_MembersInjector(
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
        // Assignment only: no provider is called at construction, so building the injector creates
        // no dependency yet.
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
     * Does the same as the constructor but returns the MembersInjector interface type, so callers
     * depend only on injectMembers.
     */
    public static MembersInjector<AccountUiPresenter> create(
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
        // The fifteen providers are passed on one to one, in the same order as the constructor's
        // parameters.
        return new AccountUiPresenter_MembersInjector(urlValidatorProvider, transactionStatusCheckerProvider, networkRequestProvider, eventLoggerProvider, payloadToJsonConverterProvider, payloadEncryptorProvider, emailValidatorProvider, amountValidatorProvider, phoneValidatorProvider, dateOfBirthValidatorProvider, bvnValidatorProvider, accountNoValidatorProvider, bankCodeValidatorProvider, minimum100AccountPaymentValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Calling this again on the same presenter re-reads every provider and overwrites each field
     * with the newly returned values. If a handler helper and a setter in this class write the
     * same field, the later write from this class is the one that remains.
     */
    @Override
    public void injectMembers(AccountUiPresenter instance) {
        // These six calls pass the presenter to AccountHandler_MembersInjector, whose setters
        // accept it, so the presenter must be assignable to that helper's parameter type.
        AccountHandler_MembersInjector.injectUrlValidator(instance, urlValidatorProvider.get());
        AccountHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        AccountHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        AccountHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        AccountHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
        AccountHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        // Each value from here on comes from a fresh get call. For the six providers already read
        // above, the presenter may therefore receive a different object than the handler setter
        // got, unless the binding behind that provider hands out a shared instance.
        injectEmailValidator(instance, emailValidatorProvider.get());
        injectAmountValidator(instance, amountValidatorProvider.get());
        injectPhoneValidator(instance, phoneValidatorProvider.get());
        injectDateOfBirthValidator(instance, dateOfBirthValidatorProvider.get());
        injectBvnValidator(instance, bvnValidatorProvider.get());
        injectAccountNoValidator(instance, accountNoValidatorProvider.get());
        injectBankCodeValidator(instance, bankCodeValidatorProvider.get());
        injectUrlValidator(instance, urlValidatorProvider.get());
        injectMinimum100AccountPaymentValidator(instance, minimum100AccountPaymentValidatorProvider.get());
        injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        injectNetworkRequest(instance, networkRequestProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
        injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    }

    /**
     * Each static setter below is a plain field write with no null check, so a null returned by a
     * provider is stored as it is. Because they are public and static, they can be called without
     * an injector instance. The fields they write must be visible from this package.
     */
    public static void injectEmailValidator(AccountUiPresenter instance, EmailValidator emailValidator) {
        instance.emailValidator = emailValidator;
    }

    public static void injectAmountValidator(AccountUiPresenter instance, AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectPhoneValidator(AccountUiPresenter instance, PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }

    public static void injectDateOfBirthValidator(AccountUiPresenter instance, DateOfBirthValidator dateOfBirthValidator) {
        instance.dateOfBirthValidator = dateOfBirthValidator;
    }

    public static void injectBvnValidator(AccountUiPresenter instance, BvnValidator bvnValidator) {
        instance.bvnValidator = bvnValidator;
    }

    public static void injectAccountNoValidator(AccountUiPresenter instance, AccountNoValidator accountNoValidator) {
        instance.accountNoValidator = accountNoValidator;
    }

    public static void injectBankCodeValidator(AccountUiPresenter instance, BankCodeValidator bankCodeValidator) {
        instance.bankCodeValidator = bankCodeValidator;
    }

    /**
     * This is the second url validator assignment in each injectMembers call, coming after the one
     * made through AccountHandler_MembersInjector.
     */
    public static void injectUrlValidator(AccountUiPresenter instance, UrlValidator urlValidator) {
        instance.urlValidator = urlValidator;
    }

    public static void injectMinimum100AccountPaymentValidator(AccountUiPresenter instance, BanksMinimum100AccountPaymentValidator minimum100AccountPaymentValidator) {
        instance.minimum100AccountPaymentValidator = minimum100AccountPaymentValidator;
    }

    /**
     * The device id getter is set only here. No AccountHandler_MembersInjector helper is called
     * for it in injectMembers.
     */
    public static void injectDeviceIdGetter(AccountUiPresenter instance, DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    /**
     * This setter and the four after it repeat dependencies that injectMembers has already passed
     * through AccountHandler_MembersInjector in its first pass.
     */
    public static void injectTransactionStatusChecker(AccountUiPresenter instance, TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }

    public static void injectNetworkRequest(AccountUiPresenter instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectEventLogger(AccountUiPresenter instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectPayloadToJsonConverter(AccountUiPresenter instance, PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    /**
     * This is the last write in injectMembers, so once it returns, every field this class sets
     * holds a value taken from its provider during that same call.
     */
    public static void injectPayloadEncryptor(AccountUiPresenter instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
