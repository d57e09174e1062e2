/*
 * Builds the shared objects of the payment presentation layer and gives each payment manager a
 * handler with its dependencies set. A caller gets a Builder, supplies the modules and calls
 * build, which stores the device-id module and lets initialize set up a chain of providers. Four
 * of those providers are wrapped in DoubleCheck: the Gson, the RemoteRepository, the LoggerService
 * and the PayloadEncryptor. Each of these is created on the first get and then shared for the life
 * of the component, while the other accessors build a new object on every call. A caller then
 * passes a method-specific module to one of the plus overloads, which returns an inner component
 * bound to that module. Its inject method creates a new handler from the module's contract, sets
 * the handler's fields through the outer component's accessors, and hands the handler to the
 * manager.
 */
package com.flutterwave.raveandroid.rave_presentation.di;

import com.flutterwave.raveandroid.rave_core.di.DeviceIdGetterModule;
import com.flutterwave.raveandroid.rave_core.di.DeviceIdGetterModule_ProvideDeviceIdGetterFactory;
import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor;
import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor_Factory;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_logger.LoggerService;
import com.flutterwave.raveandroid.rave_logger.di.EventLoggerModule;
import com.flutterwave.raveandroid.rave_logger.di.EventLoggerModule_ProvidesLoggerServiceFactory;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor_Factory;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator;
import com.flutterwave.raveandroid.rave_presentation.di.account.AccountComponent;
import com.flutterwave.raveandroid.rave_presentation.di.account.AccountModule;
import com.flutterwave.raveandroid.rave_presentation.di.account.AccountModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.ach.AchComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ach.AchModule;
import com.flutterwave.raveandroid.rave_presentation.di.ach.AchModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.banktransfer.BankTransferComponent;
import com.flutterwave.raveandroid.rave_presentation.di.banktransfer.BankTransferModule;
import com.flutterwave.raveandroid.rave_presentation.di.banktransfer.BankTransferModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.barter.BarterComponent;
import com.flutterwave.raveandroid.rave_presentation.di.barter.BarterModule;
import com.flutterwave.raveandroid.rave_presentation.di.barter.BarterModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.card.CardComponent;
import com.flutterwave.raveandroid.rave_presentation.di.card.CardModule;
import com.flutterwave.raveandroid.rave_presentation.di.card.CardModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney.FrancophoneComponent;
import com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney.FrancophoneModule;
import com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney.FrancophoneModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney.GhMobileMoneyComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney.GhMobileMoneyModule;
import com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney.GhMobileMoneyModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.mpesa.MpesaComponent;
import com.flutterwave.raveandroid.rave_presentation.di.mpesa.MpesaModule;
import com.flutterwave.raveandroid.rave_presentation.di.mpesa.MpesaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney.RwfComponent;
import com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney.RwfModule;
import com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney.RwfModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.sabank.SaBankComponent;
import com.flutterwave.raveandroid.rave_presentation.di.sabank.SaBankModule;
import com.flutterwave.raveandroid.rave_presentation.di.sabank.SaBankModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.ugmomo.UgComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ugmomo.UgModule;
import com.flutterwave.raveandroid.rave_presentation.di.ugmomo.UgModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.uk.UkComponent;
import com.flutterwave.raveandroid.rave_presentation.di.uk.UkModule;
import com.flutterwave.raveandroid.rave_presentation.di.uk.UkModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.ussd.UssdComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ussd.UssdModule;
import com.flutterwave.raveandroid.rave_presentation.di.ussd.UssdModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.zm.ZmComponent;
import com.flutterwave.raveandroid.rave_presentation.di.zm.ZmModule;
import com.flutterwave.raveandroid.rave_presentation.di.zm.ZmModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaHandler;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.ApiService;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository_Factory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_GsonFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesApiServiceFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesBarterApiServiceFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesBarterRetrofitFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesRetrofitFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Its providers and the device-id module form the state that every inner component
 * reads, because each inner class is non-static and calls straight into this instance's accessors
 * and provider fields.
 */
public final class DaggerRaveComponent implements RaveComponent {
  /**
   * Main Retrofit source, not cached here. Only the RemoteRepository factory built in initialize
   * reads it, and that factory's result is cached.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Retrofit source for the barter endpoints. Like the main one, it is handed only to the
   * RemoteRepository factory.
   */
  private Provider<Retrofit> providesBarterRetrofitProvider;

