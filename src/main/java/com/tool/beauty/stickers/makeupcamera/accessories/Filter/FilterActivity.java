/*
 * Runs the final editing screen. onCreate shows the photo named by the imagePath extra, and
 * onClick routes the toolbar buttons. onActivityResult takes back the static bitmaps left by the
 * text and effect screens. Each text result becomes an ImageView overlay in frame with its own
 * OverlayTouchListener, while select and EditCallback.reset keep at most one overlay bordered and
 * held in selected. save clears that border first, then flattens the photo's area of frame into a
 * JPEG and hands its path to the share screen through SharedImageHolder.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Filter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.accessories.Filter.TextDemo_New.Act_TextEffect;
import com.tool.beauty.stickers.makeupcamera.accessories.Share.ShareNewActivity;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityTask;
import unnamed.AdExitCallback;
import unnamed.BackClickListener;
import unnamed.BitmapLoader;
import unnamed.FileStorageHelper;
import unnamed.SessionState;
import unnamed.SharedImageHolder;

/**
 * Last step of the editing flow: styled texts from Act_TextEffect are placed on the image, and
 * Save writes the composition into the creations folder and opens the share screen.
 */
public class FilterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * onActivityResult tells the text and effect returns apart only by these codes, so the two
     * values must stay distinct.
     */
    public static final int REQUEST_TEXT = 200;
    public static final int REQUEST_EFFECT = 300;

    /**
     * Created in onCreate before any overlay can exist; select and save both call reset through
     * it.
     */
    public EditCallback editCallback;
    public View stickerListLayout, effectListLayout;
    public FrameLayout frame;
    public ImageView imageView;
    /**
     * The overlay being moved, shown with a thin border; null when none is.
     */
    public View selected;
    /**
     * Path of the photo as first passed in; the effect screen is always given this path, never the
     * current on-screen image.
     */
    public String imagePath;

    /**
     * Ends editing of the overlays before another screen opens or the frame is saved.
     */
    public class EditCallback {
        public void reset() {
            if (selected != null) {
                selected.setBackground(null);
                selected = null;
            }
        }
    }

    /**
     * Selects the touched overlay and moves it with the finger.
     */
    public class OverlayTouchListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates of the previous event, so each move shifts the overlay by the
         * finger's travel since then.
         */
        public float lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A touch-down makes this overlay the selected one and drops the border from any
            // other.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                select(v);
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Raw coordinates are used because view-relative ones would change as the view is
                // translated under the finger; with a previous raw x of 300 and a current one of
                // 320, the translation grows by 20.
                v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
            }
            // Updated on every event, the down included, so the first move is measured from the
            // touch-down point.
            lastX = event.getRawX();
            lastY = event.getRawY();
            // Consuming the down event is what keeps the later move events coming to this
            // listener.
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        editCallback = new EditCallback();
        frame = findViewById(R.id.filter_frame);
        imageView = findViewById(R.id.filter_image);
        stickerListLayout = findViewById(R.id.sticker_list_layout);
        effectListLayout = findViewById(R.id.effect_list_layout);
        findViewById(R.id.filter_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.filter_save).setOnClickListener(this);
        findViewById(R.id.filter_text).setOnClickListener(this);
        findViewById(R.id.filter_effects).setOnClickListener(this);
        findViewById(R.id.effect_gl).setOnClickListener(this);

        // getStringExtra gives null when the extra is absent; loadScaledBitmap then returns null
        // and the image stays unset.
        imagePath = getIntent().getStringExtra("imagePath");
        // An ImageView given a null bitmap still measures 1x1, so an unreadable file is left
        // unset and the photo keeps no size.
        Bitmap photo = new BitmapLoader().loadScaledBitmap(imagePath, getResources().getDisplayMetrics().widthPixels);
        if (photo != null) {
            imageView.setImageBitmap(photo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_text:
                // ActivityTask kind 4 ends editing, hides the lists and opens the text screen.
                AdsManager.adDisplayer.showInterstitial(this, new ActivityTask(this));
                break;
            case R.id.filter_effects:
                effectListLayout.setVisibility(effectListLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.effect_gl:
                // The effect screen works on the original file, so effects do not stack. Its save
                // leaves a new savedBitmap; cleared here, a null on return means it was left
                // without saving.
                SessionState.getInstance().imagePath = imagePath;
                EffectActivity.savedBitmap = null;
                startActivityForResult(new Intent(this, EffectActivity.class), REQUEST_EFFECT);
                break;
            case R.id.filter_save:
                save();
                break;
        }
    }

    /**
     * Puts a white stroke around v and records it as selected; reset runs first so the previous
     * overlay loses its border.
     */
    public void select(View v) {
        editCallback.reset();
        GradientDrawable border = new GradientDrawable();
        // The stroke is about one dp, rounded, and never under one pixel: density 2.75 gives 3 px,
        // while density 0.4 rounds to 0 and is raised to 1.
        border.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), Color.WHITE);
        v.setBackground(border);
        selected = v;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The text screen sends RESULT_OK even when it drew nothing, so the bitmap is checked too.
        // Both bitmaps are static and are cleared once taken, so no later return reuses them.
        if (requestCode == REQUEST_TEXT && resultCode == RESULT_OK && Act_TextEffect.sharedBitmap != null) {
            ImageView overlay = new ImageView(this);
            overlay.setImageBitmap(Act_TextEffect.sharedBitmap);
            overlay.setOnTouchListener(new OverlayTouchListener());
            // The overlay keeps the text bitmap's own size and starts centred in frame; dragging
            // changes only its translation.
            frame.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // A new overlay is selected at once, so it shows the border and is the one being
            // moved.
            select(overlay);
            Act_TextEffect.sharedBitmap = null;
        } else if (requestCode == REQUEST_EFFECT && EffectActivity.savedBitmap != null) {
            imageView.setImageBitmap(EffectActivity.savedBitmap);
            EffectActivity.savedBitmap = null;
        }
    }

    /**
     * Writes the photo's part of the frame as drawn, overlays included, as a JPEG where My
     * Creation lists files, and shares it.
     */
    public void save() {
        // The border must go before drawing, or it would be drawn into the saved image.
        editCallback.reset();
        // Without a readable image the photo has no size, and there is nothing to save.
        if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return;
        }
        // The output has the image view's size, so any part of frame outside the photo is cut off.
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the frame's drawing so the image view's top-left lands at 0,0: an image at left
        // 0, top 120 is drawn 120 pixels higher, and the overlays keep their places relative to
        // it.
        canvas.translate(-imageView.getLeft(), -imageView.getTop());
        frame.draw(canvas);
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File file = new File(FileStorageHelper.getFolderPath(this, ""), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the least lossy JPEG setting; JPEG has no alpha, so transparent parts
            // are not kept as transparent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the share screen is not opened.
            return;
        }
        // The path is handed over through a static field rather than the intent, and it is set
        // before the share screen starts.
        SharedImageHolder.imagePath = file.getAbsolutePath();
        startActivity(new Intent(this, ShareNewActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The back ad is shown first; AdExitCallback finishes the screen once the ad is done.
        AdsManager.adDisplayer.showOnBack(this, new AdExitCallback(this));
    }
}
