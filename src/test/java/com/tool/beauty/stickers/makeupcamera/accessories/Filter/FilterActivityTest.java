/*
 * Robolectric tests of the filter screen, launched with the noise photo's path as the imagePath
 * extra. Results from the text and effect screens arrive through static fields. Each test
 * therefore sets the field, delivers the activity result and checks what the screen added to its
 * frame. Saving is checked by decoding the written JPEG and looking at its size and a few pixels.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New.Act_TextEffect;
import com.tool.beauty.stickers.makeupcamera.accessories.Share.ShareNewActivity;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import unnamed.FileStorageHelper;
import unnamed.SessionState;
import unnamed.SharedImageHolder;

/**
 * The filter screen on a 300x150 photo of grey noise, so that its JPEG is not trivially small.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {
    private Application app;
    private String path;
    private FilterActivity a;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Cleared so that a value left by an earlier test cannot carry into this one.
        AdsManager.prefsStore = null;
        AdsManager.adDisplayer = new AdsManager.AdDisplayer(app);
        Bitmap photo = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noise on every run.
        Random r = new Random(1);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 300; x++) {
                // Grey levels are 64 plus 0 to 127, so every pixel lies between 64 and 191, never
                // black and never white.
                int g = 64 + r.nextInt(128);
                photo.setPixel(x, y, Color.rgb(g, g, g));
            }
        }
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = file.getPath();
        // setup() takes the activity through create, start and resume, so its views are laid out.
        a = Robolectric.buildActivity(FilterActivity.class, new Intent(app, FilterActivity.class).putExtra("imagePath", path)).setup().get();
    }

    private Bitmap shown(View v) {
        // Assumes an ImageView showing a BitmapDrawable; anything else throws ClassCastException.
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
    }

    /**
     * Opens the text screen the way the Text button does and returns bitmap as its result.
     */
    private void addText(Bitmap bitmap, int resultCode) {
        a.findViewById(R.id.filter_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Act_TextEffect.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(200, started.requestCode);
        // The text screen's result travels in this static field, so the field is set before the
        // result is delivered.
        Act_TextEffect.sharedBitmap = bitmap;
        // receiveResult hands the result to the activity's onActivityResult with request code 200
        // and no data intent.
        shadowOf(a).receiveResult(started.intent, resultCode, null);
    }

    @Test
    public void showsThePhotoAndPlacesReturnedText() {
        Bitmap image = shown(a.findViewById(R.id.filter_image));
        // The 300x150 photo is shown at its 2:1 ratio.
        assertEquals(2.0, image.getWidth() / (double) image.getHeight(), 0.01);
        FrameLayout frame = a.findViewById(R.id.filter_frame);

        // A cancelled result and an OK result with no bitmap both add nothing, so the frame keeps
        // only the photo.
        addText(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Activity.RESULT_CANCELED);
        addText(null, Activity.RESULT_OK);
        assertEquals(1, frame.getChildCount());

        Bitmap text = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        addText(text, Activity.RESULT_OK);
        assertEquals(2, frame.getChildCount());
        // The returned bitmap becomes the frame's second child unchanged. The static field is then
        // cleared, so the same bitmap cannot be added twice.
        assertSame(text, shown(frame.getChildAt(1)));
        assertNull(Act_TextEffect.sharedBitmap);
        assertSame(frame.getChildAt(1), a.selected);

        // The next Text tap ends editing and hides the lists before the text screen opens.
        a.effectListLayout.setVisibility(View.VISIBLE);
        addText(null, Activity.RESULT_OK);
        assertNull(a.selected);
        assertEquals(View.GONE, a.effectListLayout.getVisibility());
        assertEquals(View.GONE, a.stickerListLayout.getVisibility());
    }

    @Test
    public void saveWritesThePhotoWithItsTextAndShares() {
        View photo = a.findViewById(R.id.filter_image);
        int[] before = new int[2];
        // Records the photo's screen location before the text is added.
        photo.getLocationOnScreen(before);
        // A text taller than the photo moves neither the photo nor the saved image's edges.
        Bitmap text = Bitmap.createBitmap(40, photo.getHeight() + 60, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.BLUE);
        addText(text, Activity.RESULT_OK);
        // Lets the layout pass run before the photo's position is read again.
        shadowOf(Looper.getMainLooper()).idle();
        int[] after = new int[2];
        photo.getLocationOnScreen(after);
        assertArrayEquals(before, after);

        // Save writes into the folder FileStorageHelper gives for an empty name and stores the
        // file's path in SharedImageHolder.
        a.findViewById(R.id.filter_save).performClick();
        File saved = new File(SharedImageHolder.imagePath);
        assertEquals(new File(FileStorageHelper.getFolderPath(app, "")), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 1024);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG has the photo view's size, not the photo's 300x150.
        assertEquals(photo.getWidth(), jpeg.getWidth());
        assertEquals(photo.getHeight(), jpeg.getHeight());
        // The corner lies outside the 40 px wide text, so it shows the photo, whose grey is at
        // least 64.
        assertTrue(Color.red(jpeg.getPixel(2, 2)) > 40);
        int centre = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // Blue at the centre shows the text was drawn over the middle of the photo; the thresholds
        // allow for JPEG loss.
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 60);
        // After saving, the screen goes on to the share screen.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareNewActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void effectsReplaceThePhotoAndBackCloses() {
        a.findViewById(R.id.filter_effects).performClick();
        // effect_gl starts EffectActivity for a result, after storing the photo path in
        // SessionState.
        a.findViewById(R.id.effect_gl).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EffectActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(path, SessionState.getInstance().imagePath);

        Bitmap effect = Bitmap.createBitmap(30, 15, Bitmap.Config.ARGB_8888);
        EffectActivity.savedBitmap = effect;
        // Even a cancelled result shows savedBitmap in place of the photo and clears the static
        // field.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertSame(effect, shown(a.findViewById(R.id.filter_image)));
        assertNull(EffectActivity.savedBitmap);

        // The back icon finishes the screen.
        a.findViewById(R.id.filter_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUnreadablePhotoLeavesNothingToSave() {
        // The suffix makes the path name no file, so the photo cannot be decoded.
        a = Robolectric.buildActivity(FilterActivity.class, new Intent(app, FilterActivity.class).putExtra("imagePath", path + ".missing")).setup().get();
        // Cleared first so that a path left by an earlier test cannot satisfy the null check
        // below.
        SharedImageHolder.imagePath = null;
        a.findViewById(R.id.filter_save).performClick();
        assertNull(SharedImageHolder.imagePath);
        // Nothing was written and no screen was opened.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
