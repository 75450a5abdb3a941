/*
 * Start screen that leads into photo editing. Beauty clears a cache folder, checks storage and
 * camera permissions, and opens an ImagePicker with request code 291. onActivityResult shows a
 * progress dialog and passes the returned intent back to that picker, which refers back to this
 * activity as its ImagePickerListener. The inner runnables here show error toasts, reset the tap
 * guard or open CropActivity with a chosen path. Other buttons open the privacy page, share or
 * rate the app, open the developer's app list, or start an interstitial. Going back deletes the
 * app's output folder and its MediaStore rows before the exit ad or finish.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.Crop.CropActivity;
import com.tool.beauty.stickers.makeupcamera.activity.PrivacyPolicy;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTask;
import unnamed.AppPaths;
import unnamed.FileStorageHelper;
import unnamed.ImagePicker;
import unnamed.ImagePickerListener;
import unnamed.ImageProcessingThread;
import unnamed.InterstitialCallback;
import unnamed.MediaStoreHelper;
import unnamed.PermissionDoneListener;
import unnamed.PermissionLaterListener;

public class Act_Option extends AppCompatActivity implements ImagePickerListener {
    public int sdkVersion;
    /**
     * Tap guard: Beauty sets it, and ResetBusyRunnable clears it one second later, so a double tap
     * opens only one picker.
     */
    public boolean busy = false;
    /**
     * Static, so a new message can cancel a toast that is still showing, even one from an earlier
     * instance.
     */
    public static Toast toast;

    public String selectedImagePath;
    public ProgressDialog progressDialog;

    /**
     * cropPending is set by OpenCropRunnable just before CropActivity starts.
     */
    public static boolean cropPending, sharePending;

    public int requestCode;
    /**
     * Path returned by picker.choose(), kept so onActivityResult can rebuild the picker with it
     * when the picker field is null.
     */
    public String pendingPath;
    public ImagePicker picker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_slash2);

        AdsManager.Initializer.initialize(this);
        AdsManager.adDisplayer.loadNativeView(this);

        // Opens the privacy page in a browser task; any failure, such as no app to handle the
        // link, is only logged.
        findViewById(R.id.tv_policy).setOnClickListener(v -> {
            Context context = Act_Option.this;
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://app.example/privacy-policy.html"));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        AppPaths.dpToPx(this, 4);
        AppPaths.dpToPx(this, 109);

        DisplayMetrics metrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics1);

        AppPaths.dpToPx(this, 4);
        AppPaths.dpToPx(this, 109);


        WindowManager wm = (WindowManager) Act_Option.this.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
    }




    public void Beauty(View view) {
        // Only plain files in the folder are removed; subfolders and their contents stay.
        File file = new File(FileStorageHelper.getFolderPath(this, "bichooser"));
        File[] fileArray = file.listFiles();
        if (fileArray != null) {
            for (File child : fileArray) {
                if (child.isFile()) {
                    child.delete();
                }
            }
        }

        // Both conditions must hold. If permissions are missing, checkPermissions has only
        // requested them, so the user must tap again after granting.
        if (checkPermissions() && !this.busy) {
            this.busy = true;
            view.postDelayed(new ResetBusyRunnable(), 1000);
            this.requestCode = 291;
            // Request code 291 ties this picker to the branch handled in onActivityResult.
            this.picker = new ImagePicker(this, 291, true);
            this.picker.listener = this;
            this.picker.enabled = true;
            try {
                this.pendingPath = this.picker.choose();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK for request 291 is handled; every other result is ignored without
        // feedback.
        if (i2 == RESULT_OK && i == 291) {
            // When the picker field is null, a new picker is built from the saved request code and
            // pendingPath, so the result can still be processed.
            if (this.picker == null) {
                this.picker = new ImagePicker(this, this.requestCode, true);
                this.picker.listener = this;
                this.picker.filePath = this.pendingPath;
            }
            // The dialog cannot be cancelled, so it stays up until the picker's handlers dismiss
            // it, for example ShowSelectionErrorRunnable.
            this.progressDialog = new ProgressDialog(this, android.R.style.Theme_Holo_Light_Dialog);
            this.progressDialog.setTitle("Photo Selection");
            this.progressDialog.setMessage("Please wait...");
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            ImagePicker picker = this.picker;
            try {
                // A request type that differs from the result code counts as a failed selection.
                // The listener is cast back to Act_Option, and the error is shown on the UI
                // thread.
                if (i != picker.requestType) {
                    ImagePickerListener listener = picker.listener;
                    if (listener != null) {
                        Act_Option option = (Act_Option) listener;
                        option.runOnUiThread(option.new ShowSelectionErrorRunnable());
                    }
                } else if (i != 291) {
                    if (i == 294) {
                        ImageProcessingThread thread = new ImageProcessingThread(picker.filePath, picker.folderName, picker.createThumbnails);
                        thread.listener = picker;
                        thread.start();
                    }
                } else {
                    // The gallery result intent goes to the picker, which reads the chosen image
                    // from it.
                    picker.processGalleryResult(intent);
                }
            } catch (Exception e) {
                // Any exception while handling the result is reported through the picker's onError
                // with its message.
                picker.onError(e.getMessage());
            }
        }
    }

    public void privacy(View view)
    {
        Intent share = new Intent(this, PrivacyPolicy.class);
        startActivity(share);

    }

    public void share(View view) {
        try {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("text/plain");
            share.putExtra("android.intent.extra.SUBJECT", getString(com.karumi.dexter.R.string.app_name));
            // The shared text is the app name followed by the store link built from this package
            // name.
            share.putExtra("android.intent.extra.TEXT", getString(com.karumi.dexter.R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share App using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rate(View view) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // If no app can open the store link, a toast is shown instead of the activity
            // crashing.
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onBackPressed()
    {
        String pathName = AppPaths.folderPath;
        File file = new File(pathName);
        // The output folder and its MediaStore rows are removed before either exit path runs.
        deleteFileAndMediaEntry(file);

        // When the key_show_start preference is missing it counts as true, so the exit ad path is
        // the default.
        if (AdsManager.prefsStore.prefs.getBoolean("key_show_start", true)) {
            AdsManager.adDisplayer.showOnBack(Act_Option.this, new ActivityTask(this));
        } else {
            finish();
        }
    }

    public void moreApp(View view) {
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(viewIntent);
    }

    /**
     * Depth-first delete. Each child is emptied first, then its MediaStore row is removed if one
     * matches its path. If no row matches, the file is deleted directly and MediaStoreHelper is
     * told to refresh that path. The directory itself is deleted last, once it has been emptied.
     */
    public void deleteFileAndMediaEntry(File file) {
        String path;
        sdkVersion = Build.VERSION.SDK_INT;
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFileAndMediaEntry(child);
                path = child.getPath().toString();
                String[] projection = new String[]{"_id"};
                String[] selectionArgs = new String[]{path};
                ContentResolver mContentResolver = getContentResolver();
                // Looks up the image row whose stored data path equals this child's path.
                Cursor cur = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data = ?", selectionArgs, null);
                if (cur.moveToFirst()) {
                    long ringtoneID = cur.getLong(cur.getColumnIndexOrThrow("_id"));
                    // Deleting through the content URI removes the MediaStore row.
                    mContentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ringtoneID), null, null);
                } else {
                    new File(path).delete();
                    new MediaStoreHelper().refresh(this, path, this.sdkVersion);
                }
                cur.close();
            }
        }
        file.delete();

    }

    /**
     * Returns true only when storage write, storage read and camera are all granted. Otherwise it
     * requests just the missing ones under code 555 and returns false right away.
     */
    public final boolean checkPermissions() {
        int permissionCameraRights = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int permissionStorageRights = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int permissionWriteRights = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        List<String> listPermissionsNeeded = new ArrayList();

        if (permissionCameraRights != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (permissionStorageRights != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (permissionWriteRights != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.CAMERA");
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, (String[]) listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 555);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides, so the dialog appears when the first requested permission
        // was denied.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_permission);
            // A transparent background lets the full-screen dialog show only its own layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

                final Button btnDone = (Button) dialog.findViewById(R.id.btnDone);
            ((Button) dialog.findViewById(R.id.btnLater)).setOnClickListener(new PermissionLaterListener(this, dialog));
            btnDone.setOnClickListener(new PermissionDoneListener(this, dialog));
            dialog.show();
        }
    }

    public void showToast(String str) {
        Toast toast = Act_Option.toast;
        if (toast != null) {
            toast.cancel();
        }
        // Uses the application context, so the static toast does not hold on to this activity.
        Act_Option.toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        Act_Option.toast.show();
    }

    public class ResetBusyRunnable implements Runnable {
        @Override
        public void run() {
            Act_Option.this.busy = false;
        }
    }

    public class FormatErrorToastRunnable implements Runnable {
        @Override
        public void run() {
            Act_Option.this.showToast("Image format not supported..");
        }
    }

    public class FormatErrorRunnable implements Runnable {
        @Override
        public void run() {
            Act_Option.this.showToast("Image format not supported..");
        }
    }

    public class ShowSelectionErrorRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Act_Option.this.progressDialog.dismiss();
            } catch (Exception unused) {
            }
            Act_Option act_Slash = Act_Option.this;
            // With no selected path the user is asked to pick an image; otherwise the chosen file
            // is reported as unsupported.
            if (act_Slash.selectedImagePath == null) {
                act_Slash.showToast("Please select the image");
            } else {
                act_Slash.showToast("Image not supported");
            }
        }
    }

    public class OpenCropRunnable implements Runnable {
        public final String imagePath;

        public OpenCropRunnable(String str) {
            this.imagePath = str;
        }

        @Override
        public void run() {
            // Raises the static cropPending flag before opening the cropper with the path given to
            // the constructor.
            Act_Option.cropPending = true;
            Intent i = new Intent(Act_Option.this, CropActivity.class);
            i.putExtra("imagePath", this.imagePath);
            Act_Option.this.startActivity(i);
        }
    }

    public void Creation(View view) {

        if (checkPermissions()) {
            // The ad place name comes from preferences and is passed to the start interstitial,
            // with an InterstitialCallback built on this activity and 0.
            String adPlaceName = AdsManager.prefsStore.prefs.getString("key_id_start_interstitial", "");
            AdsManager.adDisplayer.showStartInterstitial(this, adPlaceName, new InterstitialCallback(this, 0));
        }

    }

}
