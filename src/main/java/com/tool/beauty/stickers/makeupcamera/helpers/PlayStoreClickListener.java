/*
 * Handles a dialog button press by opening the Play Store details page for the id held in
 * AdsManager.UpdateChecker.message. If no app can open the link it shows a toast, and then it
 * finishes the activity and the activities below it in the task, whatever the outcome.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.StringHelper;

public class PlayStoreClickListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity activity;

    public PlayStoreClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(StringHelper.builderOf("https://play.google.com/store/apps/details?id=")
                .append(AdsManager.UpdateChecker.message).toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Any app that handles an https link may open it. If none can,
            // ActivityNotFoundException is thrown.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // This runs after both outcomes, so the app closes even when the store page could not be
        // opened.
        activity.finishAffinity();
    }
}
