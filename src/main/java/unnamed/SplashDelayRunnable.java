/*
 * Runnable posted to end the splash screen. It stops if the launcher is already finishing or if
 * the update check holds it back. Otherwise it starts Act_Option from whatever context it was
 * given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Ends the splash: after the update check it opens the start screen and closes the launcher.
 */
public class SplashDelayRunnable implements Runnable {

    public final Context context;

    public SplashDelayRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // A launcher that is already going away starts nothing, so a late run cannot open a second
        // start screen.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // While the update dialog is up the launcher stays; the dialog's buttons close the app.
        if (context instanceof AppCompatActivity && !AdsManager.UpdateChecker.checkVersion((AppCompatActivity) context)) {
            return;
        }
        Intent intent = new Intent(context, Act_Option.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finishing removes the launcher from the back stack, so back from the start screen leaves
        // the app instead of returning to the splash.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
