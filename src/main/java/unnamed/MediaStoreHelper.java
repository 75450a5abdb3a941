/*
 * Asks the media scanner to look at one path: by direct call on API 19 and above, or by the
 * scan-file broadcast below that.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scans a path again, so the media store drops the row of a deleted file.
 */
public class MediaStoreHelper {
    public void refresh(Context context, String path, int sdkVersion) {
        // sdkVersion is passed in, so the caller decides which branch runs.
        if (sdkVersion >= 19) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }
}
