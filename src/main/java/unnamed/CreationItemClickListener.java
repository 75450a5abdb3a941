/*
 * Grid item listener that builds a CreationClickListener for the tapped position and runs it at
 * once, so every grid tap takes the same ad-then-open path.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tool.beauty.stickers.makeupcamera.accessories.My_Creation.MyCreationActivity;

public class CreationItemClickListener implements AdapterView.OnItemClickListener {
    public final MyCreationActivity activity;

    public CreationItemClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new CreationClickListener(this, position).onClick(view);
    }
}
