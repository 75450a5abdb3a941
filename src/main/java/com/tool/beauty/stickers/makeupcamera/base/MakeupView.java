/*
 * Displays a photo inside a view and keeps editable copies of it. The constructor makes three
 * mutable ARGB_8888 copies of the source. The work copy is what onDraw paints and saveImage writes
 * as a PNG. The base copy is a snapshot that restoreBase paints back over the work copy.
 * onSizeChanged builds the matrix that fits and centres the image in the view, so onDraw depends
 * on a layout pass having happened first. The many face, brush and lens fields are declared here
 * for the editing tools and are not touched by this code.
 */
package com.tool.beauty.stickers.makeupcamera.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPaths;
import unnamed.Effect;
import unnamed.FacePoint;

public class MakeupView extends View {

    public Rect faceRect;
    public Path facePath;
    public Paint eyePaint;
    public Paint lipPaint;
    public Bitmap maskBitmap;
    public int[] pixelBuffer;
    public Canvas maskCanvas;
    public Rect eyeRect;
    public Path secondEyePath;
    public int[] maskPixels;
    /**
     * Maps image pixels to view pixels. It is assigned only in onSizeChanged, once the view has a
     * positive size, and onDraw reads it.
     */
    public Matrix imageMatrix;
    public Rect leftEyeRect;
    public Path leftEyePath;
    public Path rightEyePath;
    public Path firstEyePath;
    public Path upperLipPath;
    public int brushSize;
    public Rect rightEyeRect;
    public Point secondLensCentre;
    public Rect firstEyeRect;
    public Point firstLensCentre;
    public Rect secondEyeRect;
    public Bitmap eyeBitmap;
    public Rect cheekRect;
    public Path lowerLipPath;
    public Bitmap lipBitmap;
    public Rect leftCheekRect;
    public Bitmap cheekBitmap;
    public Rect rightCheekRect;
    public Rect browRect;
    public Path mouthPath;
    public Bitmap browBitmap;
    public Canvas overlayCanvas;
    public Bitmap secondOutlinePatch;
    public int[] brushPixels;
    public int brushAlpha;
    public Path cheekPath;
    public Effect effect;
    public Rect cropRect;
    public Bitmap brushBitmap;
    public Canvas brushCanvas;
    public Paint cheekPaint;
    public Path leftCheekPath;
    public Path rightCheekPath;
    public Bitmap scratchBitmap;
    public Path browPath;
    public Path leftBrowPath;
    public Paint browPaint;
    public Rect guideRect;
    public Path rightBrowPath;
    public Rect selectionRect;
    public int[] sourcePixels;
    public Rect dirtyRect;
    public Paint maskPaint;
    public Canvas layerCanvas;
    public Bitmap layerBitmap;
    public Paint brushPaint;
    public Canvas resultCanvas;
    public Path cropPath;
    public Paint circlePaint;
    public Path selectionPath;
    public int[] resultPixels;
    public Bitmap resultBitmap;

    // Eye tool state for the first and the second eye. The outlines are in image coordinates until
    // the patches are cut, then local to their outline rects.
    public Path firstEyeOutline, secondEyeOutline;
    public Rect firstOutlineRect, secondOutlineRect;
    public Bitmap firstOutlinePatch;
    public Bitmap lensMaskBitmap;
    public Bitmap lensBitmap;
    public Canvas lensCanvas;
    public Bitmap firstLensBitmap, secondLensBitmap;
    public Rect firstLensRect, secondLensRect;
    public Rect firstEyeBounds, secondEyeBounds;
    public Rect effectBounds;
    // The enlarge task skips a side while its mesh is empty, so the meshes must never be null.
    public List<FacePoint> firstEyeMesh = new ArrayList<>(), secondEyeMesh = new ArrayList<>();

    public boolean brushSizeUnset = true;
    public boolean lensReady = false;
    public boolean meshesReady = false;
    public boolean undoAvailable = false;
    public boolean lipEnabled = false;
    public boolean eyeEnabled = false;
    public boolean brightenReady = false;

    public Paint filterPaint;
    public Canvas scratchCanvas;
    public Context context;
    public Bitmap sourceBitmap;
    public Paint fillPaint;
    public Paint linePaint;
    public Paint outlinePaint;
    public Paint overlayPaint;
    public Paint pointPaint;

    public List<FacePoint> firstEyeStrokes;
    public List<FacePoint> secondEyeStrokes;
    public List<FacePoint> cheekStrokes;
    public List<FacePoint> undoStrokes;
    public List<FacePoint> redoStrokes;
    public List<FacePoint> brushStrokes;
    public List<FacePoint> eraseStrokes;

    public boolean darkCircleReady;

