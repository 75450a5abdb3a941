/*
 * Runs LauncherActivity end to end under Robolectric. Each test writes a database JSON into the
 * app's files directory, builds the launcher, advances the paused main looper by a set number of
 * milliseconds, and then checks what AdsManager put in its prefs store and which screen or dialog
 * followed. reset runs around every test so AdsManager's statics never carry over between tests.
 * assertStartScreen is the shared check that the launcher handed off to Act_Option and finished
 * itself. The last test calls AdsManager.openDatabase directly after changing the FirebaseApp
 * options.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.activity.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App start: the launcher reads node V1 of the database (a JSON file for the stand-in), stores it in
 * prefs, runs the splash ad and the update check, then opens the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerStartTest {

    @Before
    @After
    public void reset() {
        AdsTestState.reset();
    }

    private LauncherActivity launch(String json, long millis) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "firebase-database.json");
        // A null json writes nothing, so a file from an earlier launch in the same test stays in
        // place. The second launch in newerVersionAsksForTheUpdate relies on this to see
        // versionCode 3 again, while a new test starts with no file at all.
        if (json != null) {
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        // setup() drives create, start and resume, so the launcher's database read and splash step
        // are already under way when it returns.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The main looper is paused, so delayed splash steps run only while time is advanced here.
        // 2000 ms covers the one-second wait after a failed ad; 100 ms covers only the immediate
        // path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return launcher;
    }

    private static void assertStartScreen(LauncherActivity launcher) {
        // getNextStartedActivity removes the intent it returns, so each launch can be checked only
        // once.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the start screen opens", next);
        assertEquals(Act_Option.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void configIsStoredAndStartScreenOpens() throws IOException {
        LauncherActivity launcher = launch("{\"V1\":{\"idInter\":\"inter-1\",\"idSplash\":\"splash-1\",\"idStartFirst\":\"first-1\","
                + "\"showIcon\":2,\"allowBack\":1,\"showStart\":false,\"other\":\"x\"}}", 2000);
        SharedPreferences prefs = AdsManager.prefsStore.prefs;
        // The count fixes how many keys are written from one V1 object, so adding or dropping a
        // stored field changes it.
        assertEquals(17, prefs.getAll().size());
        assertEquals(2, prefs.getInt("key_id_showicon", -1));
        assertEquals("inter-1", prefs.getString("key_id_interstitial", null));
        assertEquals("first-1", prefs.getString("key_id_start_first_interstitial", null));
        assertEquals(1, prefs.getInt("key_allow_back", -1));
        assertFalse(prefs.getBoolean("key_show_start", true));
        // A field the node lacks is stored with AdConfig's default.
        assertEquals(1, prefs.getInt("key_playVideo", -1));
        // The splash interstitial found no fill, so the splash went on after its second.
        assertStartScreen(launcher);
    }

    @Test
    public void noUsableDataStartsWithDefaults() throws IOException {
        // No file: the registration is cancelled.
        LauncherActivity launcher = launch(null, 2000);
        // With no file nothing is stored, yet the app-open manager is still created and the start
        // screen still opens, so missing config never blocks the launch.
        assertTrue(AdsManager.prefsStore.prefs.getAll().isEmpty());
        assertNotNull(AdsManager.appOpenManager);
        assertStartScreen(launcher);
        // A node that is no object converts to nothing: no prefs, the splash still goes on.
        launcher = launch("{\"V1\":\"text\"}", 2000);
        assertTrue(AdsManager.prefsStore.prefs.getAll().isEmpty());
        assertStartScreen(launcher);
    }

    @Test
    public void loadedSplashAdShowsThenStartScreenOpens() throws IOException {
        // Only a shown and closed ad goes on at once; a failed one waits a second.
        InterstitialAd.fill = true;
        // With fill on, the splash ad shows and closes within 100 ms, so reaching the start screen
        // here proves the immediate path and not the one-second fallback.
        LauncherActivity launcher = launch("{\"V1\":{\"idSplash\":\"splash-1\"}}", 100);
        // The splash reference is cleared once the ad is done with.
        assertNull(AdsManager.splashAd);
        assertStartScreen(launcher);

        AppOpenAd.fill = true;
        // isSplashOpen switches the splash to the app-open kind, and its loader reference is
        // cleared the same way afterwards.
        launcher = launch("{\"V1\":{\"isSplashOpen\":true,\"idSplashAppOpen\":\"open-1\"}}", 100);
        assertNull(AdsManager.appOpenLoader);
        assertStartScreen(launcher);
    }

    @Test
    public void newerVersionAsksForTheUpdate() throws IOException {
        // A versionCode of 3 holds back the start screen and puts up the update dialog instead.
        LauncherActivity launcher = launch("{\"V1\":{\"versionCode\":3}}", 2000);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button only finishes the launcher; no activity is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AdsTestState.idle();
        assertTrue(launcher.isFinishing());

        launcher = launch(null, 2000);
        // The file from the first launch is still there, so the dialog appears again; the positive
        // button sends an ACTION_VIEW for the app's store listing and finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AdsTestState.idle();
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.beauty.camera.makeup.beauty.sticker",
                store.getDataString());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void databaseUrlMustNameTheRoot() {
        Application context = RuntimeEnvironment.getApplication();
        // Initializer sets up the default FirebaseApp, so its options exist to be changed below.
        AdsManager.Initializer.initialize(context);
        FirebaseApp app = FirebaseApp.getInstance();
        // A URL with a path after the root is rejected with DatabaseException.
        app.options.databaseUrl = "https://stub-default-rtdb.firebaseio.com/items";
        assertThrows(DatabaseException.class, () -> AdsManager.openDatabase(context));
        // Without a URL it is made from the project id, and without that too there is none.
        app.options.databaseUrl = null;
        // Expected to succeed with a URL built from the project id.
        AdsManager.openDatabase(context);
        app.options.projectId = null;
        assertThrows(DatabaseException.class, () -> AdsManager.openDatabase(context));
    }
}
