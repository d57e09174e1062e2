/*
 * Builds fully wired CardUiPresenter objects from sixteen javax.inject providers. The constructor,
 * or the static create, only stores the providers; get hands them to the static provideInstance.
 * provideInstance passes the view to the presenter's constructor and then sets the other
 * dependencies by field injection in two passes, first through CardPaymentHandler_MembersInjector
 * and then through CardUiPresenter_MembersInjector. Nothing is cached here, so every get builds a
 * new presenter and calls get on the providers again. newCardUiPresenter offers construction
 * alone, with no injection at all.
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

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's Factory contract: callers ask for a CardUiPresenter through get and receive a newly
 * built one each time.
 */
public final class CardUiPresenter_Factory implements Factory<CardUiPresenter> {
  /**
   * The only dependency that goes through the presenter's constructor; every other provider feeds
   * a field setter after construction.
   */
  private final Provider<CardUiContract$View> mViewProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<CardNoValidator> cardNoValidatorProvider;

  /**
   * Supplies the rave_core.models DeviceIdGetter, which goes only to the
   * CardPaymentHandler_MembersInjector pass; the presenter's own device id field takes the other
   * DeviceIdGetter type from deviceIdGetterProvider2.
   */
  private final Provider<DeviceIdGetter> deviceIdGetterProvider;

  /**
   * Used only by the CardPaymentHandler_MembersInjector pass; CardUiPresenter_MembersInjector has
   * no setter for it.
   */
  private final Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;

  private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This provider and the ones below it, except deviceIdGetterProvider2's twin above, feed only
   * the presenter-level pass.
   */
  private final Provider<AmountValidator> amountValidatorProvider;

  private final Provider<CvvValidator> cvvValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<CardExpiryValidator> cardExpiryValidatorProvider;

  /**
   * Fully qualified because the imported DeviceIdGetter names the rave_core.models type; mixing up
   * the two providers would not compile, since each setter takes its own type.
   */
  private final Provider<com.flutterwave.raveandroid.data.DeviceIdGetter> deviceIdGetterProvider2;

  private final Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider;

  private final Provider<SharedPrefsRepo> sharedManagerProvider;

  /**
   * Stores the providers without checking them; a null provider fails with a NullPointerException
   * only when provideInstance calls get on it.
   */
  public CardUiPresenter_Factory(
      Provider<CardUiContract$View> mViewProvider,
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
    this.mViewProvider = mViewProvider;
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

  @Override
  public CardUiPresenter get() {
    // Delegates to the static builder so that this instance and callers holding their own
    // providers share one construction path.
    return provideInstance(mViewProvider, eventLoggerProvider, networkRequestProvider, cardNoValidatorProvider, deviceIdGetterProvider, payloadToJsonConverterProvider, transactionStatusCheckerProvider, payloadEncryptorProvider, gsonProvider, amountValidatorProvider, cvvValidatorProvider, emailValidatorProvider, cardExpiryValidatorProvider, deviceIdGetterProvider2, phoneNumberObfuscatorProvider, sharedManagerProvider);
  }

  /**
   * Works without a factory instance, so code holding the sixteen providers can build a presenter
   * directly. The steps run in a fixed order: construct with the view, run the
   * CardPaymentHandler-level setters, then the CardUiPresenter-level setters, then return.
   */
  public static CardUiPresenter provideInstance(
      Provider<CardUiContract$View> mViewProvider,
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
    // The view is fetched once and fixed at construction; the setters that follow never touch it.
    CardUiPresenter instance = new CardUiPresenter(mViewProvider.get());
    // Handler-level pass: eight setters in CardPaymentHandler_MembersInjector, including the
    // rave_core.models DeviceIdGetter and the PayloadToJsonConverter, which the presenter pass
    // does not set.
    CardPaymentHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    CardPaymentHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    CardPaymentHandler_MembersInjector.injectCardNoValidator(instance, cardNoValidatorProvider.get());
    CardPaymentHandler_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    CardPaymentHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
    CardPaymentHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
    CardPaymentHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    CardPaymentHandler_MembersInjector.injectGson(instance, gsonProvider.get());
    // Presenter-level pass. Event logger, network request, card number validator, status checker,
    // payload encryptor and Gson were already fetched for the handler pass, and their providers
    // are called again here. Whether the two calls return the same object depends on each
    // provider's scoping.
    CardUiPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    CardUiPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    CardUiPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
    CardUiPresenter_MembersInjector.injectCvvValidator(instance, cvvValidatorProvider.get());
    CardUiPresenter_MembersInjector.injectEmailValidator(instance, emailValidatorProvider.get());
    CardUiPresenter_MembersInjector.injectCardExpiryValidator(instance, cardExpiryValidatorProvider.get());
    CardUiPresenter_MembersInjector.injectCardNoValidator(instance, cardNoValidatorProvider.get());
    // Here the device id comes from deviceIdGetterProvider2, not deviceIdGetterProvider as in the
    // handler pass, because the presenter's field has the com.flutterwave.raveandroid.data type.
    CardUiPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider2.get());
    CardUiPresenter_MembersInjector.injectPhoneNumberObfuscator(instance, phoneNumberObfuscatorProvider.get());
    CardUiPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
    CardUiPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    CardUiPresenter_MembersInjector.injectSharedManager(instance, sharedManagerProvider.get());
    CardUiPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    // The presenter returned has had all twenty-one setters called on it.
    return instance;
  }

  /**
   * Static entry point that only wraps the providers in a new factory; no provider is called until
   * get runs.
   */
  public static CardUiPresenter_Factory create(
      Provider<CardUiContract$View> mViewProvider,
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
    return new CardUiPresenter_Factory(mViewProvider, eventLoggerProvider, networkRequestProvider, cardNoValidatorProvider, deviceIdGetterProvider, payloadToJsonConverterProvider, transactionStatusCheckerProvider, payloadEncryptorProvider, gsonProvider, amountValidatorProvider, cvvValidatorProvider, emailValidatorProvider, cardExpiryValidatorProvider, deviceIdGetterProvider2, phoneNumberObfuscatorProvider, sharedManagerProvider);
  }

  /**
   * Builds a presenter with only its view, skipping both injection passes. Its fields are left as
   * the constructor sets them until something such as
   * CardUiPresenter_MembersInjector.injectMembers fills them.
   */
  public static CardUiPresenter newCardUiPresenter(CardUiContract$View mView) {
    return new CardUiPresenter(mView);
  }
}
