// Stand-in for Nearby Messages (Play services, a device radio service): each Context gets a client on one
// in-process medium (see MessagesClient), so a test can publish from another Context as another device.
package com.google.android.gms.nearby;

import android.content.Context;
import com.google.android.gms.nearby.messages.MessagesClient;

public final class Nearby {
    private Nearby() {
    }

    public static MessagesClient getMessagesClient(Context context) {
        return new MessagesClient(context);
    }
}
