/*
 * Seek bar listener that redraws the edited text's shadow live as the bar moves.
 */
package unnamed;

import android.widget.SeekBar;

import com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New.Act_TextEffect;

public class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public Act_TextEffect activity;

    public ShadowSeekBarListener(Act_TextEffect a) {
        this.activity = a;
    }

    /**
     * The progress is the shadow radius, drawn in the last picked shadow color. 0 removes the
     * shadow.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offsets are read back from editText, so changing the radius never moves the shadow.
        // shadowColor is read on every call, so a newly picked color shows on the next move.
        activity.editText.setShadowLayer(progress, activity.editText.getShadowDx(), activity.editText.getShadowDy(), activity.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
