/*
 * Adapter that makes one CircleView per entry of colors and paints it with that colour on bind;
 * the item count is the array length.
 */
package unnamed;

import android.graphics.Paint;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tool.beauty.stickers.makeupcamera.base.CircleView;

/**
 * The colour list of the eye screen: one round swatch per colour. Taps are handled by a
 * RecyclerItemClickListener on the list.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {

    /**
     * Kept as given; after it changes, notifyDataSetChanged is needed for the list to redraw.
     */
    public int[] colors;

    /**
     * The flag is false at every call and nothing shows what it switched, so it is not used.
     */
    public ColorAdapter(int[] colors, boolean flag) {
        this.colors = colors;
    }

    /**
     * The holder keeps the swatch typed as CircleView so that binding can reach its paint.
     */
    public static class SwatchHolder extends RecyclerView.ViewHolder {
        public CircleView swatch;

        public SwatchHolder(CircleView swatch) {
            super(swatch);
            this.swatch = swatch;
        }
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleView swatch = new CircleView(parent.getContext(), null);
        // CircleView sizes its circle from the width alone, so the swatch is square: 40 dp.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Style and antialiasing are set once per swatch; binding only changes the colour.
        swatch.paint.setStyle(Paint.Style.FILL);
        swatch.paint.setAntiAlias(true);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        holder.swatch.paint.setColor(colors[position]);
        // Only the paint changed, so the view is asked to redraw.
        holder.swatch.invalidate();
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
