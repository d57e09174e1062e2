/*
 * Produces a SharedPrefsRepository from the Context its provider supplies, delegating to
 * StorageModule.provideSharedPrefsRepository. get calls the provider and the module afresh each
 * time, and the static provide method runs the same steps without a factory instance.
 */
package com.flutterwave.flybarter.di.module;

import android.content.Context;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPrefsRepositoryFactory implements Factory<SharedPrefsRepository> {
    private final Provider<Context> contextProvider;

    public SharedPrefsRepositoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPrefsRepositoryFactory create(Provider<Context> contextProvider) {
        return new SharedPrefsRepositoryFactory(contextProvider);
    }

    public static SharedPrefsRepository provideSharedPrefsRepository(Context context) {
        SharedPrefsRepository repository = StorageModule.provideSharedPrefsRepository(context);
        // If the module returns null, this fails at once with a NullPointerException carrying this
        // message.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public SharedPrefsRepository get() {
        // The Context is taken from the provider on each call, so the factory holds only the
        // provider.
        return provideSharedPrefsRepository(contextProvider.get());
    }
}
