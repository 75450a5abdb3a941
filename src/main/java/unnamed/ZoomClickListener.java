/*
 * Click handler that sets the screen's zoomMode flag and does nothing else; nothing here clears
 * the flag.
 */
package unnamed;

import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.WhittenFaceActivity;

/** Teeth whitening: touches pan and zoom the image until Apply or Erase is chosen. */
public class ZoomClickListener implements View.OnClickListener {
    public final WhittenFaceActivity activity;

    public ZoomClickListener(WhittenFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.zoomMode = true;
    }
}
