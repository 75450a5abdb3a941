/*
 * Shows the finished image stored at SharedImageHolder.imagePath and shares it with one chosen app
 * or through a chooser. onCreate loads a native ad, shows the image, wires each button to onClick
 * and sets shareFile from the same path. onClick rebuilds shareIntent on every click, then
 * branches on the view id. The back and home buttons go through the ad displayer. The share
 * buttons build intents whose stream is a FileProvider content URI on Android N and later, or a
 * plain file URI before that.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.Share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

import java.io.File;

import unnamed.AdActionCallback;
import unnamed.AdExitCallback;
import unnamed.FinalImageClickListener;
import unnamed.SharedImageHolder;
import unnamed.ShareTextBuilder;

public class ShareNewActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int NO_RESULT = 0;
    public ImageView finalImage;
    public File shareFile;
    /**
     * Rebuilt at the start of every onClick. Only the Twitter branch sends it.
     */
    public Intent shareIntent;

    @Override
    public void onBackPressed() {
        AdsManager.adDisplayer.showOnBack(this, new AdActionCallback(this, 0));
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        this.shareIntent = intent;
        intent.setType("image/*");
        this.shareIntent.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Selfie Beauty Camera", " Created By : ", "https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
        // This file URI is the stream only until a branch replaces it. The Twitter branch swaps it
        // for a content URI.
        this.shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageHolder.imagePath)));
        // Authority passed to FileProvider.getUriForFile. It has to match the provider authority
        // declared in the manifest, or getUriForFile throws.
        String sb = new StringBuilder().append(getPackageName()).append(".provider").toString();
        switch (view.getId()) {
            case R.id.Iv_back_save :
                AdsManager.adDisplayer.showOnBack(this, new AdExitCallback(this));
                return;
            case R.id.Iv_home :
                // Reuses the back-press path, so this button and the system back button both end
                // in AdActionCallback with argument 0.
                onBackPressed();
                return;
            case com.karumi.dexter.R.id.home :
                // This id comes from the dexter library's R class. The branch shows an
                // interstitial with AdActionCallback argument 1 instead of taking the back flow.
                AdsManager.adDisplayer.showInterstitial(this, new AdActionCallback(this, 1));
                return;
            case R.id.iv_facebook :
                // The content URI is built before the version check, so it is computed on every
                // Android version, even when the file URI is the one sent.
                Uri uriForFile = FileProvider.getUriForFile(this, sb, this.shareFile);
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("image/*");
                intent3.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Selfie Beauty Camera", " Created By : ", "https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                // From Android N on, handing file URIs to other apps raises
                // FileUriExposedException, so the FileProvider content URI is used there. Older
                // versions get the plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent3.putExtra("android.intent.extra.STREAM", uriForFile);
                } else {
                    intent3.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageHolder.imagePath)));
                }
                try {
                    // setPackage limits the send to one app. If that app is not installed,
                    // startActivity throws ActivityNotFoundException, and the catch turns it into
                    // a toast.
                    intent3.setPackage("com.facebook.katana");
                    startActivity(intent3);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_instragram :
                // Same flow as the Facebook branch, aimed at the Instagram package.
                Uri uriForFile2 = FileProvider.getUriForFile(this, sb, this.shareFile);
                Intent intent4 = new Intent("android.intent.action.SEND");
                intent4.setType("image/*");
                intent4.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Selfie Beauty Camera", " Created By : ", "https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent4.putExtra("android.intent.extra.STREAM", uriForFile2);
                } else {
                    intent4.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageHolder.imagePath)));
                }
                try {
                    intent4.setPackage("com.instagram.android");
                    startActivity(intent4);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_more :
                Uri uriForFile3 = FileProvider.getUriForFile(this, sb, this.shareFile);
                Intent intent5 = new Intent("android.intent.action.SEND");
                intent5.setType("image/*");
                intent5.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Selfie Beauty Camera", " Create By : ", "https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent5.putExtra("android.intent.extra.STREAM", uriForFile3);
                } else {
                    intent5.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageHolder.imagePath)));
                }
                startActivity(Intent.createChooser(intent5, "Share Image using"));
                return;
            case R.id.iv_twitter :
                try {
                    // Unlike the other share branches, this one uses the content URI on every
                    // Android version and reuses the shareIntent built at the top of onClick.
                    this.shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, sb, this.shareFile));
                    this.shareIntent.setPackage("com.twitter.android");
                    startActivity(this.shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_whatsapp :
                // Same flow as the Facebook branch, aimed at the WhatsApp package.
                Uri uriForFile4 = FileProvider.getUriForFile(this, sb, this.shareFile);
                Intent intent6 = new Intent("android.intent.action.SEND");
                intent6.setType("image/*");
                intent6.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Selfie Beauty Camera", " Created By : ", "https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent6.putExtra("android.intent.extra.STREAM", uriForFile4);
                } else {
                    intent6.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedImageHolder.imagePath)));
                }
                try {
                    intent6.setPackage("com.whatsapp");
                    startActivity(intent6);
                    return;
                } catch (Exception e22) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Any other view id does nothing beyond building shareIntent above.
            default :
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_new);
        AdsManager.adDisplayer.loadNativeItem(this);
        ((ImageView) findViewById(R.id.Iv_back_save)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.Iv_home)).setOnClickListener(this);
        this.finalImage = (ImageView) findViewById(R.id.finalimg);
        this.finalImage.setImageURI(Uri.parse(SharedImageHolder.imagePath));
        this.finalImage.setOnClickListener(new FinalImageClickListener(this));
        ((ImageView) findViewById(R.id.iv_whatsapp)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_facebook)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_instragram)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_twitter)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_more)).setOnClickListener(this);
        // Set last in onCreate. The share branches read it only when a button is tapped, which
        // happens after onCreate has returned.
        this.shareFile=new File(SharedImageHolder.imagePath);
    }
}
