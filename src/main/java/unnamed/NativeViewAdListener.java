/*
 * Reuses the item listener's whole loading path and changes only the layout, to ad_native_view.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;

/**
 * Puts a loaded native ad, in the larger card layout of the start screen, into its container.
 */
public class NativeViewAdListener extends NativeItemAdListener {

    public NativeViewAdListener(AppCompatActivity activity, ViewGroup container) {
        super(activity, container, R.layout.ad_native_view);
    }
}
