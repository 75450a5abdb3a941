/*
 * Turns the activity's shareFile into a content URI and hands it to any installed app that views
 * images.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tool.beauty.stickers.makeupcamera.accessories.Share.ShareNewActivity;

/**
 * Opens the shown image in the system's image viewer.
 */
public class FinalImageClickListener implements View.OnClickListener {
    public final ShareNewActivity activity;

    public FinalImageClickListener(ShareNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider". It must match the FileProvider
        // declared for the app, or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.shareFile), "image/*");
        // Without this flag the receiving viewer could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No viewer installed: the tap does nothing.
        }
    }
}
