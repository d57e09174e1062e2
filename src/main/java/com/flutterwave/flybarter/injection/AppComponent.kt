/*
 * Declares the view model factories the app's dependency graph provides, as properties. It also
 * declares alias functions that each just return one of those properties, and a nested Factory
 * that builds the component from a Context. Extension helpers at the end let an Activity or a
 * Fragment reach its injector by delegating to injector().
 */
package com.flutterwave.flybarter.injection

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.campaigns.CampaignCausesViewModel
import com.flutterwave.flybarter.features.home.HomeFragmentViewModel
import com.flutterwave.flybarter.features.main.MainViewModel
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.flutterwave.flybarter.features.savedcards.SavedCardDisabledInfoViewModel
import com.flutterwave.flybarter.features.security.loginrequirements.LoginRequirementsViewModel
import com.flutterwave.flybarter.features.sendmoney.abroad.SendMoneyAbroadViewModel
import com.flutterwave.flybarter.features.virtualcards.CardsViewModel
import com.flutterwave.flybarter.features.virtualcards.create.CreateCardViewModel
import com.flutterwave.flybarter.injection2.AmountValidationViewModel

/**
 * Main component of the app, exposing the factories and components used by the
 * feature screens to create their view models.
 */
interface AppComponent {

    /**
     * Despite the name, this is the AmountValidationViewModel.Factory. Five of the alias functions
     * below return it.
     */
    val coreComponent: AmountValidationViewModel.Factory

    val savedCardsComponent: SavedCardDisabledInfoViewModel.Factory

    val virtualCardsComponent: CardsViewModel.Factory

    val homeComponent: HomeFragmentViewModel.Factory

    val raveComponent: EventViewModel.EventViewModelFactory

    val mainComponent: MainViewModel.MainComponent

    val abroadTransferComponent: SendMoneyAbroadViewModel.SendMoneyAbroadViewModelFactory

    val createVirtualCardComponent: CreateCardViewModel.CreateCardViewModelFactory

    val loginRequirementsComponent: LoginRequirementsViewModel.Factory

    val campaignsComponent: CampaignCausesViewModel.Factory

    // The names the screens call the factories above by.
    fun mainViewModelFactory() = mainComponent
    /**
     * Every alias returns the same instance as its property, so several names reach one factory.
     * An alias adds no new binding and must point at an existing property.
     */
    fun amountValidationFactory() = coreComponent
    fun amountValidationViewModelFactory() = coreComponent
    fun amountValidationVMF() = coreComponent
    fun amountValidation() = coreComponent
    fun validatorFactory() = coreComponent
    fun sendMoneyAbroadViewModelFactory() = abroadTransferComponent
    fun sendAbroadViewModelFactory() = abroadTransferComponent
    fun sendToAbroadViewModelF() = abroadTransferComponent
    fun eventViewModelFactory() = raveComponent
    fun eventViewModelProvider() = raveComponent
    fun homeViewModelFactory() = homeComponent
    fun cardsViewModelFactory() = virtualCardsComponent
    /**
     * Returns the CardsViewModel.Factory.
     */
    fun vm() = virtualCardsComponent
    fun createCardFactory() = createVirtualCardComponent
    fun cardFactory() = createVirtualCardComponent
    fun campaignCausesViewModelFactory() = campaignsComponent
    /**
     * Returns only the SavedCardDisabledInfoViewModel.Factory, not a general factory.
     */
    fun viewModelFactory() = savedCardsComponent
    fun loginRequirementsFactory() = loginRequirementsComponent

    interface Factory {
        fun create(context: Context): AppComponent
    }
}

/**
 * Lets the Java AppComponentImpl inherit the accessor bodies above (Kotlin interface bodies are not
 * Java default methods).
 */
abstract class BaseAppComponent : AppComponent

/**
 * The parameter defaults to the receiver, so activityInjector() with no argument calls injector()
 * on this Activity. Passing another Activity uses that one instead.
 */
fun Activity.activityInjector(activity: Activity = this) = activity.injector()

/**
 * Property form, which calls injector() again on every access.
 */
val Activity.activityInjector get() = injector()

/**
 * Same defaulting as the Activity version: with no argument the receiving Fragment is used.
 */
fun Fragment.fragmentInjector(fragment: Fragment = this) = fragment.injector()
