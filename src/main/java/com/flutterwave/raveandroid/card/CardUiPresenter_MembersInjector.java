/*
 * Fills the dependency fields of a CardUiPresenter that already exists. Fifteen providers are
 * held, one per dependency except the view, which only the presenter's constructor takes.
 * injectMembers fetches from them and writes the CardPaymentHandler-level fields first, through
 * CardPaymentHandler_MembersInjector, then the presenter's own fields through the static
 * single-field setters of this class. CardUiPresenter_Factory.provideInstance calls these same
 * static setters in the same order, so a presenter wired either way ends with the same set of
 * assignments.
 */
package com.flutterwave.raveandroid.card;

import com.flutterwave.raveandroid.data.PhoneNumberObfuscator;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.CardExpiryValidator;
import com.flutterwave.raveandroid.validators.CvvValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger's MembersInjector contract: injectMembers works on an instance built elsewhere and
 * constructs nothing itself.
 */
public final class CardUiPresenter_MembersInjector implements MembersInjector<CardUiPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<CardNoValidator> cardNoValidatorProvider;

  /**
   * The rave_core.models DeviceIdGetter, used only in the handler-level pass of injectMembers.
   */
  private final Provider<DeviceIdGetter> deviceIdGetterProvider;

  /**
   * Used only in the handler-level pass; no presenter-level setter takes it.
   */
  private final Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;

  private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AmountValidator> amountValidatorProvider;

  private final Provider<CvvValidator> cvvValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<CardExpiryValidator> cardExpiryValidatorProvider;

  /**
   * The com.flutterwave.raveandroid.data DeviceIdGetter. It is fully qualified because the
   * imported name means the rave_core.models type, and it is the one written to the presenter's
   * deviceIdGetter field.
   */
  private final Provider<com.flutterwave.raveandroid.data.DeviceIdGetter> deviceIdGetterProvider2;

  private final Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider;

  private final Provider<SharedPrefsRepo> sharedManagerProvider;

  /**
   * Stores the providers unchecked; a null one fails only when injectMembers calls get on it.
   */
  public CardUiPresenter_MembersInjector(
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<CardNoValidator> cardNoValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider,
      Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
      Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<Gson> gsonProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<CvvValidator> cvvValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<CardExpiryValidator> cardExpiryValidatorProvider,
      Provider<com.flutterwave.raveandroid.data.DeviceIdGetter> deviceIdGetterProvider2,
      Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider,
      Provider<SharedPrefsRepo> sharedManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.cardNoValidatorProvider = cardNoValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
    this.payloadToJsonConverterProvider = payloadToJsonConverterProvider;
    this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.gsonProvider = gsonProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.cvvValidatorProvider = cvvValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.cardExpiryValidatorProvider = cardExpiryValidatorProvider;
    this.deviceIdGetterProvider2 = deviceIdGetterProvider2;
    this.phoneNumberObfuscatorProvider = phoneNumberObfuscatorProvider;
    this.sharedManagerProvider = sharedManagerProvider;
  }

  /**
   * Returned as the MembersInjector interface so callers depend only on injectMembers; no provider
   * is called here.
   */
  public static MembersInjector<CardUiPresenter> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<CardNoValidator> cardNoValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider,
      Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
      Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<Gson> gsonProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<CvvValidator> cvvValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<CardExpiryValidator> cardExpiryValidatorProvider,
      Provider<com.flutterwave.raveandroid.data.DeviceIdGetter> deviceIdGetterProvider2,
      Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider,
      Provider<SharedPrefsRepo> sharedManagerProvider) {
    return new CardUiPresenter_MembersInjector(eventLoggerProvider, networkRequestProvider, cardNoValidatorProvider, deviceIdGetterProvider, payloadToJsonConverterProvider, transactionStatusCheckerProvider, payloadEncryptorProvider, gsonProvider, amountValidatorProvider, cvvValidatorProvider, emailValidatorProvider, cardExpiryValidatorProvider, deviceIdGetterProvider2, phoneNumberObfuscatorProvider, sharedManagerProvider);
  }

  /**
   * Runs on every call. It does not check whether the instance was already injected, so a second
   * call fetches from all providers again and overwrites each field.
   */
  @Override
  public void injectMembers(CardUiPresenter instance) {
    // Handler-level pass first. If any of these setters write a field that a presenter-level
    // setter below also writes, the later presenter-level value is the one kept.
    CardPaymentHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    CardPaymentHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    CardPaymentHandler_MembersInjector.injectCardNoValidator(instance, cardNoValidatorProvider.get());
    CardPaymentHandler_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    CardPaymentHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
    CardPaymentHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
    CardPaymentHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    CardPaymentHandler_MembersInjector.injectGson(instance, gsonProvider.get());
    // Presenter-level pass. Six providers (event logger, network request, card number validator,
    // status checker, payload encryptor, Gson) are called a second time here instead of reusing
    // the value fetched above.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectNetworkRequest(instance, networkRequestProvider.get());
    injectAmountValidator(instance, amountValidatorProvider.get());
    injectCvvValidator(instance, cvvValidatorProvider.get());
    injectEmailValidator(instance, emailValidatorProvider.get());
    injectCardExpiryValidator(instance, cardExpiryValidatorProvider.get());
    // Presenter-level pass through this class's own setter, writing the CardUiPresenter field; the
    // handler pass at the top of the method went through CardPaymentHandler_MembersInjector.
    injectCardNoValidator(instance, cardNoValidatorProvider.get());
    // Takes deviceIdGetterProvider2, so the presenter's field gets the data-package type;
    // deviceIdGetterProvider served only the handler pass.
    injectDeviceIdGetter(instance, deviceIdGetterProvider2.get());
    injectPhoneNumberObfuscator(instance, phoneNumberObfuscatorProvider.get());
    injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
    injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    injectSharedManager(instance, sharedManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Each static setter assigns one field directly and does nothing else, so a null argument is
   * stored as null. Because they need no injector instance, CardUiPresenter_Factory calls them
   * without creating one.
   */
  public static void injectEventLogger(CardUiPresenter instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNetworkRequest(CardUiPresenter instance, RemoteRepository networkRequest) {
    instance.networkRequest = networkRequest;
  }

  public static void injectAmountValidator(CardUiPresenter instance, AmountValidator amountValidator) {
    instance.amountValidator = amountValidator;
  }

  public static void injectCvvValidator(CardUiPresenter instance, CvvValidator cvvValidator) {
    instance.cvvValidator = cvvValidator;
  }

  public static void injectEmailValidator(CardUiPresenter instance, EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }

  public static void injectCardExpiryValidator(CardUiPresenter instance,
      CardExpiryValidator cardExpiryValidator) {
    instance.cardExpiryValidator = cardExpiryValidator;
  }

  public static void injectCardNoValidator(CardUiPresenter instance,
      CardNoValidator cardNoValidator) {
    instance.cardNoValidator = cardNoValidator;
  }

  /**
   * The parameter is the com.flutterwave.raveandroid.data type, matching deviceIdGetterProvider2,
   * not the rave_core.models type imported in this file.
   */
  public static void injectDeviceIdGetter(CardUiPresenter instance,
      com.flutterwave.raveandroid.data.DeviceIdGetter deviceIdGetter) {
    instance.deviceIdGetter = deviceIdGetter;
  }

  public static void injectPhoneNumberObfuscator(CardUiPresenter instance,
      PhoneNumberObfuscator phoneNumberObfuscator) {
    instance.phoneNumberObfuscator = phoneNumberObfuscator;
  }

  public static void injectTransactionStatusChecker(CardUiPresenter instance,
      TransactionStatusChecker transactionStatusChecker) {
    instance.transactionStatusChecker = transactionStatusChecker;
  }

  public static void injectPayloadEncryptor(CardUiPresenter instance,
      PayloadEncryptor payloadEncryptor) {
    instance.payloadEncryptor = payloadEncryptor;
  }

  /**
   * SharedPrefsRepo has no handler-level counterpart, so only the presenter pass sets it.
   */
  public static void injectSharedManager(CardUiPresenter instance, SharedPrefsRepo sharedManager) {
    instance.sharedManager = sharedManager;
  }

  /**
   * Last step in both injectMembers and provideInstance; the same provider also fed the
   * handler-level Gson setter earlier in each.
   */
  public static void injectGson(CardUiPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
