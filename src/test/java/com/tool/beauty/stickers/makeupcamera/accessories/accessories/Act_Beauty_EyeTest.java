/*
 * Tests Act_Beauty_Eye, which edits both eyes of a photo using the face data Act_Beauty leaves in
 * static fields. open() saves a 200x100 photo, fills faceRects and faceLandmarks with the same
 * detector and starts the screen. Each tool button changes canvasView.workBitmap, and tests
 * compare it with a copy taken first, requiring changes inside both eye areas and nowhere else.
 * The tool's Done commits an edit, Close drops an uncommitted one, and the main Done saves under
 * AppPaths.imageSavePath and returns the file with code 100. click() idles the looper so each
 * task's onPostExecute has run before the checks.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beauty.camera.makeup.beauty.sticker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPaths;
import unnamed.FaceLandmarkDetector;
import unnamed.FacePoint;

/**
 * 200x100 photos; the hub's face finder puts the eyes at (68,42) and (132,42), 32x8 px each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_Beauty_EyeTest {

    @Before
    public void setUp() {
        EditingTestTools.adsOff();
        // The screen's tasks then run at once; their onPostExecute still waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void brightenLightensOnlyTheEyes() throws Exception {
        // A uniform grey photo, so any pixel that differs afterwards was changed by the tool.
        Act_Beauty_Eye a = open(flat(128), true);
        Bitmap before = a.canvasView.workBitmap.copy(Bitmap.Config.ARGB_8888, false);
        click(a, R.id.linEyeBright);
        // 15 × divisor 2 = +30 inside the outline.
        assertEquals(158, Color.red(a.canvasView.workBitmap.getPixel(68, 42)));
        assertOnlyInside(before, a.canvasView.workBitmap, a.canvasView.firstEyeRect, a.canvasView.secondEyeRect);
    }

    @Test
    public void colourTintsTheLensesAndATapRetints() throws Exception {
        Act_Beauty_Eye a = open(flat(128), true);
        Bitmap before = a.canvasView.workBitmap.copy(Bitmap.Config.ARGB_8888, false);
        click(a, R.id.linEyeColor);
        // Blue exceeding red by more than 20 inside the first lens shows the default tint is blue.
        int blue = a.canvasView.workBitmap.getPixel(72, 42);
        assertTrue(Color.blue(blue) > Color.red(blue) + 20);
        // The lens is laid on with a 2 px blur, which reaches up to 3 px past its rect.
        Rect first = new Rect(a.canvasView.firstLensRect), second = new Rect(a.canvasView.secondLensRect);
        first.inset(-3, -3);
        second.inset(-3, -3);
        assertOnlyInside(before, a.canvasView.workBitmap, first, second);

        // A tap on the first swatch (brown) while recolouring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one second of idling just before also ran delayed work, so the list has its swatch
        // children to tap.
        RecyclerView list = a.findViewById(R.id.eyeRecycleView);
        View swatch = list.getChildAt(0);
        float x = swatch.getLeft() + swatch.getWidth() / 2f, y = swatch.getTop() + swatch.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a tap at the swatch's centre, in list
        // coordinates like the swatch's own left and top.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, a.colorIndex);
        int brown = a.canvasView.workBitmap.getPixel(72, 42);
        assertTrue(Color.red(brown) > Color.blue(brown) + 10);

        // Dropping the tint and brightening next still brightens just the eyes.
        click(a, R.id.linIbClose);
        // Close has reverted the tint, so brightening starts again from 128 and gives 158.
        click(a, R.id.linEyeBright);
        assertEquals(158, Color.red(a.canvasView.workBitmap.getPixel(68, 42)));
        // The eye rect's corner stays 128 because only the outline inside the rect is brightened.
        assertEquals(128, Color.red(a.canvasView.workBitmap.getPixel(a.canvasView.firstEyeRect.left + 1, a.canvasView.firstEyeRect.top + 1)));
    }

    @Test
    public void enlargeGrowsTheEyes() throws Exception {
        // A white photo with a 3x3 black dot at each eye centre: darkness() starts at 9 × 255 =
        // 2295 per eye, and enlarging must push it above 2524.5.
        Bitmap photo = flat(255);
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                photo.setPixel(68 + x, 42 + y, Color.BLACK);
                photo.setPixel(132 + x, 42 + y, Color.BLACK);
            }
        }
        Act_Beauty_Eye a = open(photo, true);
        Bitmap before = a.canvasView.workBitmap.copy(Bitmap.Config.ARGB_8888, false);
        click(a, R.id.linEyeLarge);
        Bitmap after = a.canvasView.workBitmap;
        assertTrue(darkness(after, 68) > darkness(before, 68) * 1.1);
        assertTrue(darkness(after, 132) > darkness(before, 132) * 1.1);
        assertOnlyInside(before, after, meshArea(a.canvasView.firstEyeMesh), meshArea(a.canvasView.secondEyeMesh));
    }

    @Test
    public void darkCircleEvensOutTheEyes() throws Exception {
        // Dark above row 42, light from it down.
        Bitmap photo = flat(200);
        for (int y = 0; y < 42; y++) {
            for (int x = 0; x < 200; x++) {
                photo.setPixel(x, y, EditingTestTools.grey(60));
            }
        }
        Act_Beauty_Eye a = open(photo, true);
        Bitmap before = a.canvasView.workBitmap.copy(Bitmap.Config.ARGB_8888, false);
        click(a, R.id.linEyeDarkCircle);
        // This 24x6 rect straddles row 42 with three rows at 60 and three at 200, so spread()
        // starts at 70 around a mean of 130 and must fall below 56.
        Rect eye = new Rect(56, 39, 80, 45);
        assertTrue(spread(a.canvasView.workBitmap, eye) < spread(before, eye) * 0.8);
        assertOnlyInside(before, a.canvasView.workBitmap, a.canvasView.firstOutlineRect, a.canvasView.secondOutlineRect);
    }

    @Test
    public void commitSurvivesCloseAndDoneReturnsTheSavedFile() throws Exception {
        // Brightening is committed with Done; the dark-circle edit is then dropped with Close,
        // which must leave the committed +30.
        Act_Beauty_Eye a = open(flat(128), true);
        click(a, R.id.linEyeBright);
        click(a, R.id.linIbDone);
        click(a, R.id.linEyeDarkCircle);
        click(a, R.id.linIbClose);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linEyeBottomMain).getVisibility());
        assertEquals(158, Color.red(a.canvasView.workBitmap.getPixel(68, 42)));

        click(a, R.id.linEyeDone);
        // The save succeeded, so the result carries the written file's path with code 100.
        assertEquals(100, shadowOf(a).getResultCode());
        File saved = new File(shadowOf(a).getResultIntent().getData().getPath());
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, out.getWidth());
        assertEquals(158, Color.red(out.getPixel(68, 42)));
        // (100, 90) lies outside both eyes and keeps the original 128.
        assertEquals(128, Color.red(out.getPixel(100, 90)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedSaveKeepsThePreviewAndReturnsNoFile() throws Exception {
        Act_Beauty_Eye a = open(flat(128), true);
        String folder = AppPaths.imageSavePath;
        // A file where the save folder should be, so no save can be written.
        File blocker = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blocker");
        blocker.createNewFile();
        AppPaths.imageSavePath = blocker.getPath() + "/";
        try {
            Bitmap preview = a.canvasView.previewBitmap;
            click(a, R.id.linEyeBright);
            click(a, R.id.linIbDone);
            // The failed commit must keep the same preview instance rather than replace it.
            assertSame(preview, a.canvasView.previewBitmap);
            click(a, R.id.linEyeDone);
            assertNull(shadowOf(a).getResultIntent().getData());
            assertTrue(a.isFinishing());
        } finally {
            // Restored even if an assertion fails, so later tests save to the normal folder.
            AppPaths.imageSavePath = folder;
        }
    }

    @Test
    public void noFaceDataClosesTheScreen() throws Exception {
        // With face false both static fields are null; the screen shows its toast and finishes.
        Act_Beauty_Eye a = open(flat(128), false);
        assertEquals("Could not find eyes...", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    private static Bitmap flat(int grey) {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(EditingTestTools.grey(grey));
        return photo;
    }

    /** Saves the photo, sets the face data as the hub does (or none) and opens the screen. */
    private static Act_Beauty_Eye open(Bitmap photo, boolean face) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "eye.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // faceLandmarks is cleared first, so when face is false both fields stay null.
        Act_Beauty.faceRects = face ? FaceLandmarkDetector.detectFaces(photo) : null;
        Act_Beauty.faceLandmarks = null;
        if (face) {
            float[] points = FaceLandmarkDetector.detectLandmarks(photo, Act_Beauty.faceRects);
            List<FacePoint> landmarks = new ArrayList<>();
            // Landmarks arrive as interleaved x, y floats; the i + 1 bound keeps a trailing odd
            // value from being read past the end.
            for (int i = 0; i + 1 < points.length; i += 2) {
                landmarks.add(new FacePoint(points[i], points[i + 1]));
            }
            Act_Beauty.faceLandmarks = landmarks;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Beauty_Eye.class)
                .putExtra("imagePath", file.getPath());
        Act_Beauty_Eye a = Robolectric.buildActivity(Act_Beauty_Eye.class, intent).setup().get();
        // Runs the work the screen posted while starting, so its bitmaps and eye areas are ready
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void click(Act_Beauty_Eye a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Some pixel changed in each rect and none outside them. */
    private static void assertOnlyInside(Bitmap before, Bitmap after, Rect first, Rect second) {
        // Scans the fixed 200x100 size; a changed pixel lying in both rects counts toward the
        // first.
        int inFirst = 0, inSecond = 0, outside = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                if (before.getPixel(x, y) != after.getPixel(x, y)) {
                    if (first.contains(x, y)) {
                        inFirst++;
                    } else if (second.contains(x, y)) {
                        inSecond++;
                    } else {
                        outside++;
                    }
                }
            }
        }
        assertTrue(inFirst > 0 && inSecond > 0);
        assertEquals(0, outside);
    }

    /**
     * Uses the first mesh point as top-left and the last as bottom-right; if the mesh were ordered
     * otherwise the Rect would be inverted, contains() would be false everywhere and
     * assertOnlyInside would fail.
     */
    private static Rect meshArea(List<FacePoint> mesh) {
        FacePoint last = mesh.get(mesh.size() - 1);
        return new Rect((int) mesh.get(0).x, (int) mesh.get(0).y, (int) last.x, (int) last.y);
    }

    /** Sum of (255 - red) within 12 px of (cx, 42). */
    private static long darkness(Bitmap b, int cx) {
        long sum = 0;
        // Covers the 25x25 square from cx - 12 to cx + 12 over rows 30 to 54, 625 pixels, where
        // white adds 0 and black adds 255.
        for (int x = cx - 12; x <= cx + 12; x++) {
            for (int y = 30; y <= 54; y++) {
                sum += 255 - Color.red(b.getPixel(x, y));
            }
        }
        return sum;
    }

    /** Standard deviation of red over the rect. */
    private static double spread(Bitmap b, Rect r) {
        double sum = 0, squares = 0;
        int n = r.width() * r.height();
        for (int x = r.left; x < r.right; x++) {
            for (int y = r.top; y < r.bottom; y++) {
                int v = Color.red(b.getPixel(x, y));
                sum += v;
                // Red is at most 255, so v * v fits an int before it is added to the double.
                squares += v * v;
            }
        }
        // Population standard deviation from the two sums: square root of the mean of squares
        // minus the squared mean.
        return Math.sqrt(squares / n - (sum / n) * (sum / n));
    }
}
