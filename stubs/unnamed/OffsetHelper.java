package unnamed;

import android.view.View;

// Stand-in for an obfuscated library internal type (keeps a view's offsets from its laid-out position).
public class OffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public OffsetHelper(View view) {
        this.view = view;
    }

    // Moves the view by what is missing between its current place and its layout place plus offset.
    public void applyOffsets() {
        view.offsetTopAndBottom(offsetTop - (view.getTop() - layoutTop));
        view.offsetLeftAndRight(offsetLeft - (view.getLeft() - layoutLeft));
    }
}
