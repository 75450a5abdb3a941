/*
 * The DrawableResource constructor accepts exactly one of a bitmap resource and a gif resource,
 * and throws IllegalArgumentException for both or neither.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import org.junit.Test;

public class DrawableResourceTest {

    @Test
    public void holdsExactlyOneKindOfResource() {
        // Empty anonymous subclasses are enough, since only whether each argument is null matters.
        LoadedResource<Bitmap> bitmap = new LoadedResource<Bitmap>() { };
        LoadedResource<GifImage> gif = new LoadedResource<GifImage>() { };
        try {
            new DrawableResource(bitmap, gif);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Can only contain either a bitmap resource or a gif resource, not both", expected.getMessage());
        }
        try {
            new DrawableResource(null, null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Must contain either a bitmap resource or a gif resource", expected.getMessage());
        }
        // A gif alone is stored as given, and the bitmap field stays null.
        DrawableResource gifOnly = new DrawableResource(null, gif);
        assertSame(gif, gifOnly.gifResource);
        assertNull(gifOnly.bitmapResource);
    }
}
