/*
 * Copies the picked image on a background thread into a file named by the current time in the
 * app's folderName subfolder. It reports the copy's path or the failure back through listener,
 * which must be set before start.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the picked image into the app's folderName folder off the UI thread and reports the copy's
 * path, or the failure, to the picker.
 */
public class ImageProcessingThread extends Thread {
    public final String filePath;
    public final String folderName;
    public final boolean createThumbnails;
    public ImagePicker listener;

    public ImageProcessingThread(String filePath, String folderName, boolean createThumbnails) {
        this.filePath = filePath;
        this.folderName = folderName;
        this.createThumbnails = createThumbnails;
    }

    @Override
    public void run() {
        try {
            Uri uri = Uri.parse(filePath);
            InputStream in;
            String extension = ".jpg";
            // A string with no scheme is a plain file path; anything else, such as a content URI,
            // is opened through the content resolver.
            if (uri.getScheme() == null) {
                in = new FileInputStream(filePath);
            } else {
                in = listener.activity.getContentResolver().openInputStream(uri);
                // Only PNG keeps its own extension; every other type, and any plain file, is saved
                // as .jpg.
                if ("image/png".equals(listener.activity.getContentResolver().getType(uri))) {
                    extension = ".png";
                }
            }
            // openInputStream can return null, which is sent down the same IOException path as an
            // unreadable file.
            if (in == null) {
                throw new IOException("Cannot open " + filePath);
            }
            File out = new File(FileStorageHelper.getFolderPath(listener.activity, folderName), System.currentTimeMillis() + extension);
            // Both streams close when the block ends, even if the copy throws, and that failure
            // then reaches the catch below.
            try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, and with a non-empty buffer it never
                // returns 0, so the loop stops only at the end.
                while ((n = input.read(buffer)) > 0) {
                    output.write(buffer, 0, n);
                }
            }
            listener.onProcessed(out.getAbsolutePath());
        } catch (IOException | SecurityException e) {
            // Both callbacks run on this thread; the picker moves the work to the UI thread.
            listener.onError(e.getMessage());
        }
    }
}
