/*
 * Click handler for the dialog's postpone button: it only dismisses the dialog, requests no
 * permission and opens nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;

public class PermissionLaterListener implements View.OnClickListener {
    public final Act_Option activity;
    public final Dialog dialog;

    public PermissionLaterListener(Act_Option activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
