/*
 * Ties a seek bar to the opacity of the edited text's colour.
 */
package unnamed;

import android.graphics.Color;
import android.widget.SeekBar;

import com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New.Act_TextEffect;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public Act_TextEffect activity;

    public OpacitySeekBarListener(Act_TextEffect a) {
        this.activity = a;
    }

    /**
     * The progress becomes the alpha of the text color and its RGB is kept. It also acts on
     * changes made in code, which is how the presets make the text opaque again.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reading the current colour first keeps the RGB set by an earlier colour change.
        int color = activity.editText.getCurrentTextColor();
        // Progress is used directly as the alpha byte, so the bar's range should lie within 0-255:
        // progress 128 on red 0xFFFF0000 gives 0x80FF0000.
        activity.editText.setTextColor(Color.argb(progress, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
