// Stand-in for the identity-verification vendor SDK: the callback of a backend call.
package com.ixrerex.core.mvp.model;

public interface Subscriber<T> {

    void onResult(T result);

    void onError(Throwable throwable);
}
