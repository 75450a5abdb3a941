/*
 * Holds one Matrix that both the load-time fit and the gestures rewrite, then applies it with
 * setImageMatrix. A fit requested before layout waits in fitPending until onSizeChanged gives the
 * view a size. Touch handling is incremental: each event moves or scales the matrix by the change
 * since the previous event, using the stored last point and finger spacing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView whose image matrix one finger pans and two fingers pinch-zoom. The editing screens
 * stack two of these and hand each touch to both, so their matrices stay equal and a pixel of the
 * top bitmap always lies over the same pixel of the bottom one.
 */
public class TouchImageView2 extends ImageView {
    /**
     * Owned by the view and passed to setImageMatrix after every change; gestures add to it, and
     * only fitImage resets it.
     */
    public Matrix matrix = new Matrix();
    // Set by setImageBitmap(bitmap, true); the fit waits until the view has a size.
    public boolean fitPending;
    /**
     * Last position of the panning finger, in view coordinates.
     */
    public float lastX;
    public float lastY;
    /**
     * Distance between pointers 0 and 1 at the previous step; 0 until a second finger goes down.
     */
    public float lastSpacing;

    public TouchImageView2(Context context) {
        this(context, null);
    }

    public TouchImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is required for setImageMatrix to take effect; other scale types
        // lay the drawable out themselves.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap; with reset it is fitted into the view and centred. The plain
     * setImageBitmap keeps the current matrix, so redrawing strokes does not move the image.
     */
    public void setImageBitmap(Bitmap bitmap, boolean reset) {
        setImageBitmap(bitmap);
        if (reset) {
            // Raised before the attempt, so a view that is not yet measured keeps the fit for
            // onSizeChanged.
            fitPending = true;
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Acts only while a fit is pending, so a later resize leaves a panned or zoomed image
        // where it is.
        fitImage();
    }

    public void fitImage() {
        // Returns early without clearing the flag, so the fit is retried at the next size change.
        if (!fitPending || getWidth() == 0 || getHeight() == 0 || getDrawable() == null) {
            return;
        }
        float bw = getDrawable().getIntrinsicWidth();
        float bh = getDrawable().getIntrinsicHeight();
        // The smaller ratio fits the whole bitmap: a 400x400 bitmap in a 1000x500 view gives
        // min(2.5, 1.25) = 1.25, an image 500x500 on screen.
        float scale = Math.min(getWidth() / bw, getHeight() / bh);
        matrix.setScale(scale, scale);
        // Centres the image in the space left over: with those numbers the shift is ((1000 - 500)
        // / 2, (500 - 500) / 2) = (250, 0).
        matrix.postTranslate((getWidth() - bw * scale) / 2.0f, (getHeight() - bh * scale) / 2.0f);
        setImageMatrix(matrix);
        fitPending = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Sets a new baseline, so the first pinch step compares against the spacing when
                // the second finger landed, not against an older gesture.
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down carries on the pan from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    // Guards the division below, since two fingers landing on the same point give
                    // a spacing of 0.
                    if (lastSpacing > 0) {
                        // Ratio of this step's spacing to the last one: fingers going from 100 to
                        // 120 px apart scale the image by 1.2 about their midpoint, so the point
                        // between the fingers stays put.
                        float scale = spacing / lastSpacing;
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                    }
                    lastSpacing = spacing;
                } else {
                    // Pans by the movement since the last event; with one finger down, the pointer
                    // at index 0 is used.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                setImageMatrix(matrix);
                break;
        }
        // Always consuming the event keeps the move and up events coming for the rest of the
        // gesture.
        return true;
    }

    /**
     * Straight-line distance between the first two pointers; the event must hold at least two.
     */
    public static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
