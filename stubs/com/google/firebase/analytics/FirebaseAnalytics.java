package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Analytics: logged events are kept in memory, nothing is sent. */
public class FirebaseAnalytics {
    public static final List<String> events = new ArrayList<>();
    public static final List<Bundle> params = new ArrayList<>();
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Only appends to the static lists; Firebase Analytics itself would log the event and upload
     * it.
     */
    public void logEvent(String name, Bundle bundle) {
        events.add(name);
        params.add(bundle);
    }
}
