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
        load(loadCallback, fill ? new az() : null);
    }

    public void b(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        show(callback);
    }

    /** Reports the ad, or no fill without one, on the main looper. */
    static void load(bz loadCallback, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                loadCallback.b(ad);
            } else {
                loadCallback.a(LoadAdError.NO_FILL);
            }
        });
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