    /**
     * The edited image that is drawn on screen and saved. All drawing through workCanvas lands
     * here.
     */
    public Bitmap workBitmap;
    public Canvas workCanvas;
    public Bitmap previewBitmap;
    /**
     * A snapshot of the source taken at construction. restoreBase copies it onto workBitmap to
     * undo edits.
     */
    public Bitmap baseBitmap;
    public Canvas baseCanvas;

    /**
     * sourceBitmap must be non-null, since it is copied three times and later sized in
     * onSizeChanged.
     */
    public MakeupView(Context context, Bitmap sourceBitmap) {
        super(context);
    filterPaint = new Paint();
        this.context = context;
        this.sourceBitmap = sourceBitmap;
        // Bitmap filtering smooths the image when onDraw scales it through imageMatrix.
        filterPaint.setFilterBitmap(true);

        fillPaint = new Paint();
        linePaint = new Paint();

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1);
        outlinePaint.setColor(0xFF000000);

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The top byte 0x7F gives an alpha of 127 out of 255, so fills with this paint are about
        // half transparent.
        overlayPaint.setColor(0x7FFF7F50);
        overlayPaint.setStyle(Paint.Style.FILL);

        pointPaint = new Paint();
        pointPaint.setColor(0xFFFFFFFF);
        pointPaint.setStrokeWidth(3);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);

        firstEyeStrokes = new ArrayList<>();
        secondEyeStrokes = new ArrayList<>();
        cheekStrokes = new ArrayList<>();
        undoStrokes = new ArrayList<>();
        redoStrokes = new ArrayList<>();
        brushStrokes = new ArrayList<>();
    eraseStrokes = new ArrayList<>();

        darkCircleReady = false;

        // working bitmap + canvases
        workBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        workCanvas = new Canvas(workBitmap);

    // No canvas wraps the preview copy here, unlike the work and base copies.
    previewBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // copy kept as snapshot for restore
        baseBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Lets other code draw into the snapshot, which changes what restoreBase later puts back.
        baseCanvas = new Canvas(baseBitmap);

    // The canvas has no bitmap yet, so setBitmap must be called before anything is drawn through
    // it.
    scratchCanvas = new Canvas();
  }

    // Draws the base snapshot back onto the working bitmap.
    public void restoreBase() {
        // Both bitmaps are copies of the same source with the same size, so drawing at the origin
        // lines the snapshot up pixel for pixel.
        workCanvas.drawBitmap(baseBitmap, 0, 0, null);
    }

    @SuppressLint("WrongThread")
    public String saveImage() {
        // The file name is the current time in milliseconds, so saves made in different
        // milliseconds never overwrite each other.
        String path = AppPaths.imageSavePath
                + String.valueOf(System.currentTimeMillis())
                + ".png";
        // Creates any missing parent folders so the stream can open the file.
        new File(path).getParentFile().mkdirs();
        // Try-with-resources closes the stream on success and on failure.
        try (OutputStream os = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            workBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write returns no path, so no caller reads a missing or partial file.
            return null;
        }
        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // imageMatrix must already be set by onSizeChanged before this runs.
        canvas.drawBitmap(workBitmap, imageMatrix, filterPaint);
    }

  // Scales the image to fit inside the view and centers it.
  @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero width or height would give a scale of 0, so in that case the previous matrix is
        // kept and no redraw is requested.
        if (w > 0 && h > 0) {

            float imageWidth = sourceBitmap.getWidth();
            float imageHeight = sourceBitmap.getHeight();

            float scaleX = w / imageWidth;
            float scaleY = h / imageHeight;

            // Taking the smaller ratio keeps the whole image visible. For example, a 1000×500
            // image in a 400×400 view gives scaleX 0.4 and scaleY 0.8, so the scale is 0.4 and the
            // image shows at 400×200.
            float scale = Math.min(scaleX, scaleY);

            imageMatrix = new Matrix();
            imageMatrix.reset();
            imageMatrix.postScale(scale, scale);

      // The margins split the leftover space evenly. In the 400×400 example, dx is 0 and dy is
      // (400 − 200) / 2 = 100.
      float dx = (w - imageWidth * scale) / 2.0f;
            float dy = (h - imageHeight * scale) / 2.0f;

            // The translation is applied after the scale, so dx and dy are in view pixels, not
            // image pixels.
            imageMatrix.postTranslate(dx, dy);

            invalidate();
        }
    }

    @Override
    public
    void setOnCreateContextMenuListener(OnCreateContextMenuListener mOnCreateContextMenuListener) {
        super.setOnCreateContextMenuListener(mOnCreateContextMenuListener);
    }

    public enum ActionType { NONE, APPLY, CANCEL }
}
