/*
 * Holds a loaded image resource that is either a bitmap or a gif, never both and never neither.
 */
package unnamed;

import android.graphics.Bitmap;

public class DrawableResource {

    public final LoadedResource<Bitmap> bitmapResource;

    public final LoadedResource<GifImage> gifResource;

    public DrawableResource(LoadedResource<Bitmap> bitmap, LoadedResource<GifImage> gif) {
        // Both checks run before any field is set, so a bad call throws and creates no object.
        // After a successful call, exactly one of the two fields is null.
        if (bitmap != null && gif != null) {
            throw new IllegalArgumentException(
                    "Can only contain either a bitmap resource or a gif resource, not both");
        }
        if (bitmap == null && gif == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }
        this.bitmapResource = bitmap;
        this.gifResource = gif;
    }


}
