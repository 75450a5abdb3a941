/*
 * Decodes an image in stages: a bounds-only pass reads the size, a sampled pass decodes at a
 * power-of-two reduction, the EXIF tag sets a rotation, and a last scale brings the width down to
 * maxWidth.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Loads an image file at most maxWidth pixels wide, upright as its EXIF orientation says.
 */
public class BitmapLoader {

    /**
     * Returns null for a null path or a file that does not decode. The image is never enlarged.
     */
    public Bitmap loadScaledBitmap(String path, int maxWidth) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read, with no pixels kept in memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The largest power of two that still leaves the width at least maxWidth, so the final
        // scale only shrinks.
        int sample = 1;
        // With width 4000 and maxWidth 1080, 2000 is still wide enough and 1000 is not, so sample
        // is 2; the width used is the stored one, before rotation.
        while (options.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        // Fresh options, so inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            // An unreadable EXIF block leaves the image unrotated.
            e.printStackTrace();
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (bitmap.getWidth() > maxWidth) {
            // The height scales with the width and is at least 1: 2000 by 1500 becomes 1080 by
            // 810.
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth()), true);
        }
        return bitmap;
    }
}
