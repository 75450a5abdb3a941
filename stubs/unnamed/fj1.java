package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.x5;

/** Stand-in for the obfuscated task that creates a native ad loader builder for an ad unit. */
public class fj1 {
    public fj1(r03 client, Context context, String adUnitId, cb adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new x5();
    }
}
