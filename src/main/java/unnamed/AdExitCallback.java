/*
 * Ad-close callback that holds the screen to close; onComplete only finishes it, which brings back
 * whatever screen lies below.
 */
package unnamed;

import android.app.Activity;

import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Leaves the screen once the back ad is done.
 */
public class AdExitCallback implements AdsManager.AdCloseListener {
    public final Activity activity;

    public AdExitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.finish();
    }
}
