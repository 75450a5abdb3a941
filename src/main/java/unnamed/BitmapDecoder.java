/*
 * Decodes a file at full size with default options, without the sampling, rotation or scaling that
 * BitmapLoader does.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {
    /**
     * Returns null when the file is missing or is no image.
     */
    public static Bitmap decode(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
