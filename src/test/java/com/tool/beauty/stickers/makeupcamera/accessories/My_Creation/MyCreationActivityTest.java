/*
 * Tests MyCreationActivity, a grid of saved images read from the "Selfie Beauty Camera" folder in
 * external storage. Each test writes files there with write(), builds the activity and checks the
 * empty-state views and the grid adapter's count. A tapped item must hand its path to
 * ShareNewActivity through SharedImageHolder.imagePath. setUp initializes AdsManager before any
 * activity is built.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.My_Creation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.Share.ShareNewActivity;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import unnamed.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    /**
     * The folder the activity lists; the empty-folder test needs it to hold no files when it runs.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Selfie Beauty Camera");

    @Before
    public void setUp() {
        AdsManager.Initializer.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates missing parent folders and writes size zero bytes, so files differ only in name,
     * extension, folder and length.
     */
    private File write(String name, int size) throws Exception {
        File f = new File(folder, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    @Test
    public void emptyFolderShowsNoResult() {
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_result).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_native).getVisibility());
        assertEquals(0, ((GridView) a.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
        a.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void imagesListedAndTapOpensShare() throws Exception {
        // Of these five files only a.jpg and b.png should be listed: small.jpg at 1024 bytes, the
        // .txt file and the file under bichooser are all left out.
        write("a.jpg", 2000);
        write("b.png", 2000);
        write("small.jpg", 1024);
        write("notes.txt", 2000);
        write("bichooser/c.jpeg", 2000);
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_result).getVisibility());
        GridView grid = a.findViewById(R.id.lv_my_creation);
        assertEquals(2, grid.getAdapter().getCount());
        // The test does not fix item order, so it reads position 1 and only requires that it be
        // one of the two images.
        String second = (String) grid.getAdapter().getItem(1);
        grid.performItemClick(null, 1, 1);
        assertEquals(ShareNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(second, SharedImageHolder.imagePath);
        assertTrue(second.endsWith("a.jpg") || second.endsWith("b.png"));
        // Reopening lists the same files once.
        MyCreationActivity again = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(2, ((GridView) again.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
    }
}
