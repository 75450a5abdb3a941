/*
 * Ad-close callback that returns to the start screen; it holds the screen to leave and a kind
 * number.
 */
package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Goes back to the start screen after the ad, closing the screens above it. Kind 0 follows the back
 * ad (back key and home icon), kind 1 the interstitial of the "home" id; both lead to the same place.
 */
public class AdActionCallback implements AdsManager.AdCloseListener {
    public final AppCompatActivity activity;
    /**
     * Stored but never read by onComplete, so both kinds act the same.
     */
    public final int kind;

    public AdActionCallback(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(activity, Act_Option.class);
        // CLEAR_TOP closes the screens above an existing start screen, and SINGLE_TOP hands that
        // screen the intent instead of making a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
