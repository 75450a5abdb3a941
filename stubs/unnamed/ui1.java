package unnamed;

import android.content.Context;

/** Stand-in for the obfuscated maker of ad request parcels; the stand-in hands the request on as it is. */
public class ui1 {
    public static final ui1 a = new ui1();

    public Object a(Context context, uj1 request) {
        return request;
    }
}
