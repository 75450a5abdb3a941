// Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview), which no repository serves:
// an ImageView holding a bitmap and a crop frame of the chosen mode, that crops to the frame and rotates.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Bitmap source;
    private CropMode mode = CropMode.FREE;
    private int customX = 1, customY = 1;
    // The frame is kept in image pixels; drawing maps it to the view.
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scale, offsetX, offsetY;
    // -1: no drag, 4: moving the frame, 0-3: resizing from corner top-left, top-right, bottom-left, bottom-right.
    private int drag = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        customX = x;
        customY = y;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap is never handed to ImageView here, so getDrawable() stays null;
        // SimpleCropView passes it on to the ImageView.
        source = bitmap;
        resetFrame();
    }

    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        int left = (int) frame.left, top = (int) frame.top;
        int width = Math.min((int) frame.width(), source.getWidth() - left);
        int height = Math.min((int) frame.height(), source.getHeight() - top);
        Bitmap crop = Bitmap.createBitmap(source, left, top, width, height);
        if (mode != CropMode.CIRCLE) {
            return crop;
        }
        Bitmap round = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shaderPaint.setShader(new BitmapShader(crop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(round).drawOval(new RectF(0, 0, width, height), shaderPaint);
        return round;
    }

    /** Width / height of the mode's frame; 0 for FREE, which takes any ratio. */
    private float ratio() {
        switch (mode) {
            case FIT_IMAGE: return (float) source.getWidth() / source.getHeight();
            case RATIO_4_3: return 4f / 3;
            case RATIO_3_4: return 3f / 4;
            case RATIO_16_9: return 16f / 9;
            case RATIO_9_16: return 9f / 16;
            case CUSTOM: return (float) customX / customY;
            case FREE: return 0;
            default: return 1;
        }
    }

    /** The largest centred frame of the mode's ratio. */
    private void resetFrame() {
        if (source != null) {
            float w = source.getWidth(), h = source.getHeight(), r = ratio();
            if (r > 0) {
                h = Math.min(h, w / r);
                w = Math.min(w, h * r);
            }
            float left = (float) Math.floor((source.getWidth() - w) / 2), top = (float) Math.floor((source.getHeight() - h) / 2);
            frame.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    /** Fits the image in the view, centred. */
    private void fit() {
        scale = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        offsetX = (getWidth() - source.getWidth() * scale) / 2;
        offsetY = (getHeight() - source.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) {
            return;
        }
        fit();
        RectF shown = new RectF(offsetX, offsetY, offsetX + source.getWidth() * scale, offsetY + source.getHeight() * scale);
        RectF f = new RectF(offsetX + frame.left * scale, offsetY + frame.top * scale, offsetX + frame.right * scale, offsetY + frame.bottom * scale);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(source, null, shown, paint);
        // Dims the image outside the frame.
        paint.setColor(0x99000000);
        canvas.drawRect(shown.left, shown.top, shown.right, f.top, paint);
        canvas.drawRect(shown.left, f.bottom, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, shown.right, f.bottom, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Only the frame outline is drawn; SimpleCropView by default also draws corner handles and
        // guide lines.
        canvas.drawRect(f, paint);
        if (mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE) {
            canvas.drawOval(f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        fit();
        float x = (event.getX() - offsetX) / scale, y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * getResources().getDisplayMetrics().density / scale;
                drag = frame.contains(x, y) ? 4 : -1;
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) < slop && Math.abs(y - corners[i][1]) < slop) {
                        drag = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == 4) {
                    float dx = Math.max(-frame.left, Math.min(x - lastX, source.getWidth() - frame.right));
                    float dy = Math.max(-frame.top, Math.min(y - lastY, source.getHeight() - frame.bottom));
                    frame.offset(dx, dy);
                } else if (drag >= 0) {
                    resize(x, y);
                }
                invalidate();
                break;
            default:
                drag = -1;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Moves the dragged corner, the opposite corner staying put; the ratio is kept except in FREE. */
    private void resize(float x, float y) {
        boolean leftSide = drag % 2 == 0, topSide = drag < 2;
        float anchorX = leftSide ? frame.right : frame.left, anchorY = topSide ? frame.bottom : frame.top;
        float maxW = leftSide ? anchorX : source.getWidth() - anchorX, maxH = topSide ? anchorY : source.getHeight() - anchorY;
        // A floor of 16 image pixels here; SimpleCropView sets its minimum frame size in dp on the
        // screen.
        float min = Math.min(16, Math.min(maxW, maxH));
        float w = Math.max(min, Math.min(maxW, leftSide ? anchorX - x : x - anchorX));
        float h = Math.max(min, Math.min(maxH, topSide ? anchorY - y : y - anchorY));
        float r = ratio();
        if (r > 0) {
            h = w / r;
            if (h > maxH) {
                h = maxH;
                w = h * r;
            }
        }
        float left = leftSide ? anchorX - w : anchorX, top = topSide ? anchorY - h : anchorY;
        frame.set(left, top, left + w, top + h);
    }
}
