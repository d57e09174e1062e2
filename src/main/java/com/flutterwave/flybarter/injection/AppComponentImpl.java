/*
 * Wires the app's dependencies by hand from a single Context: Context feeds SharedPrefsRepository,
 * that feeds NetworkRepository, and Context also feeds the EventTracker. Each get*Component
 * override returns a new feature factory holding these providers rather than built objects, so
 * repositories are produced only when a factory asks. The only way in is
 * builder().create(context), which rejects a null context and runs initialize from the
 * constructor, so every provider is set before any getter can be called. None of the providers is
 * wrapped in a caching provider here, so each get() goes back to its factory.
 */
package com.flutterwave.flybarter.injection;

import android.content.Context;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;
import com.flutterwave.flybarter.features.campaigns.CampaignCausesViewModel;
import com.flutterwave.flybarter.features.campaigns.CampaignsAssistedFactory;
import com.flutterwave.flybarter.features.home.HomeAssistedFactory;
import com.flutterwave.flybarter.features.home.HomeFragmentViewModel;
import com.flutterwave.flybarter.features.main.MainFactory;
import com.flutterwave.flybarter.features.main.MainViewModel;
import com.flutterwave.flybarter.features.rave.di.EventViewModel;
import com.flutterwave.flybarter.features.rave.di.RaveFactoryImpl;
import com.flutterwave.flybarter.features.savedcards.SavedCardDisabledInfoViewModel;
import com.flutterwave.flybarter.features.savedcards.SavedCardsFactoryImpl;
import com.flutterwave.flybarter.features.security.loginrequirements.LoginRequirementsFactory;
import com.flutterwave.flybarter.features.security.loginrequirements.LoginRequirementsViewModel;
import com.flutterwave.flybarter.features.sendmoney.abroad.AbroadTransferFactory;
import com.flutterwave.flybarter.features.sendmoney.abroad.SendMoneyAbroadViewModel;
import com.flutterwave.flybarter.features.virtualcards.CardsViewModel;
import com.flutterwave.flybarter.features.virtualcards.VirtualCardsAssistedFactory;
import com.flutterwave.flybarter.features.virtualcards.create.CreateCardAssistedFactory;
import com.flutterwave.flybarter.features.virtualcards.create.CreateCardViewModel;
import com.flutterwave.flybarter.di.module.NetworkRepositoryFactory;
import com.flutterwave.flybarter.di.module.SharedPrefsRepositoryFactory;
import com.flutterwave.flybarter.di.module.UtilityFactory;
import com.flutterwave.flybarter.injection2.AmountValidationViewModel;
import com.flutterwave.flybarter.injection2.AssistedRepositoryFactory;
import com.flutterwave.flybarter.utilities.analytics.EventTracker;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class AppComponentImpl extends BaseAppComponent {
    /**
     * All four provider fields are assigned once in initialize and are null before it runs.
     */
    private Provider<Context> contextProvider;

    private Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

    private Provider<NetworkRepository> networkRepositoryProvider;

    private Provider<EventTracker> utilityProvider;

    /**
     * Callers obtain the component through this factory; the constructor itself is private.
     */
    public static AppComponent.Factory builder() {
        return new ComponentFactory();
    }

    // campaign component
    private CampaignsAssistedFactory campaignsComponent() {
        // Each call creates a new factory that shares the same provider objects.
        return new CampaignsAssistedFactory(networkRepositoryProvider, sharedPrefsRepositoryProvider);
    }

    // virtual cards Component
    private VirtualCardsAssistedFactory virtualCardsComponent() {
        return new VirtualCardsAssistedFactory(networkRepositoryProvider, utilityProvider, sharedPrefsRepositoryProvider);
    }

    // create card Component
    private CreateCardAssistedFactory createCardComponent() {
        // The argument order differs from VirtualCardsAssistedFactory's and must follow this
        // constructor's parameter order, because the last two types differ and a mistake would not
        // compile.
        return new CreateCardAssistedFactory(sharedPrefsRepositoryProvider, utilityProvider, networkRepositoryProvider);
    }

    // rave component
    private RaveFactoryImpl raveComponent() {
        return new RaveFactoryImpl(sharedPrefsRepositoryProvider, networkRepositoryProvider);
    }

    // home Component
    private HomeAssistedFactory homeComponent() {
        return new HomeAssistedFactory(
                contextProvider, networkRepositoryProvider, sharedPrefsRepositoryProvider);
    }

    //main Component
    private MainFactory mainComponent() {
        return new MainFactory(contextProvider, networkRepositoryProvider, sharedPrefsRepositoryProvider);
    }


    // login requirement component
    private LoginRequirementsFactory loginRequirementsComponent() {
        // This factory needs only the Context and none of the repositories.
        return new LoginRequirementsFactory(contextProvider);
    }

    // abroad component
    private AbroadTransferFactory sendMoneyAbroadComponent() {
        return new AbroadTransferFactory(networkRepositoryProvider, utilityProvider, sharedPrefsRepositoryProvider);
    }

    // transfer component
    private AssistedRepositoryFactory transferComponent() {
        return new AssistedRepositoryFactory(networkRepositoryProvider, sharedPrefsRepositoryProvider);
    }

    /**
     * The order matters: each create call captures the field's current value, so building the
     * network provider before the prefs provider would wire in null.
     */
    private void initialize(final Context context) {
        // Wraps the given Context as a provider that always returns that same instance.
        this.contextProvider = InstanceFactory.create(context);
        this.sharedPrefsRepositoryProvider =
                SharedPrefsRepositoryFactory.create(contextProvider);
        this.networkRepositoryProvider =
                NetworkRepositoryFactory.create(sharedPrefsRepositoryProvider);
        this.utilityProvider =
                UtilityFactory.create(contextProvider);
    }

    /**
     * The amount-validation factory interface is met by the transfer factory, which carries the
     * network and prefs providers.
     */
    @Override
    public AmountValidationViewModel.Factory getCoreComponent() {
        return transferComponent();
    }

    @Override
    public SavedCardDisabledInfoViewModel.Factory getSavedCardsComponent() {
        // The saved-cards factory takes no dependencies, so no provider is passed.
        return new SavedCardsFactoryImpl();
    }

    @Override
    public CardsViewModel.Factory getVirtualCardsComponent() {
        return virtualCardsComponent();
    }

    @Override
    public HomeFragmentViewModel.Factory getHomeComponent() {
        return homeComponent();
    }

    @Override
    public EventViewModel.EventViewModelFactory getRaveComponent() {
        return raveComponent();
    }

    @Override
    public MainViewModel.MainComponent getMainComponent() {
        return mainComponent();
    }

    @Override
    public SendMoneyAbroadViewModel.SendMoneyAbroadViewModelFactory getAbroadTransferComponent() {
        return sendMoneyAbroadComponent();
    }

    @Override
    public CreateCardViewModel.CreateCardViewModelFactory getCreateVirtualCardComponent() {
        return createCardComponent();
    }

    @Override
    public LoginRequirementsViewModel.Factory getLoginRequirementsComponent() {
        return loginRequirementsComponent();
    }

    @Override
    public CampaignCausesViewModel.Factory getCampaignsComponent() {
        return campaignsComponent();
    }

    /**
     * Being private, this constructor is reached only through ComponentFactory, which has already
     * checked the context.
     */
    private AppComponentImpl(Context context) {
        initialize(context);
    }

    private static final class ComponentFactory implements Factory {
        @Override
        public AppComponent create(Context context) {
            // A null context fails here with a NullPointerException before any wiring is done.
            Preconditions.checkNotNull(context);
            return new AppComponentImpl(context);
        }
    }
}
