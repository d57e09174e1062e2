/*
 * Builds and hands out the objects the payment screens need, from a builder that takes an Android
 * module, an optional cache module and a parent RaveComponent. Validators, DeviceIdGetter and
 * SharedPrefsRepo objects are made new on each request. Network, encryption, logging, JSON, Gson
 * and status-check services are forwarded from the parent, with a null check on each value. The
 * Context and SharedPreferences are each created once per component and reused. Each payment
 * screen gets an inner subcomponent through a plus(module) overload, and its inject(fragment)
 * builds a fresh presenter from the module's contract, fills the presenter's fields and then gives
 * it to the fragment.
 */
package com.flutterwave.raveandroid.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RavePayActivity_MembersInjector;
import com.flutterwave.raveandroid.account.AccountFragment;
import com.flutterwave.raveandroid.account.AccountFragment_MembersInjector;
import com.flutterwave.raveandroid.account.AccountUiPresenter;
import com.flutterwave.raveandroid.account.AccountUiPresenter_Factory;
import com.flutterwave.raveandroid.account.AccountUiPresenter_MembersInjector;
import com.flutterwave.raveandroid.ach.AchFragment;
import com.flutterwave.raveandroid.ach.AchFragment_MembersInjector;
import com.flutterwave.raveandroid.ach.AchPresenter;
import com.flutterwave.raveandroid.ach.AchPresenter_Factory;
import com.flutterwave.raveandroid.ach.AchPresenter_MembersInjector;
import com.flutterwave.raveandroid.banktransfer.BankTransferFragment;
import com.flutterwave.raveandroid.banktransfer.BankTransferFragment_MembersInjector;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter_Factory;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter_MembersInjector;
import com.flutterwave.raveandroid.barter.BarterFragment;
import com.flutterwave.raveandroid.barter.BarterFragment_MembersInjector;
import com.flutterwave.raveandroid.barter.BarterPresenter;
import com.flutterwave.raveandroid.barter.BarterPresenter_Factory;
import com.flutterwave.raveandroid.barter.BarterPresenter_MembersInjector;
import com.flutterwave.raveandroid.card.CardFragment;
import com.flutterwave.raveandroid.card.CardFragment_MembersInjector;
import com.flutterwave.raveandroid.card.CardUiPresenter;
import com.flutterwave.raveandroid.card.CardUiPresenter_Factory;
import com.flutterwave.raveandroid.card.CardUiPresenter_MembersInjector;
import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.data.EmailObfuscator;
import com.flutterwave.raveandroid.data.PhoneNumberObfuscator;
import com.flutterwave.raveandroid.di.modules.AccountModule;
import com.flutterwave.raveandroid.di.modules.AccountModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.AchModule;
import com.flutterwave.raveandroid.di.modules.AchModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.AndroidModule;
import com.flutterwave.raveandroid.di.modules.AndroidModule_ProvidesContextFactory;
import com.flutterwave.raveandroid.di.modules.BankTransferModule;
import com.flutterwave.raveandroid.di.modules.BankTransferModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.BarterModule;
import com.flutterwave.raveandroid.di.modules.BarterModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.CardUiModule;
import com.flutterwave.raveandroid.di.modules.CardUiModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.FrancModule;
import com.flutterwave.raveandroid.di.modules.FrancModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.GhanaModule;
import com.flutterwave.raveandroid.di.modules.GhanaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.MpesaModule;
import com.flutterwave.raveandroid.di.modules.MpesaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.RwandaModule;
import com.flutterwave.raveandroid.di.modules.RwandaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.SaBankModule;
import com.flutterwave.raveandroid.di.modules.SaBankModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UgandaModule;
import com.flutterwave.raveandroid.di.modules.UgandaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UkModule;
import com.flutterwave.raveandroid.di.modules.UkModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UssdModule;
import com.flutterwave.raveandroid.di.modules.UssdModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.ZambiaModule;
import com.flutterwave.raveandroid.di.modules.ZambiaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.mpesa.MpesaFragment;
import com.flutterwave.raveandroid.mpesa.MpesaFragment_MembersInjector;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter_Factory;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter_MembersInjector;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_cache.di.CacheModule;
import com.flutterwave.raveandroid.rave_cache.di.CacheModule_ProvidesSharedPreferencesFactory;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.di.RaveComponent;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment_MembersInjector;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter_Factory;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter_MembersInjector;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.uk.UkFragment;
import com.flutterwave.raveandroid.uk.UkFragment_MembersInjector;
import com.flutterwave.raveandroid.uk.UkPresenter;
import com.flutterwave.raveandroid.uk.UkPresenter_Factory;
import com.flutterwave.raveandroid.uk.UkPresenter_MembersInjector;
import com.flutterwave.raveandroid.ussd.UssdFragment;
import com.flutterwave.raveandroid.ussd.UssdFragment_MembersInjector;
import com.flutterwave.raveandroid.ussd.UssdPresenter;
import com.flutterwave.raveandroid.ussd.UssdPresenter_Factory;
import com.flutterwave.raveandroid.ussd.UssdPresenter_MembersInjector;
import com.flutterwave.raveandroid.validators.AccountNoValidator;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.BankCodeValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator_Factory;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator_MembersInjector;
import com.flutterwave.raveandroid.validators.BvnValidator;
import com.flutterwave.raveandroid.validators.CardExpiryValidator;
import com.flutterwave.raveandroid.validators.CvvValidator;
import com.flutterwave.raveandroid.validators.DateOfBirthValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component for the UI layer. Its only state is two memoized providers and the parent
 * component. The inner subcomponents are non-static classes, so each one reaches that state
 * through its enclosing instance rather than holding copies.
 */
