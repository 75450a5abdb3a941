/*
 * Resolves, and creates if needed, a folder under the app-named folder in external storage.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.beauty.camera.makeup.beauty.sticker.R;

import java.io.File;

public class FileStorageHelper {
    /**
     * Returns <external storage>/<app name>/<sub>, made if missing; an empty sub gives the app folder
     * itself, where the finished images are kept.
     */
    public static String getFolderPath(Context context, String sub) {
        File folder = new File(new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name)), sub);
        // The boolean mkdirs returns is ignored, so the path comes back whether the folder was
        // made, already existed or could not be made.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
