package unnamed;

import java.util.Map;

/** Stand-in for Firebase Database's Node (obfuscated): a value read from JSON (Map, List, String, Number, Boolean). */
public class tc0 {
    public static final tc0 i = new tc0(null);
    public final Object value;

    public tc0(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null || (value instanceof Map && ((Map<?, ?>) value).isEmpty());
    }

    public Object getValue() {
        return value;
    }
}
