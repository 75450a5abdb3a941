/*
 * Checks that ViewOffsetBehavior keeps an offset set before the first layout and applies it once
 * the parent lays the child out. It also checks that a later layout keeps the applied offset
 * instead of dropping it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewOffsetBehaviorTest {

    private static void layout(CoordinatorLayout parent) {
        // Exact 400-pixel specs let measure and layout run without attaching the parent to a
        // window.
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        parent.measure(spec, spec);
        parent.layout(0, 0, 400, 400);
    }

    @Test
    public void offsetWaitsForLayoutAndSurvivesRelayout() {
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout parent = new CoordinatorLayout(context);
        parent.setPadding(0, 50, 0, 0);
        View child = new View(context);
        ViewOffsetBehavior<View> behavior = new ViewOffsetBehavior<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 100);
        params.setBehavior(behavior);
        parent.addView(child, params);

        // Before the first layout the offset is only kept.
        assertFalse(behavior.setTopAndBottomOffset(30));
        assertEquals(0, behavior.getTopAndBottomOffset());

        // The parent lays the child out at its top padding, then the pending offset moves it.
        layout(parent);
        // 50 of top padding plus the pending 30 gives 80.
        assertEquals(80, child.getTop());
        assertEquals(30, behavior.getTopAndBottomOffset());
        assertEquals(0, behavior.pendingOffset);

        // Setting the current offset again returns false, while a new value returns true and moves
        // the top to 50 + 10.
        assertFalse(behavior.setTopAndBottomOffset(30));
        assertTrue(behavior.setTopAndBottomOffset(10));
        assertEquals(60, child.getTop());

        child.requestLayout();
        layout(parent);
        // After the relayout the child is still at 50 + 10 and keeps its height of 100, so the
        // offset is reapplied rather than lost.
        assertEquals(60, child.getTop());
        assertEquals(160, child.getBottom());
    }
}
