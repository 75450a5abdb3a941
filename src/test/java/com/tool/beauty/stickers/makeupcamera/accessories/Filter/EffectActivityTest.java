/*
 * Robolectric tests of the GL effect screen. setUp writes the two-colour image to the cache and
 * puts its path in SessionState, where EffectActivity reads it, since the activities here are
 * built without an intent. The tests check that the filter strip sets the renderer's type, that
 * Done copies the shown view into the static savedBitmap and closes, and that back closes without
 * touching savedBitmap.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beauty.camera.makeup.beauty.sticker.R;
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

import unnamed.FilterType;
import unnamed.SessionState;

/**
 * The GL effect screen under the stand-in renderer, opened on a 200x100 image whose left half is
 * red and right half blue.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {
    private String path;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh AdDisplayer for each test, bound to the test application.
        AdsManager.adDisplayer = new AdsManager.AdDisplayer(app);
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        // Fills x 0 to 99 in every row, the left half of the 200 px width.
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                image.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(app.getCacheDir(), "effect.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = file.getPath();
        SessionState.getInstance().imagePath = path;
    }

    @Test
    public void opensOnTheImageAndPicksFilters() {
        EffectActivity a = Robolectric.buildActivity(EffectActivity.class).setup().get();
        assertEquals(200, a.cameraView.m);
        assertEquals(100, a.cameraView.k);
        assertEquals(2.0, a.cameraView.l, 0);
        assertEquals(path, a.renderer.imagePath);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) a.filterList.getLayoutManager()).getOrientation());
        // NONE is listed right after the first type, so it is there twice.
        assertEquals(FilterType.values().length + 1, a.filterList.getAdapter().getItemCount());

        // Position i of the strip shows shown[i]: values()[0], the inserted NONE, then values()[1]
        // and values()[2]. shown expects values()[1] to be NONE as well.
        FilterType[] shown = {FilterType.values()[0], FilterType.NONE, FilterType.NONE, FilterType.values()[2]};
        // Picks go forward and back, 3 then 0 then 1, so each pick must replace the previous type.
        for (int i : new int[] {3, 0, 1}) {
            // A pick redraws the strip, so the rows are looked up after each layout.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = a.filterList.findViewHolderForAdapterPosition(i);
            row.itemView.performClick();
            assertSame(shown[i], a.renderer.currentType);
        }
    }

    @Test
    public void doneCopiesTheShownImageAndCloses() {
        EffectActivity a = Robolectric.buildActivity(EffectActivity.class).setup().get();
        int w = a.cameraView.getWidth();
        int h = a.cameraView.getHeight();
        assertTrue(w > 0);
        // The view keeps the image's 2:1 aspect.
        assertEquals(w / 2.0, h, 1);

        a.findViewById(R.id.btndone).performClick();
        // Runs queued main-thread work so the copy's result is in place before savedBitmap is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap saved = EffectActivity.savedBitmap;
        // The copy has the view's size, not the image's 200x100.
        assertEquals(w, saved.getWidth());
        assertEquals(h, saved.getHeight());
        // The quarter and three-quarter points fall inside the red and blue halves; exact equality
        // holds because this bitmap was never compressed.
        assertEquals(Color.RED, saved.getPixel(w / 4, h / 2));
        assertEquals(Color.BLUE, saved.getPixel(w * 3 / 4, h / 2));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesAndKeepsTheLastSave() {
        Bitmap earlier = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // savedBitmap is static and outlives activities, so seeding a 1x1 bitmap here shows
        // whether back overwrites it.
        EffectActivity.savedBitmap = earlier;
        EffectActivity a = Robolectric.buildActivity(EffectActivity.class).setup().get();
        a.findViewById(R.id.iv_back_filter).performClick();
        assertTrue(a.isFinishing());

        EffectActivity b = Robolectric.buildActivity(EffectActivity.class).setup().get();
        b.onBackPressed();
        assertTrue(b.isFinishing());
        // Neither back path replaced the earlier save.
        assertSame(earlier, EffectActivity.savedBitmap);
    }
}
