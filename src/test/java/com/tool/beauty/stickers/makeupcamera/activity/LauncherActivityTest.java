/*
 * Runs the launcher with no ad config and checks that it opens the start screen, Act_Option. The
 * first test lets two seconds of main looper time pass and then reads the next started activity.
 * It builds the start screen from that very intent and draws its decor view into
 * target/start-screen.png under the working directory. The second test calls ActivityTask's
 * onComplete on the launcher directly and expects the same next screen once the main looper idles.
 */
package com.tool.beauty.stickers.makeupcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.ActivityTask;

/**
 * The app's start, as a person sees it: the launcher reads the ad config (none here: empty prefs and no
 * database file), then opens the start screen. The start screen is drawn to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherActivityTest {

    @Test
    public void startEndsOnStartScreen() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advances the main looper clock two seconds, running posted and delayed work due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher opens the start screen", next);
        assertEquals(Act_Option.class.getName(), next.getComponent().getClassName());

        Act_Option start = Robolectric.buildActivity(Act_Option.class, next).setup().get();
        View screen = start.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup; a width or height of zero would make
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // user.dir is the working directory of the test run, so the image lands in its target
        // folder.
        File png = new File(System.getProperty("user.dir"), "target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void launcherTaskGoesOnToTheStartScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // onComplete is called straight on a new task for this launcher; the idle then runs
        // anything it posted.
        new ActivityTask(launcher).onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Act_Option.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
