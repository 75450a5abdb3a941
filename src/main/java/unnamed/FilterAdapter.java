/*
 * Backs a RecyclerView with one padded white TextView per FilterType, labelled with the enum
 * constant's name. A tap records the row in selected and rebinds every row, so only that row gets
 * the primary-colour background. It then passes the chosen type to listener, which must be set
 * before any row is tapped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beauty.camera.makeup.beauty.sticker.R;

import java.util.ArrayList;

/**
 * The filter strip: one text row per filter type, the chosen one highlighted.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public final Context context;
    public final ArrayList<FilterType> types;
    public OnFilterChangeListener listener;
    /**
     * Position of the highlighted row; it starts at 0, so the first type shows as chosen before
     * any tap.
     */
    public int selected;

    public interface OnFilterChangeListener {
        void onFilterChanged(FilterType type);
    }

    public FilterAdapter(Context context, ArrayList<FilterType> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // MATCH_PARENT height makes each row as tall as the list itself.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Converts 12 dp to pixels: at a density of 2.0 the padding is 24 px on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextColor(Color.WHITE);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(types.get(position).name());
        holder.text.setBackgroundColor(position == selected ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
            text.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the row is being removed or rebound, so the tap is
            // dropped instead of indexing types with -1.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selected = position;
            // A full refresh, because both the old and the new highlighted rows must be rebound.
            notifyDataSetChanged();
            listener.onFilterChanged(types.get(position));
        }
    }
}
