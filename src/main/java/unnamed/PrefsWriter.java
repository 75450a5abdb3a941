/*
 * Saves one string value; apply() updates memory at once and writes to disk in the background,
 * reporting no result.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes one string preference with its own editor.
 */
public class PrefsWriter {
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
