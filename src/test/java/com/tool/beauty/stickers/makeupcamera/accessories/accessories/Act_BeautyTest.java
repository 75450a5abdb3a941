/*
 * Tests Act_Beauty, a hub that loads the image at SharedImageHolder.imagePath and runs face
 * detection into its static faceRects and faceLandmarks. Each tool button starts a tool screen for
 * a result. Only an accepted result code replaces selectedPath and reloads mainImage, and Next
 * forwards the current path to FilterActivity. EditingTestTools.adsOff runs before each test.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.Filter.FilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import unnamed.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_BeautyTest {
    @Before
    public void setUp() {
        EditingTestTools.adsOff();
    }

    @Test
    public void hubFindsFaceOpensToolTakesResultAndGoesOn() throws Exception {
        String input = EditingTestTools.writePng("crop.png", 200, 100, Color.GRAY, Color.GRAY);
        SharedImageHolder.imagePath = input;
        Act_Beauty hub = Robolectric.buildActivity(Act_Beauty.class).setup().get();
        // Even a flat grey image yields face data here: four values in faceRects and 68 landmark
        // points, which the tool screens then read.
        assertEquals(4, Act_Beauty.faceRects.length);
        assertEquals(68, Act_Beauty.faceLandmarks.size());

        hub.findViewById(R.id.linBeautyBlur).performClick();
        Intent blur = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(Act_Beauty_Blur.class.getName(), blur.getComponent().getClassName());
        assertEquals(input, blur.getStringExtra("imagePath"));

        // A tool's temp.png, of another size so that the reload shows.
        String temp = EditingTestTools.writePng("temp.png", 120, 60, Color.WHITE, Color.WHITE);
        Intent data = new Intent().setData(Uri.fromFile(new File(temp)));
        // RESULT_CANCELED keeps the input path and its 200-pixel-wide bitmap; only code 400, which
        // the blur tool returns on success, switches to temp.png and reloads it at 120 pixels
        // wide.
        shadowOf(hub).receiveResult(blur, Activity.RESULT_CANCELED, data);
        assertEquals(input, hub.selectedPath);
        assertEquals(200, ((BitmapDrawable) hub.mainImage.getDrawable()).getBitmap().getWidth());
        shadowOf(hub).receiveResult(blur, 400, data);
        assertEquals(temp, hub.selectedPath);
        assertEquals(120, ((BitmapDrawable) hub.mainImage.getDrawable()).getBitmap().getWidth());

        hub.findViewById(R.id.imgBeautyNext).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(temp, next.getStringExtra("imagePath"));
    }

    @Test
    public void unreadableImageLeavesNoFaceAndEachToolCloses() throws Exception {
        // A missing file leaves mainImage without a bitmap and both face fields empty rather than
        // null.
        SharedImageHolder.imagePath = "/no/such/crop.jpeg";
        Act_Beauty hub = Robolectric.buildActivity(Act_Beauty.class).setup().get();
        assertNull(((BitmapDrawable) hub.mainImage.getDrawable()).getBitmap());
        assertEquals(0, Act_Beauty.faceRects.length);
        assertEquals(0, Act_Beauty.faceLandmarks.size());

        // Each tool is built from the exact intent the hub started and, in this state, must finish
        // while it is being created.
        for (int id : new int[] {R.id.linBeautyBlur, R.id.linBeautyWhite, R.id.linBeautyTeeth, R.id.linBeautyEye}) {
            hub.findViewById(id).performClick();
            Intent tool = shadowOf(hub).getNextStartedActivityForResult().intent;
            Class<? extends Activity> screen = Class.forName(tool.getComponent().getClassName()).asSubclass(Activity.class);
            assertTrue(Robolectric.buildActivity(screen, tool).create().get().isFinishing());
        }
    }
}
