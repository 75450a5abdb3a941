/*
 * Application class that installs multidex support before any other code runs. At process start it
 * initializes Firebase and registers the notification channel used for pushes.
 */
package com.tool.beauty.stickers.makeupcamera;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.google.firebase.FirebaseApp;

public class MyApplication extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context context) {
        // super must run first so the base context exists before the secondary dex files are
        // installed from it.
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized explicitly here, once per process, before any activity can use
        // its services.
        FirebaseApp.initializeApp(this);
        // Push notifications are posted on this channel, which must exist before the first one on
        // Android 8.0 and later.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                "BeautyAppNotificationChannel", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.app_name)).build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
