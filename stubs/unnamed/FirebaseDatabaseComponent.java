package unnamed;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Database's component: one database instance per repo URL. */
public class FirebaseDatabaseComponent {
    private final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public synchronized FirebaseDatabase get(String repoInfo) {
        FirebaseDatabase database = instances.get(repoInfo);
        if (database == null) {
            database = new FirebaseDatabase(repoInfo);
            instances.put(repoInfo, database);
        }
        return database;
    }
}
