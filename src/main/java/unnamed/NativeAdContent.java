/*
 * Copies a remote native ad into local wrappers at construction: its images, video controllers and
 * icon. Each remote read has its own try block, so a RemoteException is logged and the later steps
 * still run. getStarRating, by contrast, asks the remote ad again on every call.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdContent extends NativeAdBase {

    public final com.google.android.gms.internal.ads.x9 nativeAd;
    public final List<NativeAdBase.AdImage> images = new ArrayList<>();
    public final ImageWrapper icon;
    public final List<Object> videoControllers = new ArrayList<>();

    public NativeAdContent(com.google.android.gms.internal.ads.x9 nativeAd) {
        this.nativeAd = nativeAd;
        ImageWrapper icon = null;
        try {
            List images = nativeAd.d();
            if (images != null) {
                for (Object imageObject : images) {
                    // Entries that are not IBinder map to null here, and the check below drops
                    // them, as it does any null conversion result. For example, a list of three
                    // binders and one string yields at most three images.
                    com.google.android.gms.internal.ads.p8 image = imageObject instanceof IBinder ? com.google.android.gms.internal.ads.h8.b4((IBinder) imageObject) : null;
                    if (image != null) {
                        this.images.add(new ImageWrapper(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }

        try {
            List videoControllers = nativeAd.v();
            if (videoControllers != null) {
                for (Object videoControllerObject : videoControllers) {
                    // Video controllers follow the same rule: only IBinder entries with a non-null
                    // conversion are wrapped and kept.
                    com.google.android.gms.internal.ads.v6 videoController = videoControllerObject instanceof IBinder ? com.google.android.gms.internal.ads.o7.b4((IBinder) videoControllerObject) : null;
                    if (videoController != null) {
                        this.videoControllers.add(new com.google.android.gms.internal.ads.y7(videoController));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }

        try {
            // The icon is built in a local variable so the final field is assigned exactly once,
            // below. It stays null if the call fails or returns null.
            com.google.android.gms.internal.ads.p8 image = nativeAd.f();
            icon = image != null ? new ImageWrapper(image) : null;
        } catch (RemoteException e) {
            AdLog.error("", e);
        }

        this.icon = icon;

        try {
            if (nativeAd.l() != null) {
                new AttributionInfo(nativeAd.l());
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final Double getStarRating() {
        try {
            Double starRating = nativeAd.k();
            // A rating of -1.0 is turned into null, so callers get null both for that value and
            // after a failed remote call.
            return starRating != -1.0 ? starRating : null;
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }
}
