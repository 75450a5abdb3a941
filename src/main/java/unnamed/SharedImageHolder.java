/*
 * Static fields, so each value lives for the whole process and the latest writer wins; nothing
 * here clears them.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Hands the cropped image and the path of the current image file from one screen to the next.
 */
public class SharedImageHolder {
    public static Bitmap image;
    public static String imagePath;
}
