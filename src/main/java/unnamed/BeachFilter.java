/*
 * An ImageFilter built from the context under the name Beach.
 */
package unnamed;

import android.content.Context;

public class BeachFilter extends ImageFilter {
    public BeachFilter(Context context) {
        super(context, "Beach");
    }
}
