/*
 * Tests ShareNewActivity, which shares the image named by SharedImageHolder.imagePath. setUp
 * writes a 2000-byte file into the app folder on external storage, points the holder at it and
 * builds the activity. The tests then click share buttons and read the started intents or the
 * latest toast. Shared files must travel as content Uris from the app's FileProvider, whose
 * authority is the package name plus ".provider".
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.nio.file.Files;

import unnamed.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
public class ShareNewActivityTest {
    private ShareNewActivity a;

    @Before
    public void setUp() throws Exception {
        AdsManager.Initializer.initialize(RuntimeEnvironment.getApplication());
        // FileProvider keeps the storage root of its first use; each test has its own external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so access is opened and it is read with a null receiver,
        // then emptied before the activity asks for its first Uri.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File image = new File(Environment.getExternalStorageDirectory(), "Selfie Beauty Camera/1.jpg");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[2000]);
        SharedImageHolder.imagePath = image.getAbsolutePath();
        a = Robolectric.buildActivity(ShareNewActivity.class).setup().get();
    }

    @Test
    public void moreAndTwitterShareThroughFileProvider() {
        a.findViewById(R.id.iv_more).performClick();
        // The more button wraps an ACTION_SEND intent in a chooser; the stream and text are read
        // from that inner intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(a.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Selfie Beauty Camera/1.jpg"));
        // The share text ends with the app's own package name, so it follows whatever application
        // id the build uses.
        assertEquals("Selfie Beauty Camera Create By : https://play.google.com/store/apps/details?id=" + a.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Twitter gets the same content Uri: a file:// Uri may not leave the app.
        a.findViewById(R.id.iv_twitter).performClick();
        Intent twitter = shadowOf(a).getNextStartedActivity();
        assertEquals("com.twitter.android", twitter.getPackage());
        assertEquals(stream, twitter.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void missingAppsGiveToasts() {
        // With activity checks on, startActivity throws when nothing resolves the intent; each app
        // button must handle that by showing its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_facebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_instragram).performClick();
        assertEquals("Instragram doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaving() {
        a.findViewById(R.id.Iv_back_save).performClick();
        assertTrue(a.isFinishing());
        // A second activity is built because the first is already finishing after the back click.
        ShareNewActivity b = Robolectric.buildActivity(ShareNewActivity.class).setup().get();
        b.findViewById(R.id.Iv_home).performClick();
        Intent home = shadowOf(b).getNextStartedActivity();
        assertEquals(Act_Option.class.getName(), home.getComponent().getClassName());
        // Home starts Act_Option with FLAG_ACTIVITY_CLEAR_TOP, so activities above it are dropped,
        // and this screen finishes.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(b.isFinishing());
    }
}
