/*
 * Shows one fixed policy page in the layout's WebView, using the view's default settings; it holds
 * no other logic.
 */
package com.tool.beauty.stickers.makeupcamera.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;

/**
 * Shows the privacy policy (the page the start screen's policy link opens) inside the app.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold a WebView with the id wv_privacy, or the cast or the call fails.
        setContentView(R.layout.activity_privacy_policy);
        ((WebView) findViewById(R.id.wv_privacy)).loadUrl("https://app.example/privacy-policy.html");
    }
}