  /**
   * API service source. It goes to the repository factory next to the barter variant below, so the
   * repository receives both service sources.
   */
  private Provider<ApiService> providesApiServiceProvider;

  private Provider<ApiService> providesBarterApiServiceProvider;

  /**
   * Cached Gson provider. Every Gson consumer in this class receives the same instance from it:
   * the request executors, the repository, both payload converters, the status checker and the
   * card handler.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Executor provider that is not cached. It feeds only the repository factory; the event logger
   * gets a separate executor from getNetworkRequestExecutor.
   */
  private Provider<NetworkRequestExecutor> networkRequestExecutorProvider;

  /**
   * Cached repository. networkImpl and every handler's injectNetworkRequest call receive this
   * single instance.
   */
  private Provider<RemoteRepository> remoteRepositoryProvider;

  /**
   * Cached logger service. It is shared by every EventLogger that eventLogger builds, even though
   * each logger object is new.
   */
  private Provider<LoggerService> providesLoggerServiceProvider;

  /**
   * Cached encryptor. Every handler reads this provider directly rather than going through
   * payloadEncryptor(), and it gets the same instance either way.
   */
  private Provider<PayloadEncryptor> payloadEncryptorProvider;

  /**
   * Kept as a field because no provider wraps the device-id getter. deviceIdGetter() and the card
   * component both call the module's provide method on this stored reference at each use.
   */
  private final DeviceIdGetterModule deviceIdGetterModule;

  /**
   * Reachable only through Builder.build, which has already replaced a null remote or logger
   * module with a default and rejected a missing device-id module, so none of the three parameters
   * is null here.
   */
  private DaggerRaveComponent(RemoteModule remoteModuleParam,
      EventLoggerModule eventLoggerModuleParam, DeviceIdGetterModule deviceIdGetterModuleParam) {
    this.deviceIdGetterModule = deviceIdGetterModuleParam;
    // Sets up the provider fields only; the DoubleCheck wrappers defer creating their objects
    // until the first get.
    initialize(remoteModuleParam, eventLoggerModuleParam, deviceIdGetterModuleParam);
  }

