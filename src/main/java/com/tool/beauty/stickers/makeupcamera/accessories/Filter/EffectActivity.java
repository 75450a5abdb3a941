/*
 * Shows one image through an OpenGL ES 2.0 surface and lets the user pick a filter from a
 * horizontal list. onCreate builds a FilterRenderer for the GL view whose chain is a source filter
 * followed by a nested effect group, and fills the list from FilterType. It also reads the image
 * path from SessionState twice: once to size the view and once to hand to the renderer. saveMemes
 * captures the rendered surface into the static savedBitmap and then starts the ad-backed
 * navigation. The capture uses PixelCopy on API 24 and later, or a task queued on the GL thread
 * before that.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Filter;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.PixelCopy;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.martin.ads.omoshiroilib.glessential.GLRootView;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.util.ArrayList;

import unnamed.ActivityTask;
import unnamed.BackClickListener;
import unnamed.BitmapDecoder;
import unnamed.ContextHolder;
import unnamed.DoneClickListener;
import unnamed.EffectFilter;
import unnamed.FilterAdapter;
import unnamed.FilterGroup;
import unnamed.FilterRenderer;
import unnamed.FilterSelectListener;
import unnamed.FilterType;
import unnamed.GlCaptureTask;
import unnamed.PixelCopyListener;
import unnamed.SessionState;
import unnamed.SourceFilter;

public class EffectActivity extends AppCompatActivity {
    /**
     * Static and overwritten on each saveMemes call. The capture fills it asynchronously, so it
     * may still be blank right after that call returns.
     */
    public static Bitmap savedBitmap;
    public RecyclerView filterList;
    public GLRootView cameraView;
    public FilterRenderer renderer;

    @Override
    public void onBackPressed() {
        AdsManager.adDisplayer.showOnBack(EffectActivity.this, new ActivityTask(EffectActivity.this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_effect);

        AdsManager.adDisplayer.loadNativeItem(EffectActivity.this);
        ContextHolder.context = this;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.saverelative);

        ((ImageView) findViewById(R.id.iv_back_filter)).setOnClickListener(new BackClickListener(this));
        // Keeps the display awake while this window is visible.
        attributes.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setAttributes(attributes);
        this.cameraView = (GLRootView) findViewById(R.id.camera_view);
        ((ImageView) findViewById(R.id.btndone)).setOnClickListener(new DoneClickListener(this));
        FilterRenderer rendererCore = new FilterRenderer();
        GLRootView gLRootView = this.cameraView;
        rendererCore.surfaceView = gLRootView;
        rendererCore.context = this;
        // GLSurfaceView rejects the client version and config chooser once setRenderer has run, so
        // these calls must come before it.
        gLRootView.setEGLContextClientVersion(2);
        // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil. The alpha bits let the translucent surface format take effect.
        rendererCore.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        rendererCore.surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        rendererCore.surfaceView.setRenderer(rendererCore);
        rendererCore.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // Asks to keep the EGL context and its textures across onPause, so they need not be
        // rebuilt on resume.
        rendererCore.surfaceView.setPreserveEGLContextOnPause(true);
        rendererCore.filterGroup = new FilterGroup();
        rendererCore.effectGroup = new FilterGroup();
        rendererCore.filterGroup.addFilter(new SourceFilter(rendererCore.context));
        rendererCore.effectGroup.addFilter(new EffectFilter(rendererCore.context));
        // The effect group is nested as the last stage of the outer group, after the source
        // filter. Reordering these calls changes which filter feeds which.
        rendererCore.filterGroup.addFilter(rendererCore.effectGroup);
        this.renderer = rendererCore;
        this.filterList = (RecyclerView) findViewById(R.id.filter_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Overrides the vertical orientation passed to the constructor, so the list scrolls
        // sideways.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        filterList.setLayoutManager(linearLayoutManager);
        ArrayList<FilterType> arrayList = new ArrayList<>();
        // Copies every FilterType in declaration order and inserts NONE right after the first.
        // Values A, B, C become A, NONE, B, C, and if NONE is among the values it is listed twice.
        int i = 0;
        while (i < FilterType.values().length) {
            arrayList.add(FilterType.values()[i]);
            if (i == 0) {
                arrayList.add(FilterType.NONE);
            }
            i++;
        }
        FilterAdapter filterAdapter = new FilterAdapter(this, arrayList);
        filterList.setAdapter(filterAdapter);
        filterAdapter.listener = new FilterSelectListener(this);
        Log.e("TEST", "PaTH = " + ((String) SessionState.getInstance().imagePath));
        // Decoded only to read the image size; it is recycled below and the renderer gets just the
        // path.
        Bitmap bitmap = BitmapDecoder.decode((String) SessionState.getInstance().imagePath);
        GLRootView gLRootView2 = this.cameraView;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        gLRootView2.m = width;
        gLRootView2.k = height;
        // Width over height as a double, so 1200 by 1600 gives 0.75; integer division would give
        // 0.
        gLRootView2.l = ((double) width) / ((double) height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        gLRootView2.setLayoutParams(layoutParams);
        gLRootView2.requestLayout();
        // Replaces the translucent format chosen earlier with a transparent one.
        gLRootView2.getHolder().setFormat(PixelFormat.TRANSPARENT);
        bitmap.recycle();
        this.renderer.imagePath = (String) SessionState.getInstance().imagePath;
    }

    public void saveMemes(View view) {
        // Sized to the view's current size. Before layout that size is 0, and Bitmap.createBitmap
        // throws on a zero width or height.
        savedBitmap = Bitmap.createBitmap(this.cameraView.getWidth(), this.cameraView.getHeight(), Bitmap.Config.ARGB_8888);
        Log.d("===", String.valueOf(this.cameraView.getWidth()));
        Log.d("===1", String.valueOf(this.cameraView.getHeight()));
        // The PixelCopy result is delivered on this thread's looper; getLooper waits until start
        // has run.
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // PixelCopy, available from API 24, copies the surface's current frame into
            // savedBitmap and reports the result to the listener on the handler thread.
            PixelCopy.request(this.cameraView, savedBitmap, new PixelCopyListener(this, handlerThread), new Handler(handlerThread.getLooper()));
        } else {
            // Only PixelCopy uses the thread.
            handlerThread.quit();
            // Older versions read the frame from inside the GL thread instead, where the EGL
            // context is current.
            this.cameraView.queueEvent(new GlCaptureTask(this));
        }
        // Navigation starts at once and does not wait for either capture path to finish.
        AdsManager.adDisplayer.showOnBack(EffectActivity.this, new ActivityTask(EffectActivity.this));
    }
}
