// Stand-in for the Omoshiroi GL library's GLRootView (a GLSurfaceView that keeps the image's aspect).
// OpenGL does not run on the host, so no GL thread is started: the renderer is only kept, and the
// view draws the renderer's CPU preview of the source image instead of a GL frame.
package com.martin.ads.omoshiroilib.glessential;

import android.content.Context;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import unnamed.FilterRenderer;

public class GLRootView extends GLSurfaceView {
    /** Width and height of the image shown, and their ratio; callers set all three. */
    public int m;
    public int k;
    public double l;
    public Renderer renderer;
    public int renderMode = RENDERMODE_CONTINUOUSLY;

    public GLRootView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public GLRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Override
    public int getRenderMode() {
        return renderMode;
    }

    @Override
    public void requestRender() {
        postInvalidate();
    }

    @Override
    public void queueEvent(Runnable r) {
        // Runs on the UI thread here; GLSurfaceView runs queued events on its GL thread.
        post(r);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        // Runs at once; GLSurfaceView runs it only after its GL thread has rendered a frame.
        finishDrawing.run();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Without an image size the view keeps the whole space rather than dividing by zero.
        if (m == 0 || k == 0) {
            return;
        }
        if (width < height * l) {
            setMeasuredDimension(width, (int) (width / l));
        } else {
            setMeasuredDimension((int) (height * l), height);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (renderer instanceof FilterRenderer) {
            ((FilterRenderer) renderer).drawPreview(canvas, getWidth(), getHeight());
        }
    }
}
