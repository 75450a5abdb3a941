package com.tool.beauty.stickers.makeupcamera;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

public class MyApplication extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // This needs the base context, so it must come after super.attachBaseContext.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
