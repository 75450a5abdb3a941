/*
 * Click handler for the confirm button of a permission dialog on Act_Option. It closes the dialog,
 * then opens the system details page for this app's own package.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;

/**
 * Opens the app's settings page, where the permissions can be granted even after "don't ask again".
 */
public class PermissionDoneListener implements View.OnClickListener {
    public final Act_Option activity;
    public final Dialog dialog;

    public PermissionDoneListener(Act_Option activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before leaving, so it is no longer showing when the user comes back
        // from settings.
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with the app's package name selects which app's page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
