package com.flutterwave.raveandroid.ghmobilemoney;

import j.a;

public final class GhMobileMoneyFragment_MembersInjector implements a<GhMobileMoneyFragment> {
    private final l.a.a<GhMobileMoneyPresenter> presenterProvider;

    public GhMobileMoneyFragment_MembersInjector(l.a.a<GhMobileMoneyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static a<GhMobileMoneyFragment> create(l.a.a<GhMobileMoneyPresenter> presenterProvider) {
        return new GhMobileMoneyFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(GhMobileMoneyFragment instance, GhMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Only the presenter is set. injectPresenter writes the field directly, so that field must
     * stay non-private and visible within this package.
     */
    public void injectMembers(GhMobileMoneyFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
