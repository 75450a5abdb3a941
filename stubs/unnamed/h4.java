package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd (obfuscated). No network: a load reports no fill on the
 * main looper unless a test sets fill; a shown ad reports shown, then closed.
 */
public class h4 {
    public static boolean fill;
    public FullScreenAdCallback callback;

    public static void a(Context context, String adUnitId, z0 request, int orientation, a loadCallback) {
        az.load(loadCallback, fill ? new h4() : null);
    }

    public void b(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        az.show(callback);
    }

    /** AppOpenAd.AppOpenAdLoadCallback: a failed, b loaded. */
    public abstract static class a extends bz {
    }
}
