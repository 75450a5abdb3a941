package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Database's component (obfuscated): one database instance per repo URL. */
public class vn {
    private final Map<String, un> instances = new HashMap<>();

    public synchronized un a(String repoUrl) {
        un database = instances.get(repoUrl);
        if (database == null) {
            database = new un(repoUrl);
            instances.put(repoUrl, database);
        }
        return database;
    }
}
