package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.p8;

// Stand-in for an obfuscated library internal type (a native ad image). The remote image carries no drawable here, so b stays unset.
public class ImageWrapper extends NativeAdBase.AdImage {
    public Drawable b;

    public ImageWrapper(p8 image) {
    }
}
