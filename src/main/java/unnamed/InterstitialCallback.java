/*
 * Reacts to the start screen's interstitial closing by opening My Creation when kind is 0; any
 * other kind does nothing.
 */
package unnamed;

import android.content.Intent;

import com.tool.beauty.stickers.makeupcamera.accessories.My_Creation.MyCreationActivity;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Opens My Creation once the start interstitial is done; kind 0 is the only one used.
 */
public class InterstitialCallback implements AdsManager.AdCloseListener {
    public final Act_Option activity;
    public final int kind;

    public InterstitialCallback(Act_Option activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        // kind is fixed at construction, so each callback object serves a single action.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, MyCreationActivity.class));
        }
    }
}
