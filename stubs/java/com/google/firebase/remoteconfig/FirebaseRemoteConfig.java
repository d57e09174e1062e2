// Stand-in for Firebase Remote Config: the values a fetch brings back are the project's ("remote_config" in
// ../remote-data.json, read at the first getInstance) or a test's own, set with setRemoteValues; fetchAndActivate
// makes them active; a key with no active value reads as the library's defaults (false, "").
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private final Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            instance.setRemoteValues((Map<String, ?>) new Gson().fromJson(new InputStreamReader(FirebaseRemoteConfig.class
                    .getResourceAsStream("/com/google/firebase/remote-data.json"), StandardCharsets.UTF_8), Map.class)
                    .get("remote_config"));
        }
        return instance;
    }

    /** Stand-in only: the values a fetch brings back, in place of the remote template. */
    public synchronized void setRemoteValues(Map<String, ?> values) {
        fetched.clear();
        fetched.putAll(values);
    }

    /** Activates the fetched values; the task's result tells whether they changed the active ones. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized boolean getBoolean(String key) {
        Object value = active.get(key);
        return value != null && TRUE.matcher(value.toString()).matches();
    }

    public synchronized String getString(String key) {
        Object value = active.get(key);
        return value == null ? "" : value.toString();
    }
}