  /**
   * Entry point. A caller sets at least the device-id module on the returned builder before
   * calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new executor on each call, backed by the shared Gson. Only eventLogger uses it, so
   * each EventLogger gets its own executor rather than the one inside the repository.
   */
  private NetworkRequestExecutor getNetworkRequestExecutor() {
    return new NetworkRequestExecutor(gsonProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RemoteModule remoteModuleParam,
      final EventLoggerModule eventLoggerModuleParam,
      final DeviceIdGetterModule deviceIdGetterModuleParam) {
    // Each remote-module factory is bound to the one module instance held by this component, so
    // all of them read the same configuration.
    this.providesRetrofitProvider = RemoteModule_ProvidesRetrofitFactory.create(remoteModuleParam);
    this.providesBarterRetrofitProvider = RemoteModule_ProvidesBarterRetrofitFactory.create(remoteModuleParam);
    this.providesApiServiceProvider = RemoteModule_ProvidesApiServiceFactory.create(remoteModuleParam);
    this.providesBarterApiServiceProvider = RemoteModule_ProvidesBarterApiServiceFactory.create(remoteModuleParam);
    // Wrapping in DoubleCheck means the module's Gson method runs at most once per component, and
    // its result is shared by everything that needs JSON handling.
    this.gsonProvider = DoubleCheck.provider(RemoteModule_GsonFactory.create(remoteModuleParam));
    // Uses the cached gsonProvider, so each executor this provider yields shares the same Gson
    // even though the executor itself is not cached.
    this.networkRequestExecutorProvider = NetworkRequestExecutor_Factory.create(gsonProvider);
    // Combines all six providers into one cached repository. The Retrofit and API service
    // providers are consulted only when this repository is first built.
    this.remoteRepositoryProvider = DoubleCheck.provider(RemoteRepository_Factory.create(providesRetrofitProvider, providesBarterRetrofitProvider, providesApiServiceProvider, providesBarterApiServiceProvider, gsonProvider, networkRequestExecutorProvider));
    // Bound to the logger module chosen in the builder, which is a default instance when none was
    // set.
    this.providesLoggerServiceProvider = DoubleCheck.provider(EventLoggerModule_ProvidesLoggerServiceFactory.create(eventLoggerModuleParam));
    // The encryptor factory takes no inputs, so the cached instance depends on nothing else in
    // this component.
    this.payloadEncryptorProvider = DoubleCheck.provider(PayloadEncryptor_Factory.create());
  }

  /**
   * Stateless construction: a new validator per call, with no tie to any shared provider.
   */
  @Override
  public CardNoValidator cardNoValidator() {
    return new CardNoValidator();
  }

  /**
   * Goes straight to the module's provide method on each call. Whether repeated calls return the
   * same getter depends on that module, since nothing is cached here.
   */
  @Override
  public DeviceIdGetter deviceIdGetter() {
    return DeviceIdGetterModule_ProvideDeviceIdGetterFactory.provideDeviceIdGetter(deviceIdGetterModule);
  }

  /**
   * Builds a new logger on each call. The logger service inside it is shared, but the executor is
   * new each time. Every handler injection calls this, so each handler has its own logger.
   */
  @Override
  public EventLogger eventLogger() {
    return new EventLogger(providesLoggerServiceProvider.get(), getNetworkRequestExecutor());
  }

  /**
   * Returns the cached Gson; the first caller in the component triggers its creation.
   */
  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  /**
   * Always returns the one cached repository. The first call builds it, and with it the Retrofit
   * and API service objects from the remote module.
   */
  @Override
  public RemoteRepository networkImpl() {
    return remoteRepositoryProvider.get();
  }

  /**
   * Shared encryptor, the same object that every handler receives through
   * payloadEncryptorProvider.
   */
  @Override
  public PayloadEncryptor payloadEncryptor() {
    return payloadEncryptorProvider.get();
  }

  /**
   * A new wrapper on each call around the shared Gson. The USSD and bank transfer handlers take
   * this type, while other handlers take PayloadToJsonConverter.
   */
  @Override
  public PayloadToJson payloadToJson() {
    return new PayloadToJson(gsonProvider.get());
  }

  /**
   * Same pattern as payloadToJson but for the converter type, which is used by the account, ACH
   * and card handlers.
   */
  @Override
  public PayloadToJsonConverter payloadToJsonConverter() {
    return new PayloadToJsonConverter(gsonProvider.get());
  }

  /**
   * Each call returns a new card component around the given module. A null module fails the check
   * and throws before a component is built.
   */
  @Override
  public CardComponent plus(CardModule cardModule) {
    Preconditions.checkNotNull(cardModule);
    return new CardComponentImpl(cardModule);
  }

  /**
   * A new checker on each call, sharing Gson. The account, SA bank, ACH and card handlers receive
   * one each.
   */
  @Override
  public TransactionStatusChecker transactionStatusChecker() {
    return new TransactionStatusChecker(gsonProvider.get());
  }

  /**
   * Stateless validator; only the account handler consumes it in this class.
   */
  @Override
  public UrlValidator urlValidator() {
    return new UrlValidator();
  }

  /**
   * Opens the account path. The returned component keeps this module and uses its contract for
   * every handler it later creates.
   */
  @Override
  public AccountComponent plus(AccountModule accountModule) {
    Preconditions.checkNotNull(accountModule);
    return new AccountComponentImpl(accountModule);
  }

  /**
   * Opens the ACH path. Like every plus overload, it keeps no cache, so two calls with the same
   * module yield two separate components.
   */
  @Override
  public AchComponent plus(AchModule achModule) {
    Preconditions.checkNotNull(achModule);
    return new AchComponentImpl(achModule);
  }

  /**
   * Opens the bank transfer path; the null check runs before any object is created.
   */
  @Override
  public BankTransferComponent plus(BankTransferModule bankTransferModule) {
    Preconditions.checkNotNull(bankTransferModule);
    return new BankTransferComponentImpl(bankTransferModule);
  }

  /**
   * Opens the barter path, whose handler receives fewer dependencies than any other handler here.
   */
  @Override
  public BarterComponent plus(BarterModule barterModule) {
    Preconditions.checkNotNull(barterModule);
    return new BarterComponentImpl(barterModule);
  }

  /**
   * Opens the francophone mobile money path, bound to the given module's contract.
   */
  @Override
  public FrancophoneComponent plus(FrancophoneModule francophoneModule) {
    Preconditions.checkNotNull(francophoneModule);
    return new FrancophoneComponentImpl(francophoneModule);
  }

  /**
   * Opens the Ghana mobile money path, bound to the given module's contract.
   */
  @Override
  public GhMobileMoneyComponent plus(GhMobileMoneyModule ghMobileMoneyModule) {
    Preconditions.checkNotNull(ghMobileMoneyModule);
    return new GhMobileMoneyComponentImpl(ghMobileMoneyModule);
  }

  /**
   * Opens the M-Pesa path, bound to the given module's contract.
   */
  @Override
  public MpesaComponent plus(MpesaModule mpesaModule) {
    Preconditions.checkNotNull(mpesaModule);
    return new MpesaComponentImpl(mpesaModule);
  }

  /**
   * Opens the Rwanda mobile money path, bound to the given module's contract.
   */
  @Override
  public RwfComponent plus(RwfModule rwfModule) {
    Preconditions.checkNotNull(rwfModule);
    return new RwfComponentImpl(rwfModule);
  }

  /**
   * Opens the SA bank account path, bound to the given module's contract.
   */
  @Override
  public SaBankComponent plus(SaBankModule saBankModule) {
    Preconditions.checkNotNull(saBankModule);
    return new SaBankComponentImpl(saBankModule);
  }

  /**
   * Opens the Uganda mobile money path, bound to the given module's contract.
   */
  @Override
  public UgComponent plus(UgModule ugModule) {
    Preconditions.checkNotNull(ugModule);
    return new UgComponentImpl(ugModule);
  }

  /**
   * Opens the UK bank path, bound to the given module's contract.
   */
  @Override
  public UkComponent plus(UkModule ukModule) {
    Preconditions.checkNotNull(ukModule);
    return new UkComponentImpl(ukModule);
  }

  /**
   * Opens the USSD path, bound to the given module's contract.
   */
  @Override
  public UssdComponent plus(UssdModule ussdModule) {
    Preconditions.checkNotNull(ussdModule);
    return new UssdComponentImpl(ussdModule);
  }

  /**
   * Opens the Zambia mobile money path, bound to the given module's contract.
   */
  @Override
  public ZmComponent plus(ZmModule zmModule) {
    Preconditions.checkNotNull(zmModule);
    return new ZmComponentImpl(zmModule);
  }

  /**
   * Account payment component. Because it is an inner class, every urlValidator(), eventLogger()
   * and similar call inside it runs on the enclosing DaggerRaveComponent, so it uses that
   * component's cached Gson, repository and encryptor.
   */
  private final class AccountComponentImpl implements AccountComponent {
    /**
     * Source of the contract passed to each handler's constructor. It is fixed for the life of
     * this component.
     */
    private final AccountModule accountModule;

    private AccountComponentImpl(AccountModule accountModuleParam) {
      this.accountModule = accountModuleParam;
    }

    /**
     * Constructs the handler with only the contract, then fills the rest in injectHandler. The
     * handler's constructor therefore cannot rely on any of the injected fields, because they are
     * set only after it returns.
     */
    private AccountHandler createHandler() {
      AccountHandler instance = AccountHandler_Factory.newInstance(AccountModule_ProvidesContractFactory.providesContract(accountModule));
      return injectHandler(instance);
    }

    /**
     * Sets six dependencies. The validator, status checker, logger and converter are new objects
     * built for this handler, while the repository and encryptor are the shared cached instances.
     */
    private AccountHandler injectHandler(AccountHandler instance) {
      AccountHandler_MembersInjector.injectUrlValidator(instance, urlValidator());
      AccountHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
      AccountHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      AccountHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      AccountHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverter());
      AccountHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Builds a new handler on every call and stores it in the manager. Injecting the same manager
     * twice creates a second handler and passes that one to the injector as well.
     */
    private com.flutterwave.raveandroid.rave_presentation.account.AccountPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.account.AccountPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.account.AccountPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Public entry: the manager must be created by the caller first, and only its handler is
     * supplied here.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.account.AccountPaymentManager accountPaymentManager) {
      injectManager(accountPaymentManager);
    }
  }

