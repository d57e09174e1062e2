package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

/**
 * Type token for a stored value of type [T].
 */
internal class GenericFetchType<T> : TypeToken<T>()
