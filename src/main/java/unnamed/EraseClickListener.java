/*
 * Click handler of the teeth screen that sets the touch, zoom and mode fields and then refreshes
 * the preview.
 */
package unnamed;

import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.WhittenFaceActivity;

/** Teeth whitening: bakes the strokes so far, then puts the original under the overlay. */
public class EraseClickListener implements View.OnClickListener {
    public final WhittenFaceActivity activity;

    public EraseClickListener(WhittenFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.touched = true;
        activity.zoomMode = false;
        activity.mode = 2;
        // Same as the apply button except for mode 2 and a second argument of 2.
        activity.refreshPreview(1, 2);
    }
}
