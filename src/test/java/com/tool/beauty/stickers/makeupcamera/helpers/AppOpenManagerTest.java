/*
 * Takes one AppOpenManager through background and foreground cycles of LauncherActivity and
 * MyCreationActivity, and changes AppOpenAd.fill and loadTime to decide whether the ad is kept,
 * reloaded, shown or dropped. setUp must run the startup provider before Initializer so that
 * ProcessLifecycleOwner receives activity callbacks. It also stores the app-open unit id the
 * manager loads with. background and foreground wrap the controller steps with looper idling so
 * lifecycle events reach the manager.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.tool.beauty.stickers.makeupcamera.accessories.My_Creation.MyCreationActivity;
import com.tool.beauty.stickers.makeupcamera.activity.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ad when the app comes to the foreground: the manifest's startup provider starts
 * ProcessLifecycleOwner as the platform does, and the screens' own starts and stops drive it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Before
    public void setUp() {
        AdsTestState.reset();
        // The authority must match the manifest's startup provider; without it
        // ProcessLifecycleOwner never sees the screens start or stop.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.beauty.camera.makeup.beauty.sticker.androidx-startup");
        AdsManager.Initializer.initialize(RuntimeEnvironment.getApplication());
        // apply() updates the in-memory prefs at once, so the id is visible before any screen
        // starts.
        AdsManager.prefsStore.prefs.edit().putString("key_id_app_open", "open-1").apply();
    }

    @After
    public void tearDown() {
        AdsTestState.reset();
    }

    /** Leaves the app: the process stops once its last screen has been paused a while. */
    private static void background(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay following the last
        // pause; idling one second lets that delay pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Returns to a stopped screen: restart, start and resume. */
    private static void foreground(ActivityController<? extends Activity> screen) {
        screen.restart().resume();
        AdsTestState.idle();
    }

    @Test
    public void adShowsWhenTheAppReturnsOverAScreenOtherThanTheStart() {
        // The start screen's splash step creates the manager; the first start over My Creation loads.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        AdsTestState.idle();
        // The same manager instance is kept for the whole test, so its fields can be read and
        // changed directly.
        AdsManager.AppOpenManager manager = AdsManager.appOpenManager;
        // Fill is turned on only after the launcher's splash, so the first load happens over My
        // Creation.
        AppOpenAd.fill = true;
        background(launcher);
        ActivityController<MyCreationActivity> screen = Robolectric.buildActivity(MyCreationActivity.class).setup();
        AdsTestState.idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // Returning to the start screen keeps it.
        background(screen);
        foreground(launcher);
        // The same reference shows that returning over the start screen neither shows nor reloads
        // the ad.
        assertSame(first, manager.appOpenAd);

        // Over My Creation an ad older than four hours is not shown but loaded anew (no fill here).
        background(launcher);
        AppOpenAd.fill = false;
        // 5 × 60 × 60 × 1000 = 18,000,000 ms, which is past the four-hour limit.
        manager.loadTime = new Date().getTime() - 5 * 60 * 60 * 1000L;
        foreground(screen);
        // With no fill the reload fails, so the stale reference stays in place.
        assertSame(first, manager.appOpenAd);

        // A fresh one is shown; once closed the next one loads.
        AppOpenAd.fill = true;
        // A current loadTime makes the ad eligible to be shown.
        manager.loadTime = new Date().getTime();
        background(screen);
        foreground(screen);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
        // The flag is false again once the shown ad has been closed.
        assertFalse(AdsManager.AppOpenManager.isShowingAd);

        // With no fill, a shown ad is dropped and none replaces it.
        AppOpenAd.fill = false;
        background(screen);
        foreground(screen);
        // A failed reload after showing leaves the field null.
        assertNull(manager.appOpenAd);
        background(screen);
    }
}
