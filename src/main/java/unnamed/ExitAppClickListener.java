package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit button of the update dialog: closes the app's task.
 */
public class ExitAppClickListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity activity;

    public ExitAppClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
