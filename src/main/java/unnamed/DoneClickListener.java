/*
 * Click handler that passes the tapped view to the effect screen's saveMemes.
 */
package unnamed;

import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.Filter.EffectActivity;

public class DoneClickListener implements View.OnClickListener {
    public final EffectActivity activity;

    public DoneClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveMemes(v);
    }
}
