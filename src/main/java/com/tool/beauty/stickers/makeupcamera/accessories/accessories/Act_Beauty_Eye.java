/*
 * Edits the eyes of one image on a MakeupView with four tools: recoloring, enlarging, brightening
 * and dark-circle removal. onCreate loads the image named by the "imagePath" extra at screen width
 * and starts EyeDetectTask. That task takes the largest face box and the landmarks from static
 * fields of Act_Beauty and prepares the paths, rects and bitmaps each tool needs on the view. A
 * tool button or a seek-bar release runs the current mode's task on the serial executor, and every
 * task first repaints baseCanvas from previewBitmap, so reruns replace rather than stack.
 * linIbDone commits an edit into previewBitmap, and linEyeDone saves and returns the file.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.base.MakeupView;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdExitCallback;
import unnamed.BackClickListener;
import unnamed.BitmapLoader;
import unnamed.ColorAdapter;
import unnamed.FacePoint;
import unnamed.FaceRegion;
import unnamed.MakeupUtils;
import unnamed.RecyclerItemClickListener;

/**
 * Acts as its own click listener for the tool and panel buttons and its own touch listener for the
 * compare button. The nested tasks read the activity's progress, colorIndex, divisor and
 * blendAlpha fields when they run, not when they are created.
 */
public class Act_Beauty_Eye extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Tool panel holding the seek bar and the color list. It and mainBottomPanel are swapped so
     * that one is visible at a time, and onTouch and linIbClose test mainBottomPanel's visibility
     * to know whether a tool is open.
     */
    public LinearLayout bottomPanel;
    /**
     * compareView starts hidden and is revealed by the first click handled in onClick; doneView
     * triggers the final save and closes the screen.
     */
    public ImageView compareView, doneView;
    public LinearLayout doneButton;
    public LinearLayout closeButton;
    public Animation fromRightAnim;
    public LinearLayout bitmapContainer;
    /**
     * Passed to setResult when linEyeDone closes the screen; the constructor sets the same value.
     */
    public int resultCode = 100;
    /**
     * Path that saveImage returns on the final save; it is null when the save failed, and then the
     * result intent carries no data.
     */
    public String resultPath;
    public SeekBar seekBar;
    public Animation upperAnim;

    public RecyclerView recyclerView;

    public LinearLayout mainBottomPanel;

    /**
     * Requested in onCreate before super.onCreate and setContentView, because window features must
     * be requested before content is added.
     */
    public int windowFeature = Window.FEATURE_NO_TITLE;

    public MakeupView canvasView;
    /**
     * Left, top, right and bottom of the largest face box found by EyeDetectTask, clamped to
     * originalBitmap.
     */
    public int[] eyeRect;
    /**
     * Unedited copy of the input, scaled against the screen width. Its size sets the container
     * size and clamps the face box, and the compare button shows it while pressed on the main
     * panel.
     */
    public Bitmap originalBitmap;
    /**
     * EyeDetectTask replaces this with the list held in Act_Beauty.faceLandmarks; the empty list
     * is only an initial value.
     */
    public List<FacePoint> landmarks = new ArrayList<>();

    /**
     * The activity itself, used as the Context for the color list's item-click listener.
     */
    public Context toastRef;
    /**
     * Current seek-bar value. ProgressListener writes it, and the tasks read it on their worker
     * threads while they run, so a task uses the value current at that moment rather than when it
     * was queued.
     */
    public int progress;
    /**
     * Seek-bar maximum. onCreate sets it before the initial progress, and the close and done
     * handlers set it again.
     */
    public int maxProgress;
    /**
     * Index into MakeupUtils.colors used by ColorizeEyesTask; the color button resets it to 5 and
     * a tap in the color list sets it to the tapped position.
     */
    public int colorIndex;
    /**
     * Which tool is open: 0 none, 1 color, 2 enlarge, 3 brighten, 4 dark circles. ProgressListener
     * uses it to rerun the matching task, so with 0 a seek release does nothing.
     */
    public int mode;

    /**
     * Fixed at 2 and used three ways: it multiplies the brighten strength, halves brushSize when
     * the lens is placed, and divides the eye-region height when EyeDetectTask grows effectBounds
     * upward.
     */
    public int divisor;
    /**
     * Multiplies progress into the lens layer's alpha: 15 gives 75 and the maximum 35 gives 175,
     * which stays inside the 0 to 255 range that Paint.setAlpha takes.
     */
    public int blendAlpha = 5;
    /**
     * Static so that a new not-found toast can cancel one that an earlier instance is still
     * showing.
     */
    public static Toast toast;

    /**
     * Sets the defaults that the tasks and the seek bar start from; onCreate applies progress 23
     * and maxProgress 35 to the seek bar.
     */
    public Act_Beauty_Eye() {
        MakeupView.ActionType actionType = MakeupView.ActionType.NONE;
        colorIndex = 0;
        mode = 0;
        resultCode = 100;
        divisor = 2;
        blendAlpha = 5;

        toastRef = this;
        progress = 23;
        maxProgress = 35;
    }

    /**
     * Dark-circle tool (mode 4). It blends each eye's prepared outline patch at strength progress
     * and draws it back at that outline's rect. The patches, outlines, rects and paints come from
     * the darkCircleReady block of EyeDetectTask.onPostExecute, so this task expects that block to
     * have run.
     */
    public class ApplyDarkCircleTask extends AsyncTask<Void, Void, Void> {

        public MakeupView makeupView = null;

        public ApplyDarkCircleTask(MakeupView makeupView) {
            this.makeupView = makeupView;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // Starting from the last committed image means that moving the slider replaces the
            // previous strength instead of adding to it.
            this.makeupView.baseCanvas.drawBitmap(this.makeupView.previewBitmap, 0.0f, 0.0f, null);
            Bitmap applyFilter = MakeupUtils.blendPatch(this.makeupView.scratchCanvas, this.makeupView.firstOutlinePatch, this.makeupView.firstEyeOutline, this.makeupView.fillPaint, this.makeupView.linePaint, progress);
            if (!(applyFilter == null || applyFilter.isRecycled())) {
                // The patch is in outline-local coordinates, so it is drawn back at the rect's
                // left and top. The second eye is processed only when the first patch came back
                // usable.
                this.makeupView.baseCanvas.drawBitmap(applyFilter, (float) this.makeupView.firstOutlineRect.left, (float) this.makeupView.firstOutlineRect.top, null);
                Bitmap applyFilter2 = MakeupUtils.blendPatch(this.makeupView.scratchCanvas, this.makeupView.secondOutlinePatch, this.makeupView.secondEyeOutline, this.makeupView.fillPaint, this.makeupView.linePaint, progress);
                if (!(applyFilter2 == null || applyFilter2.isRecycled())) {
                    this.makeupView.baseCanvas.drawBitmap(applyFilter2, (float) this.makeupView.secondOutlineRect.left, (float) this.makeupView.secondOutlineRect.top, null);
                    // Each blended result is recycled once it has been drawn onto baseCanvas.
                    applyFilter2.recycle();
                }
                applyFilter.recycle();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            // Runs on the UI thread after doInBackground has finished, so the view is redrawn only
            // once baseCanvas holds the whole result.
            this.makeupView.restoreBase();
            this.makeupView.invalidate();
        }
    }

    /**
     * Brighten tool (mode 3). It copies progress into brushAlpha and brightens each eye whose path
     * exists. It uses the padded paths and rects built in the brightenReady block of
     * EyeDetectTask.onPostExecute.
     */
    public class ApplyEyeBrightTask extends AsyncTask<Void, Void, Void> {

        public MakeupView makeupView = null;

        public ApplyEyeBrightTask(MakeupView makeupView) {
            this.makeupView = makeupView;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // brushAlpha is written here on the worker thread and read below for both eyes, so
            // both eyes get the same strength.
            this.makeupView.brushAlpha = progress;
            this.makeupView.baseCanvas.drawBitmap(this.makeupView.previewBitmap, 0.0f, 0.0f, null);
            MakeupView makeupView = this.makeupView;
            if (makeupView.firstEyePath != null) {
                // Strength is progress × divisor, so 15 gives 30 and the maximum 35 gives 70.
                // Each eye's path must stay paired with its own rect, because each path was offset
                // by its own rect's origin.
                MakeupUtils.drawBrightened(makeupView.baseCanvas, makeupView.scratchCanvas, makeupView.previewBitmap, makeupView.firstEyePath, makeupView.firstEyeRect, makeupView.fillPaint, makeupView.linePaint, makeupView.filterPaint, (makeupView.brushAlpha * divisor));
            }
            makeupView = this.makeupView;
            // Each eye is checked on its own; a null path skips only that eye.
            if (makeupView.secondEyePath != null) {
                MakeupUtils.drawBrightened(makeupView.baseCanvas, makeupView.scratchCanvas, makeupView.previewBitmap, makeupView.secondEyePath, makeupView.secondEyeRect, makeupView.fillPaint, makeupView.linePaint, makeupView.filterPaint, (makeupView.brushAlpha * divisor));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            this.makeupView.restoreBase();
            this.makeupView.invalidate();
        }
    }

    /**
     * Enlarge tool (mode 2). After resetting the base from previewBitmap, it applies drawEnlarged
     * to each eye whose mesh is not empty, with progress as brushAlpha. The meshes come from the
     * meshesReady block of EyeDetectTask.onPostExecute.
     */
    public class ApplyEyeOverlayTask extends AsyncTask<Void, Void, Void> {

        public MakeupView makeupView = null;

        public ApplyEyeOverlayTask(MakeupView makeupView) {
            this.makeupView = makeupView;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            this.makeupView.brushAlpha = progress;
            this.makeupView.baseCanvas.drawBitmap(this.makeupView.previewBitmap, 0.0f, 0.0f, null);
            // An empty mesh leaves that eye as it is in previewBitmap.
            if (!this.makeupView.firstEyeMesh.isEmpty()) {
                MakeupView makeupView = this.makeupView;
                MakeupUtils.drawEnlarged(makeupView.baseCanvas, makeupView.baseBitmap, makeupView.firstEyeStrokes, makeupView.firstEyeMesh, makeupView.brushAlpha, makeupView.filterPaint);
            }
            if (!this.makeupView.secondEyeMesh.isEmpty()) {
                MakeupView makeupView2 = this.makeupView;
                MakeupUtils.drawEnlarged(makeupView2.baseCanvas, makeupView2.baseBitmap, makeupView2.secondEyeStrokes, makeupView2.secondEyeMesh, makeupView2.brushAlpha, makeupView2.filterPaint);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            this.makeupView.restoreBase();
            this.makeupView.invalidate();
        }
    }

    /**
     * Color tool (mode 1). It tints the lens mask with the chosen color and stamps it on the lens
     * image. Then, for each eye, it cuts the lens down to the eye outline and blends it over
     * previewBitmap. It needs the lens bitmaps, rects, centres and pixelBuffer that the lensReady
     * block of EyeDetectTask.onPostExecute sets.
     */
    public class ColorizeEyesTask extends AsyncTask<Void, Void, Void> {

        public MakeupView makeupView = null;

        public ColorizeEyesTask(MakeupView makeupView) {
            this.makeupView = makeupView;
        }

        @Override
        public Void doInBackground(Void... voidArr) {

            // Resetting first also covers runs that stop early because a bitmap or centre is
            // missing; the view then shows the plain committed image.
            this.makeupView.baseCanvas.drawBitmap(this.makeupView.previewBitmap, 0.0f, 0.0f, null);
            if (this.makeupView.pixelBuffer != null) {
                // Only the RGB of the chosen color is used; the mask supplies each pixel's alpha.
                int i = MakeupUtils.colors[colorIndex];
                int red = Color.red(i);
                int green = Color.green(i);
                int blue = Color.blue(i);
                int i2 = 0;
                while (true) {
                    int[] iArr = this.makeupView.pixelBuffer;
                    if (i2 < iArr.length) {
                        // Each nonzero mask pixel keeps its alpha and takes the chosen RGB, so
                        // alpha 128 with RGB (200, 100, 50) becomes argb(128, 200, 100, 50). Fully
                        // zero pixels stay transparent, and because alpha is kept, a later color
                        // replaces the tint instead of mixing with it.
                        int i3 = iArr[i2];
                        if (i3 != 0) {
                            iArr[i2] = Color.argb(Color.alpha(i3), red, green, blue);
                        }
                        i2++;
                    } else {
                        MakeupView makeupView = this.makeupView;
                        // Writes the tinted buffer back into the brushSize-square mask. The stride
                        // is the mask width because onPostExecute filled the buffer row by row
                        // with that width.
                        makeupView.lensMaskBitmap.setPixels(makeupView.pixelBuffer, 0, makeupView.lensMaskBitmap.getWidth(), 0, 0, makeupView.lensMaskBitmap.getWidth(), makeupView.lensMaskBitmap.getHeight());
                        Bitmap bitmap = makeupView.lensBitmap;
                        if (!(bitmap == null || bitmap.isRecycled())) {
                            makeupView.lensCanvas = new Canvas(makeupView.lensBitmap);
                            Paint paint = new Paint();
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
                            Bitmap bitmap2 = makeupView.lensMaskBitmap;
                            if (bitmap2 != null && !bitmap2.isRecycled()) {
                                // The tinted mask is drawn over lensBitmap with the default
                                // source-over mode, so the lens image carries the chosen color.
                                makeupView.lensCanvas.drawBitmap(makeupView.lensMaskBitmap, 0.0f, 0.0f, null);
                                bitmap2 = makeupView.firstLensBitmap;
                                if (!(bitmap2 == null || bitmap2.isRecycled())) {
                                    // copy the first eye area, clear everything outside its outline, then stamp the lens in
                                    Canvas canvas = new Canvas(makeupView.firstLensBitmap);
                                    Rect rect = makeupView.firstLensRect;
                                    // Copies the previewBitmap pixels under firstLensRect into the
                                    // scratch bitmap at (0,0). Both have the same size because the
                                    // bitmap was created from the rect's width and height.
                                    canvas.drawBitmap(makeupView.previewBitmap, rect, new Rect(0, 0, rect.width(), makeupView.firstLensRect.height()), null);
                                    if (!(makeupView.firstEyeStrokes == null || makeupView.firstEyeStrokes.size() == 0)) {
                                        // The path is rebuilt from the strokes before it is
                                        // offset, so repeated runs never add the offset twice. It
                                        // is kept local: firstEyePath holds the brighten task's path.
                                        Path lensPath = MakeupUtils.buildPath(makeupView.firstEyeStrokes);
                                        lensPath.offset((float) (-makeupView.firstLensRect.left), (float) (-makeupView.firstLensRect.top));
                                        lensPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                                        Paint paint2 = new Paint();
                                        // With the inverse fill type, CLEAR erases everything
                                        // outside the eye outline and keeps the pixels inside it.
                                        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                                        canvas.drawPath(lensPath, paint2);
                                        Paint paint3 = new Paint();
                                        // SRC_IN draws the lens only where the scratch bitmap
                                        // still has pixels, so the lens appears inside the eye
                                        // outline only.
                                        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                        bitmap2 = makeupView.lensBitmap;
                                        if (!(bitmap2 == null || bitmap2.isRecycled())) {
                                            Point p = makeupView.firstLensCentre;
                                            if (p != null) {
                                                // This half-size must stay equal to the brushSize /
                                                // 2 used to build firstLensRect, or the lens will not
                                                // land inside the bitmap. Example: brushSize 60,
                                                // firstLensCentre (200,150), firstLensRect.left 170
                                                // gives x = 200 - 30 - 170 = 0.
                                                int half = canvasView.brushSize / divisor;
                                                Rect rect2 = makeupView.firstLensRect;
                                                canvas.drawBitmap(makeupView.lensBitmap, (float) (p.x - half - rect2.left), (float) (p.y - half - rect2.top), paint3);
                                                // Resets the base again just before blending, so the
                                                // final image is previewBitmap plus the two lens
                                                // layers.
                                                makeupView.baseCanvas.drawBitmap(makeupView.previewBitmap, 0.0f, 0.0f, null);
                                                Paint paint4 = new Paint();
                                                makeupView.brushAlpha = progress;
                                                // progress is read again here, so the layer alpha is
                                                // progress × blendAlpha at this moment; 23 gives
                                                // 115.
                                                paint4.setAlpha(makeupView.brushAlpha * blendAlpha);
                                                // A 2-pixel normal blur softens the edges of the
                                                // lens layer.
                                                paint4.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));
                                                bitmap = makeupView.firstLensBitmap;
                                                if (!(bitmap == null || bitmap.isRecycled())) {
                                                    // Drawing at the rect's origin puts the local
                                                    // scratch bitmap back at its image position. The
                                                    // second eye below reuses paint2, paint3 and paint4.
                                                    makeupView.baseCanvas.drawBitmap(makeupView.firstLensBitmap, (float) makeupView.firstLensRect.left, (float) makeupView.firstLensRect.top, paint4);
                                                    bitmap = makeupView.secondLensBitmap;
                                                    if (!(bitmap == null || bitmap.isRecycled())) {
                                                        // same steps for the second eye
                                                        Canvas canvas2 = new Canvas(makeupView.secondLensBitmap);
                                                        rect = makeupView.secondLensRect;
                                                        canvas2.drawBitmap(makeupView.previewBitmap, rect, new Rect(0, 0, rect.width(), makeupView.secondLensRect.height()), null);
                                                        if (!(makeupView.secondEyeStrokes == null || makeupView.secondEyeStrokes.size() == 0)) {
                                                            Path lensPath2 = MakeupUtils.buildPath(makeupView.secondEyeStrokes);
                                                            lensPath2.offset((float) (-makeupView.secondLensRect.left), (float) (-makeupView.secondLensRect.top));
                                                            lensPath2.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                                                            canvas2.drawPath(lensPath2, paint2);
                                                            bitmap2 = makeupView.lensBitmap;
                                                            if (!(bitmap2 == null || bitmap2.isRecycled())) {
                                                                Point p2 = makeupView.secondLensCentre;
                                                                if (p2 != null) {
                                                                    int half2 = canvasView.brushSize / divisor;
                                                                    Rect rect3 = makeupView.secondLensRect;
                                                                    canvas2.drawBitmap(makeupView.lensBitmap, (float) (p2.x - half2 - rect3.left), (float) (p2.y - half2 - rect3.top), paint3);
                                                                    bitmap2 = makeupView.secondLensBitmap;
                                                                    if (!(bitmap2 == null || bitmap2.isRecycled())) {
                                                                        makeupView.baseCanvas.drawBitmap(makeupView.secondLensBitmap, (float) makeupView.secondLensRect.left, (float) makeupView.secondLensRect.top, paint4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Exits after the buffer has been scanned once; this return is the only
                        // way out of the while (true) loop.
                        return null;
                    }
                }
            }
            // Reached when pixelBuffer is null, before the lens block has run; the view then shows
            // only the reset base.
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            this.makeupView.restoreBase();
            this.makeupView.invalidate();
        }
    }

    /**
     * Handles taps in the color list. It always records the position, but reruns ColorizeEyesTask
     * only while the color tool (mode 1) is open.
     */
    public class ColorItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
        ColorItemClickListener() {
        }

        @Override
        public void onItemClick(View view, int i) {
            Act_Beauty_Eye.this.colorIndex = i;
            if (Act_Beauty_Eye.this.mode == 1) {
                new ColorizeEyesTask(Act_Beauty_Eye.this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }
        }
    }

    /**
     * Every change updates progress at once, while the open tool's task runs a single time when
     * the finger lifts, so dragging does not queue one task per step.
     */
    public class ProgressListener implements SeekBar.OnSeekBarChangeListener {
        ProgressListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            Act_Beauty_Eye.this.progress = i;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Modes 1 to 4 map to the four task types. They all go to SERIAL_EXECUTOR, so
            // successive releases run one after another on the shared canvases.
            if (Act_Beauty_Eye.this.mode == 1) {
                new ColorizeEyesTask(Act_Beauty_Eye.this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            } else if (Act_Beauty_Eye.this.mode == 2) {
                new ApplyEyeOverlayTask(Act_Beauty_Eye.this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            } else if (Act_Beauty_Eye.this.mode == 3) {
                new ApplyEyeBrightTask(Act_Beauty_Eye.this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            } else if (Act_Beauty_Eye.this.mode == 4) {
                new ApplyDarkCircleTask(Act_Beauty_Eye.this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the ad displayer with an AdExitCallback for this activity
        // instead of closing directly.
        AdsManager.adDisplayer.showOnBack(this, new AdExitCallback(this));
    }

    @Override
    public void onClick(View view) {
        // The first click reveals the compare button with its slide-in animation; later clicks
        // find it visible and skip this step.
        if (compareView.getVisibility() == View.INVISIBLE) {
            compareView.setVisibility(View.VISIBLE);
            compareView.startAnimation(fromRightAnim);
        }
        switch (view.getId()) {
            case R.id.linEyeBright:
                // Each tool starts at strength 15. setProgress fires onProgressChanged when the
                // value changes, so progress is 15 before the task reads it.
                seekBar.setProgress(15);
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                if (seekBar.getVisibility() == View.INVISIBLE) {
                    seekBar.setVisibility(View.VISIBLE);
                }
                bottomPanel.setVisibility(View.VISIBLE);
                mainBottomPanel.setVisibility(View.INVISIBLE);
                bottomPanel.startAnimation(upperAnim);
                // mode is set before the task starts, so a later seek release reruns the same
                // tool.
                mode = 3;
                new ApplyEyeBrightTask(Act_Beauty_Eye.this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                return;
            case R.id.linEyeColor:
                seekBar.setProgress(15);
                // Only the color tool shows the color list; the other tools hide it with GONE.
                if (recyclerView.getVisibility() == View.GONE || recyclerView.getVisibility() == View.INVISIBLE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // A new adapter over MakeupUtils.colors is set each time this tool opens.
                recyclerView.setAdapter(new ColorAdapter(MakeupUtils.colors, false));
                mainBottomPanel.setVisibility(View.INVISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                if (seekBar.getVisibility() == View.INVISIBLE) {
                    seekBar.setVisibility(View.VISIBLE);
                }
                bottomPanel.startAnimation(upperAnim);
                MakeupView.ActionType actionType = MakeupView.ActionType.APPLY;
                this.mode = 1;
                // Each time the color tool opens, it starts from color index 5, not from the last
                // pick.
                colorIndex = 5;
                new ColorizeEyesTask(this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                return;
            case R.id.linEyeDarkCircle:
                seekBar.setProgress(15);
                mode = 4;
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                bottomPanel.setVisibility(View.VISIBLE);
                if (seekBar.getVisibility() == View.INVISIBLE) {
                    seekBar.setVisibility(View.VISIBLE);
                }
                mainBottomPanel.setVisibility(View.INVISIBLE);
                bottomPanel.startAnimation(upperAnim);
                // The dark-circle task starts after mode 4 is set, so the panel and the seek
                // listener agree on the tool.
                new ApplyDarkCircleTask(Act_Beauty_Eye.this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                return;
            case R.id.linEyeDone:
                // The final save waits until the interstitial closes. onComplete then saves
                // canvasView, puts the file URI in the result intent and finishes with resultCode.
                AdsManager.adDisplayer.showInterstitial(this, new AdsManager.AdCloseListener() {
                    @Override
                    public void onComplete() {
                        seekBar.setMax(maxProgress);
                        resultPath = canvasView.saveImage();
                        Intent intent = new Intent();
                        // A failed save returns no file, and the hub keeps its image.
                        if (resultPath != null) {
                            intent.setData(Uri.fromFile(new File(resultPath)));
                        }
                        setResult(resultCode, intent);
                        finish();
                    }
                });

                return;
            case R.id.linEyeLarge:
                seekBar.setProgress(15);
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                bottomPanel.setVisibility(View.VISIBLE);
                if (seekBar.getVisibility() == View.INVISIBLE) {
                    seekBar.setVisibility(View.VISIBLE);
                }
                mainBottomPanel.setVisibility(View.INVISIBLE);
                bottomPanel.startAnimation(upperAnim);
                mode = 2;
                new ApplyEyeOverlayTask(Act_Beauty_Eye.this.canvasView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                return;
            // The panel buttons are handled in a second switch, reached through default.
            default:
                switch (view.getId()) {
                    case R.id.linIbClose:
                        // Restores the seek-bar maximum whether the screen closes or returns to
                        // the main panel.
                        seekBar.setMax(maxProgress);
                        // On the main panel, close leaves the screen without setting a result.
                        if (mainBottomPanel.getVisibility() == View.VISIBLE) {
                            finish();
                            return;
                        }
                        MakeupView makeupView = canvasView;
                        // Inside a tool, the uncommitted change is dropped by painting
                        // previewBitmap, the last committed image, onto workCanvas before the main
                        // panel is shown again.
                        makeupView.workCanvas.drawBitmap(makeupView.previewBitmap, 0.0f, 0.0f, null);
                        bottomPanel.setVisibility(View.INVISIBLE);
                        mainBottomPanel.setVisibility(View.VISIBLE);
                        mainBottomPanel.startAnimation(upperAnim);
                        return;
                    case R.id.linIbDone:
                            MakeupView makeupView2 = canvasView;
                            // Committing saves the result and reloads it as the preview. Every
                            // task redraws from previewBitmap, so later tools build on this edit.
                            // A failed save keeps the last committed preview.
                            String savedPath = makeupView2.saveImage();
                            if (savedPath != null) {
                                makeupView2.previewBitmap = BitmapFactory.decodeFile(savedPath);
                            }
                            bottomPanel.setVisibility(View.INVISIBLE);
                            mainBottomPanel.setVisibility(View.VISIBLE);
                            mainBottomPanel.startAnimation(upperAnim);
                            seekBar.setMax(maxProgress);
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(windowFeature);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeup_activity_eye_new);
        WindowManager wm = getWindowManager();
        String imagePath = getIntent().getStringExtra("imagePath");
        this.bitmapContainer = findViewById(R.id.linEyeBitmap);
        findViewById(R.id.linEyeColor).setOnClickListener(this);
        findViewById(R.id.linEyeLarge).setOnClickListener(this);
        findViewById(R.id.linEyeBright).setOnClickListener(this);
        findViewById(R.id.linEyeDarkCircle).setOnClickListener(this);
        this.compareView =  findViewById(R.id.imgEyeCompare);
        this.compareView.setOnTouchListener(this);
        this.doneButton = findViewById(R.id.linIbDone);
        this.doneView = findViewById(R.id.linEyeDone);
        this.closeButton = findViewById(R.id.linIbClose);
        View.OnClickListener backClickListener = new BackClickListener(this);
        findViewById(R.id.iv_back_filter).setOnClickListener(backClickListener);
        this.doneButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.doneView.setOnClickListener(this);
        ImageView iv = findViewById(R.id.imgEyeColor);
        ImageView imgEyeLarge = findViewById(R.id.imgEyeLarge);
        ImageView imgEyeBright = findViewById(R.id.imgEyeBright);
        ImageView imgEyeDarkCircle = findViewById(R.id.imgEyeDarkCircle);
        TextView txtEyeColor = findViewById(R.id.txtEyeColor);
        TextView txtEyeLarge = findViewById(R.id.txtEyeLarge);
        TextView txtEyeBright = findViewById(R.id.txtEyeBright);
        TextView txtEyeHeader = findViewById(R.id.txtEyeHeader);
        TextView txtEyeDarkCircle = findViewById(R.id.txtEyeDarkCircle);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_slide_downs);
        this.upperAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_upper_anim);
        this.fromRightAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.act_from_right);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // BitmapLoader scales the image against the screen width in pixels, read from the default
        // display's metrics just above.
        originalBitmap = new BitmapLoader().loadScaledBitmap(getIntent().getStringExtra("imagePath"), (displayMetrics.widthPixels));
        // Without a readable image there is nothing to edit, so the screen closes at once.
        if (originalBitmap == null) {
            finish();
            return;
        }
        // The container is sized to the bitmap's pixel width and height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.originalBitmap.getWidth(), this.originalBitmap.getHeight());
        // This centres the bitmap-sized container.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.bitmapContainer.setLayoutParams(layoutParams);
        this.recyclerView = findViewById(R.id.eyeRecycleView);
        this.recyclerView.setHasFixedSize(true);
        // Horizontal list of color swatches; setHasFixedSize tells RecyclerView that adapter
        // changes do not change the list's own size.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setAdapter(new ColorAdapter(MakeupUtils.colors, false));
        RecyclerView recyclerView = this.recyclerView;
        Context context = this.toastRef;
        // Taps are detected by an item touch listener that wraps ColorItemClickListener, not by
        // click listeners on the swatch views.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new ColorItemClickListener()));

        LinearLayout linearLayout = this.bitmapContainer;
        // MakeupView is built from originalBitmap and added before detection starts, because
        // EyeDetectTask writes its results into this view.
        MakeupView mkupView = new MakeupView(this, this.originalBitmap);
        this.canvasView = mkupView;
        linearLayout.addView(this.canvasView);
        MakeupView makeupView = this.canvasView;
        // execute uses AsyncTask's default executor, which is serial since API 11. onPostExecute
        // then fills in the state that the tool tasks need.
        new EyeDetectTask(makeupView, false).execute(new Void[0]);
        this.seekBar =findViewById(R.id.eyeSeekBar);
        LinearLayout linearLayout1 = findViewById(R.id.linEyeSeekbar);
        LinearLayout linearLayout2 = findViewById(R.id.linEyeRecycleView);
        this.bottomPanel =  findViewById(R.id.linEyeBottom);
        this.mainBottomPanel =findViewById(R.id.linEyeBottomMain);
        // The maximum is set before the progress, so 23 is applied within the 0 to 35 range. The
        // listener is attached afterwards, so this initial value starts no task.
        this.seekBar.setMax(this.maxProgress);
        this.seekBar.setProgress(this.progress);
        this.seekBar.setOnSeekBarChangeListener(new ProgressListener());
        AdsManager.adDisplayer.startInterstitial(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // On the main panel, down shows originalBitmap and up shows previewBitmap. Inside a tool,
        // down shows previewBitmap and up shows baseBitmap, the tool's result. MOVE and CANCEL
        // change nothing.
        int action = motionEvent.getAction();
        // While pressed, the view shows the image from before
        // the current stage; on release it shows the current one again. Returning true keeps the
        // UP event coming.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                if (mainBottomPanel.getVisibility() == View.VISIBLE) {
                    MakeupView makeupView = this.canvasView;
                    makeupView.workCanvas.drawBitmap(makeupView.previewBitmap, 0.0f, 0.0f, null);
                    this.canvasView.invalidate();
                } else {
                    MakeupView makeupView2 = this.canvasView;
                    makeupView2.workCanvas.drawBitmap(makeupView2.baseBitmap, 0.0f, 0.0f, null);
                    this.canvasView.invalidate();
                }
            }
        } else if (mainBottomPanel.getVisibility() == View.VISIBLE) {
            this.canvasView.workCanvas.drawBitmap(this.originalBitmap, 0.0f, 0.0f, null);
            this.canvasView.invalidate();
        } else {
            MakeupView makeupView3 = this.canvasView;
            makeupView3.workCanvas.drawBitmap(makeupView3.previewBitmap, 0.0f, 0.0f, null);
            this.canvasView.invalidate();
        }
        return true;
    }

    /**
     * Runs once from onCreate. doInBackground picks the face box and builds the eye strokes and
     * the widened effectBounds. onPostExecute, on the UI thread, turns these into each tool's
     * paths, rects and bitmaps.
     */
    public class EyeDetectTask extends AsyncTask<Void, Void, Boolean> {

        public MakeupView makeupView;

        public EyeDetectTask(MakeupView makeupView, boolean z) {
            this.makeupView = makeupView;
        }

        /**
         * Posted with runOnUiThread because a toast is made on the main thread. It cancels any
         * toast still shown through the static field, shows the not-found message and closes the
         * screen.
         */
        public class ShowNotFoundToast implements Runnable {

            @Override
            public void run() {
                if (Act_Beauty_Eye.toast != null) {
                    Act_Beauty_Eye.toast.cancel();
                }
                Act_Beauty_Eye.toast = Toast.makeText(Act_Beauty_Eye.this.getApplicationContext(), "Could not find eyes...", Toast.LENGTH_SHORT);

                Act_Beauty_Eye.toast.show();
                Act_Beauty_Eye.this.finish();
            }
        }

        @Override
        public Boolean doInBackground(Void... voidArr) {
            try {
                // Landmarks and face boxes are read from static fields of Act_Beauty, so detection
                // must already have run there before this screen opens; a null faceRects throws
                // and ends in the not-found path.
                Act_Beauty_Eye.this.landmarks = Act_Beauty.faceLandmarks;
                int[] faceRects = Act_Beauty.faceRects;
                Act_Beauty_Eye.this.eyeRect = new int[4];
                int largestArea = 0;
                // boxes come in groups of four values; keep the one with the largest area
                for (int box = 0; box < faceRects.length / 4; box++) {
                    int start = box * 4;
                    int width = faceRects[start + 2] - faceRects[start];
                    int area = (faceRects[start + 3] - faceRects[start + 1]) * width;
                    // A box needs a positive area to be chosen, so with no boxes, or only empty
                    // ones, eyeRect stays all zeros.
                    if (area > largestArea) {
                        // Each side is clamped to the bitmap: left and top to at least 0, right
                        // and bottom to at most the width and height.
                        Act_Beauty_Eye.this.eyeRect[0] = Math.max(0, faceRects[start]);
                        Act_Beauty_Eye.this.eyeRect[1] = Math.max(0, faceRects[start + 1]);
                        Act_Beauty_Eye.this.eyeRect[2] = Math.min(faceRects[start + 2], Act_Beauty_Eye.this.originalBitmap.getWidth());
                        Act_Beauty_Eye.this.eyeRect[3] = Math.min(faceRects[start + 3], Act_Beauty_Eye.this.originalBitmap.getHeight());
                        largestArea = area;
                    }
                }
                // FaceRegion is built from the landmarks and the chosen box, and its two outlines
                // become the eye strokes that every tool uses.
                FaceRegion faceRegion = new FaceRegion(Act_Beauty_Eye.this.landmarks, Act_Beauty_Eye.this.eyeRect);
                this.makeupView.effect = faceRegion;
                MakeupView makeupView = this.makeupView;
                // addAll appends, so the stroke lists must be empty before this runs; onCreate
                // starts this task once per MakeupView.
                makeupView.firstEyeStrokes.addAll(makeupView.effect.getFirstOutline());
                MakeupView makeupView2 = this.makeupView;
                makeupView2.secondEyeStrokes.addAll(makeupView2.effect.getSecondOutline());
                MakeupView makeupView3 = this.makeupView;
                // A cast does not copy, so effectBounds and effect.bounds are the same Rect, and
                // the widening below changes both.
                makeupView3.effectBounds = (Rect) makeupView3.effect.bounds;
                makeupView3 = this.makeupView;
                // The sides grow one after another, each step using the width or height left by
                // the step before. Bounds (100,200,180,240) give left 100 - 80/8 = 90, top 200 -
                // 40/2 = 180, right 180 + 90/8 = 191 and bottom 240 + 60/8 = 247, each clamped to
                // the bitmap.
                makeupView3.effectBounds.left = Math.max(0, makeupView3.effectBounds.left - this.makeupView.effectBounds.width() / 8);
                makeupView = this.makeupView;
                Rect rect = makeupView.effectBounds;
                rect.top = Math.max(0, rect.top - (this.makeupView.effectBounds.height() / divisor));
                makeupView = this.makeupView;
                rect = makeupView.effectBounds;
                rect.right = Math.max(0, Math.min(originalBitmap.getWidth(), this.makeupView.effectBounds.right + (this.makeupView.effectBounds.width() / 8)));
                makeupView = this.makeupView;
                rect = makeupView.effectBounds;
                rect.bottom = Math.max(0, Math.min(originalBitmap.getHeight(), this.makeupView.effectBounds.bottom + (this.makeupView.effectBounds.height() / 8)));

            } catch (Exception e) {
                // Any exception, including missing data from Act_Beauty, ends in the not-found
                // toast and closes the screen; FALSE makes onPostExecute skip all setup.
                Act_Beauty_Eye.this.runOnUiThread(new ShowNotFoundToast());
                return Boolean.FALSE;
            }

                    return Boolean.TRUE;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Boolean bool) {
            // Each setup block below runs at most once per view, guarded by its own flag.
            if (bool) {
                // Lens setup needs strokes for both eyes. Without them lensReady stays false and
                // pixelBuffer stays unset, so ColorizeEyesTask only resets the base.
                if (!canvasView.lensReady) {
                    if (!(canvasView.firstEyeStrokes == null || canvasView.firstEyeStrokes.size() == 0)) {
                        if (!(canvasView.secondEyeStrokes == null || canvasView.secondEyeStrokes.size() == 0)) {
                            // These paths are in image coordinates and serve here only to measure
                            // the bounds; the brightenReady block later replaces both with offset
                            // paths.
                            canvasView.firstEyePath = MakeupUtils.buildPath(canvasView.firstEyeStrokes);
                            canvasView.secondEyePath = MakeupUtils.buildPath(canvasView.secondEyeStrokes);
                            canvasView.firstEyeBounds = MakeupUtils.getBounds(canvasView.firstEyePath, canvasView.previewBitmap);
                            canvasView.secondEyeBounds = MakeupUtils.getBounds(canvasView.secondEyePath, canvasView.previewBitmap);
                            if (canvasView.brushSizeUnset) {
                                canvasView.brushSizeUnset = false;
                                // The lens brush is 1.5 × the first outline's height, so a height
                                // of 40 gives 60. This is set only on the first pass, while
                                // brushSizeUnset is still true.
                                canvasView.brushSize = (int) (((float) canvasView.firstEyeBounds.height()) * 1.5f);
                            }
                            if (canvasView.firstLensCentre == null && canvasView.firstEyeBounds != null) {
                                canvasView.firstLensCentre = new Point(canvasView.firstEyeBounds.centerX(), canvasView.firstEyeBounds.centerY());
                            }
                            // lens area: union of the outline bounds and a brush-sized square around the center
                            canvasView.firstLensRect = new Rect();
                            // With bounds from 180 to 220 across, centre x 200 and brushSize 60,
                            // the square spans 170 to 230, so left is 170, right is 230 and the
                            // rect is 60 wide.
                            canvasView.firstLensRect.left = canvasView.firstEyeBounds.left > canvasView.firstLensCentre.x - (canvasView.brushSize / 2) ? canvasView.firstLensCentre.x - (canvasView.brushSize / 2) : canvasView.firstEyeBounds.left;
                            canvasView.firstLensRect.top = canvasView.firstEyeBounds.top > canvasView.firstLensCentre.y - (canvasView.brushSize / 2) ? canvasView.firstLensCentre.y - (canvasView.brushSize / 2) : canvasView.firstEyeBounds.top;
                            canvasView.firstLensRect.right = canvasView.firstEyeBounds.right > canvasView.firstLensCentre.x + (canvasView.brushSize / 2) ? canvasView.firstEyeBounds.right : canvasView.firstLensCentre.x + (canvasView.brushSize / 2);
                            canvasView.firstLensRect.bottom = canvasView.firstEyeBounds.bottom > canvasView.firstLensCentre.y + (canvasView.brushSize / 2) ? canvasView.firstEyeBounds.bottom : canvasView.firstLensCentre.y + (canvasView.brushSize / 2);
                            if (canvasView.secondLensCentre == null && canvasView.secondEyeBounds != null) {
                                canvasView.secondLensCentre = new Point(canvasView.secondEyeBounds.centerX(), canvasView.secondEyeBounds.centerY());
                            }
                            canvasView.secondLensRect = new Rect();
                            // Same union for the second eye, using the brushSize taken from the
                            // first eye's height.
                            canvasView.secondLensRect.left = canvasView.secondEyeBounds.left > canvasView.secondLensCentre.x - (canvasView.brushSize / 2) ? canvasView.secondLensCentre.x - (canvasView.brushSize / 2) : canvasView.secondEyeBounds.left;
                            canvasView.secondLensRect.top = canvasView.secondEyeBounds.top > canvasView.secondLensCentre.y - (canvasView.brushSize / 2) ? canvasView.secondLensCentre.y - (canvasView.brushSize / 2) : canvasView.secondEyeBounds.top;
                            canvasView.secondLensRect.right = canvasView.secondEyeBounds.right > canvasView.secondLensCentre.x + (canvasView.brushSize / 2) ? canvasView.secondEyeBounds.right : canvasView.secondLensCentre.x + (canvasView.brushSize / 2);
                            canvasView.secondLensRect.bottom = canvasView.secondEyeBounds.bottom > canvasView.secondLensCentre.y + (canvasView.brushSize / 2) ? canvasView.secondEyeBounds.bottom : canvasView.secondLensCentre.y + (canvasView.brushSize / 2);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inMutable asks BitmapFactory for mutable bitmaps from both resource
                            // decodes below.
                            options.inMutable = true;
                            // A mask left from an earlier pass is recycled before the field is
                            // replaced.
                            if (!(canvasView.lensMaskBitmap == null || canvasView.lensMaskBitmap.isRecycled())) {
                                canvasView.lensMaskBitmap.recycle();
                            }

                            canvasView.lensMaskBitmap = BitmapFactory.decodeResource(canvasView.context.getResources(), R.drawable.eyelensmask, options);
                            // The mask is scaled to a brushSize square, so with brushSize 60
                            // pixelBuffer holds 3600 ints.
                            canvasView.lensMaskBitmap = Bitmap.createScaledBitmap(canvasView.lensMaskBitmap, canvasView.brushSize, canvasView.brushSize, false);
                            canvasView.pixelBuffer = new int[(canvasView.lensMaskBitmap.getWidth() * canvasView.lensMaskBitmap.getHeight())];
                            // pixelBuffer keeps these mask pixels so that ColorizeEyesTask can
                            // tint them in place.
                            canvasView.lensMaskBitmap.getPixels(canvasView.pixelBuffer, 0, canvasView.lensMaskBitmap.getWidth(), 0, 0, canvasView.lensMaskBitmap.getWidth(), canvasView.lensMaskBitmap.getHeight());
                            if (!(canvasView.lensBitmap == null || canvasView.lensMaskBitmap.isRecycled())) {
                                canvasView.lensBitmap.recycle();
                            }
                            canvasView.lensBitmap = BitmapFactory.decodeResource(canvasView.context.getResources(), R.drawable.eye_lens, options);
                            // The lens image is scaled to the same square as the mask, so the two
                            // line up when the mask is drawn over it.
                            canvasView.lensBitmap = Bitmap.createScaledBitmap(canvasView.lensBitmap, canvasView.brushSize, canvasView.brushSize, false);
                            if (!(canvasView.firstLensBitmap == null || canvasView.firstLensBitmap.isRecycled())) {
                                canvasView.firstLensBitmap.recycle();
                            }
                            // Scratch bitmaps sized to the lens rects, in which ColorizeEyesTask
                            // composes each eye's lens.
                            canvasView.firstLensBitmap = Bitmap.createBitmap(canvasView.firstLensRect.width(), canvasView.firstLensRect.height(), Bitmap.Config.ARGB_8888);
                            if (!(canvasView.secondLensBitmap == null || canvasView.secondLensBitmap.isRecycled())) {
                                canvasView.secondLensBitmap.recycle();
                            }
                            canvasView.secondLensBitmap = Bitmap.createBitmap(canvasView.secondLensRect.width(), canvasView.secondLensRect.height(), Bitmap.Config.ARGB_8888);
                            canvasView.lensReady = true;
                        }
                    }
                }


                // The enlarge meshes are built from each eye's strokes with the shared
                // cheekStrokes and sourceBitmap; ApplyEyeOverlayTask skips an eye whose mesh is
                // empty.
                if (!canvasView.meshesReady) {
                    canvasView.firstEyeMesh = MakeupUtils.buildMesh(canvasView.firstEyeStrokes, canvasView.cheekStrokes, canvasView.sourceBitmap);
                    canvasView.secondEyeMesh = MakeupUtils.buildMesh(canvasView.secondEyeStrokes, canvasView.cheekStrokes, canvasView.sourceBitmap);
                    canvasView.meshesReady = true;
                }

                // This block must follow the lens block, because it replaces firstEyePath and
                // secondEyePath, which the lens block used to measure firstEyeBounds and
                // secondEyeBounds.
                if (!canvasView.brightenReady) {
                    canvasView.brightenReady = true;
                    // linePaint is set to SRC_IN here and again in the dark-circle block below.
                    canvasView.linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvasView.fillPaint.setColor(Color.WHITE);
                    canvasView.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    canvasView.fillPaint.setAntiAlias(true);
                    if (!(canvasView.firstEyeStrokes == null || canvasView.firstEyeStrokes.size() == 0)) {
                        canvasView.firstEyePath = MakeupUtils.buildPath(FacePoint.resample(canvasView.firstEyeStrokes, 2, 20, false));
                        // Each path is shifted by its own padded rect's origin so that it is local
                        // to that rect; the second eye is set up only when the first has strokes.
                        canvasView.firstEyeRect = MakeupUtils.getPaddedBounds(canvasView.firstEyePath, canvasView.previewBitmap, 5);
                        canvasView.firstEyePath.offset((float) (-canvasView.firstEyeRect.left), (float) (-canvasView.firstEyeRect.top));
                        if (!(canvasView.secondEyeStrokes == null || canvasView.secondEyeStrokes.size() == 0)) {
                            canvasView.secondEyePath = MakeupUtils.buildPath(FacePoint.resample(canvasView.secondEyeStrokes, 2, 20, false));
                            canvasView.secondEyeRect = MakeupUtils.getPaddedBounds(canvasView.secondEyePath, canvasView.previewBitmap, 5);
                            canvasView.secondEyePath.offset((float) (-canvasView.secondEyeRect.left), (float) (-canvasView.secondEyeRect.top));
                        }
                    }
                }

                if (!canvasView.darkCircleReady) {
                    canvasView.darkCircleReady = true;
                    canvasView.linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    if (!(canvasView.firstEyeStrokes == null || canvasView.firstEyeStrokes.size() == 0)) {
                        // Closed outlines for the dark-circle tool, with bounds taken in image
                        // coordinates.
                        canvasView.firstEyeOutline = MakeupUtils.buildClosedPath(FacePoint.resampleClosed(canvasView.firstEyeStrokes, 2, 20));
                        canvasView.firstOutlineRect = MakeupUtils.getBounds(canvasView.firstEyeOutline, canvasView.previewBitmap);
                        if (!(canvasView.secondEyeStrokes == null || canvasView.secondEyeStrokes.size() == 0)) {
                            canvasView.secondEyeOutline = MakeupUtils.buildClosedPath(FacePoint.resampleClosed(canvasView.secondEyeStrokes, 2, 20));
                            canvasView.secondOutlineRect = MakeupUtils.getBounds(canvasView.secondEyeOutline, canvasView.previewBitmap);
                            // fillPaint takes each eye's average color just before that eye's
                            // patch is filled, so each patch uses its own eye's tone.
                            canvasView.fillPaint.setColor(MakeupUtils.getAverageColor(canvasView.previewBitmap, canvasView.firstOutlineRect));
                            canvasView.firstOutlinePatch = Bitmap.createBitmap(canvasView.firstOutlineRect.width(), canvasView.firstOutlineRect.height(), Bitmap.Config.ARGB_8888);
                            // fillRegion is called while the outlines are still in image
                            // coordinates, and they are shifted only afterwards, so both fill
                            // calls must stay before the offsets.
                            MakeupUtils.fillRegion(canvasView.scratchCanvas, canvasView.firstEyeOutline, canvasView.firstOutlineRect, canvasView.previewBitmap, canvasView.firstOutlinePatch, canvasView.fillPaint);
                            canvasView.fillPaint.setColor(MakeupUtils.getAverageColor(canvasView.previewBitmap, canvasView.secondOutlineRect));
                            canvasView.secondOutlinePatch = Bitmap.createBitmap(canvasView.secondOutlineRect.width(), canvasView.secondOutlineRect.height(), Bitmap.Config.ARGB_8888);
                            MakeupUtils.fillRegion(canvasView.scratchCanvas, canvasView.secondEyeOutline, canvasView.secondOutlineRect, canvasView.previewBitmap, canvasView.secondOutlinePatch, canvasView.fillPaint);
                            // After the offset, the outlines match the patch-local coordinates in
                            // which ApplyDarkCircleTask blends the patches.
                            canvasView.firstEyeOutline.offset((float) (-canvasView.firstOutlineRect.left), (float) (-canvasView.firstOutlineRect.top));
                            canvasView.secondEyeOutline.offset((float) (-canvasView.secondOutlineRect.left), (float) (-canvasView.secondOutlineRect.top));
                        }
                    }
                }
            }
        }

    }

}
