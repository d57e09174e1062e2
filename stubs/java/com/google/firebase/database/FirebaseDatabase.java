// Stand-in for Firebase Realtime Database: a local in-memory tree, filled at the first getInstance with the
// project's data ("database" in ../remote-data.json); DatabaseReference.setValue writes (a test's own values) and
// single-value listeners read.
package com.google.firebase.database;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final Gson GSON = new Gson();
    private final Map<String, Object> root = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.write("", GSON.fromJson(new InputStreamReader(FirebaseDatabase.class.getResourceAsStream(
                    "/com/google/firebase/remote-data.json"), StandardCharsets.UTF_8), Map.class).get("database"));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** The value stored at a slash-separated path, or null. */
    synchronized Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Stores a value (strings, numbers, booleans as they are; objects as their JSON tree); null removes it. */
    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        Object plain = value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                ? value : GSON.fromJson(GSON.toJsonTree(value), Object.class);
        Map<String, Object> node = root;
        String[] keys = path.split("/");
        int last = keys.length - 1;
        while (last >= 0 && keys[last].isEmpty()) last--;
        if (last < 0) {
            root.clear();
            if (plain instanceof Map) root.putAll((Map<String, Object>) plain);
            return;
        }
        for (int i = 0; i < last; i++) {
            if (keys[i].isEmpty()) continue;
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (plain == null) node.remove(keys[last]);
        else node.put(keys[last], plain);
    }
}
