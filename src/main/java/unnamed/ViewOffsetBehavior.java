package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps a vertical offset for the child and re-applies it after every layout pass, so re-layout
 * does not lose it.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public OffsetHelper offsetHelper;

    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // First lay the child out
        layoutChild(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new OffsetHelper(child);
        }
        // Record the freshly laid-out position before applying offsets, because offsets are
        // relative to it.
        offsetHelper.layoutTop = offsetHelper.view.getTop();
        offsetHelper.layoutLeft = offsetHelper.view.getLeft();
        offsetHelper.applyOffsets();

        // An offset set before the first layout is applied here once and then cleared. A pending 0
        // means nothing is pending.
        if (pendingOffset != 0) {
            if (offsetHelper.offsetTop != pendingOffset) {
                offsetHelper.offsetTop = pendingOffset;
                offsetHelper.applyOffsets();
            }
            pendingOffset = 0;
        }

        // Returning true tells CoordinatorLayout that this behavior laid the child out.
        return true;
    }

    /**
     * Lays the child out through the given {@link CoordinatorLayout}. Subclasses can override this
     * if they want to use a different layout algorithm or layout as themselves.
     */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /**
     * Set the vertical offset to be applied to the child. The value will be offset relative to its
     * top when it was laid out. Before the first layout the offset is kept until then.
     *
     * @param offset the offset in pixels to apply.
     * @return true if the offset has been changed.
     * @see #getTopAndBottomOffset()
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (offsetHelper != null) {
            if (offsetHelper.offsetTop != offset) {
                offsetHelper.offsetTop = offset;
                offsetHelper.applyOffsets();
                return true;
            }
            return false;
        } else {
            // Before the first layout the offset is only stored. false is returned even though the
            // offset takes effect at that layout.
            pendingOffset = offset;
        }
        return false;
    }

    /**
     * Get the vertical offset currently applied to the child.
     *
     * @return The vertical offset in pixels.
     * @see #setTopAndBottomOffset(int)
     */
    public int getTopAndBottomOffset() {
        return offsetHelper != null ? offsetHelper.offsetTop : 0;
    }
}
