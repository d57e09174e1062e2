// Stand-in for the identity-verification vendor SDK: the SDK's model store, kept in memory for the process.
package com.ixrerex.persistence;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DataAccess {

    private static final Map<Class<?>, Object> store = new HashMap<>();

    private DataAccess() {
    }

    public static synchronized <T> T load(Context context, Class<T> modelClass) {
        return modelClass.cast(store.get(modelClass));
    }

    public static synchronized <T> void update(Context context, Class<T> modelClass, T model) {
        if (model == null) {
            store.remove(modelClass);
        } else {
            store.put(modelClass, model);
        }
    }
}
