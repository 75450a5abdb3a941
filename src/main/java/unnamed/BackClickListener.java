/*
 * Click handler that forwards to the activity's onBackPressed, so any override of it, an ad
 * included, runs.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The back icon takes the same path as the back key, ad included.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
