/*
 * Lets the user choose a crop frame for one image and then hands off to a follow-up task. onCreate
 * loads the file named by the "imagePath" intent extra, scaled against the screen width, into a
 * CropImageView that starts in free-form mode. One shared click listener serves every button:
 * shape buttons switch the view's crop mode or ratio, rotate buttons turn the image, and Done
 * reads two static flags on Act_Option to pick which task runs after an interstitial ad. Back,
 * from the toolbar or the system key, goes through the ad displayer's exit flow.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Crop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import unnamed.AdExitCallback;
import unnamed.ActivityTask;
import unnamed.BitmapLoader;
import unnamed.ShareTask;

public class CropActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreate before any listener is attached, so every click handler can use it
     * without a null check.
     */
    public CropImageView cropView;
    /**
     * One listener serves all buttons and tells them apart by view id. A new button needs both a
     * case here and a setOnClickListener call in onCreate.
     */
    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.Iv_back_crop:
                    // Leaving goes through the ad displayer, which is given an exit callback bound
                    // to this activity; nothing here finishes the activity directly.
                    AdsManager.adDisplayer.showOnBack(CropActivity.this, new AdExitCallback(CropActivity.this));
                    break;
                case R.id.button16_9:
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.button1_1:
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.button3_4:
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.button4_3:
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.button9_16:
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.buttonCircle:
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case R.id.buttonCustom:
                    // Fixes the frame at a 7:5 width-to-height ratio, so a frame 700 pixels wide
                    // is 500 high.
                    CropActivity.this.cropView.setCustomRatio(7, 5);
                    break;
                case R.id.buttonDone:
                    // Each flag is cleared before its ad is requested, so a second tap on Done
                    // does not start the same task again. If both flags are set, both branches
                    // run, with the crop task first.
                    if (Act_Option.cropPending) {
                        Act_Option.cropPending = false;
                        AdsManager.adDisplayer.showInterstitial(CropActivity.this, new ActivityTask(CropActivity.this));
                    }
                    if (Act_Option.sharePending) {
                        Act_Option.sharePending = false;
                        AdsManager.adDisplayer.showInterstitial(CropActivity.this, new ShareTask(CropActivity.this));
                        break;
                    }
                    break;
                case R.id.buttonFitImage:
                    // The frame follows the image's own aspect ratio.
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.buttonFree:
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.buttonRotateLeft:
                    // Minus 90 degrees is a quarter turn counter-clockwise; the right button turns
                    // the other way.
                    CropActivity.this.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    CropActivity.this.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
                case R.id.buttonShowCircleButCropAsSquare:
                    // Draws a circular guide, but the cropped output stays square.
                    CropActivity.this.cropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The system back key takes the same ad-then-exit path as the toolbar back button. super
        // is not called, so the activity closes only if that callback closes it.
        AdsManager.adDisplayer.showOnBack(this, new AdExitCallback(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop1);

        // Native ad loading starts right after the layout is inflated, before the rest of the
        // screen is wired.
        AdsManager.adDisplayer.loadNativeItem(CropActivity.this);
        this.cropView = (CropImageView) findViewById(R.id.cropImageView);
        findViewById(R.id.buttonDone).setOnClickListener(this.onClickListener);
        findViewById(R.id.Iv_back_crop).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonDone).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(this.onClickListener);
        findViewById(R.id.button1_1).setOnClickListener(this.onClickListener);
        findViewById(R.id.button3_4).setOnClickListener(this.onClickListener);
        findViewById(R.id.button4_3).setOnClickListener(this.onClickListener);
        findViewById(R.id.button9_16).setOnClickListener(this.onClickListener);
        findViewById(R.id.button16_9).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonFree).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonCircle).setOnClickListener(this.onClickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(this.onClickListener);
        TextView textView = (TextView) findViewById(R.id.tv_free);
        ImageView imageView = (ImageView) findViewById(R.id.iv_free);
        TextView textView2 = (TextView) findViewById(R.id.tv_one11);
        ImageView imageView2 = (ImageView) findViewById(R.id.iv_one11);
        TextView textView3 = (TextView) findViewById(R.id.tv_one11);
        ImageView imageView3 = (ImageView) findViewById(R.id.iv_one11);
        TextView textView4 = (TextView) findViewById(R.id.tv_fitImage);
        ImageView imageView4 = (ImageView) findViewById(R.id.iv_fitImage);
        TextView textView5 = (TextView) findViewById(R.id.tv_34);
        ImageView imageView5 = (ImageView) findViewById(R.id.iv_34);
        TextView textView6 = (TextView) findViewById(R.id.tv_43);
        ImageView imageView6 = (ImageView) findViewById(R.id.iv_43);
        TextView textView7 = (TextView) findViewById(R.id.tv_916);
        ImageView imageView7 = (ImageView) findViewById(R.id.iv_916);
        TextView textView8 = (TextView) findViewById(R.id.tv_169);
        ImageView imageView8 = (ImageView) findViewById(R.id.iv_169);
        TextView textView9 = (TextView) findViewById(R.id.tv_custom);
        ImageView imageView9 = (ImageView) findViewById(R.id.iv_custom);
        TextView textView10 = (TextView) findViewById(R.id.tv_circle);
        ImageView imageView10 = (ImageView) findViewById(R.id.iv_circle);
        TextView textView11 = (TextView) findViewById(R.id.tv_squrecircle);
        ImageView imageView11 = (ImageView) findViewById(R.id.iv_squrecircle);
        // Free mode is the starting state; the shape buttons change it later.
        this.cropView.setCropMode(CropImageView.CropMode.FREE);
        Bundle extras = getIntent().getExtras();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // BitmapLoader gets the image path and the display width in pixels to scale the decode by,
        // for example 1080 on a screen 1080 pixels wide.
        Bitmap bitmap = new BitmapLoader().loadScaledBitmap(getIntent().getStringExtra("imagePath"), displayMetrics.widthPixels);
        this.cropView.setImageBitmap(bitmap);
    }

}
