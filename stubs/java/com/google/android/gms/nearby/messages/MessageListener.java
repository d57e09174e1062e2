// Stand-in for Nearby Messages (Play services): told of messages that other devices publish or withdraw.
package com.google.android.gms.nearby.messages;

public abstract class MessageListener {
    public void onFound(Message message) {
    }

    public void onLost(Message message) {
    }
}
