/*
 * Ad-close callback for the crop screen. Once the ad ends, it takes the current crop, scales it
 * down and writes it as a timestamped JPEG. It then stores the bitmap and path in
 * SharedImageHolder and starts ShareNewActivity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;

import com.tool.beauty.stickers.makeupcamera.accessories.Crop.CropActivity;
import com.tool.beauty.stickers.makeupcamera.accessories.Share.ShareNewActivity;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Saves the crop as ActivityTask kind 2 does (fitted to the display, JPEG in bichooser) and opens the
 * share screen with it instead of the editing hub.
 */
public class ShareTask implements AdsManager.AdCloseListener {
    public final CropActivity activity;

    public ShareTask(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Bitmap image = activity.cropView.getCroppedBitmap();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Shrinks only and keeps the aspect. A 2000x1000 crop on a 1080x1920 display gives min(1,
        // min(0.54, 1.92)) = 0.54, so 1080x540; a crop smaller than the display keeps scale 1.
        float scale = Math.min(1f, Math.min((float) display.getWidth() / image.getWidth(), (float) display.getHeight() / image.getHeight()));
        // Math.max(1, ...) keeps each side at least one pixel, since createScaledBitmap rejects a
        // zero size; false skips bilinear filtering.
        SharedImageHolder.image = Bitmap.createScaledBitmap(image, Math.max(1, (int) (image.getWidth() * scale)), Math.max(1, (int) (image.getHeight() * scale)), false);
        // Names have one-second resolution, so two saves in the same second share a name and the
        // later file replaces the earlier one.
        String name = FileNames.withExtension(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), ".jpeg");
        File file = new File(FileStorageHelper.getFolderPath(activity, "bichooser"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            SharedImageHolder.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A failed write is only printed; the path is still stored and the share screen opens
            // either way.
            e.printStackTrace();
        }
        SharedImageHolder.imagePath = file.getAbsolutePath();
        activity.startActivity(new Intent(activity, ShareNewActivity.class));
    }
}
