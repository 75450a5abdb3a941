package com.google.firebase;

import android.content.Context;

import unnamed.FirebaseDatabaseComponent;

/** Stand-in for Firebase's FirebaseApp: the default app, its options and its database component. */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context context;
    public final FirebaseOptions options = new FirebaseOptions();
    public final Components components = new Components();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * A repeat call replaces the default app here, while the public initializeApp(Context) returns
     * the existing one.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        defaultApp = new FirebaseApp(context.getApplicationContext());
        return defaultApp;
    }

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    /** Checks the app is not deleted; the stand-in is never deleted. */
    public void checkNotDeleted() {
    }

    /** The app's component container; the database component is the only one. */
    public static class Components {
        public final FirebaseDatabaseComponent database = new FirebaseDatabaseComponent();

        public <T> T get(Class<T> type) {
            return type == FirebaseDatabaseComponent.class ? type.cast(database) : null;
        }
    }
}
