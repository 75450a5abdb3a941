/*
 * Applies the font picked in the spinner to the text being edited. The font is looked up by
 * position in the activity's fontList, so that list must be in the same order as the spinner's
 * adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New.Act_TextEffect;

public class FontSelectedListener implements AdapterView.OnItemSelectedListener {
    public Act_TextEffect activity;

    public FontSelectedListener(Act_TextEffect a) {
        this.activity = a;
    }

    /**
     * The picked font replaces the typeface, so bold and italic fall back to the font's own style.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        activity.editText.setTypeface(activity.fontList.get(pos));
    }

    /**
     * When nothing is selected, the current typeface stays as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
