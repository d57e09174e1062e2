package com.flutterwave.flybarter.injection

import android.content.Context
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
     * Each property hands feature screens the factory for one view model. The property names do
     * not match the factory types; for example, coreComponent yields
     * AmountValidationViewModel.Factory.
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

    /**
     * Builds the graph from a single Context, and every factory above comes from the AppComponent
     * it returns.
     */
    interface Factory {
        fun create(context: Context): AppComponent
    }
}
