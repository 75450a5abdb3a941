package com.tool.beauty.stickers.makeupcamera.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.tool.beauty.stickers.makeupcamera.accessories.My_Creation.MyCreationActivity;
import com.tool.beauty.stickers.makeupcamera.activity.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.h4;

/**
 * App-open ad when the app comes to the foreground (ProcessLifecycleOwner's ON_START).
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private AdsManager.AppOpenManager manager;

    @Before
    public void setUp() {
        AdsTestState.reset();
        Application app = RuntimeEnvironment.getApplication();
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        AdsManager.Initializer.initialize(app);
        AdsManager.prefsStore.prefs.edit().putString("key_id_app_open", "open-1").apply();
        manager = AdsManager.appOpenManager = new AdsManager.AppOpenManager(app);
    }

    @After
    public void tearDown() {
        AdsTestState.reset();
    }

    private void foreground() {
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        AdsTestState.idle();
    }

    @Test
    public void adLoadsShowsAndReloads() {
        Robolectric.buildActivity(MyCreationActivity.class).setup();
        h4.fill = true;
        foreground();
        h4 first = manager.appOpenAd;
        assertNotNull(first);

        // Shown on the next start; once closed the next one loads.
        foreground();
        assertNotNull(manager.appOpenAd);
        assertFalse(first == manager.appOpenAd);
        assertFalse(AdsManager.AppOpenManager.isShowingAd);

        // With no fill, a shown ad is dropped and none replaces it.
        h4.fill = false;
        foreground();
        assertNull(manager.appOpenAd);
    }

    @Test
    public void noAdOverLauncherAndStaleAdsReload() {
        h4 held = new h4();
        manager.appOpenAd = held;
        manager.loadTime = System.currentTimeMillis();
        Robolectric.buildActivity(LauncherActivity.class).create().start();
        foreground();
        assertSame(held, manager.appOpenAd);

        // Over another screen an ad older than four hours is not shown but loaded anew (no fill here).
        Robolectric.buildActivity(MyCreationActivity.class).setup();
        manager.loadTime = System.currentTimeMillis() - 5 * 60 * 60 * 1000L;
        foreground();
        assertSame(held, manager.appOpenAd);
    }
}
