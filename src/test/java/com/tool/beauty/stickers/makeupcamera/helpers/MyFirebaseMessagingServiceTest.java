/*
 * Feeds two RemoteMessages straight into AdsManager.MyFirebaseMessagingService and checks both
 * outcomes: work enqueued under MyWorker's tag, and a notification posted. WorkManager is replaced
 * by a delegate whose executors run inline, so enqueued work has finished before the assertions
 * run. The second message shows that only real data keys enqueue work, while the notification is
 * posted again under the same id.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.tool.beauty.stickers.makeupcamera.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A push message: its data enqueues MyWorker, its notification part is shown on the app's channel.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageEnqueuesWorkAndNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A WorkManager of this test's app that runs its work at once.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes this instance the one WorkManager.getInstance returns for the rest of
        // the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));

        AdsManager.MyFirebaseMessagingService service = Robolectric.setupService(AdsManager.MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        // Only promo counts as data; from and gcm.n. keys are kept out of RemoteMessage.getData,
        // and gcm.n.body becomes the notification body.
        data.putString("promo", "1");
        data.putString("from", "sender");
        data.putString("gcm.n.body", "New stickers");
        service.onMessageReceived(new RemoteMessage(data));
        AdsTestState.idle();

        // WorkManager tags each request with its worker's class name by default, which is what
        // this lookup uses.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(AdsManager.MyWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service creates the channel itself before posting.
        assertNotNull(manager.getNotificationChannel("BeautyAppNotificationChannel"));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("BeautyAppNotificationChannel", notification.getChannelId());
        // The title is the fixed app name; the message carries only a body.
        assertEquals("Selfie Beauty Camera", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New stickers", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Metadata alone is no data: nothing more is enqueued, and the notification (id 0) is replaced.
        Bundle metadataOnly = new Bundle();
        metadataOnly.putString("from", "sender");
        metadataOnly.putString("google.message_id", "m-2");
        metadataOnly.putString("gcm.n.body", "Second");
        service.onMessageReceived(new RemoteMessage(metadataOnly));
        // Still one entry, so the metadata-only message enqueued nothing.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(AdsManager.MyWorker.class.getName()).get().size());
        // Posting under the same id 0 replaces the earlier notification instead of adding one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
