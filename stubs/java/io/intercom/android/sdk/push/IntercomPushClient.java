// Stand-in for the Intercom SDK (a support-messenger service): recognises Intercom's pushes by their
// "receiver" field and otherwise accepts calls and does nothing.
package io.intercom.android.sdk.push;

import android.app.Application;
import java.util.Map;

public class IntercomPushClient {
    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
    }

    public void sendTokenToIntercom(Application application, String token) {
    }
}
