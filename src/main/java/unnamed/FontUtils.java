/*
 * Loads fonts from the app's assets into a list, one call per file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.ArrayList;

public final class FontUtils {

    /**
     * Adds the font at assetPath to out. A font that cannot be loaded is logged and skipped, so
     * one missing file only shortens the list.
     */
    public static void addAssetFont(Context c, String assetPath, ArrayList<Typeface> out) {
        try {
            // Typeface.createFromAsset throws a RuntimeException when the asset is missing or is
            // not a font, which is why that type is caught.
            out.add(Typeface.createFromAsset(c.getAssets(), assetPath));
        } catch (RuntimeException e) {
            Log.w("FontUtils", "Font not loaded: " + assetPath, e);
        }
    }
}
