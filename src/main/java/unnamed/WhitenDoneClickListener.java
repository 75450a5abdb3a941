/*
 * Click handler for the whitening screen's Done button. It asks adDisplayer to show an
 * interstitial and hands it an ActivityTask built from this listener as the work to run
 * afterwards.
 */
package unnamed;

import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.WhittenFaceActivity;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/** Teeth whitening Done: after the interstitial, ActivityTask saves temp.png and returns it. */
public class WhitenDoneClickListener implements View.OnClickListener {
    public final WhittenFaceActivity activity;

    public WhitenDoneClickListener(WhittenFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdsManager.adDisplayer.showInterstitial(activity, new ActivityTask(this));
    }
}
