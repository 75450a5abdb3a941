/*
 * Turns a loaded native ad into a view. It inflates the layout chosen at construction, has
 * AdsManager fill it from the ad, and puts it in the container in place of anything shown before.
 * Subclasses pick another layout through the protected constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Puts a loaded native ad, in the small item layout, into the screen's container.
 */
public class NativeItemAdListener implements NativeAdBase.OnNativeAdLoadedListener {

    public final AppCompatActivity activity;
    public final ViewGroup container;
    public final int layoutId;

    public NativeItemAdListener(AppCompatActivity activity, ViewGroup container) {
        this(activity, container, R.layout.ad_native_item);
    }

    protected NativeItemAdListener(AppCompatActivity activity, ViewGroup container, int layoutId) {
        this.activity = activity;
        this.container = container;
        this.layoutId = layoutId;
    }

    @Override
    public void onNativeAdLoaded(NativeAdBase ad) {
        // With attachToRoot false the view takes the container's layout params without being added
        // yet. The layout's root must be a NativeAdView, or the cast fails.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, container, false);
        AdsManager.AdDisplayer.populateNativeAd(ad, adView);
        container.removeAllViews();
        container.addView(adView);
        // The container is made visible only once an ad arrives.
        container.setVisibility(View.VISIBLE);
    }
}
