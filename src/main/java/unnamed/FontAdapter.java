/*
 * Feeds a spinner with one row per Typeface, each row showing the same label drawn in that font.
 * The open dropdown reuses the same row views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner rows for the font list. Each row shows the same label in its own font, so the rows are
 * built in code and need no layout.
 */
public class FontAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Typeface> fonts;
    public String label;

    public FontAdapter(Context c, ArrayList<Typeface> fonts, String label) {
        this.context = c;
        this.fonts = fonts;
        this.label = label;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int i) {
        return fonts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, since the font list has no ids of its own.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; a view of any other type is
        // replaced by a new one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8 dp rounded to whole pixels: at a density of 2.75 that is 22 px.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setText(label);
        row.setTypeface(fonts.get(i));
        return row;
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        // Dropdown rows look the same as the row shown in the closed spinner.
        return getView(i, convertView, parent);
    }
}