  /**
   * SA bank account component, which follows the same create, inject and store path as the account
   * component.
   */
  private final class SaBankComponentImpl implements SaBankComponent {
    private final SaBankModule saBankModule;

    private SaBankComponentImpl(SaBankModule saBankModuleParam) {
      this.saBankModule = saBankModuleParam;
    }

    /**
     * The contract comes from the SA bank module kept by this component.
     */
    private SaBankAccountHandler createHandler() {
      SaBankAccountHandler instance = SaBankAccountHandler_Factory.newInstance(SaBankModule_ProvidesContractFactory.providesContract(saBankModule));
      return injectHandler(instance);
    }

    /**
     * Sets four dependencies: a new logger and status checker, plus the shared repository and
     * encryptor. Unlike the account handler, it receives no URL validator or JSON converter.
     */
    private SaBankAccountHandler injectHandler(SaBankAccountHandler instance) {
      SaBankAccountHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      SaBankAccountHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      SaBankAccountHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      SaBankAccountHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
      return instance;
    }

    /**
     * Each call stores a newly built handler in the manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point that fills the given SA bank manager's handler.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountPaymentManager saBankAccountPaymentManager) {
      injectManager(saBankAccountPaymentManager);
    }
  }

  /**
   * USSD component. Its handler takes the PayloadToJson type rather than the converter used on the
   * card, account and ACH paths.
   */
  private final class UssdComponentImpl implements UssdComponent {
    private final UssdModule ussdModule;

