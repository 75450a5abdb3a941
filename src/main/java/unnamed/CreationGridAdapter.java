/*
 * Adapter that shows each entry of paths as a thumbnail; items are the path strings and ids are
 * positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.My_Creation.MyCreationActivity;

import java.util.ArrayList;

/**
 * One cell per saved image. The list is kept by reference, since the screen fills it after making
 * the adapter.
 */
public class CreationGridAdapter extends BaseAdapter {
    public final MyCreationActivity activity;
    public final ArrayList<String> paths;

    public CreationGridAdapter(MyCreationActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the slot, not the file, if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given, and otherwise inflates the item layout.
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.item_my_creation, parent, false);
        // A third of the screen is enough for a thumbnail of the three-column grid.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 3;
        ((ImageView) view.findViewById(R.id.iv_creation_item)).setImageBitmap(new BitmapLoader().loadScaledBitmap(paths.get(position), width));
        return view;
    }
}
