/*
 * Lets the user blur chosen parts of a photo by stacking two touch image views. The lower view
 * holds either the blurred or the sharp image, and the upper view holds maskBitmap, an opaque
 * picture that finger strokes make transparent. onCreate loads the image named by the imagePath
 * extra, computes a stack-blurred copy and fills maskBitmap with the sharp image. The blur and
 * erase buttons call refreshViews, which bakes the two current layers into a new maskBitmap and
 * then swaps the lower layer, so later strokes reveal the layer that mode chose. The seek bar sets
 * the radius for a new blur computed on release, and zoom mode sends touches to both views for
 * panning instead of erasing.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.draw.ImageViewTouchAndDraw;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.lang.reflect.Array;

import unnamed.AdExitCallback;
import unnamed.ActivityTask;
import unnamed.BitmapLoader;
import unnamed.TouchImageView2;

/**
 * Shows the blurred image in mainBlurView under a sharp overlay, maskBitmap, in drawView. Erase
 * strokes punch transparent holes in maskBitmap so the view underneath shows through.
 */
public class Act_Beauty_Blur extends AppCompatActivity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    public Boolean edited = false;
    /**
     * True only until the first refreshViews call, which then just assigns images to the views and
     * skips the merge.
     */
    public boolean pendingRefresh;

    public String imagePath;

    /**
     * The upper layer. It is fully opaque except where strokes made it transparent, and it is
     * replaced, not edited, on each merge in refreshViews.
     */
    public Bitmap maskBitmap;

    /**
     * Scratch target for flattening both layers in refreshViews. The previous one is recycled
     * before each new merge.
     */
    public Bitmap combinedBitmap = null;

    public boolean zoomMode;


    public int bitmapHeight;
    public int bitmapWidth;

    public Canvas maskCanvas;
    public SeekBar blurSeekBar;
    public LinearLayout eraseLayout;
    public LinearLayout zoomLayout;
    public LinearLayout mainBlurLayout;
    public TouchImageView2 mainBlurView;
    public TouchImageView2 drawView;

    /**
     * Previous touch point in view coordinates, used as the control point of the next smoothed
     * stroke segment.
     */
    public float lastX;
    public float lastY;

    /**
     * Latest seek bar progress, used as the blur radius when the user releases the bar.
     */
    public int value = 0;

    public Canvas combinedCanvas;
    public Bitmap originalBitmap;
    public Bitmap blurredBitmap;
    public int maxDimension = 400;
    /**
     * Layer chosen for the first refreshViews call: 1 puts the blurred image under the mask.
     */
    public int currentMode = 1;

    public ImageView doneButton;

    public static final int DEFAULT_MODE = 0;

    public Paint brushPaint;
    public Path mPath;

    /**
     * Only switches onTouch to pan and zoom. The layers and the mask are left as they are.
     */
    public class ZoomLayoutClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            blurSeekBar.setVisibility(View.GONE);
            if (!zoomMode) {
                zoomMode = true;
            }
        }
    }

    /**
     * Bakes the current result into the mask and then puts the sharp image underneath, so later
     * strokes restore sharp pixels over earlier blur.
     */
    public class EraseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            zoomMode = false;
            edited = true;
            refreshViews(1, 2);
            // The blur strength bar is only shown in blur mode.
            blurSeekBar.setVisibility(View.GONE);
        }
    }

    public class DoneClickListener implements View.OnClickListener {
        public final Act_Beauty_Blur owner = Act_Beauty_Blur.this;

        @Override
        public void onClick(View v) {
            AdsManager.adDisplayer.showInterstitial(Act_Beauty_Blur.this, new ActivityTask(this));
        }
    }

    public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String str, Uri uri) {
        }
    }

    /**
     * Bakes the current result into the mask and puts the blurred image underneath, so later
     * strokes reveal blur.
     */
    public class MainBlurClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edited = true;
            zoomMode = false;
            blurSeekBar.setVisibility(View.VISIBLE);
            refreshViews(1, 1);
        }
    }

    @Override
    public void onBackPressed() {
        AdsManager.adDisplayer.showOnBack(this, new AdExitCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beauty_activity_dslr);

        AdsManager.adDisplayer.loadNativeItem(this);

        imagePath = getIntent().getStringExtra("imagePath");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        BitmapLoader loader = new BitmapLoader();
        originalBitmap = loader.loadScaledBitmap(getIntent().getStringExtra("imagePath"), displayMetrics.widthPixels);
        // Without a readable image there is nothing to blur, so the screen closes at once.
        if (originalBitmap == null) {
            finish();
            return;
        }
        int width = originalBitmap.getWidth();
        bitmapWidth = width;
        bitmapHeight = originalBitmap.getHeight();
        zoomLayout = findViewById(R.id.linBlurZoom);
        mainBlurLayout = findViewById(R.id.linMainBlur);
        eraseLayout = findViewById(R.id.linEraseBlur);
        mainBlurView = (ImageViewTouchAndDraw) findViewById(R.id.blurView1);
        drawView = (ImageViewTouchAndDraw) findViewById(R.id.blurView2);
        doneButton = findViewById(R.id.linearDone);
        drawView.setOnTouchListener(this);
        blurSeekBar = findViewById(R.id.seekbarBlur);
        blurSeekBar.setOnSeekBarChangeListener(this);
        // The listener is already set, so this fires onProgressChanged and sets value to 1 before
        // the bar is ever touched.
        blurSeekBar.setProgress(1);
        blurSeekBar.setMax(70);
        blurSeekBar.setVisibility(View.GONE);
        // The first blur uses radius 70, the bar's maximum.
        blurredBitmap = gaussianBlur(originalBitmap, 70);
        Paint paint = new Paint();
        brushPaint = paint;
        // With DST_IN, the pixels under a stroke keep their alpha multiplied by the paint's alpha,
        // which is 0, so stroked mask pixels become transparent.
        paint.setAlpha(0);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        brushPaint.setAntiAlias(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(55.0f);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        // Softens the stroke edge, so the mask fades out gradually rather than showing a hard cut.
        brushPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        brushPaint.setFilterBitmap(false);
        mPath = new Path();
        maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas();
        maskCanvas.setBitmap(maskBitmap);
        // maskBitmap starts as an unedited copy of the sharp image, so nothing looks blurred until
        // the user erases.
        maskCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
        // Makes this first call only assign the blurred image and maskBitmap to the views, since
        // there is nothing to merge yet.
        pendingRefresh = true;
        refreshViews(0, currentMode);
        ImageView zoomImg = findViewById(R.id.imgBlurZoom);
        ImageView mainBlurImg = findViewById(R.id.imgMainBlur);
        ImageView eraseImg = findViewById(R.id.imgEraseBlur);
        TextView zoomTxt = findViewById(R.id.txtBlurZoom);
        TextView mainBlurTxt = findViewById(R.id.txtMainBlur);
        TextView eraseTxt = findViewById(R.id.txtEraseBlur);
        TextView headerTxt = findViewById(R.id.txtHeaderBlur);
        // The screen opens in blur mode, so the bar is shown again after being hidden above.
        blurSeekBar.setVisibility(View.VISIBLE);
        mainBlurLayout.setOnClickListener(new MainBlurClickListener());
        eraseLayout.setOnClickListener(new EraseClickListener());
        doneButton.setOnClickListener(new DoneClickListener());
        zoomLayout.setOnClickListener(new ZoomLayoutClickListener());


        findViewById(R.id.iv_back_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * i2 picks the layer under the overlay: 1 shows the blur, 2 the sharp image. After the first
     * call, a nonzero i flattens the current layers into a fresh, opaque maskBitmap. Earlier erasing
     * is kept as pixels, and later strokes reveal the newly chosen layer. With i of 0 and no
     * pending refresh nothing changes.
     */
    public void refreshViews(int i, int i2) {
        if (pendingRefresh) {
            pendingRefresh = false;
            if (i2 == 1) {
                mainBlurView.setImageBitmap(blurredBitmap, true);
                drawView.setImageBitmap(maskBitmap, true);
            } else if (i2 == 2) {
                mainBlurView.setImageBitmap(originalBitmap, true);
                drawView.setImageBitmap(maskBitmap, true);
            }
        } else if (i != 0) {
            // The merge reads the bitmaps the views show now, so the lower layer baked in is the
            // one chosen before this call, not the new i2.
            Bitmap bitmap = ((BitmapDrawable) mainBlurView.getDrawable()).getBitmap();
            Bitmap bitmap2 = ((BitmapDrawable) drawView.getDrawable()).getBitmap();
            if (combinedBitmap != null) {
                combinedBitmap.recycle();
                combinedBitmap = null;
            }
            combinedBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            combinedCanvas = new Canvas();
            combinedCanvas.setBitmap(combinedBitmap);
            // Lower layer first, then the mask: opaque mask pixels cover it and transparent holes
            // let it through, giving the picture as the user sees it.
            combinedCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            combinedCanvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
            if (maskBitmap != null) {
                maskBitmap.recycle();
                maskBitmap = null;
                maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            }
            // The old canvas still targets the recycled bitmap, so it must be rebuilt on the new
            // maskBitmap.
            maskCanvas = new Canvas();
            // The new mask starts as the flattened result, so it is opaque wherever the lower
            // layer is, and erasing starts over against the newly chosen layer.
            maskCanvas.setBitmap(maskBitmap);
            maskCanvas.drawBitmap(combinedBitmap, 0.0f, 0.0f, null);
            if (i2 == 1) {
                mainBlurView.setImageBitmap(blurredBitmap);
                drawView.setImageBitmap(maskBitmap);
                drawView.setOnTouchListener(this);
            } else if (i2 == 2) {
                mainBlurView.setImageBitmap(originalBitmap);
                drawView.setImageBitmap(maskBitmap);
                drawView.setOnTouchListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each bitmap is checked for null because onCreate finishes early without creating any
        // when the image cannot be loaded.
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
            System.gc();
        }
        if (combinedBitmap != null && !combinedBitmap.isRecycled()) {
            combinedBitmap.recycle();
            combinedBitmap = null;
            System.gc();
        }
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
            blurredBitmap = null;
            System.gc();
        }
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
            System.gc();
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // gaussianBlur returns null for a radius below 1, so a bar left at 0 is treated as radius
        // 1.
        if (value == 0) {
            value = 1;
        }
        // Always blurs originalBitmap, so radii don't compound across drags.
        blurredBitmap = gaussianBlur(originalBitmap, this.value).copy(Bitmap.Config.ARGB_8888, true);
        // The merge in refreshViews reads the bitmap still shown in mainBlurView, which is the
        // previous blur, before blurredBitmap takes its place.
        refreshViews(1, 1);
    }

    // Stack blur: a horizontal pass into per-channel buffers, then a vertical pass back into the pixels.
    public Bitmap gaussianBlur(Bitmap bitmap, int radius) {
        // Works on a mutable copy, so the source bitmap is never changed.
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        // The copy is already made at this point, and a radius of 0 or less gives null rather than
        // an unblurred image.
        if (radius < 1) {
            return null;
        }
        int width = copy.getWidth();
        int height = copy.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        // Number of pixels in the sliding window. For radius 70 it spans 141 pixels.
        int diameter = radius + radius + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] edges = new int[Math.max(width, height)];
        // half is radius + 1, and divSum = (radius + 1)^2 is the total of the triangular weights
        // radius + 1 - |offset|. For radius 1 the weights are 1, 2, 1 and divSum is 4.
        int half = diameter + 1 >> 1;
        int divSum = half * half;
        int tableSize = divSum * 256;
        // Lookup for sum / divSum over every possible weighted sum (at most 255 * divSum). Example
        // with radius 1: reds 100, 200, 100 give 100 + 400 + 100 = 600, and divTable[600] = 150.
        int[] divTable = new int[tableSize];
        for (int index = 0; index < tableSize; index++) {
            divTable[index] = index / divSum;
        }
        // Ring buffer of the window's RGB values, one row of three ints per window slot.
        int[][] stack = (int[][]) Array.newInstance(int.class, diameter, 3);
        int radiusPlusOne = radius + 1;
        int pixelIndex = 0;
        int rowOffset = 0;

        // Horizontal pass: each row is blurred into reds, greens and blues. Alpha is not read
        // here.
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Seeds the window for x = 0, clamping offsets below 0 to the first pixel, so the left
            // edge repeats pixel 0. Out sums hold the left half plus the centre, and in sums hold
            // the right half.
            for (int offset = -radius; offset <= radius; offset++) {
                int pixel = pixels[Math.min(maxX, Math.max(offset, 0)) + pixelIndex];
                int[] entry = stack[offset + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(offset);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[pixelIndex] = divTable[redSum];
                greens[pixelIndex] = divTable[greenSum];
                blues[pixelIndex] = divTable[blueSum];
                // Sliding one step drops one weight from every pixel on the left half. The oldest
                // slot is then refilled with the pixel entering on the right.
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + diameter) % diameter];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // Entry columns are the same for every row, so they are computed on the first row
                // only, clamped to the last column, and reused.
                if (y == 0) {
                    edges[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[edges[x] + rowOffset];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                // The new centre pixel moves from the in sums to the out sums, keeping the
                // triangular weights correct for the next step.
                stackPointer = (stackPointer + 1) % diameter;
                int[] current = stack[stackPointer];
                redOutSum += current[0];
                greenOutSum += current[1];
                blueOutSum += current[2];
                redInSum -= current[0];
                greenInSum -= current[1];
                blueInSum -= current[2];
                pixelIndex++;
            }
            rowOffset += width;
        }

        // Vertical pass over the horizontal results, writing the final colours back into pixels
        // column by column.
        for (int x = 0; x < width; x++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Starts radius rows above row 0. Math.max below clamps those offsets to row 0,
            // repeating the top edge.
            int yOffset = -radius * width;
            for (int offset = -radius; offset <= radius; offset++) {
                int source = Math.max(0, yOffset) + x;
                int[] entry = stack[offset + radius];
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                int weight = radiusPlusOne - Math.abs(offset);
                redSum += reds[source] * weight;
                greenSum += greens[source] * weight;
                blueSum += blues[source] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                // Stops advancing once the offset reaches the last row, so for images shorter than
                // the radius the lower window repeats the bottom row.
                if (offset < maxY) {
                    yOffset += width;
                }
            }
            int stackPointer = radius;
            int target = x;
            for (int y = 0; y < height; y++) {
                // Keeps each pixel's original alpha and replaces only the colour channels.
                pixels[target] = (pixels[target] & 0xff000000) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + diameter) % diameter];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // Entry rows are computed in the first column as row start offsets, clamped to the
                // last row, and reused for later columns. edges is sized for the longer side so it
                // fits both passes.
                if (x == 0) {
                    edges[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                int source = edges[y] + x;
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer = (stackPointer + 1) % diameter;
                int[] current = stack[stackPointer];
                redOutSum += current[0];
                greenOutSum += current[1];
                blueOutSum += current[2];
                redInSum -= current[0];
                greenInSum -= current[1];
                blueInSum -= current[2];
                target += width;
            }
        }

        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }

    // In zoom mode both views pan and zoom; otherwise the finger erases the blur mask in bitmap coordinates.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        edited = true;
        ImageViewTouchAndDraw imageView = (ImageViewTouchAndDraw) view;
        // Both views get the same event and matrix scale type, so the blurred layer and the mask
        // pan and zoom together.
        if (zoomMode) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            mainBlurView.setScaleType(ImageView.ScaleType.MATRIX);
            try {
                ((ImageViewTouchAndDraw) mainBlurView).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                ((ImageViewTouchAndDraw) drawView).setDrawMode(ImageViewTouchAndDraw.DrawMode.IMAGE);
                mainBlurView.onTouchEvent(motionEvent);
                return imageView.onTouchEvent(motionEvent);
            } catch (IllegalArgumentException unused) {
                return false;
            }
        } else {
            // Builds a view-to-bitmap mapping from the image matrix: it removes the translation,
            // then applies the scale entries of the inverse. Example: scale 2 and translation
            // (100, 50) map touch (300, 250) to (100, 100).
            Matrix matrix = new Matrix();
            Matrix matrix2 = new Matrix(imageView.getImageMatrix());
            matrix.reset();
            float[] fArr = new float[9];
            matrix2.getValues(fArr);
            float f = fArr[2];
            float f2 = fArr[5];
            matrix2.invert(matrix2);
            float[] fArr2 = new float[9];
            matrix2.getValues(fArr2);
            matrix.postTranslate(-f, -f2);
            matrix.postScale(fArr2[0], fArr2[4]);
            // The canvas matrix also scales the 55-pixel stroke, so the brush keeps the same size
            // on screen at any zoom.
            maskCanvas.setMatrix(matrix);
            int action = motionEvent.getAction();
            // Any action but down, up and move only redisplays.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        float abs = Math.abs(x - lastX);
                        float abs2 = Math.abs(y - lastY);
                        // Moves under one pixel on both axes are ignored, which avoids tiny
                        // segments.
                        if (abs >= 1.0f || abs2 >= 1.0f) {
                            // Draws a curve from the last midpoint through the last touch point to
                            // the new midpoint, then restarts the path there, so each part is
                            // drawn once.
                            mPath.quadTo(lastX, lastY, (lastX + x) / 2.0f, (lastY + y) / 2.0f);
                            maskCanvas.drawPath(mPath, brushPaint);
                            mPath.reset();
                            mPath.moveTo((lastX + x) / 2.0f, (lastY + y) / 2.0f);
                            lastX = x;
                            lastY = y;
                        }
                    }
                } else {
                    // A tap with no move draws nothing, because only move events draw.
                    mPath.reset();
                }
            } else {
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                mPath.reset();
                mPath.moveTo(x2, y2);
                lastX = x2;
                lastY = y2;
                brushPaint.setStrokeWidth(55.0f);
            }
            // The mask bitmap changed in place, so it is set again to show the edit.
            imageView.setImageBitmap(maskBitmap);
            return true;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only stores the value. The costly blur waits for onStopTrackingTouch.
        value = i;
    }
}
