package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

// Stand-in for an obfuscated library internal type (deep JSON comparison).
public final class JsonDiffUtils {
    public static boolean isEqual(JSONObject a, JSONObject b) {
        return valuesEqual(a, b);
    }

    private static boolean valuesEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof JSONObject && b instanceof JSONObject) {
            JSONObject x = (JSONObject) a;
            JSONObject y = (JSONObject) b;
            if (x.length() != y.length()) {
                return false;
            }
            for (Iterator<String> keys = x.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!y.has(key) || !valuesEqual(x.opt(key), y.opt(key))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray x = (JSONArray) a;
            JSONArray y = (JSONArray) b;
            if (x.length() != y.length()) {
                return false;
            }
            for (int i = 0; i < x.length(); i++) {
                if (!valuesEqual(x.opt(i), y.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        return a.equals(b);
    }
}
