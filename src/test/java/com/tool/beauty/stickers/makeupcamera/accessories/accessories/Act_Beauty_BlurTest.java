/*
 * Tests Act_Beauty_Blur, opened with a 200x100 PNG in its imagePath extra. A stroke drawn on
 * drawView marks where the blur goes. Done then saves temp.png and returns its file Uri with code
 * 400, or, if nothing was drawn, returns RESULT_CANCELED with the input path; either way the
 * activity finishes.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_Beauty_BlurTest {
    private String input;

    @Before
    public void setUp() throws Exception {
        EditingTestTools.adsOff();
        input = EditingTestTools.writePng("blur-in.png", 200, 100, Color.BLACK, Color.WHITE);
    }

    /**
     * Every call builds a new activity on the same input file written in setUp.
     */
    private Act_Beauty_Blur open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Beauty_Blur.class).putExtra("imagePath", input);
        return Robolectric.buildActivity(Act_Beauty_Blur.class, intent).setup().get();
    }

    @Test
    public void strokeThenDoneSavesBlurUnderTheStrokeOnly() {
        Act_Beauty_Blur blur = open();
        EditingTestTools.stroke(blur.drawView, 50, 10, 190);
        blur.doneButton.performClick();

        // 400 is the success code the Act_Beauty hub accepts; the output keeps the input's 200x100
        // size.
        assertEquals(400, shadowOf(blur).getResultCode());
        Uri uri = shadowOf(blur).getResultIntent().getData();
        assertTrue(uri.getPath().endsWith("/temp.png"));
        Bitmap out = BitmapFactory.decodeFile(uri.getPath());
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        // Black and white meet at x = 100: blurred, it is grey; away from the stroke both stay sharp.
        int red = Color.red(out.getPixel(100, 50));
        // The 60..200 range accepts any mix of the two sides rather than one exact blurred value.
        assertTrue("blurred " + red, red > 60 && red < 200);
        assertEquals(Color.WHITE, out.getPixel(100, 5));
        assertEquals(Color.BLACK, out.getPixel(5, 95));
        assertTrue(blur.isFinishing());
    }

    @Test
    public void doneWithoutStrokeCancelsWithTheInput() {
        Act_Beauty_Blur blur = open();
        blur.doneButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blur).getResultCode());
        assertEquals(input, shadowOf(blur).getResultIntent().getData().getPath());
        assertTrue(blur.isFinishing());
    }
}
