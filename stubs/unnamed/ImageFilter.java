// Stand-in for the Omoshiroi GL library's lookup-image filter; the named image is not read.
package unnamed;

import android.content.Context;

public class ImageFilter extends GlFilter {
    public final String name;

    public ImageFilter(Context context, String name) {
        super(context, null);
        this.name = name;
    }
}
