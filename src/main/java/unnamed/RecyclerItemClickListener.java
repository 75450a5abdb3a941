/*
 * Touch listener for a RecyclerView that turns taps into item clicks. Each event reaching the list
 * is fed to the gesture detector. When the detector reports a tap lift, the child under the touch
 * point and its adapter position go to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a list item with the item's position. It never takes the touch stream
 * over, so the list still scrolls.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Callback that receives the tapped row's view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new TapListener());
    }

    /**
     * Answers true only for a tap that lifts without moving, which is what counts as a click.
     */
    public static class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true is what makes gestureDetector.onTouchEvent answer true for the lift
            // of a tap; scrolls and long presses keep the default false.
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Looked up from this event's own coordinates; null when the touch falls between or
        // outside the rows, and then no click is reported.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (gestureDetector.onTouchEvent(e) && child != null) {
            // The position comes from the adapter and can be RecyclerView.NO_POSITION for a row
            // that is not bound at that moment.
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Never intercepting keeps the stream with the list and its rows, so onTouchEvent below is
        // never called for this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
