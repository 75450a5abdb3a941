/*
 * Drives Act_TextEffect, a text-styling screen, by clicking its real view ids and then reading the
 * EditText's typeface, paint, colour, size, shadow and gravity to check what each control did.
 * setUp clears static ad state and the static sharedBitmap before building a fresh activity, so no
 * test sees an earlier one's values. Work the screen posts to the main looper, including
 * AlertDialog button clicks, only takes effect once the looper is idled, which press() and several
 * tests do explicitly. Native graphics mode gives real shaders, layer types and saved pixels.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_TextEffectTest {
    /**
     * Rebuilt for every test; tests read and replace its package-visible fields, such as editText,
     * the seek bars and random, directly.
     */
    private Act_TextEffect a;

    @Before
    public void setUp() {
        // Ad state and sharedBitmap are static, so they are reset before the activity is built;
        // the save and back tests depend on sharedBitmap starting null or on the value they set.
        AdsManager.prefsStore = null;
        AdsManager.adDisplayer = new AdsManager.AdDisplayer(RuntimeEnvironment.getApplication());
        Act_TextEffect.sharedBitmap = null;
        a = Robolectric.buildActivity(Act_TextEffect.class).setup().get();
        // Runs what the activity posted while it was created, started and resumed, before any test
        // acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls the view's listener directly and does not idle the looper, so any work the click posts
     * waits for the test's own idle().
     */
    private void click(int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Dialog buttons hand their clicks to the main looper.
     */
    private void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Style bits of the current typeface, compared against Typeface.NORMAL, BOLD, ITALIC and
     * BOLD_ITALIC.
     */
    private int style() {
        return a.editText.getTypeface().getStyle();
    }

    @Test
    public void opensWithFontsSlidersAndClosedPanels() {
        assertEquals(18, a.fontAdapter.getCount());
        assertEquals(70, a.sizeSeekBar.getMax());
        assertEquals(30, a.sizeSeekBar.getProgress());
        assertEquals(1, a.shadowSeekBar.getProgress());
        assertEquals(255, a.opacitySeekBar.getMax());
        assertEquals(255, a.opacitySeekBar.getProgress());
        View[] panels = {a.topOptionLayout, a.opacityLayout, a.colorLayout, a.shaderLayout, a.shadowLayout};
        for (View p : panels) assertEquals(View.GONE, p.getVisibility());

        // Only one panel is open at a time: opening size hides colour, a second click on size
        // hides it again with its opacity row, and shadow replaces shader.
        click(R.id.la_color);
        assertEquals(View.VISIBLE, a.colorLayout.getVisibility());
        click(R.id.la_size);
        // The font spinner applies its first font once its panel is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(a.fontList.get(0), a.editText.getTypeface());
        assertEquals(View.GONE, a.colorLayout.getVisibility());
        assertEquals(View.VISIBLE, a.topOptionLayout.getVisibility());
        assertEquals(View.VISIBLE, a.opacityLayout.getVisibility());
        click(R.id.la_size);
        assertEquals(View.GONE, a.topOptionLayout.getVisibility());
        assertEquals(View.GONE, a.opacityLayout.getVisibility());
        click(R.id.la_shader);
        click(R.id.la_shadow);
        assertEquals(View.GONE, a.shaderLayout.getVisibility());
        assertEquals(View.VISIBLE, a.shadowLayout.getVisibility());
    }

    @Test
    public void presetColoursSlidersAndPartialSelection() {
        a.editText.setText("Hi");
        // Starts from a texture shader and half opacity, so the preset can be seen to clear the
        // shader and reset opacity to 255.
        click(R.id.sh7);
        a.opacitySeekBar.setProgress(128);
        click(R.id.c1);
        assertEquals(0xFFFF0000, a.editText.getCurrentTextColor());
        assertNull(a.editText.getPaint().getShader());
        assertEquals(255, a.opacitySeekBar.getProgress());

        // Opacity rewrites only the alpha byte: 128 is 0x80, so the preset red becomes 0x80FF0000.
        a.opacitySeekBar.setProgress(128);
        assertEquals(0x80FF0000, a.editText.getCurrentTextColor());

        // A partial selection reads the EditText's tag; the colour still goes to the whole text.
        a.editText.requestFocus();
        a.editText.setSelection(1, 2);
        click(R.id.c3);
        assertEquals(0xFF0000FF, a.editText.getCurrentTextColor());
        click(R.id.c14);
        assertEquals(0xFF083975, a.editText.getCurrentTextColor());

        // Size progress is read as sp and converted through the display metrics; shadow progress
        // becomes the radius, with the activity's stored shadowColor.
        a.sizeSeekBar.setProgress(50);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, a.getResources().getDisplayMetrics());
        assertEquals(px, a.editText.getTextSize(), 0.01f);
        a.shadowSeekBar.setProgress(10);
        assertEquals(10f, a.editText.getShadowRadius(), 0f);
        assertEquals(a.shadowColor, a.editText.getShadowColor());
    }

    @Test
    public void typefaceStylesFlagsAndAlignment() {
        // Each click flips one style bit and keeps the other, so bold and italic toggle
        // independently.
        click(R.id.bold);
        assertEquals(Typeface.BOLD, style());
        click(R.id.italic);
        assertEquals(Typeface.BOLD_ITALIC, style());
        click(R.id.italic);
        assertEquals(Typeface.BOLD, style());
        click(R.id.bold);
        assertEquals(Typeface.NORMAL, style());

        // Flags 8 and 16 are Paint.UNDERLINE_TEXT_FLAG and STRIKE_THRU_TEXT_FLAG; comparing with
        // the starting flags shows the other bits are kept.
        int flags = a.editText.getPaintFlags();
        click(R.id.underline);
        assertEquals(flags | 8, a.editText.getPaintFlags());
        click(R.id.strike);
        assertEquals(flags | 8 | 16, a.editText.getPaintFlags());
        click(R.id.underline);
        assertEquals(flags | 16, a.editText.getPaintFlags());

        // Gravity.TOP combined with LEFT gives 0x33, with CENTER_HORIZONTAL 0x31, and with RIGHT
        // 0x35.
        click(R.id.g1);
        assertEquals(0x33, a.editText.getGravity());
        click(R.id.g2);
        assertEquals(0x31, a.editText.getGravity());
        click(R.id.g3);
        assertEquals(0x35, a.editText.getGravity());
    }

    @Test
    public void texturesAndGradients() {
        // A texture sets a BitmapShader and switches the EditText to a software layer; sh removes
        // the shader again.
        click(R.id.sh7);
        assertTrue(a.editText.getPaint().getShader() instanceof BitmapShader);
        assertEquals(View.LAYER_TYPE_SOFTWARE, a.editText.getLayerType());
        click(R.id.sh);
        assertNull(a.editText.getPaint().getShader());

        Class<?>[] kinds = {LinearGradient.class, RadialGradient.class, SweepGradient.class};
        for (int i = 0; i < 3; i++) {
            final int pick = i;
            // This Random returns pick from every nextInt(int), so the gradient button chooses
            // kind 0, 1 and 2 in turn: Linear, Radial, Sweep.
            a.random = new Random() {
                @Override
                public int nextInt(int bound) {
                    return pick;
                }
            };
            click(R.id.gradiend_color);
            assertTrue(kinds[i].isInstance(a.editText.getPaint().getShader()));
        }
    }

    @Test
    public void colourPickersSeedAndApply() {
        // Opacity 128 has already made the text 0x80000000, and cancelling the picker must leave
        // that colour unchanged.
        a.opacitySeekBar.setProgress(128);
        click(R.id.colorpicker);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0x80000000, a.editText.getCurrentTextColor());
        click(R.id.sh7);
        click(R.id.colorpicker);
        press(DialogInterface.BUTTON_POSITIVE);
        // The picker has no alpha: its colour comes back opaque and the slider follows.
        assertEquals(0xFF000000, a.editText.getCurrentTextColor());
        assertNull(a.editText.getPaint().getShader());
        assertEquals(255, a.opacitySeekBar.getProgress());

        // The shadow picker is seeded from the current shadow colour; accepting it updates
        // shadowColor and keeps the radius 4 and dy 3 set here.
        a.editText.setShadowLayer(4, 2, 3, 0xFF00FFFF);
        click(R.id.sd_color);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFF00FFFF, a.shadowColor);
        assertEquals(0xFF00FFFF, a.editText.getShadowColor());
        assertEquals(4f, a.editText.getShadowRadius(), 0f);
        assertEquals(3f, a.editText.getShadowDy(), 0f);
    }

    @Test
    public void saveCutsTheTextToItsPixels() {
        // With no text, saving only puts an error on the field and the screen stays open.
        click(R.id.ivSave);
        assertEquals("Please Enter Text", a.editText.getError().toString());
        assertFalse(a.isFinishing());

        a.editText.setText("Hi");
        // Runs any work posted by the text change before saving.
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.ivSave);
        Bitmap b = Act_TextEffect.sharedBitmap;
        int w = b.getWidth(), h = b.getHeight();
        // The saved bitmap must fit inside the text frame and be trimmed tight: each of its four
        // edge lines holds a pixel whose alpha byte, read with >>> 24, is non-zero.
        assertTrue(w <= a.textFrame.getWidth() && h <= a.textFrame.getHeight());
        boolean top = false, bottom = false, left = false, right = false;
        for (int x = 0; x < w; x++) {
            top |= b.getPixel(x, 0) >>> 24 > 0;
            bottom |= b.getPixel(x, h - 1) >>> 24 > 0;
        }
        for (int y = 0; y < h; y++) {
            left |= b.getPixel(0, y) >>> 24 > 0;
            right |= b.getPixel(w - 1, y) >>> 24 > 0;
        }
        assertTrue(top && bottom && left && right);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backLeavesWithoutResult() {
        // A 1x1 bitmap set beforehand shows that going back neither clears nor replaces
        // sharedBitmap.
        Bitmap earlier = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Act_TextEffect.sharedBitmap = earlier;
        click(R.id.ivBack);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertSame(earlier, Act_TextEffect.sharedBitmap);
    }
}
