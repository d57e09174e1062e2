package com.flutterwave.flybarter.di.module;

import android.content.Context;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;

/**
 * Builds a repository from the Context on every get(). This class holds only the provider, never a
 * repository.
 */
public final class SharedPrefsRepositoryFactory implements j.b.b<SharedPrefsRepository> {
    private final l.a.a<Context> contextProvider;

    public SharedPrefsRepositoryFactory(l.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPrefsRepositoryFactory create(l.a.a<Context> contextProvider) {
        return new SharedPrefsRepositoryFactory(contextProvider);
    }

    public static SharedPrefsRepository provideSharedPrefsRepository(Context context) {
        SharedPrefsRepository repository = StorageModule.provideSharedPrefsRepository(context);
        j.b.d.c(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public SharedPrefsRepository get() {
        // The Context is taken from the provider at call time, not at construction.
        return provideSharedPrefsRepository(contextProvider.get());
    }
}
