/*
 * Robolectric tests of the crop screen, run with native graphics so that bitmaps hold real pixels.
 * Each test launches CropActivity on a 1000x800 PNG with a 100 px green band on its left, picks a
 * mode, presses Done and reads back the saved JPEG. The file's size and aspect ratio, and the
 * colour at chosen pixels, show which part of the photo the frame kept and how it was rotated.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Crop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Beauty;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    private File photo;

    @Before
    public void setUp() throws Exception {
        AdsManager.Initializer.initialize(RuntimeEnvironment.getApplication());
        // A 1000x800 photo: a green band on the left 100 px, red elsewhere.
        Bitmap b = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.RED);
        // The clip limits the second fill to x 0 to 100, so only the band turns green.
        c.clipRect(0, 0, 100, 800);
        c.drawColor(Color.GREEN);
        // The photo sits at the root of external storage; its path is passed as the imagePath
        // extra.
        photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private CropActivity start() {
        // Set before each launch. setup() then drives the activity through create, start and
        // resume, so its views are laid out when the test clicks.
        Act_Option.cropPending = true;
        return Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("imagePath", photo.getAbsolutePath())).setup().get();
    }

    /** Clicks the mode, then Done; returns the saved crop after checking Act_Beauty opened. */
    private Bitmap cropWith(CropActivity a, int... buttons) {
        // Buttons are clicked in the order given, so a rotation listed before a fit button is
        // applied first.
        for (int id : buttons) a.findViewById(id).performClick();
        a.findViewById(R.id.buttonDone).performClick();
        // Done must open Act_Beauty; SharedImageHolder.imagePath then names the file it wrote.
        assertEquals(Act_Beauty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        File saved = new File(SharedImageHolder.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Selfie Beauty Camera/bichooser"), saved.getParentFile());
        // Eight digits, an underscore and six digits: the form of a yyyyMMdd_HHmmss stamp,
        // followed by the .jpeg extension.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the header is read, so outMimeType confirms the real format
        // whatever the extension says.
        BitmapFactory.decodeFile(saved.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        return BitmapFactory.decodeFile(saved.getPath());
    }

    @Test
    public void squareDoneSavesFittedJpegAndOpensHub() {
        CropActivity a = start();
        int display = a.getResources().getDisplayMetrics().widthPixels;
        // The 800 px square side shrinks with the display width: at 480 px wide it is 800 * 480 /
        // 1000 = 384, and at 1000 px or wider it stays 800.
        int side = 800 * Math.min(display, 1000) / 1000;
        Bitmap crop = cropWith(a, R.id.button1_1);
        assertEquals(side, crop.getWidth());
        assertEquals(side, crop.getHeight());
        // The square is centred, so the green band on the left is cut off.
        int left = crop.getPixel(2, side / 2);
        // Thresholds rather than exact colours allow for JPEG loss.
        assertTrue(Color.red(left) > 200 && Color.green(left) < 60);
        // Done is single-use per pick.
        a.findViewById(R.id.buttonDone).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void ratiosAndRotation() {
        // Each crop starts a fresh activity, so no mode or rotation carries over.
        Bitmap wide = cropWith(start(), R.id.button16_9);
        assertEquals(16f / 9, (float) wide.getWidth() / wide.getHeight(), 0.02f);
        Bitmap custom = cropWith(start(), R.id.buttonCustom);
        // The custom button yields a 7:5 frame; the 0.02 tolerance allows for rounding to whole
        // pixels.
        assertEquals(7f / 5, (float) custom.getWidth() / custom.getHeight(), 0.02f);
        Bitmap free = cropWith(start(), R.id.buttonFree);
        // Free mode keeps the whole photo, so the ratio is 1000 / 800 = 1.25.
        assertEquals(1.25f, (float) free.getWidth() / free.getHeight(), 0.02f);
        // Turned a quarter: the fitted image stands upright, the green band now on top.
        Bitmap turned = cropWith(start(), R.id.buttonRotateRight, R.id.buttonFitImage);
        // After the quarter turn the photo is 800x1000, so the ratio is 800 / 1000 = 0.8.
        assertEquals(0.8f, (float) turned.getWidth() / turned.getHeight(), 0.02f);
        assertTrue(Color.green(turned.getPixel(turned.getWidth() / 2, 2)) > 200);
        Bitmap back = cropWith(start(), R.id.buttonRotateLeft);
        // Turning the other way puts the band at the bottom, checked three rows up from the edge.
        assertTrue(Color.green(back.getPixel(back.getWidth() / 2, back.getHeight() - 3)) > 200);
    }

    /**
     * Sends a down at the start point, then one move and an up at the end point, so the view sees
     * the whole drag as one jump; times and meta state are 0.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = action == MotionEvent.ACTION_DOWN ? x0 : x1, y = action == MotionEvent.ACTION_DOWN ? y0 : y1;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void dragMovesAndResizesFrame() {
        CropActivity a = start();
        View v = a.cropView;
        int w = v.getWidth(), h = v.getHeight();
        Bitmap shown = a.cropView.getCroppedBitmap();
        // Locates the fitted photo on screen: it is scaled by the smaller ratio and centred. With
        // a 480x600 view and the 1000x800 photo, scale = min(0.48, 0.75) = 0.48, right = (480 +
        // 480) / 2 = 480 and bottom = (600 + 384) / 2 = 492.
        float scale = Math.min((float) w / shown.getWidth(), (float) h / shown.getHeight());
        float right = (w + shown.getWidth() * scale) / 2, bottom = (h + shown.getHeight() * scale) / 2;
        // FREE: the bottom-right corner dragged to the centre halves both sides.
        drag(v, right, bottom, w / 2f, h / 2f);
        // In that example the corner ends at (240, 300), leaving 240 of 480 px in width and 300 -
        // 108 = 192 of 384 px in height, half of each.
        Bitmap quarter = cropWith(a);
        // The two-pixel tolerance covers rounding between screen and photo pixels.
        assertEquals(shown.getWidth() / 2f, quarter.getWidth(), 2);
        assertEquals(shown.getHeight() / 2f, quarter.getHeight(), 2);
        // 1:1 frame dragged far left takes in the green band and stays square.
        CropActivity b = start();
        b.findViewById(R.id.button1_1).performClick();
        // Reuses the view size measured on a, as both activities use the same layout. Dragging
        // from the centre to x = 0 moves the frame to the left.
        drag(b.cropView, w / 2f, h / 2f, 0, h / 2f);
        Bitmap moved = cropWith(b);
        assertEquals(moved.getWidth(), moved.getHeight());
        // Green at column 2 shows the frame now covers the band.
        assertTrue(Color.green(moved.getPixel(2, moved.getHeight() / 2)) > 200);
    }

    @Test
    public void backLeaves() {
        // Both the back icon and the system back finish the screen.
        CropActivity a = start();
        a.findViewById(R.id.Iv_back_crop).performClick();
        assertTrue(a.isFinishing());
        CropActivity b = start();
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}