    private UssdComponentImpl(UssdModule ussdModuleParam) {
      this.ussdModule = ussdModuleParam;
    }

    /**
     * Constructs with the USSD module's contract, then injects the remaining fields.
     */
    private UssdHandler createHandler() {
      UssdHandler instance = UssdHandler_Factory.newInstance(UssdModule_ProvidesContractFactory.providesContract(ussdModule));
      return injectHandler(instance);
    }

    /**
     * Sets a new logger and a new PayloadToJson, both backed by the shared Gson, plus the shared
     * encryptor and repository.
     */
    private UssdHandler injectHandler(UssdHandler instance) {
      UssdHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      UssdHandler_MembersInjector.injectPayloadToJson(instance, payloadToJson());
      UssdHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      UssdHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      return instance;
    }

    /**
     * Uses the USSD manager injector that is imported at the top, and passes it a new handler.
     */
    private com.flutterwave.raveandroid.rave_presentation.ussd.UssdPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.ussd.UssdPaymentManager instance) {
      UssdPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the USSD manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.ussd.UssdPaymentManager ussdPaymentManager) {
      injectManager(ussdPaymentManager);
    }
  }

  /**
   * Zambia mobile money component. Its handler gets only the three dependencies common to the
   * mobile money paths.
   */
  private final class ZmComponentImpl implements ZmComponent {
    private final ZmModule zmModule;

    private ZmComponentImpl(ZmModule zmModuleParam) {
      this.zmModule = zmModuleParam;
    }

    /**
     * Constructs with the Zambia module's contract before injecting.
     */
    private ZmMobileMoneyHandler createHandler() {
      ZmMobileMoneyHandler instance = ZmMobileMoneyHandler_Factory.newInstance(ZmModule_ProvidesContractFactory.providesContract(zmModule));
      return injectHandler(instance);
    }

    /**
     * Sets the repository first, then the encryptor and a new logger. Each setter call is
     * independent, so the order has no effect on the result.
     */
    private ZmMobileMoneyHandler injectHandler(ZmMobileMoneyHandler instance) {
      ZmMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      ZmMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      ZmMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      return instance;
    }

    /**
     * Each call builds and stores a new handler in the Zambia manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZambiaMobileMoneyPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZambiaMobileMoneyPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZambiaMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the Zambia manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZambiaMobileMoneyPaymentManager zambiaMobileMoneyPaymentManager) {
      injectManager(zambiaMobileMoneyPaymentManager);
    }
  }

  /**
   * Ghana mobile money component. It has the same three-dependency shape as the other mobile money
   * components.
   */
  private final class GhMobileMoneyComponentImpl implements GhMobileMoneyComponent {
    private final GhMobileMoneyModule ghMobileMoneyModule;

    private GhMobileMoneyComponentImpl(GhMobileMoneyModule ghMobileMoneyModuleParam) {
      this.ghMobileMoneyModule = ghMobileMoneyModuleParam;
    }

    /**
     * Constructs with the Ghana module's contract before injecting.
     */
    private GhMobileMoneyHandler createHandler() {
      GhMobileMoneyHandler instance = GhMobileMoneyHandler_Factory.newInstance(GhMobileMoneyModule_ProvidesContractFactory.providesContract(ghMobileMoneyModule));
      return injectHandler(instance);
    }

    /**
     * Sets a new logger plus the shared repository and encryptor.
     */
    private GhMobileMoneyHandler injectHandler(GhMobileMoneyHandler instance) {
      GhMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      GhMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      GhMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Each call stores a new handler in the Ghana manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhanaMobileMoneyPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhanaMobileMoneyPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhanaMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the Ghana manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhanaMobileMoneyPaymentManager ghanaMobileMoneyPaymentManager) {
      injectManager(ghanaMobileMoneyPaymentManager);
    }
  }

