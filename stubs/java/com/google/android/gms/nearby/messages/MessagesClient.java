// Stand-in for Nearby Messages (Play services, a device radio service): an in-process medium instead of the
// radio. A message published through one Context's client is found (on the main thread) by the listeners
// subscribed through other Contexts, and lost when it is unpublished; nothing leaves the process.
package com.google.android.gms.nearby.messages;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessagesClient {
    private static final Map<Message, Context> PUBLISHED = new LinkedHashMap<>();
    private static final Map<MessageListener, Context> SUBSCRIBED = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context owner;

    public MessagesClient(Context owner) {
        this.owner = owner;
    }

    public Task<Void> publish(Message message) {
        synchronized (PUBLISHED) {
            PUBLISHED.put(message, owner);
            for (MessageListener listener : listenersOfOthers()) MAIN.post(() -> listener.onFound(message));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unpublish(Message message) {
        synchronized (PUBLISHED) {
            if (PUBLISHED.remove(message) != null) {
                for (MessageListener listener : listenersOfOthers()) MAIN.post(() -> listener.onLost(message));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> subscribe(MessageListener listener) {
        synchronized (PUBLISHED) {
            SUBSCRIBED.put(listener, owner);
            for (Map.Entry<Message, Context> entry : PUBLISHED.entrySet()) {
                Message message = entry.getKey();
                if (entry.getValue() != owner) MAIN.post(() -> listener.onFound(message));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribe(MessageListener listener) {
        synchronized (PUBLISHED) {
            SUBSCRIBED.remove(listener);
        }
        return Tasks.forResult(null);
    }

    private List<MessageListener> listenersOfOthers() {
        List<MessageListener> listeners = new ArrayList<>();
        for (Map.Entry<MessageListener, Context> entry : SUBSCRIBED.entrySet()) {
            if (entry.getValue() != owner) listeners.add(entry.getKey());
        }
        return listeners;
    }
}
