package unnamed;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the event that attaches a listener to the Firebase database. No network:
 * the node is read from a local JSON file, named by the system property stub.firebase.database.json,
 * else firebase-database.json in the app's files folder. Without a file, a parse error or data at the
 * path the registration is cancelled.
 */
public class AddEventCallbackTask implements Runnable {
    public final DbReference reference;
    public final RegistrationBase registration;

    public AddEventCallbackTask(DbReference reference, RegistrationBase registration) {
        this.reference = reference;
        this.registration = registration;
    }

    @Override
    public void run() {
        String setting = System.getProperty("stub.firebase.database.json");
        File file = setting != null ? new File(setting)
                : new File(FirebaseApp.getInstance().context.getFilesDir(), "firebase-database.json");
        Object node;
        try {
            node = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (String key : reference.path.keys) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        } catch (IOException | JSONException e) {
            node = null;
        }
        // Delivered only once; Firebase keeps the registration live and delivers later changes
        // too.
        DbNode value = new DbNode(plain(node));
        // The real database would deliver an empty node, on which the app waits for ever.
        if (value.isEmpty()) {
            // Code -3 is Firebase's DatabaseError.PERMISSION_DENIED, so the app sees a denied
            // read.
            registration.onCancelled(new DbError(-3, "No data at " + reference.path + " in " + file));
        } else {
            registration.onSuccess(registration.createEvent(new NodeChange(new IndexedTree(value)), registration.getSpec()));
        }
    }

    /** The JSON value as Map, List, String, Number or Boolean. */
    private static Object plain(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).opt(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
