/*
 * Click handler of the teeth screen that sets the activity's touch, zoom and mode fields and then
 * refreshes its preview.
 */
package unnamed;

import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.WhittenFaceActivity;

/** Teeth whitening: bakes the strokes so far, then puts the whitened image under the overlay. */
public class ApplyClickListener implements View.OnClickListener {
    public final WhittenFaceActivity activity;

    public ApplyClickListener(WhittenFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.touched = true;
        activity.zoomMode = false;
        activity.mode = 1;
        // The fields are set before this call, so refreshPreview already sees mode 1 with zoom
        // off.
        activity.refreshPreview(1, 1);
    }
}
