/*
 * Drives the app's start screen, Act_Option, under Robolectric with native graphics, so bitmaps
 * really encode and decode. Each test builds a fresh screen through start, which first grants or
 * withholds the storage and camera permissions. The test then clicks buttons and reads the
 * launched intents from the activity shadow's queues. pick carries the beauty flow through the
 * picker's result and polls the main looper until a next screen or a toast appears. Static state
 * outlives a single test: Act_Option.cropPending, the toast record and Media.rows. The nested
 * Media provider is registered under the media store authority, so deletions made through it
 * remove real files.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.WebView;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.Crop.CropActivity;
import com.tool.beauty.stickers.makeupcamera.accessories.My_Creation.MyCreationActivity;
import com.tool.beauty.stickers.makeupcamera.activity.ExitActivity;
import com.tool.beauty.stickers.makeupcamera.activity.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppPaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_OptionTest {
    /**
     * Granted together by start when granted is true; when it is false none are granted, so taps
     * that need storage must go through the permission request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private Act_Option start(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // setup() runs the screen through create, start, resume and visible, so its views are laid
        // out and ready for clicks.
        return Robolectric.buildActivity(Act_Option.class).setup().get();
    }

    /** Beauty, then the picker answers with the file; returns the next screen opened, if any. */
    private Intent pick(Act_Option a, File picked) throws InterruptedException {
        a.findViewById(R.id.btn_beauty).performClick();
        // The picker must be started for a result; the screen is expected to ask for any image
        // through GET_CONTENT.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // The same intent is also recorded as a plain start; popping it here means the polling
        // below only sees screens started after the result.
        assertSame(request.intent, shadowOf(a).getNextStartedActivity());
        // Hands back RESULT_OK with a file URI, as a gallery would, which reaches the screen's
        // onActivityResult.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent next = null;
        // Up to 300 rounds of a 10 ms real sleep plus a main looper drain, about three seconds,
        // ending at the first started screen or the first toast; if neither comes, it returns
        // null.
        for (int i = 0; i < 300 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Puts raw bytes under the external storage root, so a test can hand the picker content that
     * is not an image.
     */
    private static File write(String name, byte[] bytes) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void beautyCopiesPickedPhotoAndOpensCrop() throws Exception {
        // A 40 x 30 bitmap saved as PNG gives the picker a real image to decode and copy.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        File png = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A stale file in the pick folder; the screen is expected to empty this folder before it
        // copies the new pick.
        File bichooser = new File(Environment.getExternalStorageDirectory(), "Selfie Beauty Camera/bichooser");
        bichooser.mkdirs();
        File old = new File(bichooser, "old.jpg");
        old.createNewFile();
        Act_Option a = start(true);
        Intent crop = pick(a, png);
        assertFalse("earlier picks are cleared", old.exists());
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen gets the copy's path in imagePath; the copy must sit in the pick folder
        // and match the PNG byte for byte, so the file is copied and not re-encoded.
        File copy = new File(crop.getStringExtra("imagePath"));
        assertEquals(bichooser, copy.getParentFile());
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(copy.toPath()));
        // cropPending is a static flag left true after the hand-off, and the progress dialog shown
        // during the copy must already be closed.
        assertTrue(Act_Option.cropPending);
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void notAnImageGivesToast() throws Exception {
        Act_Option a = start(true);
        // The picker returns a text file, so pick stops at the toast and returns null because no
        // screen opened.
        assertNull(pick(a, write("notes.txt", "not a picture".getBytes())));
        assertEquals("Image format not supported..", ShadowToast.getTextOfLatestToast());
        // A second tap within a second is ignored; a cancelled picker then shows nothing.
        ShadowToast.reset();
        a.findViewById(R.id.btn_beauty).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Advancing the main looper clock one second lets the next tap through; the dialog count
        // taken now must be unchanged after the cancelled result, so no progress dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int dialogs = ShadowDialog.getShownDialogs().size();
        a.findViewById(R.id.btn_beauty).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedPermissionShowsDialog() {
        Act_Option a = start(false);
        a.findViewById(R.id.btn_beauty).performClick();
        // Only the system's permission request opens.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // The test replays this request code by hand, so the screen's onRequestPermissionsResult
        // must react to it.
        assertEquals(555, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        // -1 is PackageManager.PERMISSION_DENIED for all three permissions, which makes the screen
        // show its dialog.
        a.onRequestPermissionsResult(555, request.requestedPermissions, new int[]{-1, -1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later only closes the dialog; a second denial shows a fresh one whose Done opens the
        // app's details page in system settings, addressed by a package: URI.
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        a.onRequestPermissionsResult(555, request.requestedPermissions, new int[]{-1, -1, -1});
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        // Creation asks as well and opens nothing.
        Act_Option b = start(false);
        b.findViewById(R.id.btn_creation).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(b).getNextStartedActivity().getAction());
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void links() {
        Act_Option a = start(true);
        a.findViewById(R.id.btn_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps a text intent whose text is the app name, a newline and the
        // store page built from the package name.
        assertEquals("Selfie Beauty Camera\nhttps://play.google.com/store/apps/details?id=" + a.getPackageName(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.btn_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());
        // The privacy screen is built from the very intent the start screen sent, and its WebView
        // must have loaded the policy page.
        WebView page = Robolectric.buildActivity(PrivacyPolicy.class, privacy).setup().get().findViewById(R.id.wv_privacy);
        assertEquals("https://app.example/privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        // tv_policy sends the same page as the data of a started intent instead of opening the
        // in-app screen.
        a.findViewById(R.id.tv_policy).performClick();
        assertEquals("https://app.example/privacy-policy.html", shadowOf(a).getNextStartedActivity().getDataString());
        // checkActivities(true) makes Robolectric refuse to start activities that nothing
        // resolves, so the rate tap finds no store and the screen must fall back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.btn_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    /** The media store: one row per path; deleting a row deletes its file, as on a device. */
    public static class Media extends ContentProvider {
        /**
         * File path to row id; static, so rows put by one test stay until deleted and are shared
         * by every test in this class.
         */
        static final Map<String, Long> rows = new HashMap<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Answers a lookup by the path in args[0] with a one-column _id cursor, empty when the
         * path is unknown; projection, selection and order are ignored, and args must hold at
         * least one value.
         */
        @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            if (rows.containsKey(args[0])) c.addRow(new Object[]{rows.get(args[0])});
            return c;
        }
        @Override public int delete(Uri uri, String sel, String[] args) {
            // The row id is the URI's last path segment, so a URI ending in 7 removes the row with
            // id 7.
            long id = Long.parseLong(uri.getLastPathSegment());
            for (Map.Entry<String, Long> e : rows.entrySet()) {
                // The map is changed inside the loop, but the method returns at once, so the
                // iterator never advances after the removal.
                if (e.getValue() == id) { new File(e.getKey()).delete(); rows.remove(e.getKey()); return 1; }
            }
            return 0;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void backDeletesWorkFolderAndOpensExit() throws Exception {
        // Registers Media under the media store authority, so the screen's queries and deletes on
        // media URIs reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // A temp file and a saved image recorded as row 7; back must remove the whole work folder
        // and delete the saved image's row through the provider.
        File temp = new File(AppPaths.tempDir, "temp.png");
        temp.getParentFile().mkdirs();
        temp.createNewFile();
        File saved = new File(AppPaths.imageSavePath, "1.jpg");
        saved.createNewFile();
        Media.rows.put(saved.getPath(), 7L);
        Act_Option a = start(true);
        a.onBackPressed();
        assertFalse(new File(AppPaths.folderPath).exists());
        assertTrue(Media.rows.isEmpty());
        Intent exit = shadowOf(a).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // Back leaves the start screen open; leaving is up to ExitActivity, whose No and Yes
        // buttons must each finish that screen.
        assertFalse(a.isFinishing());
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        no.findViewById(R.id.btn_exit_no).performClick();
        assertTrue(no.isFinishing());
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        yes.findViewById(R.id.btn_exit_yes).performClick();
        assertTrue(yes.isFinishing());
    }
}
