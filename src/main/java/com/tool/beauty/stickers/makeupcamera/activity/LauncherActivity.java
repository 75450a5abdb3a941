/*
 * Entry screen held while start-up runs: it shows its layout, prepares the ad helpers and opens
 * the database, and all moving on is left to that database's callback.
 */
package com.tool.beauty.stickers.makeupcamera.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // The ad config, prefs and displayer must exist before the database callback writes and reads them.
        AdsManager.Initializer.initialize(this);
        // Its config callback (or its cancel) calls AdsManager.showSplash, which leads on to the start screen.
        AdsManager.openDatabase(this);
    }
}
