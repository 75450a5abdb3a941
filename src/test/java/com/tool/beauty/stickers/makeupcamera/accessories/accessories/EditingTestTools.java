/*
 * Shared helpers for the editing-screen tests: they switch ads off, write two-colour PNG inputs
 * into the cache folder and replay a horizontal finger stroke onto an ImageView in bitmap
 * coordinates. stroke reads the view's current image matrix. It first idles the main looper so
 * that pending work, such as the layout that sets the matrix, has run.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Input images and finger strokes for the editing screens' tests. */
public class EditingTestTools {
    /** Ads with no ids configured: every interstitial and back ad goes straight on. */
    public static void adsOff() {
        // Replaces the shared displayer with a fresh one for the application; call it before
        // building the screen under test.
        AdsManager.adDisplayer = new AdsManager.AdDisplayer(RuntimeEnvironment.getApplication());
    }

    /** A w x h PNG in the cache folder, left half (x < w/2) one colour, right half the other. */
    public static String writePng(String name, int w, int h, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // For w = 200, columns 0 to 99 get left and 100 to 199 get right; with an odd
                // width such as 5, the middle column 2 goes to the right.
                bitmap.setPixel(x, y, x < w / 2 ? left : right);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A finger drawn along bitmap row y from x0 to x1, mapped to the view through its image matrix. */
    public static void stroke(ImageView view, float y, float x0, float x1) {
        shadowOf(Looper.getMainLooper()).idle();
        float[] m = new float[9];
        // Only scale m[0], m[4] and offset m[2], m[5] are used, so rotation or skew is ignored;
        // bitmap x maps to x * m[0] + m[2], so with scale 2 and offset 10 bitmap x 10 lands at
        // view x 30.
        view.getImageMatrix().getValues(m);
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, x0 * m[0] + m[2], y * m[4] + m[5]);
        // Moves step 10 bitmap pixels; from 10 to 190 that is 18 moves, at 20 through 190,
        // followed by UP at 190.
        for (float x = x0 + 10; x <= x1; x += 10) {
            touch(view, t, MotionEvent.ACTION_MOVE, x * m[0] + m[2], y * m[4] + m[5]);
        }
        touch(view, t, MotionEvent.ACTION_UP, x1 * m[0] + m[2], y * m[4] + m[5]);
    }

    private static void touch(View view, long t, int action, float x, float y) {
        // Every event carries the same down time t, so they form one gesture; each is recycled
        // after dispatch.
        MotionEvent event = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static int grey(int value) {
        // Opaque grey with equal channels; grey(128) is the colour of the flat whitening inputs.
        return Color.rgb(value, value, value);
    }
}
