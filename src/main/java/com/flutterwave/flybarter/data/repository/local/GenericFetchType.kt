package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

/**
 * Type token for a stored value of type [T], made as an anonymous subclass
 * (`object : GenericFetchType<Foo>() {}`) so that [T] is captured.
 */
internal abstract class GenericFetchType<T> : TypeToken<T>()
