package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' AdView (banner, obfuscated); nothing constructs one. */
public class BannerAdView extends FrameLayout {
    /**
     * A plain FrameLayout here; Google's AdView does its own layout as a ViewGroup.
     */
    public BannerAdView(Context context) {
        super(context);
    }
}
