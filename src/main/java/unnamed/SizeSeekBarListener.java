/*
 * Seek bar listener that resizes the edited text live as the bar moves.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New.Act_TextEffect;

public class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public Act_TextEffect activity;

    public SizeSeekBarListener(Act_TextEffect a) {
        this.activity = a;
    }

    /**
     * The progress is the text size in sp. At 0 the text keeps a size of 1, so it stays measurable.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Sizes are in sp, so they follow the user's font scale: progress 30 gives 30 sp, which is
        // 60 px at a scaled density of 2.
        activity.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(1, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
