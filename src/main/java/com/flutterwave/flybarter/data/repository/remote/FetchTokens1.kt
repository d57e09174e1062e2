package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import kotlin.reflect.KMutableProperty0

/** Bound, mutable reference to the repository's [NetworkRepository.sharedPrefsRepository] property. */
internal fun sharedPrefsRepositoryReference(
    repository: NetworkRepository
): KMutableProperty0<SharedPrefsRepository> = repository::sharedPrefsRepository
