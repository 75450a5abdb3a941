/*
 * Checks both whitening screens on a flat 200 x 100 grey 128 PNG whose path is passed in the
 * imagePath extra. setUp turns ads off so the ad checks pass straight on. A stroke along row 50
 * from x 10 to 190, followed by Done, must return result code 500 with temp.png. That file must
 * show a lightened band under the stroke and an untouched row far from it. The teeth test also
 * checks that back cancels.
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
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Skin whitening (Act_Beauty_White) and teeth whitening (WhittenFaceActivity) on flat grey 128. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteningTest {
    /**
     * Rebuilt for each test; each test sets the class to start before building its screen.
     */
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        EditingTestTools.adsOff();
        String input = EditingTestTools.writePng("white-in.png", 200, 100, EditingTestTools.grey(128), EditingTestTools.grey(128));
        intent = new Intent().putExtra("imagePath", input);
    }

    /** Strokes row 50, presses Done and checks the returned temp.png. */
    private void strokeAndDone(Activity screen, ImageView overlay, View done) {
        EditingTestTools.stroke(overlay, 50, 10, 190);
        done.performClick();
        // The screen must finish with result code 500 and a file URI as the result intent's data.
        assertEquals(500, shadowOf(screen).getResultCode());
        Uri uri = shadowOf(screen).getResultIntent().getData();
        assertTrue(uri.getPath().endsWith("/temp.png"));
        Bitmap out = BitmapFactory.decodeFile(uri.getPath());
        assertEquals(200, out.getWidth());
        // Pixel (100, 50) is mid-stroke and must reach at least 150 on every channel, up from 128;
        // pixel (100, 5) lies 45 rows away and must stay exactly grey 128, so the effect is local.
        int under = out.getPixel(100, 50);
        assertTrue(Color.red(under) >= 150 && Color.green(under) >= 150 && Color.blue(under) >= 150);
        assertEquals(EditingTestTools.grey(128), out.getPixel(100, 5));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skinStrokeThenDoneWhitensUnderTheStroke() {
        intent.setClass(RuntimeEnvironment.getApplication(), Act_Beauty_White.class);
        Act_Beauty_White skin = Robolectric.buildActivity(Act_Beauty_White.class, intent).setup().get();
        strokeAndDone(skin, skin.overlayView, skin.doneView);
    }

    @Test
    public void teethStrokeThenDoneWhitensUnderTheStrokeAndBackCancels() {
        intent.setClass(RuntimeEnvironment.getApplication(), WhittenFaceActivity.class);
        WhittenFaceActivity teeth = Robolectric.buildActivity(WhittenFaceActivity.class, intent).setup().get();
        strokeAndDone(teeth, teeth.editedView, teeth.doneButton);

        // Built afresh from the same intent, because the first screen has already finished.
        teeth = Robolectric.buildActivity(WhittenFaceActivity.class, intent).setup().get();
        teeth.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(teeth).getResultCode());
        assertTrue(teeth.isFinishing());
    }
}