  /**
   * UK bank component. injectManager is declared before injectHandler here, which does not change
   * the order of calls at run time.
   */
  private final class UkComponentImpl implements UkComponent {
    private final UkModule ukModule;

    private UkComponentImpl(UkModule ukModuleParam) {
      this.ukModule = ukModuleParam;
    }

    /**
     * Constructs with the UK module's contract, then injects the remaining fields.
     */
    private UkHandler createHandler() {
      UkHandler instance = UkHandler_Factory.newInstance(UkModule_ProvidesContractFactory.providesContract(ukModule));
      return injectHandler(instance);
    }

    /**
     * Calls createHandler, which runs injectHandler below, so the manager receives a handler whose
     * fields are already set.
     */
    private com.flutterwave.raveandroid.rave_presentation.uk.UkBankPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.uk.UkBankPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.uk.UkBankPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Sets a new logger plus the shared repository and encryptor.
     */
    private UkHandler injectHandler(UkHandler instance) {
      UkHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      UkHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      UkHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Entry point for the UK bank manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.uk.UkBankPaymentManager ukBankPaymentManager) {
      injectManager(ukBankPaymentManager);
    }
  }

  /**
   * ACH component. Its handler needs the status checker and the JSON converter in addition to the
   * common three.
   */
  private final class AchComponentImpl implements AchComponent {
    private final AchModule achModule;

    private AchComponentImpl(AchModule achModuleParam) {
      this.achModule = achModuleParam;
    }

    /**
     * Constructs with the ACH module's contract before injecting.
     */
    private AchHandler createHandler() {
      AchHandler instance = AchHandler_Factory.newInstance(AchModule_ProvidesContractFactory.providesContract(achModule));
      return injectHandler(instance);
    }

    /**
     * Sets five dependencies. The logger, status checker and converter are new, and the converter
     * and status checker wrap the shared Gson.
     */
    private AchHandler injectHandler(AchHandler instance) {
      AchHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      AchHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      AchHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
      AchHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverter());
      AchHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Each call stores a new handler in the ACH manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.ach.AchPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.ach.AchPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.ach.AchPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the ACH manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.ach.AchPaymentManager achPaymentManager) {
      injectManager(achPaymentManager);
    }
  }

  /**
   * Uganda mobile money component, shaped like the other mobile money components.
   */
  private final class UgComponentImpl implements UgComponent {
    private final UgModule ugModule;

    private UgComponentImpl(UgModule ugModuleParam) {
      this.ugModule = ugModuleParam;
    }

    /**
     * Constructs with the Uganda module's contract before injecting.
     */
    private UgMobileMoneyHandler createHandler() {
      UgMobileMoneyHandler instance = UgMobileMoneyHandler_Factory.newInstance(UgModule_ProvidesContractFactory.providesContract(ugModule));
      return injectHandler(instance);
    }

    /**
     * Sets a new logger plus the shared repository and encryptor.
     */
    private UgMobileMoneyHandler injectHandler(UgMobileMoneyHandler instance) {
      UgMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      UgMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      UgMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Each call stores a new handler in the Uganda manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgandaMobileMoneyPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgandaMobileMoneyPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgandaMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the Uganda manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgandaMobileMoneyPaymentManager ugandaMobileMoneyPaymentManager) {
      injectManager(ugandaMobileMoneyPaymentManager);
    }
  }

  /**
   * Rwanda mobile money component, shaped like the other mobile money components.
   */
  private final class RwfComponentImpl implements RwfComponent {
    private final RwfModule rwfModule;

    private RwfComponentImpl(RwfModule rwfModuleParam) {
      this.rwfModule = rwfModuleParam;
    }

    /**
     * Constructs with the Rwanda module's contract before injecting.
     */
    private RwfMobileMoneyHandler createHandler() {
      RwfMobileMoneyHandler instance = RwfMobileMoneyHandler_Factory.newInstance(RwfModule_ProvidesContractFactory.providesContract(rwfModule));
      return injectHandler(instance);
    }

    /**
     * Sets a new logger plus the shared repository and encryptor.
     */
    private RwfMobileMoneyHandler injectHandler(RwfMobileMoneyHandler instance) {
      RwfMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      RwfMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      RwfMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Each call stores a new handler in the Rwanda manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the Rwanda manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyPaymentManager rwfMobileMoneyPaymentManager) {
      injectManager(rwfMobileMoneyPaymentManager);
    }
  }

