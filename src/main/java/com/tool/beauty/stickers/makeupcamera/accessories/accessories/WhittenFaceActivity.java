/*
 * Lets the user brush a whitening effect onto a photo by stacking two touch views: the bottom view
 * shows a filtered or unfiltered copy, and the top view shows an editable copy whose brushed
 * pixels are made transparent. onCreate decodes the image from the intent path, builds the
 * filtered copy with GPUImage, prepares the erasing paint and the top-layer bitmap, then calls
 * refreshPreview for the first display. onTouch either pans and zooms both views together or maps
 * finger strokes into bitmap coordinates and clears them from resultBitmap. refreshPreview can
 * flatten both layers back into resultBitmap and swap the bottom layer according to mode.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.draw.ImageViewTouchAndDraw;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.File;

import unnamed.GpuFilter;
import unnamed.ZoomClickListener;
import unnamed.TouchImageView2;
import unnamed.GpuFilterSetup;
import unnamed.ApplyClickListener;
import unnamed.EraseClickListener;
import unnamed.WhitenDoneClickListener;

public class WhittenFaceActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Last accepted touch point in view coordinates; it is the control point of the next smoothing
     * curve in onTouch.
     */
    public float lastX;
    public float lastY;
    /**
     * Top layer shown in editedView, sized like the source image; brushed areas become transparent
     * so the bottom layer shows through.
     */
    public Bitmap resultBitmap = null;
    public Canvas resultCanvas;
    public Paint paint;
    public Path drawPath;
    /**
     * Set on every touch and cleared on back press.
     */
    public Boolean touched = false;
    public boolean zoomMode = false;
    /**
     * Filtered copy of the source image; if filtering fails it is the same object as
     * originalBitmap.
     */
    public Bitmap whittenBitmap = null;
    public int defaultSize = 500;
    public String imagePath;
    /**
     * Passed as liveFlag to refreshPreview: 1 puts whittenBitmap under the top layer and 2 puts
     * originalBitmap there.
     */
    public int mode = 1;
    public TouchImageView2 originalView, editedView;
    public int imageHeight = 0;
    public int imageWidth = 0;
    public boolean firstLoad = false;
    public ImageView doneButton;
    public Canvas mergeCanvas = null;

    // Button: 왼쪽버튼부터 확대 - 적용 - 지우기
    public LinearLayout zoomButton; // 돋보기 모드
    public LinearLayout applyButton; // 필터 적용 모드
    public LinearLayout eraseButton; // 필터 지우기 모드
    public ImageView zoomImage;
    public ImageView applyImage;
    public ImageView eraseImage;
    public TextView zoomText;
    public TextView applyText;
    public TextView eraseText;

    public Bitmap mergedBitmap = null;
    public Bitmap originalBitmap = null;

    public Context context;
    public int primaryColor;
    public int accentColor;

    public File outputFile;

    /**
     * A nonzero mergeFlag flattens both views into resultBitmap. liveFlag picks the bottom layer.
     * The first call after load only clears firstLoad and uses setImageBitmap(Bitmap, true), so
     * no merge happens then.
     */
    public void refreshPreview(int mergeFlag, int liveFlag) {

        if (firstLoad) {
            firstLoad = !firstLoad;

            switch (liveFlag) {
                case 1:
                    originalView.setImageBitmap(whittenBitmap, true);
                    editedView.setImageBitmap(resultBitmap, true);
                    break;
                case 2:
                    originalView.setImageBitmap(originalBitmap, true);
                    editedView.setImageBitmap(resultBitmap, true);
                    break;
            }
        } else {
            if (mergeFlag != 0) {
                // Both drawables must be BitmapDrawable or the casts throw; the bottom layer is
                // drawn first so the top layer's remaining opaque pixels cover it.
                Bitmap bitmap = ((BitmapDrawable)originalView.getDrawable()).getBitmap();
                Bitmap bitmap1 = ((BitmapDrawable)editedView.getDrawable()).getBitmap();
                if (mergedBitmap!=null){
                    mergedBitmap.recycle();
                    mergedBitmap=null;
                }
                mergedBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                mergeCanvas = new Canvas();
                mergeCanvas.setBitmap(mergedBitmap);

                mergeCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                mergeCanvas.drawBitmap(bitmap1, 0.0f, 0.0f, null);

                // A new bitmap starts fully transparent, so copying the merged image in refills
                // every erased hole with what was showing through it.
                if (resultBitmap!=null){
                    resultBitmap.recycle();
                    resultBitmap=null;
                    resultBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                }
                // A fresh Canvas has an identity matrix; onTouch sets the view-to-bitmap matrix
                // again before the next stroke is drawn.
                resultCanvas = new Canvas();
                resultCanvas.setBitmap(resultBitmap);

                resultCanvas.drawBitmap(mergedBitmap, 0.0f, 0.0f, null);
            }

            switch (liveFlag) {
                case 1:
                    originalView.setImageBitmap(whittenBitmap);
                    editedView.setImageBitmap(resultBitmap);
                    editedView.setOnTouchListener(this);
                    break;
                case 2:
                    originalView.setImageBitmap(originalBitmap);
                    editedView.setImageBitmap(resultBitmap);
                    editedView.setOnTouchListener(this);
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handleBackPress();
        // The cancel result carries an empty Intent, so the caller gets no edited image.
        setResult(RESULT_CANCELED, new Intent());
        touched = false;
        finish();
    }

    ///////// LifeCycle ///////////////////////
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_whitten_face);
        context = this;
        imagePath = getIntent().getStringExtra("imagePath");
        // decodeFile returns null for a missing or undecodable file, and the size read below needs
        // a decoded image, so without one the screen closes at once.
        originalBitmap = BitmapFactory.decodeFile(imagePath);
        if (originalBitmap == null) {
            finish();
            return;
        }

        imageWidth = originalBitmap.getWidth();
        imageHeight = originalBitmap.getHeight();

        zoomButton = (LinearLayout) findViewById(R.id.whitten_button_zoom_img);
        applyButton = (LinearLayout) findViewById(R.id.whitten_button_apply_whitten);
        eraseButton = (LinearLayout) findViewById(R.id.whitten_button_erasor_img);

        originalView = (ImageViewTouchAndDraw) findViewById(R.id.whittenimg);
        editedView = (ImageViewTouchAndDraw) findViewById(R.id.whittenimg1);

        doneButton = (ImageView) findViewById(R.id.whittenteeth_done_btn);

        // Only the top view takes strokes; the bottom view receives events only when onTouch
        // forwards them in zoom mode.
        editedView.setOnTouchListener(this);


        //Apply GPUImage filter to original Image
        Bitmap image = originalBitmap;
        Context context = getBaseContext();
        Bitmap bitmap = null;
        try {
            // The filter setup is queued on the renderer, the source bitmap is handed to it, and a
            // filtered copy is read back; a failure or out-of-memory error leaves the source
            // itself as the result.
            WhitenFilterFactory filterFactory = new WhitenFilterFactory();
            jp.co.cyberagent.android.gpuimage.GPUImage gImage = new jp.co.cyberagent.android.gpuimage.GPUImage(this);
            GpuFilter filter = filterFactory.createFilter(this.context);
            gImage.filter = filter;
            jp.co.cyberagent.android.gpuimage.GPUImageRenderer renderer = gImage.renderer;
            final GpuFilterSetup filterSetup = new GpuFilterSetup(renderer, filter);
            renderer.runOnDraw(filterSetup);
            gImage.currentBitmap = image;
            jp.co.cyberagent.android.gpuimage.GPUImageRenderer imageRenderer = gImage.renderer;
            imageRenderer.setImageBitmap(image, false);

            bitmap = gImage.getBitmapWithFilterApplied(image);
        } catch (Exception | OutOfMemoryError e) {
            // on failure mode 1 shows the unfiltered image as its bottom layer
            bitmap = image;
        }
        whittenBitmap = bitmap;

        paint = new Paint();
        // With alpha 0 and DST_IN, each stroke multiplies the destination alpha by zero, so it
        // clears pixels instead of painting them.
        paint.setAlpha(0);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(30);
        // The blur gives the cleared strokes soft edges, so the bottom layer fades in rather than
        // showing a hard border.
        paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        paint.setFilterBitmap(false);
        drawPath = new Path();

        resultBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        resultCanvas = new Canvas();
        resultCanvas.setBitmap(resultBitmap);
        // Starting the top layer as an exact copy of the source means nothing changes on screen
        // until a stroke clears part of it.
        resultCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);

        firstLoad = true;
        // firstLoad makes this first call skip the merge branch and only assign the two layers.
        refreshPreview(0, mode);

        primaryColor = getResources().getColor(R.color.colorPrimary);
        accentColor = getResources().getColor(R.color.colorAccent);

        zoomImage = (ImageView) findViewById(R.id.img_whittenZoom);
        applyImage = (ImageView) findViewById(R.id.img_whittenApply);
        eraseImage = (ImageView) findViewById(R.id.img_whittenErase);
        zoomText = (TextView) findViewById(R.id.txt_whittenZoom);
        applyText = (TextView) findViewById(R.id.txt_whittenApply);
        eraseText = (TextView) findViewById(R.id.txt_whittenErase);
        TextView editText = (TextView) findViewById(R.id.txt_whittenEdit);

        applyButton.setOnClickListener(new ApplyClickListener(this));
        eraseButton.setOnClickListener(new EraseClickListener(this));
        doneButton.setOnClickListener(new WhitenDoneClickListener(this));
        zoomButton.setOnClickListener(new ZoomClickListener(this));
        AdsManager.adDisplayer.loadNativeItem(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each bitmap is checked before recycling. If filtering failed, whittenBitmap and
        // originalBitmap are one object, so the check on originalBitmap skips a second recycle.
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
            System.gc();
        }
        if (mergedBitmap != null && !mergedBitmap.isRecycled()) {
            mergedBitmap.recycle();
            mergedBitmap = null;
            System.gc();
        }
        if (whittenBitmap != null && !whittenBitmap.isRecycled()) {
            whittenBitmap.recycle();
            whittenBitmap = null;
            System.gc();
        }
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
            System.gc();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        touched = true;
        ImageViewTouchAndDraw drawingImageView = (ImageViewTouchAndDraw) view;
        // In zoom mode both views switch to matrix scaling and get the same event, so they pan and
        // zoom together and the layers stay aligned.
        if (this.zoomMode) {

            drawingImageView.setScaleType(ImageView.ScaleType.MATRIX);
            originalView.setScaleType(ImageView.ScaleType.MATRIX);
            try {
                ((ImageViewTouchAndDraw) this.originalView).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                ((ImageViewTouchAndDraw) this.editedView).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                this.originalView.onTouchEvent(motionEvent);
                return drawingImageView.onTouchEvent(motionEvent);
            } catch (IllegalArgumentException ex) {
                return false;
            }
        } else {

            // Builds a matrix that maps view coordinates to bitmap coordinates from the
            // translation of the image matrix (indices 2 and 5) and the scale of its inverse
            // (indices 0 and 4).
            Matrix dst = new Matrix();
            Matrix invert = new Matrix(drawingImageView.getImageMatrix());
            dst.reset();

            float f[] = new float[9];
            invert.getValues(f);

            invert.invert(invert);
            float value[] = new float[9];
            invert.getValues(value);

            // Example: image shown at scale 2 with offset (100, 50); a touch at (300, 250) becomes
            // (200, 200) after the translate and (100, 100) after scaling by 0.5. The stroke width
            // is scaled too, so 55 becomes 27.5 bitmap pixels and still looks 55 pixels wide on
            // screen at any zoom.
            dst.postTranslate(-f[2], -f[5]);
            dst.postScale(value[0], value[4]);
            this.resultCanvas.setMatrix(dst);

            float touchX = motionEvent.getX();
            float touchY = motionEvent.getY();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    drawPath.reset();
                    drawPath.moveTo(touchX, touchY);
                    lastX = touchX;
                    lastY = touchY;
                    paint.setStrokeWidth(55);
                    break;
                case MotionEvent.ACTION_UP:
                    drawPath.reset();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(touchX - lastX);
                    float dy= Math.abs(touchY - lastY);
                    // Moves under one pixel on both axes are ignored, and lastX/lastY stay put, so
                    // small jitter builds up until it passes the threshold.
                    if (dx >= 1 || dy >= 1) {

                        // Curves to the midpoint with the previous point as control, which smooths
                        // the line. The segment is drawn at once, then the path restarts at that
                        // midpoint, so each piece is drawn only once.
                        drawPath.quadTo(lastX, lastY, (touchX + lastX) / 2f, (touchY + lastY) / 2f);
                        resultCanvas.drawPath(drawPath, paint);
                        drawPath.reset();
                        drawPath.moveTo((touchX + lastX) / 2f, (touchY + lastY) / 2f);

                        lastX = touchX;
                        lastY = touchY;
                    }
                    break;
            }
            // Reassigning the same bitmap makes the view show the pixels just cleared.
            drawingImageView.setImageBitmap(resultBitmap);
            // Returning true keeps the move and up events of this gesture coming to this listener.
            return true;
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
}
