/*
 * Runs the pick flow. choose() opens the system content picker, and processGalleryResult checks
 * the returned URI and its MIME type. It then starts an ImageProcessingThread, which copies the
 * image and calls back onProcessed or onError. listener must be set to an Act_Option, because
 * every result casts it and runs that screen's dialog and runnables on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;

/**
 * Starts the system image picker and copies the picked image into folderName through an
 * ImageProcessingThread. The results are shown by the listener, which is the start screen.
 */
public class ImagePicker {
    public final Activity activity;
    public final int requestType;
    public final boolean createThumbnails;
    /**
     * Subfolder of the app folder that receives the copies.
     */
    public String folderName = "bichooser";
    public String filePath;
    public ImagePickerListener listener;
    public boolean enabled;

    public ImagePicker(Activity activity, int requestType, boolean createThumbnails) {
        this.activity = activity;
        this.requestType = requestType;
        this.createThumbnails = createThumbnails;
    }

    /**
     * Only request type 291 (pick from the gallery) is known. The path is set later, so this
     * returns null.
     */
    public String choose() {
        if (requestType != 291) {
            throw new IllegalArgumentException("Unknown request type " + requestType);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 291);
        return filePath;
    }

    public void processGalleryResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        // A cancelled pick returns no data, and a result without a URI goes the same way.
        if (uri == null) {
            onError("No image picked");
            return;
        }
        final Act_Option act = (Act_Option) listener;
        String type = activity.getContentResolver().getType(uri);
        // A missing MIME type lets the copy go ahead. Only a known non-image type stops here,
        // closing the progress dialog and showing the format toast.
        if (type != null && !type.startsWith("image/")) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    act.progressDialog.dismiss();
                    act.new FormatErrorToastRunnable().run();
                }
            });
            return;
        }
        filePath = uri.toString();
        ImageProcessingThread thread = new ImageProcessingThread(filePath, folderName, createThumbnails);
        // The thread reaches the activity and the callbacks through this picker, so it is set
        // before start.
        thread.listener = this;
        thread.start();
    }

    public void onError(String reason) {
        Act_Option act = (Act_Option) listener;
        // reason is not shown; every failure gets the same selection-error message.
        act.runOnUiThread(act.new ShowSelectionErrorRunnable());
    }

    /**
     * Called on the copying thread with the copy's path; a copy that does not decode as an image
     * gets the format toast instead of the crop screen.
     */
    public void onProcessed(final String path) {
        final Act_Option act = (Act_Option) listener;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure to dismiss is swallowed, so the result still gets checked and
                    // opened.
                    act.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads just the header and allocates no pixels. outWidth is
                // not positive when the file cannot be decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (options.outWidth <= 0) {
                    act.new FormatErrorRunnable().run();
                } else {
                    act.selectedImagePath = path;
                    act.new OpenCropRunnable(path).run();
                }
            }
        });
    }
}
