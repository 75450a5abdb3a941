/*
 * Click handler bound to one grid position, made by CreationItemClickListener for each tap.
 */
package unnamed;

import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.My_Creation.MyCreationActivity;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Opens the tapped creation on the share screen after the interstitial (ActivityTask kind 6).
 */
public class CreationClickListener implements View.OnClickListener {
    public final CreationItemClickListener owner;
    public final int position;

    public CreationClickListener(CreationItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position goes into the static field before the ad starts, so it is already in place
        // when the task that follows the ad runs.
        MyCreationActivity.creationCount = position;
        AdsManager.adDisplayer.showInterstitial(owner.activity, new ActivityTask(this));
    }
}
