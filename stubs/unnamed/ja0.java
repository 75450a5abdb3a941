package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Database's Path (obfuscated): the keys from the root to a node. */
public class ja0 {
    public static final ja0 n = new ja0("");
    public final List<String> keys = new ArrayList<>();

    public ja0(String path) {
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
    public ja0 p(ja0 child) {
        return new ja0(this + "/" + child);
    }

    @Override
    public String toString() {
        return isEmpty() ? "/" : "/" + String.join("/", keys);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ja0 && ((ja0) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }
}