  /**
   * M-Pesa component, shaped like the other mobile money components.
   */
  private final class MpesaComponentImpl implements MpesaComponent {
    private final MpesaModule mpesaModule;

    private MpesaComponentImpl(MpesaModule mpesaModuleParam) {
      this.mpesaModule = mpesaModuleParam;
    }

    /**
     * Constructs with the M-Pesa module's contract before injecting.
     */
    private MpesaHandler createHandler() {
      MpesaHandler instance = MpesaHandler_Factory.newInstance(MpesaModule_ProvidesContractFactory.providesContract(mpesaModule));
      return injectHandler(instance);
    }

    /**
     * Sets a new logger plus the shared repository and encryptor.
     */
    private MpesaHandler injectHandler(MpesaHandler instance) {
      MpesaHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      MpesaHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      MpesaHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Each call stores a new handler in the M-Pesa manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the M-Pesa manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaPaymentManager mpesaPaymentManager) {
      injectManager(mpesaPaymentManager);
    }
  }

  /**
   * Francophone mobile money component, shaped like the other mobile money components.
   */
  private final class FrancophoneComponentImpl implements FrancophoneComponent {
    private final FrancophoneModule francophoneModule;

    private FrancophoneComponentImpl(FrancophoneModule francophoneModuleParam) {
      this.francophoneModule = francophoneModuleParam;
    }

    /**
     * Constructs with the francophone module's contract before injecting.
     */
    private FrancMobileMoneyHandler createHandler() {
      FrancMobileMoneyHandler instance = FrancMobileMoneyHandler_Factory.newInstance(FrancophoneModule_ProvidesContractFactory.providesContract(francophoneModule));
      return injectHandler(instance);
    }

    /**
     * Sets a new logger plus the shared repository and encryptor.
     */
    private FrancMobileMoneyHandler injectHandler(FrancMobileMoneyHandler instance) {
      FrancMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      FrancMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      FrancMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Each call stores a new handler in the francophone manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancophoneMobileMoneyPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancophoneMobileMoneyPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancophoneMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the francophone manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancophoneMobileMoneyPaymentManager francophoneMobileMoneyPaymentManager) {
      injectManager(francophoneMobileMoneyPaymentManager);
    }
  }

  /**
   * Barter component. Its handler gets the fewest fields of any handler in this class.
   */
  private final class BarterComponentImpl implements BarterComponent {
    private final BarterModule barterModule;

    private BarterComponentImpl(BarterModule barterModuleParam) {
      this.barterModule = barterModuleParam;
    }

    /**
     * Constructs with the barter module's contract before injecting.
     */
    private BarterHandler createHandler() {
      BarterHandler instance = BarterHandler_Factory.newInstance(BarterModule_ProvidesContractFactory.providesContract(barterModule));
      return injectHandler(instance);
    }

    /**
     * Sets only the shared repository and encryptor, with no event logger. The repository is the
     * instance built from both the main and the barter Retrofit providers.
     */
    private BarterHandler injectHandler(BarterHandler instance) {
      BarterHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      BarterHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Each call stores a new handler in the barter manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.barter.BarterPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.barter.BarterPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.barter.BarterPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the barter manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.barter.BarterPaymentManager barterPaymentManager) {
      injectManager(barterPaymentManager);
    }
  }

  /**
   * Bank transfer component. Like USSD, its handler takes PayloadToJson rather than the converter.
   */
  private final class BankTransferComponentImpl implements BankTransferComponent {
    private final BankTransferModule bankTransferModule;

    private BankTransferComponentImpl(BankTransferModule bankTransferModuleParam) {
      this.bankTransferModule = bankTransferModuleParam;
    }

    /**
     * Constructs with the bank transfer module's contract before injecting.
     */
    private BankTransferHandler createHandler() {
      BankTransferHandler instance = BankTransferHandler_Factory.newInstance(BankTransferModule_ProvidesContractFactory.providesContract(bankTransferModule));
      return injectHandler(instance);
    }

    /**
     * Sets a new logger and a new PayloadToJson, plus the shared repository and encryptor.
     */
    private BankTransferHandler injectHandler(BankTransferHandler instance) {
      BankTransferHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      BankTransferHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      BankTransferHandler_MembersInjector.injectPayloadToJson(instance, payloadToJson());
      BankTransferHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      return instance;
    }

