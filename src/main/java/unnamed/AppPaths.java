/*
 * Static paths of the work folder under the external storage root, plus a helper that turns dp
 * into pixels.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

/**
 * The app's work folder: it holds temp.png and the eye tool's saves, and the start screen deletes it on
 * exit, so it stays apart from the creations folder of FileStorageHelper.
 */
public class AppPaths {
    /**
     * Computed once when the class loads; later changes to the storage root are not picked up.
     */
    public static String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Selfie Beauty Camera1";
    // Both end with a separator, because callers append file names to them directly.
    public static String tempDir = folderPath + "/temp/";
    public static String imageSavePath = folderPath + "/";

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 40 dp at density 2.625 gives 105.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