@SuppressWarnings("nullness")
public final class DaggerRaveUiComponent implements RaveUiComponent {
    /**
     * Memoized Context source. The first get() asks AndroidModule for the Context, and each later
     * get() returns that same object. DeviceIdGetter, the SharedPreferences provider and the
     * barter presenter therefore all see one Context per component instance.
     */
    private Provider<Context> providesContextProvider;

    /**
     * Memoized SharedPreferences source built from CacheModule and the Context provider. It is
     * resolved on the first sharedManager() call and then reused, so each SharedPrefsRepo handed
     * out wraps the same preferences object.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * Parent component and the only source here for network, encryption, logging, JSON conversion,
     * Gson, status checking, card-number and URL validation. A change to what it returns affects
     * every screen wired below.
     */
    private RaveComponent raveComponent;

    /**
     * Reachable only through Builder.build(), which has already rejected a missing Android module
     * or parent. As a result, initialize never receives either of those as null.
     */
    private DaggerRaveUiComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns an independent Builder. Two components built this way do not share their
     * memoized Context or SharedPreferences, even when they were given the same modules.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the parent reference and then builds the two memoized providers. The order matters:
     * the SharedPreferences factory is handed providesContextProvider, which must already be
     * assigned. If the lines were swapped, the factory would capture null and throw on its first
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.raveComponent = builder.raveComponent;
        // The DoubleCheck wrapper is what makes the Context a single instance per component.
        // Without it, each get() would call into AndroidModule again.
        this.providesContextProvider = DoubleCheck.provider(AndroidModule_ProvidesContextFactory.create(builder.androidModule));
        // Receives the Context provider rather than a Context. Nothing is resolved here, and the
        // preferences are only built once something calls get() on this provider.
        this.providesSharedPreferencesProvider = DoubleCheck.provider(CacheModule_ProvidesSharedPreferencesFactory.create(builder.cacheModule, providesContextProvider));
    }

    /**
     * Writes a fresh BankCodeValidator into a validator that has already been constructed, then
     * returns that same instance. This lets the caller wrap construction and injection in one
     * expression.
     */
    @SuppressWarnings("unchecked")
    private BanksMinimum100AccountPaymentValidator injectBanksMinimum100AccountPaymentValidator(BanksMinimum100AccountPaymentValidator instance) {
        BanksMinimum100AccountPaymentValidator_MembersInjector.injectBankCodeValidator(instance, new BankCodeValidator());
        return instance;
    }

    /**
     * Fills the activity's logger and its shared-preferences repository, then returns the same
     * activity. Both fields remain unset until this runs, so the activity must be injected before
     * it reads either one.
     */
    @SuppressWarnings("unchecked")
    private RavePayActivity injectRavePayActivity(RavePayActivity instance) {
        // The logger comes from the parent. If the parent returns null, this throws
        // NullPointerException with the given message instead of leaving the field null.
        RavePayActivity_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
        // Stores a new SharedPrefsRepo that is backed by the component's single SharedPreferences.
        // It therefore reads the same stored data as every other repo created by this component.
        RavePayActivity_MembersInjector.injectSharedManager(instance, sharedManager());
        return instance;
    }

    /**
     * This accessor and the other validator accessors below construct a new object on every call
     * and cache nothing. Two callers never receive the same validator instance.
     */
    @Override
    public AccountNoValidator accountNoValidator() {
        return new AccountNoValidator();
    }

    @Override
    public AmountValidator amountValidator() {
        return new AmountValidator();
    }

    @Override
    public BankCodeValidator bankCodeValidator() {
        return new BankCodeValidator();
    }

    @Override
    public BvnValidator bvnValidator() {
        return new BvnValidator();
    }

    @Override
    public CardExpiryValidator cardExpiryValidator() {
        return new CardExpiryValidator();
    }

    @Override
    public CvvValidator cvvValidator() {
        return new CvvValidator();
    }

    @Override
    public DateOfBirthValidator dateOfBirthValidator() {
        return new DateOfBirthValidator();
    }

    /**
     * Builds a new DeviceIdGetter per call, but each one wraps the same memoized Context. For
     * example, two calls give two distinct getters that both hold the Context produced by the
     * first get().
     */
    @Override
    public DeviceIdGetter deviceIdGetter() {
        return new DeviceIdGetter(providesContextProvider.get());
    }

    @Override
    public EmailValidator emailValidator() {
        return new EmailValidator();
    }

    /**
     * Pure delegation to the parent. The null check turns a null from the parent into an immediate
     * NullPointerException carrying the message. The same pattern applies to the other forwarding
     * accessors below.
     */
    @Override
    public EventLogger eventLogger() {
        return Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same parent Gson feeds sharedManager() and both sides of the card presenter. Whatever
     * Gson the parent supplies therefore governs serialization in all three places.
     */
    @Override
    public Gson gson() {
        return Preconditions.checkNotNull(raveComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Must be called from the activity before it uses its logger or repository. Calling it a
     * second time overwrites both fields with fresh lookups, including a brand-new
     * SharedPrefsRepo.
     */
    @Override
    public void inject(RavePayActivity ravePayActivity) {
        injectRavePayActivity(ravePayActivity);
    }

    /**
     * Constructs the validator with one new BankCodeValidator, then injects a second, separate
     * BankCodeValidator through the helper above. The returned object thus holds two distinct
     * instances of that type, and each call returns a new validator.
     */
    @Override
    public BanksMinimum100AccountPaymentValidator minimum100AccountPaymentValidator() {
        return injectBanksMinimum100AccountPaymentValidator(BanksMinimum100AccountPaymentValidator_Factory.newBanksMinimum100AccountPaymentValidator(new BankCodeValidator()));
    }

    /**
     * Every screen's network field is filled through the parent's networkImpl(). Whether they all
     * share one repository or each gets its own depends entirely on the parent.
     */
    @Override
    public RemoteRepository networkImpl() {
        return Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkValidator networkValidator() {
        return new NetworkValidator();
    }

    @Override
    public PayloadEncryptor payloadEncryptor() {
        return Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * PayloadToJson and PayloadToJsonConverter are two separate parent services. The bank-transfer
     * and USSD screens use PayloadToJson, while the card, account and ACH screens use the
     * converter.
     */
    @Override
    public PayloadToJson payloadToJson() {
        return Preconditions.checkNotNull(raveComponent.payloadToJson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PayloadToJsonConverter payloadToJsonConverter() {
        return Preconditions.checkNotNull(raveComponent.payloadToJsonConverter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PhoneNumberObfuscator phoneNumberObfuscator() {
        return new PhoneNumberObfuscator();
    }

    @Override
    public PhoneValidator phoneValidator() {
        return new PhoneValidator();
    }

    /**
     * Each plus overload creates a new inner subcomponent bound to the given module. Because the
     * subcomponent is an inner class, it keeps a reference to this component and reads the parent,
     * the providers and the helper methods on every injection. A null module throws
     * NullPointerException from the subcomponent's constructor.
     */
    @Override
    public MpesaComponent plus(MpesaModule module) {
        return new MpesaComponentImpl(module);
    }

    /**
     * Creates a new repository per call over the single memoized SharedPreferences and the
     * parent's Gson. The activity, card, ACH and South African bank presenters each get a distinct
     * SharedPrefsRepo that still reads the same stored data. The first call is what triggers
     * creation of the SharedPreferences.
     */
    @Override
    public SharedPrefsRepo sharedManager() {
        return new SharedPrefsRepo(providesSharedPreferencesProvider.get(), Preconditions.checkNotNull(raveComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by the card, account, ACH and South African bank screens. Each of those stores a
     * checker on both the handler side and the presenter side, fetched from the parent once per
     * field.
     */
    @Override
    public TransactionStatusChecker transactionStatusChecker() {
        return Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Subcomponents are independent of one another. Several can be created from the same module
     * object, and each one asks its module for a contract again for every presenter it builds.
     */
    @Override
    public UgandaComponent plus(UgandaModule module) {
        return new UgandaComponentImpl(module);
    }

    @Override
    public RwandaComponent plus(RwandaModule module) {
        return new RwandaComponentImpl(module);
    }

    @Override
    public GhanaComponent plus(GhanaModule module) {
        return new GhanaComponentImpl(module);
    }

    @Override
    public ZambiaComponent plus(ZambiaModule module) {
        return new ZambiaComponentImpl(module);
    }

    @Override
    public CardUiComponent plus(CardUiModule module) {
        return new CardUiComponentImpl(module);
    }

    @Override
    public BankTransferComponent plus(BankTransferModule module) {
        return new BankTransferComponentImpl(module);
    }

    @Override
    public UssdComponent plus(UssdModule module) {
        return new UssdComponentImpl(module);
    }

    @Override
    public AccountComponent plus(AccountModule module) {
        return new AccountComponentImpl(module);
    }

    @Override
    public AchComponent plus(AchModule module) {
        return new AchComponentImpl(module);
    }

    @Override
    public UkComponent plus(UkModule module) {
        return new UkComponentImpl(module);
    }

    /**
     * The barter subcomponent is the only one whose presenter constructor takes the memoized
     * Context in addition to the contract.
     */
    @Override
    public BarterComponent plus(BarterModule module) {
        return new BarterComponentImpl(module);
    }

    @Override
    public FrancComponent plus(FrancModule module) {
        return new FrancComponentImpl(module);
    }

    @Override
    public SaBankComponent plus(SaBankModule module) {
        return new SaBankComponentImpl(module);
    }

    /**
     * Collects the three inputs before construction. Each setter rejects null immediately, and
     * build() decides which of the missing inputs are fatal.
     */
    public static final class Builder {
        /**
         * Required input; build() throws IllegalStateException when it is unset.
         */
        private AndroidModule androidModule;

        /**
         * Optional input; build() stores a default CacheModule here when it is unset.
         */
        private CacheModule cacheModule;

        /**
         * Required input. Every forwarding accessor and every subcomponent reads its shared
         * services from it.
         */
        private RaveComponent raveComponent;

        private Builder() {
        }

        /**
         * Passing null throws NullPointerException here. A later build() can therefore only find
         * this field null if the setter was never called.
         */
        public Builder androidModule(AndroidModule androidModule) {
            this.androidModule = Preconditions.checkNotNull(androidModule);
            return this;
        }

        /**
         * Checks inputs in a fixed order: a missing Android module is reported first, then a
         * default CacheModule is filled in, then a missing parent is reported. For example,
         * build() with only raveComponent set throws IllegalStateException whose message starts
         * with AndroidModule's canonical name. With both required inputs set, it succeeds even if
         * cacheModule(...) was never called.
         */
        public RaveUiComponent build() {
            if (androidModule == null) {
                throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
            }
            if (cacheModule == null) {
                // The default is stored back into the builder, so a second build() from the same
                // builder reuses this CacheModule. Each component still gets its own memoized
                // providers.
                this.cacheModule = new CacheModule();
            }
            if (raveComponent == null) {
                throw new IllegalStateException(RaveComponent.class.getCanonicalName() + " must be set");
            }
            // The builder's fields are read only while the component is being constructed. Calling
            // a setter afterwards does not affect components that have already been built.
            return new DaggerRaveUiComponent(this);
        }

        /**
         * Optional override for the default module. Null is rejected with NullPointerException
         * rather than being replaced by the default.
         */
        public Builder cacheModule(CacheModule cacheModule) {
            this.cacheModule = Preconditions.checkNotNull(cacheModule);
            return this;
        }

        /**
         * Must be called before build(). Null is rejected at once instead of being caught later by
         * build().
         */
        public Builder raveComponent(RaveComponent raveComponent) {
            this.raveComponent = Preconditions.checkNotNull(raveComponent);
            return this;
        }
    }

    /**
     * M-Pesa subcomponent. It keeps only its module, builds a new presenter on every injection and
     * takes all shared services from the enclosing component.
     */
    private final class MpesaComponentImpl implements MpesaComponent {
        /**
         * Source of the view contract passed to each presenter's constructor. It is set once in
         * the constructor and never reassigned.
         */
        private MpesaModule module;

        /**
         * Delegates to setModule so that the null check runs before the subcomponent can be used.
         */
        private MpesaComponentImpl(MpesaModule module) {
            setModule(module);
        }

        /**
         * Construction comes first, with the contract as the only constructor argument, and field
         * injection comes second. The presenter's constructor therefore cannot rely on any
         * injected field, because none is set yet.
         */
        private MpesaPresenter createPresenter() {
            MpesaPresenter instance = MpesaPresenter_Factory.newMpesaPresenter(MpesaModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        /**
         * Rejects null with NullPointerException. It is called only from the constructor, so the
         * module stays fixed for this subcomponent's lifetime.
         */
        private void setModule(MpesaModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        /**
         * The call path is inject, then this method, then createPresenter, the factory and
         * injectDependencies, and finally the fragment assignment. The fragment thus only ever
         * receives a presenter whose fields are all filled.
         */
        @SuppressWarnings("unchecked")
        private MpesaFragment injectFragment(MpesaFragment instance) {
            MpesaFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Fills the handler-side fields first and then the presenter-side ones. Each parent
         * service is fetched again for every field, so the handler and presenter hold the same
         * object only if the parent returns the same one each time.
         */
        @SuppressWarnings("unchecked")
        private MpesaPresenter injectDependencies(MpesaPresenter instance) {
            MpesaHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            MpesaHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            MpesaHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            MpesaPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            MpesaPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            // The amount and phone validators are created new for this presenter and are not
            // shared with any other screen.
            MpesaPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            MpesaPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            MpesaPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            MpesaPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Each call replaces the fragment's presenter with a new one. The fragment must call this
         * before it touches its presenter.
         */
        @Override
        public void inject(MpesaFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Uganda mobile-money subcomponent. Its injection list matches M-Pesa field for field: logger,
     * network and encryptor on the handler side, then logger, network, amount and phone
     * validators, device-id getter and encryptor on the presenter side.
     */
    private final class UgandaComponentImpl implements UgandaComponent {
        private UgandaModule module;

        private UgandaComponentImpl(UgandaModule module) {
            setModule(module);
        }

        /**
         * Whatever the module returns at the moment of each call becomes that presenter's
         * contract. Two injections may therefore receive different contract objects if the module
         * creates a new one each time.
         */
        private UgMobileMoneyPresenter createPresenter() {
            UgMobileMoneyPresenter instance = UgMobileMoneyPresenter_Factory.newUgMobileMoneyPresenter(UgandaModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(UgandaModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private UgMobileMoneyFragment injectFragment(UgMobileMoneyFragment instance) {
            UgMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private UgMobileMoneyPresenter injectDependencies(UgMobileMoneyPresenter instance) {
            UgMobileMoneyHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            UgMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            UgMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            UgMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            UgMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            UgMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            UgMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            // The DeviceIdGetter comes from the enclosing component's method, so it wraps that
            // component's single memoized Context.
            UgMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            UgMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Fragment injection is the only public way in; createPresenter and injectDependencies
         * remain private to this subcomponent.
         */
        @Override
        public void inject(UgMobileMoneyFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Rwanda mobile-money subcomponent. It is built the same way and sets the same handler-side
     * and presenter-side fields as M-Pesa.
     */
    private final class RwandaComponentImpl implements RwandaComponent {
        private RwandaModule module;

        private RwandaComponentImpl(RwandaModule module) {
            setModule(module);
        }

        private RwfMobileMoneyPresenter createPresenter() {
            RwfMobileMoneyPresenter instance = RwfMobileMoneyPresenter_Factory.newRwfMobileMoneyPresenter(RwandaModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(RwandaModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private RwfMobileMoneyFragment injectFragment(RwfMobileMoneyFragment instance) {
            // If any parent service is null, the exception is thrown while the presenter is being
            // built, before this assignment runs. The fragment then keeps whatever presenter it
            // had before.
            RwfMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private RwfMobileMoneyPresenter injectDependencies(RwfMobileMoneyPresenter instance) {
            // The handler-side trio (logger, network, encryptor) is written before any
            // presenter-side field, the same order used by every mobile-money screen here.
            RwfMobileMoneyHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            RwfMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            RwfMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            RwfMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            RwfMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            RwfMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            RwfMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            RwfMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            RwfMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(RwfMobileMoneyFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Ghana mobile-money subcomponent. Compared with M-Pesa, it also gives the presenter a
     * NetworkValidator.
     */
    private final class GhanaComponentImpl implements GhanaComponent {
        private GhanaModule module;

        private GhanaComponentImpl(GhanaModule module) {
            setModule(module);
        }

        private GhMobileMoneyPresenter createPresenter() {
            // The contract is the only constructor argument here as well; the Ghana-specific
            // validator is supplied afterwards through field injection.
            GhMobileMoneyPresenter instance = GhMobileMoneyPresenter_Factory.newGhMobileMoneyPresenter(GhanaModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(GhanaModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private GhMobileMoneyFragment injectFragment(GhMobileMoneyFragment instance) {
            GhMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private GhMobileMoneyPresenter injectDependencies(GhMobileMoneyPresenter instance) {
            GhMobileMoneyHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            GhMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            GhMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            GhMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            GhMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            GhMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            GhMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            // Among these subcomponents, only the Ghana and Zambia presenters receive a
            // NetworkValidator, and each gets its own new instance.
            GhMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, new NetworkValidator());
            GhMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            GhMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(GhMobileMoneyFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Zambia mobile-money subcomponent with the same fields as Ghana. Its handler side sets
     * network and encryptor before the logger, and its presenter side sets the logger last.
     */
    private final class ZambiaComponentImpl implements ZambiaComponent {
        private ZambiaModule module;

        private ZambiaComponentImpl(ZambiaModule module) {
            setModule(module);
        }

        private ZmMobileMoneyPresenter createPresenter() {
            ZmMobileMoneyPresenter instance = ZmMobileMoneyPresenter_Factory.newZmMobileMoneyPresenter(ZambiaModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(ZambiaModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private ZmMobileMoneyFragment injectFragment(ZmMobileMoneyFragment instance) {
            ZmMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private ZmMobileMoneyPresenter injectDependencies(ZmMobileMoneyPresenter instance) {
            // Each handler-side and presenter-side field is still written exactly once per
            // injection; only the sequence of writes differs from the other screens.
            ZmMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            ZmMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            ZmMobileMoneyHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            ZmMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            ZmMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            ZmMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            ZmMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, new NetworkValidator());
            ZmMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            ZmMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            ZmMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ZmMobileMoneyFragment fragment) {
            injectFragment(fragment);
        }
    }

    private final class CardUiComponentImpl implements CardUiComponent {
        private CardUiModule module;

        private CardUiComponentImpl(CardUiModule module) {
            setModule(module);
        }

        /**
         * Uses the same construct-then-inject order as the other screens, with the contract as the
         * only constructor argument.
         */
        private CardUiPresenter createPresenter() {
            CardUiPresenter instance = CardUiPresenter_Factory.newCardUiPresenter(CardUiModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(CardUiModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private CardFragment injectFragment(CardFragment instance) {
            CardFragment_MembersInjector.injectPresenter(instance, createPresenter());
            CardFragment_MembersInjector.injectPhoneNumberObfuscator(instance, new PhoneNumberObfuscator());
            CardFragment_MembersInjector.injectEmailObfuscator(instance, new EmailObfuscator());
            return instance;
        }

        /**
         * The handler side covers logging, network, card-number validation, device id, JSON
         * conversion, status checking, encryption and Gson. The presenter side repeats several of
         * these and adds the UI validators and storage.
         */
        @SuppressWarnings("unchecked")
        private CardUiPresenter injectDependencies(CardUiPresenter instance) {
            CardPaymentHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            CardPaymentHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            CardPaymentHandler_MembersInjector.injectCardNoValidator(instance, Preconditions.checkNotNull(raveComponent.cardNoValidator(), "Cannot return null from a non-@Nullable component method"));
            // The handler-side DeviceIdGetter comes from the parent, while the presenter-side one
            // further below comes from this component's deviceIdGetter(). The two fields are
            // therefore filled from different sources.
            CardPaymentHandler_MembersInjector.injectDeviceIdGetter(instance, Preconditions.checkNotNull(raveComponent.deviceIdGetter(), "Cannot return null from a non-@Nullable component method"));
            CardPaymentHandler_MembersInjector.injectPayloadToJsonConverter(instance, Preconditions.checkNotNull(raveComponent.payloadToJsonConverter(), "Cannot return null from a non-@Nullable component method"));
            CardPaymentHandler_MembersInjector.injectTransactionStatusChecker(instance, Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method"));
            CardPaymentHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            CardPaymentHandler_MembersInjector.injectGson(instance, Preconditions.checkNotNull(raveComponent.gson(), "Cannot return null from a non-@Nullable component method"));
            CardUiPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            CardUiPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            CardUiPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            CardUiPresenter_MembersInjector.injectCvvValidator(instance, new CvvValidator());
            CardUiPresenter_MembersInjector.injectEmailValidator(instance, new EmailValidator());
            CardUiPresenter_MembersInjector.injectCardExpiryValidator(instance, new CardExpiryValidator());
            // The card-number validator comes from the parent, unlike the amount, CVV, email and
            // expiry validators above, which are built new for this presenter.
            CardUiPresenter_MembersInjector.injectCardNoValidator(instance, Preconditions.checkNotNull(raveComponent.cardNoValidator(), "Cannot return null from a non-@Nullable component method"));
            CardUiPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            CardUiPresenter_MembersInjector.injectPhoneNumberObfuscator(instance, new PhoneNumberObfuscator());
            CardUiPresenter_MembersInjector.injectTransactionStatusChecker(instance, Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method"));
            CardUiPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            // A fresh SharedPrefsRepo over the component's single preferences. It is a different
            // object from the activity's repo but reads and writes the same stored data.
            CardUiPresenter_MembersInjector.injectSharedManager(instance, sharedManager());
            CardUiPresenter_MembersInjector.injectGson(instance, Preconditions.checkNotNull(raveComponent.gson(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(CardFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Bank-transfer subcomponent. Its presenter gets PayloadToJson rather than the converter,
     * together with logging, network, encryption, an amount validator and a device-id getter.
     */
    private final class BankTransferComponentImpl implements BankTransferComponent {
        private BankTransferModule module;

        private BankTransferComponentImpl(BankTransferModule module) {
            setModule(module);
        }

        private BankTransferPresenter createPresenter() {
            // The presenter is fully built and injected before the fragment sees it, so the
            // fragment never observes a half-filled presenter.
            BankTransferPresenter instance = BankTransferPresenter_Factory.newBankTransferPresenter(BankTransferModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(BankTransferModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private BankTransferFragment injectFragment(BankTransferFragment instance) {
            BankTransferFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Handler-side fields are set before presenter-side fields, and PayloadToJson is fetched
         * separately for each side.
         */
        @SuppressWarnings("unchecked")
        private BankTransferPresenter injectDependencies(BankTransferPresenter instance) {
            BankTransferHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            BankTransferHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            BankTransferHandler_MembersInjector.injectPayloadToJson(instance, Preconditions.checkNotNull(raveComponent.payloadToJson(), "Cannot return null from a non-@Nullable component method"));
            BankTransferHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            BankTransferPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            BankTransferPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            BankTransferPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            BankTransferPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            BankTransferPresenter_MembersInjector.injectPayloadToJson(instance, Preconditions.checkNotNull(raveComponent.payloadToJson(), "Cannot return null from a non-@Nullable component method"));
            BankTransferPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(BankTransferFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * USSD subcomponent, wired like bank transfer. PayloadToJson, encryptor, logger and network
     * are set on both sides, while the amount validator and device-id getter are set on the
     * presenter side only.
     */
    private final class UssdComponentImpl implements UssdComponent {
        private UssdModule module;

        private UssdComponentImpl(UssdModule module) {
            setModule(module);
        }

        private UssdPresenter createPresenter() {
            UssdPresenter instance = UssdPresenter_Factory.newUssdPresenter(UssdModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(UssdModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private UssdFragment injectFragment(UssdFragment instance) {
            UssdFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * The network repository is written last on each side here; it is still fetched separately
         * from the parent for each field.
         */
        @SuppressWarnings("unchecked")
        private UssdPresenter injectDependencies(UssdPresenter instance) {
            UssdHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            UssdHandler_MembersInjector.injectPayloadToJson(instance, Preconditions.checkNotNull(raveComponent.payloadToJson(), "Cannot return null from a non-@Nullable component method"));
            UssdHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            UssdHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            UssdPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            UssdPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            UssdPresenter_MembersInjector.injectPayloadToJson(instance, Preconditions.checkNotNull(raveComponent.payloadToJson(), "Cannot return null from a non-@Nullable component method"));
            UssdPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            UssdPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            UssdPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(UssdFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Bank-account subcomponent. Its presenter has the largest set of validators, including the
     * parent's URL validator and the minimum-100 account payment validator built by the enclosing
     * component.
     */
    private final class AccountComponentImpl implements AccountComponent {
        private AccountModule module;

        private AccountComponentImpl(AccountModule module) {
            setModule(module);
        }

        private AccountUiPresenter createPresenter() {
            AccountUiPresenter instance = AccountUiPresenter_Factory.newAccountUiPresenter(AccountModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(AccountModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private AccountFragment injectFragment(AccountFragment instance) {
            AccountFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private AccountUiPresenter injectDependencies(AccountUiPresenter instance) {
            // The URL validator is taken from the parent for both the handler and the presenter.
            // The email, phone, date-of-birth, BVN, account-number and bank-code validators are
            // instead built new further below.
            AccountHandler_MembersInjector.injectUrlValidator(instance, Preconditions.checkNotNull(raveComponent.urlValidator(), "Cannot return null from a non-@Nullable component method"));
            AccountHandler_MembersInjector.injectTransactionStatusChecker(instance, Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method"));
            AccountHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            AccountHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            AccountHandler_MembersInjector.injectPayloadToJsonConverter(instance, Preconditions.checkNotNull(raveComponent.payloadToJsonConverter(), "Cannot return null from a non-@Nullable component method"));
            AccountHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            AccountUiPresenter_MembersInjector.injectEmailValidator(instance, new EmailValidator());
            AccountUiPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            AccountUiPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            AccountUiPresenter_MembersInjector.injectDateOfBirthValidator(instance, new DateOfBirthValidator());
            AccountUiPresenter_MembersInjector.injectBvnValidator(instance, new BvnValidator());
            AccountUiPresenter_MembersInjector.injectAccountNoValidator(instance, new AccountNoValidator());
            AccountUiPresenter_MembersInjector.injectBankCodeValidator(instance, new BankCodeValidator());
            AccountUiPresenter_MembersInjector.injectUrlValidator(instance, Preconditions.checkNotNull(raveComponent.urlValidator(), "Cannot return null from a non-@Nullable component method"));
            // Calls the enclosing component's method, so this validator carries its own two
            // BankCodeValidator instances. Together with the one injected directly above, the
            // presenter ends up with three separate bank-code validators.
            AccountUiPresenter_MembersInjector.injectMinimum100AccountPaymentValidator(instance, minimum100AccountPaymentValidator());
            AccountUiPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            AccountUiPresenter_MembersInjector.injectTransactionStatusChecker(instance, Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method"));
            AccountUiPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            AccountUiPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            AccountUiPresenter_MembersInjector.injectPayloadToJsonConverter(instance, Preconditions.checkNotNull(raveComponent.payloadToJsonConverter(), "Cannot return null from a non-@Nullable component method"));
            AccountUiPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(AccountFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * ACH subcomponent. Besides the usual network, logging and encryption fields, it stores a
     * SharedPrefsRepo along with the parent's status checker and JSON converter.
     */
    private final class AchComponentImpl implements AchComponent {
        private AchModule module;

        private AchComponentImpl(AchModule module) {
            setModule(module);
        }

        private AchPresenter createPresenter() {
            AchPresenter instance = AchPresenter_Factory.newAchPresenter(AchModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(AchModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private AchFragment injectFragment(AchFragment instance) {
            AchFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private AchPresenter injectDependencies(AchPresenter instance) {
            AchHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            AchHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            AchHandler_MembersInjector.injectTransactionStatusChecker(instance, Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method"));
            AchHandler_MembersInjector.injectPayloadToJsonConverter(instance, Preconditions.checkNotNull(raveComponent.payloadToJsonConverter(), "Cannot return null from a non-@Nullable component method"));
            AchHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            // The first presenter-side write. The repository is a new object over the component's
            // shared preferences, so this is where SharedPreferences gets created if nothing has
            // asked for it earlier.
            AchPresenter_MembersInjector.injectSharedMgr(instance, sharedManager());
            AchPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            AchPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            AchPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            AchPresenter_MembersInjector.injectTransactionStatusChecker(instance, Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method"));
            AchPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            AchPresenter_MembersInjector.injectPayloadToJsonConverter(instance, Preconditions.checkNotNull(raveComponent.payloadToJsonConverter(), "Cannot return null from a non-@Nullable component method"));
            AchPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(AchFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * UK subcomponent. Its presenter needs only logging, network, an amount validator, a device-id
     * getter and encryption, with no phone or network validator.
     */
    private final class UkComponentImpl implements UkComponent {
        private UkModule module;

        private UkComponentImpl(UkModule module) {
            setModule(module);
        }

        private UkPresenter createPresenter() {
            UkPresenter instance = UkPresenter_Factory.newUkPresenter(UkModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(UkModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private UkFragment injectFragment(UkFragment instance) {
            UkFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private UkPresenter injectDependencies(UkPresenter instance) {
            UkHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            UkHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            UkHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            UkPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            UkPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            UkPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            UkPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            UkPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(UkFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Barter subcomponent. It builds its presenter from both the component's Context and the
     * module's contract.
     */
    private final class BarterComponentImpl implements BarterComponent {
        private BarterModule module;

        private BarterComponentImpl(BarterModule module) {
            setModule(module);
        }

        private BarterPresenter createPresenter() {
            // Calling get() here resolves the memoized Context, so the barter presenter receives
            // the same Context as every DeviceIdGetter from this component. The Context is passed
            // before the contract, which matches the factory's parameter order.
            BarterPresenter instance = BarterPresenter_Factory.newBarterPresenter(providesContextProvider.get(), BarterModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(BarterModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private BarterFragment injectFragment(BarterFragment instance) {
            BarterFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private BarterPresenter injectDependencies(BarterPresenter instance) {
            // The handler side needs only network and encryption. The presenter side adds an
            // amount validator and a device-id getter.
            BarterHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            BarterHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            BarterPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            BarterPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            BarterPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            BarterPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(BarterFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Franc-zone mobile-money subcomponent. It is injected with the same handler-side and
     * presenter-side fields as M-Pesa, including a phone validator.
     */
    private final class FrancComponentImpl implements FrancComponent {
        private FrancModule module;

        private FrancComponentImpl(FrancModule module) {
            setModule(module);
        }

        private FrancMobileMoneyPresenter createPresenter() {
            FrancMobileMoneyPresenter instance = FrancMobileMoneyPresenter_Factory.newFrancMobileMoneyPresenter(FrancModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(FrancModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private FrancMobileMoneyFragment injectFragment(FrancMobileMoneyFragment instance) {
            FrancMobileMoneyFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private FrancMobileMoneyPresenter injectDependencies(FrancMobileMoneyPresenter instance) {
            FrancMobileMoneyHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            FrancMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            FrancMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            FrancMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            FrancMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            FrancMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            FrancMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            FrancMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            FrancMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(FrancMobileMoneyFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * South African bank-account subcomponent. Like ACH, it stores a SharedPrefsRepo and the
     * parent's status checker, but it receives no JSON converter.
     */
    private final class SaBankComponentImpl implements SaBankComponent {
        private SaBankModule module;

        private SaBankComponentImpl(SaBankModule module) {
            setModule(module);
        }

        private SaBankAccountPresenter createPresenter() {
            SaBankAccountPresenter instance = SaBankAccountPresenter_Factory.newSaBankAccountPresenter(SaBankModule_ProvidesContractFactory.proxyProvidesContract(module));
            injectDependencies(instance);
            return instance;
        }

        private void setModule(SaBankModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        @SuppressWarnings("unchecked")
        private SaBankAccountFragment injectFragment(SaBankAccountFragment instance) {
            SaBankAccountFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private SaBankAccountPresenter injectDependencies(SaBankAccountPresenter instance) {
            SaBankAccountHandler_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            SaBankAccountHandler_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            SaBankAccountHandler_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            // The status checker is fetched once for the handler side here and again for the
            // presenter side below. Whether both fields hold one object depends on the parent.
            SaBankAccountHandler_MembersInjector.injectTransactionStatusChecker(instance, Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method"));
            SaBankAccountPresenter_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(raveComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
            SaBankAccountPresenter_MembersInjector.injectNetworkRequest(instance, Preconditions.checkNotNull(raveComponent.networkImpl(), "Cannot return null from a non-@Nullable component method"));
            SaBankAccountPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            SaBankAccountPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            SaBankAccountPresenter_MembersInjector.injectPayloadEncryptor(instance, Preconditions.checkNotNull(raveComponent.payloadEncryptor(), "Cannot return null from a non-@Nullable component method"));
            SaBankAccountPresenter_MembersInjector.injectTransactionStatusChecker(instance, Preconditions.checkNotNull(raveComponent.transactionStatusChecker(), "Cannot return null from a non-@Nullable component method"));
            // The repository is assigned last here, whereas ACH assigns it first. Either way, each
            // presenter gets its own SharedPrefsRepo object.
            SaBankAccountPresenter_MembersInjector.injectSharedMgr(instance, sharedManager());
            return instance;
        }

        /**
         * Like the other entry points, this builds a new presenter on each call. Injecting the
         * same fragment twice therefore leaves the fragment pointing only at the second presenter.
         */
        @Override
        public void inject(SaBankAccountFragment fragment) {
            injectFragment(fragment);
        }
    }
}
