/*
 * Gives greenrobot EventBus a prebuilt table of which classes handle which event types, so
 * subscriber methods can be found by class lookup. The static block fills one shared map, keyed by
 * subscriber class, when the class is initialised and before any lookup can run. getSubscriberInfo
 * then answers only from that map. Every listed handler uses ThreadMode.MAIN, so it is delivered
 * on the Android main thread.
 */
package com.flutterwave.flybarter;

import com.flutterwave.flybarter.data.events.AppCancelledEvent;
import com.flutterwave.flybarter.data.events.BarterContactsEvent;
import com.flutterwave.flybarter.data.events.DeviceUnlockEvent;
import com.flutterwave.flybarter.data.events.NewNotifEvent;
import com.flutterwave.flybarter.data.events.OnResumeEvent;
import com.flutterwave.flybarter.data.events.SignOutEvent;
import com.flutterwave.flybarter.data.events.SingleStringEvent;
import com.flutterwave.flybarter.features.main.MainActivity;
import com.flutterwave.flybarter.features.nfc.NfcPasswordFragment;
import com.flutterwave.flybarter.features.profile.editprofile.EditProfileSecurityFragment;
import com.flutterwave.flybarter.features.security.PasswordAndPINActivity;
import com.flutterwave.flybarter.features.security.PasswordFragment;
import com.flutterwave.flybarter.features.settings.SettingsFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

// Pre-indexed subscriber information for faster access.
public class EventBusIndex implements SubscriberInfoIndex {

    /**
     * Written only from the static block during class initialisation and read-only afterwards, so
     * lookups need no locking.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    static {
        // The true flag asks EventBus to check superclasses too. In the five-argument form, 0 is
        // the priority and true marks the handler sticky, so it also receives the last sticky
        // event of that type on registration. Method name strings must match the declared names
        // exactly, including capitals such as "OnResumeEvent".
        putSubscriberInfo(new SimpleSubscriberInfo(SettingsFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("OnResumeEvent", OnResumeEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // One subscriber can list several handlers: here a three-argument entry (default priority,
        // not sticky) sits beside a sticky one.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNewNotifEvent", NewNotifEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onContactsReceivedEvent", BarterContactsEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(EditProfileSecurityFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("OnDeviceUnlockEvent", DeviceUnlockEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // PasswordFragment and NfcPasswordFragment each need their own entry for the same event
        // type, because lookups go by the exact subscriber class.
        putSubscriberInfo(new SimpleSubscriberInfo(PasswordFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSingleStringEvent", SingleStringEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(NfcPasswordFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSingleStringEvent", SingleStringEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(FlyBarterApp.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAppCancelled", AppCancelledEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSignOutEvent", SignOutEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(PasswordAndPINActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("OnDeviceUnlockEvent", DeviceUnlockEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * put replaces any earlier entry for the same class, so registering a class twice keeps only
     * the last list.
     */
    private static void putSubscriberInfo(SubscriberInfo info) {
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Unlisted classes give null, which tells the caller there is no indexed entry for that
        // class.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
