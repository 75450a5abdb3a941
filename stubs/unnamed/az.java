package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated). No network: a load reports no fill on
 * the main looper unless a test sets fill; a shown ad reports shown, then closed.
 */
public class az {
    public static boolean fill;
    public FullScreenAdCallback callback;

    public static void a(Context context, String adUnitId, z0 request, bz loadCallback) {
        boolean loaded = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loaded) {
                loadCallback.b(new az());
            } else {
                loadCallback.a(LoadAdError.NO_FILL);
            }
        });
    }

    public void b(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        show(callback);
    }

    /** The full-screen ad appears and is closed at once. */
    static void show(FullScreenAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowed();
                callback.onAdDismissed();
            }
        });
    }
}
