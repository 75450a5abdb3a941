package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.x5;

/** Stand-in for the obfuscated task that creates a native ad loader builder for an ad unit. */
public class NativeLoaderBuilderTask {
    public NativeLoaderBuilderTask(AdClientBuilder client, Context context, String adUnitId, cb adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new x5();
    }
}