    /**
     * Each call stores a new handler in the bank transfer manager.
     */
    private com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferPaymentManager injectManager(com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferPaymentManager instance) {
      com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the bank transfer manager.
     */
    @Override
    public void inject(com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferPaymentManager bankTransferPaymentManager) {
      injectManager(bankTransferPaymentManager);
    }
  }

  /**
   * Card component, the only one whose handler needs the device-id getter and a direct Gson
   * reference.
   */
  private final class CardComponentImpl implements CardComponent {
    private final CardModule cardModule;

    private CardComponentImpl(CardModule cardModuleParam) {
      this.cardModule = cardModuleParam;
    }

    /**
     * Constructs with the card module's contract before injecting.
     */
    private CardPaymentHandler createHandler() {
      CardPaymentHandler instance = CardPaymentHandler_Factory.newInstance(CardModule_ProvidesContractFactory.providesContract(cardModule));
      return injectHandler(instance);
    }

    /**
     * Sets eight dependencies, the most of any handler here. The device-id getter comes from the
     * outer component's stored module, in the same way deviceIdGetter() obtains it. Gson is set
     * directly from the cached provider, so it is the same object that sits inside the converter
     * and status checker injected alongside it.
     */
    private CardPaymentHandler injectHandler(CardPaymentHandler instance) {
      CardPaymentHandler_MembersInjector.injectEventLogger(instance, eventLogger());
      CardPaymentHandler_MembersInjector.injectNetworkRequest(instance, networkImpl());
      CardPaymentHandler_MembersInjector.injectCardNoValidator(instance, cardNoValidator());
      CardPaymentHandler_MembersInjector.injectDeviceIdGetter(instance, DeviceIdGetterModule_ProvideDeviceIdGetterFactory.provideDeviceIdGetter(deviceIdGetterModule));
      CardPaymentHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverter());
      CardPaymentHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
      CardPaymentHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
      CardPaymentHandler_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    /**
     * Each call stores a new card handler in the manager.
     */
    private CardPaymentManager injectManager(CardPaymentManager instance) {
      CardPaymentManager_MembersInjector.injectPaymentHandler(instance, createHandler());
      return instance;
    }

    /**
     * Entry point for the card manager.
     */
    @Override
    public void inject(CardPaymentManager cardPaymentManager) {
      injectManager(cardPaymentManager);
    }
  }

  /**
   * Collects the three modules; the setters can be called in any order before build.
   */
  public static final class Builder {
    /**
     * Optional: build creates a default instance when this is unset.
     */
    private RemoteModule remoteModule;

    /**
     * Optional: build creates a default instance when this is unset.
     */
    private EventLoggerModule eventLoggerModule;

    /**
     * Required: build throws if this was never set, since no default can be created here.
     */
    private DeviceIdGetterModule deviceIdGetterModule;

    /**
     * Private, so builder() is the only way to obtain an instance.
     */
    private Builder() {
    }

    /**
     * Fills in defaults, checks the required module, then creates the component. Because the
     * defaults are written back into the builder's fields, a second build on the same builder
     * reuses those module objects. It still gets a new component with its own caches.
     */
    public RaveComponent build() {
      // Supplies a default remote module only when the caller set none.
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      // Supplies a default logger module only when the caller set none.
      if (eventLoggerModule == null) {
        this.eventLoggerModule = new EventLoggerModule();
      }
      // Throws if deviceIdGetterModule was never set, so a component always has a usable module
      // for deviceIdGetter and the card handler.
      Preconditions.checkBuilderRequirement(deviceIdGetterModule, DeviceIdGetterModule.class);
      return new DaggerRaveComponent(remoteModule, eventLoggerModule, deviceIdGetterModule);
    }

    /**
     * Rejects null at once. A later call replaces the earlier module.
     */
    public Builder deviceIdGetterModule(DeviceIdGetterModule deviceIdGetterModule) {
      this.deviceIdGetterModule = Preconditions.checkNotNull(deviceIdGetterModule);
      return this;
    }

    /**
     * Rejects null; leaving this unset lets build choose a default instead.
     */
    public Builder eventLoggerModule(EventLoggerModule eventLoggerModule) {
      this.eventLoggerModule = Preconditions.checkNotNull(eventLoggerModule);
      return this;
    }

    /**
     * Rejects null; leaving this unset lets build choose a default instead.
     */
    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }
  }
}
