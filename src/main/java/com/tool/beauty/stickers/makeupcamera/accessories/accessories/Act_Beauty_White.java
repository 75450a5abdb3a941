/*
 * Lets the user brush a whitening effect onto a photo. The image from the imagePath extra is
 * loaded at screen width, and createOriginalBitmap runs it once through a GPU filter to make
 * originalBitmap; the unfiltered copy stays in processedBitmap. Two stacked views show a base
 * image and, over it, maskBitmap, and strokes in onTouch clear mask pixels so the base shows
 * through. The whiten and erase buttons call refreshBitmaps, which flattens both layers into a new
 * mask and swaps the base between the filtered and unfiltered image. The zoom button makes touches
 * pan and zoom both views instead of painting.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.draw.ImageViewTouchAndDraw;
import com.tool.beauty.stickers.makeupcamera.accessories.subfile.TouchImageView;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import unnamed.AdExitCallback;
import unnamed.ActivityTask;
import unnamed.BackClickListener;
import unnamed.BitmapLoader;
import unnamed.GpuFilter;
import unnamed.GpuFilterSetup;
import unnamed.TouchImageView2;

public class Act_Beauty_White extends AppCompatActivity implements View.OnTouchListener
{
    public String imagePath;
    public int imageWidth = 0;
    /**
     * True only from the mask setup in onCreate until the first refreshBitmaps call, which then
     * just hands bitmaps to the views instead of flattening them.
     */
    public boolean firstDraw = false;
    public int imageHeight = 0;
    public Context context;
    public Paint brushPaint;
    public Bitmap processedBitmap;
    public TouchImageView2 baseView;
    /**
     * Last touch point in view coordinates; the next move's curve bends through it.
     */
    public float lastX;
    public float lastY;
    /**
     * Draws into maskBitmap. onTouch resets its matrix on every painting event, and refreshBitmaps
     * replaces it whenever the mask is rebuilt.
     */
    public Canvas maskCanvas;
    public TouchImageView2 overlayView;
    public Path drawPath;

    /**
     * Top layer shown in overlayView, the same size as processedBitmap; wherever strokes have made
     * it transparent, baseView shows through.
     */
    public Bitmap maskBitmap = null;
    public static final int defaultMode = 0;

    /**
     * Scratch result of flattening both views in refreshBitmaps; the previous one is recycled
     * before each rebuild.
     */
    public Bitmap combinedBitmap = null;
    /**
     * 1 puts the filtered image under the mask and 2 the unfiltered one; onCreate passes only this
     * starting value.
     */
    public int drawMode = 1;
    public int maxSize = 500;
    public Canvas combinedCanvas = null;
    public Bitmap originalBitmap = null;
    public File outputFile;
    public LinearLayout zoomButton, whitenButton, eraseButton;
    public Boolean touched = false;
    public ImageView doneView;

    /**
     * While true, touches pan and zoom both views instead of painting. The zoom button sets it,
     * and the whiten and erase buttons clear it.
     */
    public boolean zoomMode = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.beauty_activity_whiten);
        AdsManager.adDisplayer.loadNativeItem(this);
        this.context = this;
        this.imagePath = getIntent().getStringExtra("imagePath");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        BitmapLoader ms = new BitmapLoader();
        // Every working bitmap is sized from this one, so without a readable image the screen
        // closes at once.
        this.processedBitmap = ms.loadScaledBitmap(getIntent().getStringExtra("imagePath"),displayMetrics.widthPixels);
        if (this.processedBitmap == null) {
            finish();
            return;
        }

        this.imageWidth = this.processedBitmap.getWidth();
        this.imageHeight = this.processedBitmap.getHeight();

        this.zoomButton = (LinearLayout) findViewById(R.id.linWhiteZoom);
        this.whitenButton = (LinearLayout) findViewById(R.id.linWhiten);
        this.eraseButton = (LinearLayout) findViewById(R.id.linWhiteDone);

        this.baseView = (ImageViewTouchAndDraw) findViewById(R.id.mViewWhite1);
        this.overlayView = (ImageViewTouchAndDraw) findViewById(R.id.mViewWhite2);
        this.doneView = (ImageView) findViewById(R.id.linDoneWhite);

        TouchImageView touchImageView = (TouchImageView) findViewById(R.id.touch_image);
        findViewById(R.id.iv_back_filter).setOnClickListener(new BackClickListener(this));

        this.overlayView.setOnTouchListener(this);
        // createOriginalBitmap reads the context field and processedBitmap, so it has to run after
        // both are set above.
        createOriginalBitmap();
        // Strokes clear the overlay bitmap and reveal the image in the base view
        this.brushPaint = new Paint();
        this.brushPaint.setAlpha(0);
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint.setStrokeWidth(30.0f);
        this.brushPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        this.brushPaint.setFilterBitmap(false);
        this.drawPath = new Path();
        // The mask starts as a full copy of the unfiltered image, so an opaque photo completely
        // hides the filtered base until the first stroke.
        this.maskBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas();
        this.maskCanvas.setBitmap(this.maskBitmap);
        this.maskCanvas.drawBitmap(this.processedBitmap, 0.0f, 0.0f, (Paint) null);
        this.firstDraw = true;
        // Because firstDraw is set, this call only assigns bitmaps: mode 1 puts the filtered image
        // under the mask.
        refreshBitmaps(0, this.drawMode);
        final ImageView zoomImageView = (ImageView) findViewById(R.id.imgWhiteZoom);
        final ImageView whitenImageView = (ImageView) findViewById(R.id.imgWhiten);
        final ImageView eraseImageView = (ImageView) findViewById(R.id.imgWhiteErase);

        final TextView zoomTextView = (TextView) findViewById(R.id.txtWhiteZoom);
        final TextView whitenTextView = (TextView) findViewById(R.id.txtWhiten);
        final TextView eraseTextView = (TextView) findViewById(R.id.txtWhiteErase);
        final TextView headerTextView = (TextView) findViewById(R.id.txtHeaderWhite);



        // Both mode buttons stop zoom mode and flatten the current strokes before swapping the
        // base image.
        this.whitenButton.setOnClickListener(new WhitenClickListener());
        this.eraseButton.setOnClickListener(new EraseClickListener());

                this.doneView.setOnClickListener(new ShowAdClickListener());

        this.zoomButton.setOnClickListener(new EnableZoomClickListener());
    }

    /**
     * Applies the FilterFactory filter on the GPU to processedBitmap. On any exception or
     * OutOfMemoryError originalBitmap is the unfiltered processedBitmap, so the views still have
     * an image to show.
     */
    private void createOriginalBitmap() {
        Context applicationContext = getBaseContext();
        Bitmap bitmap = this.processedBitmap;
        try {
            FilterFactory filterFactory = new FilterFactory();
            GPUImage gpuImage = new GPUImage(this);
            // Uses the context field assigned in onCreate, not the base context fetched above.
            GpuFilter filter = gpuImage.filter = filterFactory.createFilter(context);
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new GpuFilterSetup(renderer, filter));
            gpuImage.currentBitmap = bitmap;
            gpuImage.renderer.setImageBitmap(bitmap, false);
            this.originalBitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
        } catch (Exception | OutOfMemoryError e)
        {
            this.originalBitmap = bitmap;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each bitmap is recycled only if it exists and is not yet recycled. If the filter failed,
        // originalBitmap and processedBitmap are the same object, and this check stops the second
        // recycle.
        Bitmap bitmap = this.maskBitmap;
        if (!(bitmap == null || bitmap.isRecycled())) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
            System.gc();
        }
        Bitmap bitmap2 = this.combinedBitmap;
        if (!(bitmap2 == null || bitmap2.isRecycled())) {
            this.combinedBitmap.recycle();
            this.combinedBitmap = null;
            System.gc();
        }
        Bitmap bitmap3 = this.originalBitmap;
        if (!(bitmap3 == null || bitmap3.isRecycled())) {
            this.originalBitmap.recycle();
            this.originalBitmap = null;
            System.gc();
        }
        Bitmap bitmap4 = this.processedBitmap;
        if (!(bitmap4 == null || bitmap4.isRecycled())) {
            this.processedBitmap.recycle();
            this.processedBitmap = null;
            System.gc();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.touched = true;
        ImageViewTouchAndDraw imageView = (ImageViewTouchAndDraw) view;
        // The view drawing the touch must already use its image matrix, because the painting
        // branch below reads that matrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Both views get the same event in IMAGE mode, so their pan and zoom stay aligned; the
        // result from the touched view is returned.
        if (this.zoomMode) {
            this.baseView.setScaleType(ImageView.ScaleType.MATRIX);
            try {
                ((ImageViewTouchAndDraw) this.baseView).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                ((ImageViewTouchAndDraw) this.overlayView).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                this.baseView.onTouchEvent(motionEvent);
                return imageView.onTouchEvent(motionEvent);
            } catch (IllegalArgumentException unused) {
                return false;
            }
        } else {
            // Maps view coordinates to bitmap coordinates by undoing the translation and then the
            // scale. With scale 2 and translation (100, 50), a touch at (300, 250) becomes (200,
            // 200) and then (100, 100) in the bitmap.
            Matrix matrix = new Matrix();
            Matrix matrix2 = new Matrix(imageView.getImageMatrix());
            matrix.reset();
            float[] fArr = new float[9];
            matrix2.getValues(fArr);
            matrix2.invert(matrix2);
            float[] fArr2 = new float[9];
            matrix2.getValues(fArr2);
            matrix.postTranslate(-fArr[2], -fArr[5]);
            matrix.postScale(fArr2[0], fArr2[4]);
            this.maskCanvas.setMatrix(matrix);
            int action = motionEvent.getAction();
            // Down starts a stroke, move extends it, and up ends it; any other action only
            // refreshes the view.
            if (action == MotionEvent.ACTION_DOWN) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                this.drawPath.reset();
                this.drawPath.moveTo(x, y);
                this.lastX = x;
                this.lastY = y;
                // Each stroke is drawn at width 55, replacing the 30 set in onCreate.
                this.brushPaint.setStrokeWidth(55.0f);
            } else if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float x2 = motionEvent.getX();
                    float y2 = motionEvent.getY();
                    float abs = Math.abs(x2 - this.lastX);
                    float abs2 = Math.abs(y2 - this.lastY);
                    // Moves shorter than one pixel on both axes are skipped, so the curve never
                    // gets a zero-length segment.
                    if (abs >= 1.0f || abs2 >= 1.0f) {
                        Path path = this.drawPath;
                        float f = this.lastX;
                        float f2 = this.lastY;
                        // Curves from the previous midpoint through the last point to the new
                        // midpoint. With lastX 10 and x2 20, the segment ends at x 15, where the
                        // next one starts, so the strokes join smoothly.
                        path.quadTo(f, f2, (f + x2) / 2.0f, (f2 + y2) / 2.0f);
                        this.maskCanvas.drawPath(this.drawPath, this.brushPaint);
                        // Only the newest segment stays in the path, so each part of the stroke is
                        // painted onto the mask once.
                        this.drawPath.reset();
                        this.drawPath.moveTo((this.lastX + x2) / 2.0f, (this.lastY + y2) / 2.0f);
                        this.lastX = x2;
                        this.lastY = y2;
                    }
                }
            } else {
                this.drawPath.reset();
            }
            // Setting the mask again makes the overlay redraw with the new strokes.
            imageView.setImageBitmap(this.maskBitmap);
            return true;
        }
    }

    public class ShowAdClickListener implements View.OnClickListener {
        public final Act_Beauty_White owner = Act_Beauty_White.this;

        @Override
        public void onClick(View view) {
            // The Done button shows an interstitial and gives the ad displayer an ActivityTask
            // built on this listener.
            AdsManager.adDisplayer.showInterstitial(Act_Beauty_White.this, new ActivityTask(this));
        }
    }

    public class EnableZoomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (!Act_Beauty_White.this.zoomMode) {
                Act_Beauty_White.this.zoomMode = true;
            }
        }
    }

    public class EraseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Act_Beauty_White.this.touched = true;
            Act_Beauty_White.this.zoomMode = false;
            Act_Beauty_White.this.refreshBitmaps(1, 2);
        }
    }

    public class WhitenClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Act_Beauty_White.this.touched = true;
            Act_Beauty_White.this.zoomMode = false;
            Act_Beauty_White.this.refreshBitmaps(1, 1);
        }
    }

    public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String str, Uri uri) {
        }
    }

    /**
     * i at 0 does nothing once the first draw is past, and any other value flattens the layers. i2
     * picks the new base: 1 for the filtered image, 2 for the unfiltered one. Any other i2 after
     * the first draw flattens the layers but leaves both views as they were.
     */
    public void refreshBitmaps(int i, int i2) { //refresh
        if (this.firstDraw) {
            this.firstDraw = false;
            if (i2 == 1) {
                this.baseView.setImageBitmap(this.originalBitmap, true);
                this.overlayView.setImageBitmap(this.maskBitmap, true);
                return;
            } else if (i2 == 2) {
                this.baseView.setImageBitmap(this.processedBitmap, true);
                this.overlayView.setImageBitmap(this.maskBitmap, true);
                return;
            } else { return; }
        } else if (i != 0) {
            // Reads whatever the views show now, so the flattened picture holds the previous
            // mode's base under the strokes made so far.
            Bitmap bitmap = ((BitmapDrawable) this.baseView.getDrawable()).getBitmap();
            Bitmap bitmap2 = ((BitmapDrawable) this.overlayView.getDrawable()).getBitmap();
            Bitmap bitmap3 = this.combinedBitmap;
            if (bitmap3 != null) {
                bitmap3.recycle();
                this.combinedBitmap = null;
            }
            this.combinedBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            this.combinedCanvas = new Canvas();
            this.combinedCanvas.setBitmap(this.combinedBitmap);
            // Base first and mask on top, which matches what was on screen.
            this.combinedCanvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            this.combinedCanvas.drawBitmap(bitmap2, 0.0f, 0.0f, (Paint) null);
            Bitmap bitmap4 = this.maskBitmap;
            if (bitmap4 != null) {
                // The old mask is recycled only after it has been drawn into combinedBitmap, which
                // still holds its content.
                bitmap4.recycle();
                this.maskBitmap = null;
                this.maskBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            }
            this.maskCanvas = new Canvas();
            this.maskCanvas.setBitmap(this.maskBitmap);
            // The new mask is the flattened picture, so earlier strokes become fixed and later
            // strokes reveal only the newly chosen base.
            this.maskCanvas.drawBitmap(this.combinedBitmap, 0.0f, 0.0f, (Paint) null);
            if (i2 == 1) {
                this.baseView.setImageBitmap(this.originalBitmap);
                this.overlayView.setImageBitmap(this.maskBitmap);
                // The touch listener is set again on overlayView so strokes keep reaching onTouch.
                this.overlayView.setOnTouchListener(this);
            } else if (i2 == 2) {
                this.baseView.setImageBitmap(this.processedBitmap);
                this.overlayView.setImageBitmap(this.maskBitmap);
                this.overlayView.setOnTouchListener(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AdsManager.adDisplayer.showOnBack(this, new AdExitCallback(this));
    }
}
