// Stand-in for the Omoshiroi GL library's global context holder, which the GL screen sets.
package unnamed;

import android.content.Context;

/**
 * The GL library's global context, set by the screen that shows a GL view.
 */
public class ContextHolder {
    public static Context context;
}
