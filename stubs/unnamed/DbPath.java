package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Database's Path: the keys from the root to a node. */
public class DbPath {
    public static final DbPath EMPTY = new DbPath("");
    public final List<String> keys = new ArrayList<>();

    public DbPath(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** This path with child's keys appended. */
    public DbPath child(DbPath child) {
        return new DbPath(this + "/" + child);
    }

    @Override
    public String toString() {
        return isEmpty() ? "/" : "/" + String.join("/", keys);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DbPath && ((DbPath) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }
}
