/*
 * Confirms leaving the app: onCreate fills the native ad slot of its layout and wires the two
 * buttons.
 */
package com.tool.beauty.stickers.makeupcamera.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Asks before leaving. It opens over the start screen: Yes closes every screen of the app, No returns
 * to the start screen.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // Loads a native ad into this screen's layout as it opens.
        AdsManager.adDisplayer.loadNativeView(this);
        findViewById(R.id.btn_exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this screen and every screen below it in the task that
                // shares its affinity.
                finishAffinity();
            }
        });
        findViewById(R.id.btn_exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only this screen uncovers the screen that opened it.
                finish();
            }
        });
    }
}
