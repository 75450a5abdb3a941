package unnamed;

import java.util.Map;

/** Stand-in for Firebase Database's Node: a value read from JSON (Map, List, String, Number, Boolean). */
public class DbNode {
    public final Object value;

    public DbNode(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null || (value instanceof Map && ((Map<?, ?>) value).isEmpty());
    }

    public Object getValue() {
        return value;
    }
}
