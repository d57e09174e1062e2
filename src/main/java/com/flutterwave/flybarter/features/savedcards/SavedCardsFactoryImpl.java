package com.flutterwave.flybarter.features.savedcards;

import com.flutterwave.flybarter.data.repository.local.ISharedPrefsRepo;

import javax.annotation.processing.Generated;

@Generated(comments = "https://github.com/square/AssistedInject", value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor")
public final class SavedCardsFactoryImpl implements SavedCardDisabledInfoViewModel.Factory {
  @Override
  public SavedCardDisabledInfoViewModel create(ISharedPrefsRepo sharedPrefsRepo) {
    return new SavedCardDisabledInfoViewModel(sharedPrefsRepo);
  }
}
