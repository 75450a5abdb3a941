/*
 * Runs the app's ads, push notifications and forced-update prompt from settings kept in one
 * SharedPreferences file. Static fields on AdsManager hold the shared state: prefsStore supplies
 * ad unit ids and switches under "key_..." names at the moment a flow runs, adConfig supplies int
 * defaults for those reads, and analytics records load failures. Because of this, prefsStore must
 * exist (through Initializer or the AdDisplayer constructor) before showSplash or any AdDisplayer
 * method runs. The splash goes through showSplash, which either loads an app-open or interstitial
 * ad or just posts SplashDelayRunnable, while openDatabase attaches SplashLoadCallback to the "V1"
 * database node. AppOpenManager follows activity and process lifecycle to show a cached app-open
 * ad on return to the foreground; AdDisplayer counts interstitial requests, shows a LoadingDialog
 * while one loads and fills native ad containers.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.p7;
import com.google.android.gms.internal.ads.q7;
import com.google.android.gms.internal.ads.x5;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.karumi.dexter.R;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;
import com.tool.beauty.stickers.makeupcamera.activity.LauncherActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import unnamed.ExitAppClickListener;
import unnamed.InterstitialLoadingListener;
import unnamed.NativeItemAdListener;
import unnamed.NativeViewAdListener;
import unnamed.SplashAppOpenLoadCallback;
import unnamed.SplashDelayRunnable;
import unnamed.SplashInterstitialLoadCallback;
import unnamed.StartLoadingListener;
import unnamed.AdClientBuilder;
import unnamed.AdClientRegistry;
import unnamed.AdListenerAdapter;
import unnamed.AdLoadListener;
import unnamed.AdLog;
import unnamed.AdMediaContent;
import unnamed.AdRequestData;
import unnamed.AdRequestDataBuilder;
import unnamed.AdRequestParcels;
import unnamed.AddEventCallbackTask;
import unnamed.DbPath;
import unnamed.DbReference;
import unnamed.DbUtilities;
import unnamed.FirebaseDatabaseComponent;
import unnamed.LoadedListenerAdapter;
import unnamed.NativeAdBase;
import unnamed.NativeAdContent;
import unnamed.NativeAdOptionsParcel;
import unnamed.NativeLoaderBuilderTask;
import unnamed.ParsedUrl;
import unnamed.PathValidation;
import unnamed.QueryDescriptor;
import unnamed.RegistrationBase;
import unnamed.RepoManager;
import unnamed.StringAppender;
import unnamed.SyncRepo;
import unnamed.ValueEventRegistration;
import unnamed.ValueListener;
import unnamed.ZombieEventManager;

/**
 * Static holder for the ad singletons and the nested helper types; nothing here is instantiated
 * per screen, so state such as the interstitial counter lasts for the whole process.
 */
public class AdsManager {
    public static AdConfig adConfig;
    public static PrefsStore prefsStore;
    public static AdDisplayer adDisplayer;
    /**
     * interstitialCount is raised by every non-forced showInterstitial call and tested modulo the
     * configured interval, so it counts requests rather than ads actually shown.
     */
    public static int shownCount, interstitialCount;
    public static FirebaseAnalytics analytics;
    public static AppOpenAd appOpenLoader = null;
    public static InterstitialAd splashAd = null;
    /**
     * Created at most once, lazily by showSplash; its constructor registers lifecycle callbacks,
     * so building a second instance would register a second set and both would react to each
     * foreground start.
     */
    public static AppOpenManager appOpenManager = null;
    public static AdHook adHook;

    /**
     * Picks the splash path from stored settings. Ads off, a missing ad id or an empty id all fall
     * back to showSplashDelayed with a one-second delay. Otherwise key_is_splash_open chooses an
     * app-open ad (true) or an interstitial (false, the default), and the load result goes to the
     * matching Splash...LoadCallback with this context. prefsStore is dereferenced without a null
     * check, so it must be initialised before this call.
     */
    public static void showSplash(Context context) {
        // The manager is created before any ad decision, so app-open handling on later foreground
        // starts is in place even when the splash itself shows no ad.
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager((Application) context.getApplicationContext());
        }

        // Only the exact stored value 1 enables the ad path here; a missing key counts as 1, while
        // a stored 0 or 2 both take the no-ad path. AdDisplayer tests the same key with != 0
        // instead.
        boolean playVideo = prefsStore.prefs.getInt("key_playVideo",
                1) == 1;
        if (!playVideo) {
            showSplashDelayed(context, 1000L);
            return;
        }

        boolean isAppOpen = prefsStore.prefs.getBoolean("key_is_splash_open",
                false);
        if (isAppOpen) {
            SplashAppOpenLoadCallback splashListener = new SplashAppOpenLoadCallback(context);

            String id = prefsStore.prefs.getString("key_id_splash_app_open",
                    "");

            // An empty id means the remote settings provided no splash app-open unit, so the app
            // still moves on after the plain one-second delay rather than waiting on a load that
            // cannot start.
            if (id == null || id.isEmpty()) {
                showSplashDelayed(context, 1000L);
                return;
            }

            AdRequest.Builder adBuilder = new AdRequest.Builder();

            AdRequest request = new AdRequest(adBuilder);
            // The load is asynchronous and this method returns at once; SplashAppOpenLoadCallback
            // receives either the loaded portrait ad or the failure and is responsible for
            // continuing from the splash.
            AppOpenAd.load(context, id, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, splashListener);
        } else {
            String idSplash = prefsStore.prefs.getString("key_id_splash",
                    "");
            // Same fallback as the app-open branch: no interstitial splash id means no request and
            // a one-second delayed continuation.
            if (idSplash == null || idSplash.isEmpty()) {
                showSplashDelayed(context, 1000L);
                return;
            }

            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adBuilder);
            InterstitialAdLoadCallback adLoadCallback = new SplashInterstitialLoadCallback(context);
            // Asynchronous like the app-open load; the splash continues only from
            // SplashInterstitialLoadCallback, so a change here must keep that callback able to
            // finish the splash on failure as well.
            InterstitialAd.load(context, idSplash, adRequest, adLoadCallback);
        }
    }

    // Attaches a value listener to the "V1" node of the default Firebase database
    public static void openDatabase(Context context) {
        com.google.firebase.FirebaseApp app = com.google.firebase.FirebaseApp.getInstance();
        app.checkNotDeleted();
        String databaseUrl = app.options.databaseUrl;
        if (databaseUrl == null) {
            app.checkNotDeleted();
            if (app.options.projectId == null) {
                // Without a URL or a project id there is nothing to derive the address from, so
                // setup stops with an exception that reaches the caller.
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder url = new StringBuilder().append("https://");
            app.checkNotDeleted();
            databaseUrl = StringAppender.append(url, app.options.projectId, "-default-rtdb.firebaseio.com");
        }

        FirebaseDatabase database;
        // Lookup of the database instance is serialized on the FirebaseDatabase class, so threads
        // entering openDatabase at the same time do their URL checks and component lookup one at a
        // time.
        synchronized (FirebaseDatabase.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
            app.checkNotDeleted();
            FirebaseDatabaseComponent databaseComponent = app.components.get(FirebaseDatabaseComponent.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = DbUtilities.parseUrl(databaseUrl);
            // The URL must name the database root; a URL such as ".../items" yields a non-empty
            // path and is rejected instead of silently attaching under that path.
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            database = databaseComponent.get(parsedUrl.repoInfo);
        }

        // The repo is created lazily under the instance's own lock, so two callers racing here
        // still end with a single repo on that database.
        synchronized (database) {
            if (database.repo == null) {
                Objects.requireNonNull(database.config);
                database.repo = RepoManager.createRepo(database.repoInfo, database.config, database);
            }
        }

        SyncRepo repo = database.repo;
        DbPath rootPath = DbPath.EMPTY;
        // With the empty root as parent, "V1" is checked by the root-path validator; the other
        // branch applies the general path rules to a non-root parent.
        if (rootPath.isEmpty()) {
            PathValidation.validateRootPathString("V1");
        } else {
            PathValidation.validatePathString("V1");
        }
        // Resulting path is /V1; the reference and the query descriptor below both use it, so
        // listener events cover only that node.
        DbPath childPath = rootPath.child(new DbPath("V1"));
        DbReference databaseReference = new DbReference(repo, childPath);

        // The registration casts its listener to SplashLoadCallback to reach the reference and the
        // context it shows the splash with.
        ValueListener valueListener = new SplashLoadCallback(databaseReference, context);
        // The registration ties the repo, the listener and a query at /V1 with the reference's
        // parameters; each call to openDatabase builds a new one, so calling it twice attaches two
        // listeners.
        ValueEventRegistration registration = new ValueEventRegistration(repo, valueListener, new QueryDescriptor(childPath, databaseReference.params));
        ZombieEventManager registrar = ZombieEventManager.instance;
        // Bookkeeping runs under the registrations map lock: the registration is filed under its
        // own query and, for a non-default query, also under the default query at the same path,
        // so a lookup by either finds it. The asserts rely on the registration being fresh, which
        // holds because it was just constructed.
        synchronized (registrar.registrations) {
            List<RegistrationBase> list = registrar.registrations.get(registration);
            if (list == null) {
                list = new ArrayList<>();
                registrar.registrations.put(registration, list);
            }
            list.add(registration);
            if (!registration.getSpec().isDefault()) {
                RegistrationBase defaultRegistration = registration.withSpec(QueryDescriptor.defaultAt(registration.getSpec().path));
                List<RegistrationBase> defaultList = registrar.registrations.get(defaultRegistration);
                if (defaultList == null) {
                    defaultList = new ArrayList<>();
                    registrar.registrations.put(defaultRegistration, defaultList);
                }
                defaultList.add(registration);
            }
            registration.recorded = true;
            DbUtilities.hardAssert(!registration.isDetached(), "");
            DbUtilities.hardAssert(registration.registrar == null, "");
            registration.registrar = registrar;
        }
        // The actual attach is scheduled on the repo only after the registration has been recorded
        // and given its registrar, so the task never sees a half-registered listener.
        repo.scheduleNow(new AddEventCallbackTask(databaseReference, registration));
    }

    /**
     * Makes sure adConfig and adDisplayer exist, then runs SplashDelayRunnable after delay
     * milliseconds; showSplash passes 1000, giving a one-second wait. The AdDisplayer constructor
     * also fills prefsStore when it is still null.
     */
    public static void showSplashDelayed(Context context, long delay) {
        if (adConfig == null) {
            adConfig = new AdConfig();
        }

        if (adDisplayer == null) {
            adDisplayer = new AdDisplayer(context.getApplicationContext());
        }

        // Posting through the main looper makes the runnable run on the UI thread whatever thread
        // called this method.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new SplashDelayRunnable(context);

        handler.postDelayed(runnable, delay);
    }

    /**
     * Empty interface used only as the type of the static adHook field.
     */
    public interface AdHook {
    }

    /**
     * Continuation callback for the AdDisplayer show methods: on the paths shown here it is called
     * at once whenever no ad will be shown, and from the failure handler when a load fails.
     */
    public interface AdCloseListener {
        void onComplete();
    }

    /**
     * Sets the shared ad state up once. The launcher calls it before openDatabase, because the
     * config callback writes prefsStore and every failed load logs through analytics.
     */
    public static class Initializer {
        /**
         * Each singleton is built only when still null, so repeated calls keep existing instances;
         * the application context is used so none of them holds on to an activity.
         */
        public static void initialize(Context context) {
            Context app = context.getApplicationContext();
            if (adConfig == null) {
                adConfig = new AdConfig();
            }
            if (prefsStore == null) {
                prefsStore = new PrefsStore(app);
            }
            if (adDisplayer == null) {
                adDisplayer = new AdDisplayer(app);
            }
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(app);
            }
        }
    }

    /**
     * The listener openDatabase registers. ValueEventRegistration reads the reference to detach it
     * and the context to show the splash with.
     */
    public static class SplashLoadCallback implements ValueListener {
        public final DbReference callback;
        public final Context context;

        public SplashLoadCallback(DbReference callback, Context context) {
            this.callback = callback;
            this.context = context;
        }
    }

    /**
     * On every incoming message it rebuilds the data map if needed, enqueues MyWorker when that
     * map has entries, and posts a notification when the message carries a notification part; the
     * two branches are independent, so one message can do both.
     */
    public static class MyFirebaseMessagingService extends FirebaseMessagingService {
        @Override
        public void onMessageReceived(RemoteMessage message) {
            // Collect the message's data payload
            if (message.data == null) {
                // Only String values are kept, and keys starting with "google." or "gcm." plus
                // "from", "message_type" and "collapse_key" are dropped. Example: a bundle {from:
                // "x", title: "Hi", gcm.n.e: "1"} yields data {title: "Hi"}.
                Bundle bundle = message.bundle;
                ArrayMap<String, String> data = new ArrayMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            data.put(key, stringValue);
                        }
                    }
                }
                // Stored back on the message, so the size check below and any later reader see the
                // filtered map.
                message.data = data;
            }

            // A message whose payload is only notification fields or transport keys leaves the map
            // empty and starts no work.
            if (message.data.size() > 0) {
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWorker.class)
                        .build();

                WorkManager workManager = WorkManager.getInstance(getApplicationContext());
                // beginWith on a one-element list followed by enqueue schedules a chain of just
                // this request.
                workManager.beginWith(Collections.singletonList(request)).enqueue();
            }

            if (message.getNotification() != null) {
                String body = message.getNotification().getBody();
                // The title is always the app name; only the body comes from the message, and it
                // is reused as ticker and expanded text.
                String title = getString(R.string.app_name);

                Intent intent = new Intent(this, LauncherActivity.class);
                // NEW_TASK with CLEAR_TASK starts LauncherActivity in a fresh task, removing
                // whatever activities that task held, so tapping always restarts from the
                // launcher.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; with
                // request code 0 each notification reuses the same PendingIntent slot.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // On Android 8 and later the system shows the notification only if a channel with
                // this id has been created.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "BeautyAppNotificationChannel");

                builder.setContentTitle(title);
                builder.setWhen(0);
                builder.setAutoCancel(false);
                builder.setContentText(body);
                builder.setTicker(body);
                builder.setContentIntent(pendingIntent);
                builder.setSound(defaultSoundUri);

                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.bigText(body);

                builder.setStyle(bigText);

                String timeString = String.valueOf(System.currentTimeMillis());
                long timeMillis = 0L;
                try {
                    timeMillis = new Date(Long.parseLong(timeString)).getTime();
                } catch (Exception e) {
                }
                // Replaces the earlier setWhen(0) with the value computed just above, which is the
                // time the message was handled, or 0 if that conversion threw.
                builder.setWhen(timeMillis);
                builder.setSmallIcon(com.beauty.camera.makeup.beauty.sticker.R.mipmap.ic_launcher);

                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                Notification notification = builder.build();
                // The fixed id 0 makes each new notification replace the previous one from this
                // service instead of stacking.
                androidx.core.app.NotificationManagerCompat.from(this).notify(0, notification);
            }
        }

        @Override
        public void onNewToken(String newToken) {
        }
    }

    /**
     * The job enqueued per data message; doWork returns success immediately, so WorkManager marks
     * it finished with no retry.
     */
    public static class MyWorker extends Worker {

        public MyWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        @NonNull
        public androidx.work.ListenableWorker.Result doWork() {
            return androidx.work.ListenableWorker.Result.success();
        }
    }

    /**
     * Registers in its constructor for activity callbacks, used only to track currentActivity, and
     * for process lifecycle events, whose ON_START decides between showing a cached app-open ad
     * and loading one.
     */
    public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
        public final Application application;
        public AppOpenAd appOpenAd = null;
        public Activity currentActivity;
        /**
         * Millisecond time of the last successful load; 0 until then, which together with the null
         * ad makes isAdAvailable false.
         */
        public long loadTime = 0;
        /**
         * Static, so the flag is shared by any instance; onStart shows nothing while it is true
         * and loads instead.
         */
        public static boolean isShowingAd;

        public AppOpenManager(Application application) {
            this.application = application;
            this.application.registerActivityLifecycleCallbacks(this);
            androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        /**
         * LifecycleObserver methods
         */
        @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
        public void onStart() {
            // No app-open ad is shown or loaded over LauncherActivity or Act_Option; these return
            // before the availability check.
            if (currentActivity instanceof LauncherActivity) {
                return;
            }

            if (currentActivity instanceof Act_Option) {
                return;
            }

            // A foreground start either shows the cached ad or begins a load; a load finishing
            // later only caches the ad, so it first appears on the next foreground start.
            if (!isShowingAd && this.isAdAvailable()) {
                appOpenAd.show(this.currentActivity);
            } else {
                this.loadAd();
            }
        }

        // Request an ad.
        public void loadAd() {
            // Skips a new request while a fresh ad is cached, so repeated starts do not replace a
            // usable ad.
            if (this.isAdAvailable()) {
                return;
            }

            // Anonymous subclass, so appOpenAd and loadTime here are the enclosing manager's
            // fields; the this passed to AppOpenAdCallback is the callback, which reaches the
            // manager through outer.
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenCallback(this) {

                @Override
                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
                    // The timestamp is set after the ad is stored, so isAdAvailable measures age
                    // from the moment of a successful load.
                    loadTime = new Date().getTime();
                }
            };

            String appOpen = prefsStore.prefs.getString("key_id_app_open",
                    "");

            // With no stored app-open id the manager never requests, and onStart keeps finding no
            // ad.
            if (appOpen == null || appOpen.isEmpty()) {
                return;
            }

            AdRequest.Builder adBuilder = new AdRequest.Builder();

            // Request an ad.
            AdRequest request = new AdRequest(adBuilder);

            // Loaded with the application context rather than an activity, so the pending request
            // is not tied to any single screen's lifetime.
            AppOpenAd.load(application, appOpen,
                    request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }

        /**
         * Check if ad exists and can be shown.
         */
        public boolean isAdAvailable() {
            // 4 * 60 * 60 * 1000 = 14,400,000 ms, four hours. Example: an ad loaded at 10:00 is
            // usable at 13:00 but not at 14:30, when onStart loads a replacement instead.
            boolean dateDifference = (new Date().getTime() - this.loadTime) < (4 * 60 * 60 * 1000);
            return appOpenAd != null && dateDifference;
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Updated on both start and resume so onStart checks and shows on the most recently
            // started or resumed activity.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Any destroyed activity clears the field, even one that was not current; onStart then
            // sees null until another activity starts or resumes.
            currentActivity = null;
        }

        /**
         * Load callback of loadAd. AppOpenAdCallback reaches the manager through outer.
         */
        public abstract static class AppOpenCallback extends AppOpenAd.AppOpenAdLoadCallback {
            public final AppOpenManager outer;

            public AppOpenCallback(AppOpenManager outer) {
                this.outer = outer;
            }
        }
    }

    /**
     * Holds the interstitial state. startInterstitial also acts as an "already shown" marker for
     * the start ad, forceShow lets one showInterstitial call skip its gates, and forceStart sends
     * start requests through the regular interstitial path. loadingDialog refers to the most
     * recent dialog shown.
     */
    public static class AdDisplayer {
        public InterstitialAd startInterstitial;
        public InterstitialAd interstitial;
        public LoadingDialog loadingDialog = null;
        public boolean forceShow, forceStart;

        /**
         * Fills adConfig and prefsStore only when null, so building several displayers shares one
         * configuration and one prefs store.
         */
        public AdDisplayer(Context context) {
            if (adConfig == null) {
                adConfig = new AdConfig();
            }

            if (prefsStore == null) {
                prefsStore = new PrefsStore(context);
            }
        }

        /**
         * The headline, call-to-action, icon and star views must be TextView, Button, ImageView
         * and RatingBar, or the casts below throw. nativeAd must be a NativeAdContent.
         */
        public static void populateNativeAd(NativeAdBase nativeAd,
                                            NativeAdView adView) {
            // Each asset view is registered by id first; the getters below return these
            // registrations, so a layout must contain every id except price and store, which are
            // optional.
            adView.setMediaView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_headline));
            adView.setBodyView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_app_icon));

            if (adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_price) != null) {
                adView.setPriceView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_price));
            }
            adView.setStarRatingView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_stars));

            if (adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_store) != null) {
                adView.setStoreView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_store));
            }

            adView.setAdvertiserView(adView.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.ad_advertiser));

            TextView headlineView = (TextView) adView.getHeadlineView();
            NativeAdContent adImpl = (NativeAdContent) nativeAd;
            Objects.requireNonNull(adImpl);
            // Stays null when the later advertiser read throws, in which case the view is made
            // visible with empty text.
            String advertiser = null;
            String headline;
            // Each remote read that throws is logged and treated as null, so a failing asset hides
            // or empties its view instead of aborting the whole binding.
            try {
                headline = adImpl.nativeAd.b();
            } catch (RemoteException e) {
                AdLog.error("", e);
                headline = null;
            }
            headlineView.setText(headline);

            if (adView.getMediaView() != null) {
                MediaView mediaView = adView.getMediaView();
                AdMediaContent mediaContent;
                try {
                    if (adImpl.nativeAd.A() != null) {
                        mediaContent = new AdMediaContent(adImpl.nativeAd.A());
                    } else {
                        mediaContent = null;
                    }
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    mediaContent = null;
                }
                mediaView.setMediaContent(mediaContent);
            }

            String body;
            try {
                body = adImpl.nativeAd.g();
            } catch (RemoteException e) {
                AdLog.error("", e);
                body = null;
            }
            // A missing body uses INVISIBLE, which keeps its space in the layout, unlike the icon,
            // which uses GONE and collapses it.
            if (body == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                TextView bodyView = (TextView) adView.getBodyView();
                String bodyText;
                try {
                    bodyText = adImpl.nativeAd.g();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    bodyText = null;
                }
                bodyView.setText(bodyText);
            }

            String callToAction;
            try {
                callToAction = adImpl.nativeAd.i();
            } catch (RemoteException e) {
                AdLog.error("", e);
                callToAction = null;
            }
            if (callToAction == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                Button callToActionView = (Button) adView.getCallToActionView();
                String callToActionText;
                try {
                    callToActionText = adImpl.nativeAd.i();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    callToActionText = null;
                }
                callToActionView.setText(callToActionText);
            }

            if (adImpl.icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(adImpl.icon.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Price starts GONE and becomes visible only with a value, so a stale price from a
            // reused view never shows.
            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.GONE);
                String price;
                try {
                    price = adImpl.nativeAd.n();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    price = null;
                }
                if (price != null) {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(price);
                }
            }

            // Same pattern as price: hidden first and shown only when the ad supplies store text.
            if (adView.getStoreView() != null) {
                adView.getStoreView().setVisibility(View.GONE);
                String store;
                try {
                    store = adImpl.nativeAd.j();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    store = null;
                }
                if (store != null) {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(store);
                }
            }

            // Read through nativeAd itself; a null rating keeps the bar's space with INVISIBLE.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            String advertiserCheck;
            try {
                advertiserCheck = adImpl.nativeAd.h();
            } catch (RemoteException e) {
                AdLog.error("", e);
                advertiserCheck = null;
            }
            if (advertiserCheck == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                TextView advertiserView = (TextView) adView.getAdvertiserView();
                try {
                    advertiser = adImpl.nativeAd.h();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                advertiserView.setText(advertiser);
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called last, after every asset view is registered and filled, so the view holds the
            // complete set of assets when the ad is attached.
            adView.setNativeAd(nativeAd);
        }

        /**
         * Fills container_native_item with a native ad. An empty key_id_native hides the container
         * and sends no request. Otherwise NativeItemAdListener gets the activity and container for
         * a successful load, and a failure empties the container and logs "onAdLoadFailed". The
         * activity layout must contain the container id, since the result is used without a null
         * check. loadNativeView repeats this with other ids, so the two must change together.
         */
        public void loadNativeItem(AppCompatActivity activity) {
            ViewGroup adContainer = activity.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.container_native_item);

            String adId = prefsStore.prefs.getString("key_id_native",
                    "");

            if (adId == null || adId.isEmpty()) {
                adContainer.setVisibility(View.GONE);
            } else {
                AdClientBuilder adClientBuilder = AdClientRegistry.instance.clientBuilder;
                cb adapterCreator = new cb();
                adClientBuilder.getClass();

                NativeLoaderBuilderTask adLoaderTask = new NativeLoaderBuilderTask(adClientBuilder,
                        activity, adId, adapterCreator);
                x5 loaderBuilder = (x5) adLoaderTask.create(activity, false);

                NativeItemAdListener loadedListener = new NativeItemAdListener(activity, adContainer);

                try {
                    // Each setup call to the loader builder is wrapped separately, so one failing
                    // step is logged and the rest still run.
                    loaderBuilder.a1(new LoadedListenerAdapter(loadedListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoadListener adListener = new AdLoadListener() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                        // Clear the container when the ad fails to load
                        adContainer.removeAllViews();

                        Bundle loadOptions = new Bundle();
                        loadOptions.putString("NativeAd", "onAdFailedToLoad");
                        analytics.logEvent("onAdLoadFailed", loadOptions);
                    }
                };

                try {
                    loaderBuilder.j1(new AdListenerAdapter(adListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set AdListener.", e);
                }

                try {
                    loaderBuilder.J1(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to specify native ad options", e);
                }

                AdLoader loader = null;
                try {
                    // If building the loader throws, a loader is still built from the alternative
                    // objects, so loader is never null at the load call below.
                    loader = new AdLoader(activity, loaderBuilder.b(), AdRequestParcels.instance);
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    q7 builder = new q7();
                    loader = new AdLoader(activity, new p7(builder), AdRequestParcels.instance);
                }

                AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
                requestBuilder.testDevices.add("TEST_DEVICE_ID_PLACEHOLDER");
                AdRequestData adRequest = new AdRequestData(requestBuilder);

                try {
                    // A failure here is only logged; the container is left as it was and no
                    // analytics event is recorded for it.
                    loader.remoteLoader.w0(loader.requestParcels.toParcel(loader.context, adRequest), 1);
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ads.", e);
                }
            }
        }

        /**
         * Same flow as loadNativeItem, but for container_native_view and with NativeViewAdListener
         * handling the loaded ad; it also reads key_id_native, so both containers use one ad unit.
         */
        public void loadNativeView(AppCompatActivity activity) {
            ViewGroup adContainer = activity.findViewById(com.beauty.camera.makeup.beauty.sticker.R.id.container_native_view);

            String adId = prefsStore.prefs.getString("key_id_native",
                    "");

            if (adId == null || adId.isEmpty()) {
                adContainer.setVisibility(View.GONE);
            } else {
                AdClientBuilder adClientBuilder = AdClientRegistry.instance.clientBuilder;
                cb adapterCreator = new cb();
                adClientBuilder.getClass();

                NativeLoaderBuilderTask adLoaderTask = new NativeLoaderBuilderTask(adClientBuilder,
                        activity, adId, adapterCreator);
                x5 loaderBuilder = (x5) adLoaderTask.create(activity, false);

                NativeViewAdListener loadedListener = new NativeViewAdListener(activity, adContainer);

                try {
                    loaderBuilder.a1(new LoadedListenerAdapter(loadedListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoadListener adListener = new AdLoadListener() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                        // Clear the container when the ad fails to load
                        adContainer.removeAllViews();

                        Bundle loadOptions = new Bundle();
                        loadOptions.putString("NativeAd", "onAdFailedToLoad");
                        analytics.logEvent("onAdLoadFailed", loadOptions);
                    }
                };

                try {
                    loaderBuilder.j1(new AdListenerAdapter(adListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set AdListener.", e);
                }

                try {
                    loaderBuilder.J1(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to specify native ad options", e);
                }

                AdLoader loader = null;
                try {
                    loader = new AdLoader(activity, loaderBuilder.b(), AdRequestParcels.instance);
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    q7 builder = new q7();
                    loader = new AdLoader(activity, new p7(builder), AdRequestParcels.instance);
                }

                AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
                requestBuilder.testDevices.add("TEST_DEVICE_ID_PLACEHOLDER");
                AdRequestData adRequest = new AdRequestData(requestBuilder);

                try {
                    loader.remoteLoader.w0(loader.requestParcels.toParcel(loader.context, adRequest), 1);
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ads.", e);
                }
            }
        }

        /**
         * Back-navigation gate: ads must be on (key_playVideo not 0, default 1) and key_allow_back
         * must be exactly 1 (default 0), so back ads stay off unless the settings enable them.
         * When allowed, the counter in showInterstitial still decides.
         */
        public void showOnBack(AppCompatActivity activity, final AdCloseListener listener) {
            boolean playVideo = prefsStore.prefs.getInt("key_playVideo",
                    adConfig.playVideo) != 0;

            if (!playVideo) {
                listener.onComplete();
                return;
            }

            boolean playBack = prefsStore.prefs.getInt("key_allow_back",
                    adConfig.allowBack) == 1;

            if (playBack) {
                showInterstitial(activity, listener);
            } else {
                listener.onComplete();
            }

        }

        /**
         * Unless forceShow is set, the counter is raised first and then ads-off, a zero interval
         * and a non-multiple call complete at once. Example with the default interval 3: calls 1
         * and 2 complete, call 3 shows (3 % 3 == 0), calls 4 and 5 complete, call 6 shows. Calls
         * made while ads are off still advance the counter.
         */
        public void showInterstitial(AppCompatActivity activity, final AdCloseListener listener) {
            if (!forceShow) {
                ++interstitialCount;

                boolean playVideo = prefsStore.prefs.getInt("key_playVideo",
                        adConfig.playVideo) != 0;

                if (!playVideo) {
                    listener.onComplete();
                    return;
                }

                int showInterval = prefsStore.prefs.getInt("key_id_showicon",
                        adConfig.showIcon);

                // The zero check must precede the modulo, which would throw ArithmeticException
                // with an interval of 0.
                if (showInterval == 0) {
                    listener.onComplete();
                    return;
                }

                if (interstitialCount % showInterval != 0) {
                    listener.onComplete();
                    return;
                }
            }

            // Cleared before loading, so a forced call bypasses the gates exactly once.
            forceShow = false;

            String adId = prefsStore.prefs.getString("key_id_interstitial",
                    "");

            if (adId == null || adId.isEmpty()) {
                listener.onComplete();

                return;
            }

            // The non-cancelable dialog stays up during the load; the failure handler below
            // dismisses it.
            loadingDialog = new LoadingDialog(activity, InterstitialLoadingListener.INSTANCE);
            loadingDialog.show();

            AdRequest.Builder adBuilder = new AdRequest.Builder();

            AdRequest request = new AdRequest(adBuilder);

            // The load uses the application context while the show uses the activity; the
            // anonymous loader carries this displayer and the listener for
            // InterstitialShowCallback.
            InterstitialAd.load(activity.getApplicationContext(), adId,
                    request, new InterstitialLoader(this, listener) {

                        @Override
                        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                            // On failure the cached ad is dropped, the dialog closed if still
                            // showing, the caller continued and the event logged, so a failed load
                            // never leaves the user on the spinner.
                            interstitial = null;

                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            if (listener != null) listener.onComplete();

                            Bundle loadOptions = new Bundle();
                            loadOptions.putString("InterstitialAd", "onAdFailedToShowFullScreenContent");
                            analytics.logEvent("onAdLoadFailed", loadOptions);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            AdDisplayer.this.interstitial = ad;
                            // The show callback is attached before show, so it receives the events
                            // from this showing; it gets the loader, which carries the displayer
                            // and the listener.
                            interstitial.setFullScreenContentCallback(new InterstitialShowCallback(this));
                            interstitial.show(activity);
                        }
                    });
        }

        /**
         * With forceStart the cached start ad is discarded and the regular, counter-gated
         * interstitial runs instead. Otherwise a non-null startInterstitial means the start ad was
         * already loaded once and the call completes; ads-off or an empty id complete too. A
         * failed start load falls back to one forced regular interstitial.
         */
        public void showStartInterstitial(AppCompatActivity activity, String adId,
                                          final AdCloseListener listener) {
            if (forceStart) {
                startInterstitial = null;
                showInterstitial(activity, listener);

                return;
            }

            if (startInterstitial != null) {
                listener.onComplete();
                return;
            }

            boolean playVideo = prefsStore.prefs.getInt("key_playVideo",
                    adConfig.playVideo) != 0;

            if (!playVideo) {
                listener.onComplete();
                return;
            }

            if (adId == null || adId.isEmpty()) {
                listener.onComplete();

                return;
            }

            loadingDialog = new LoadingDialog(activity, StartLoadingListener.INSTANCE);
            loadingDialog.show();

            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest request = new AdRequest(adBuilder);

            // Here the activity is the load context; the loader also passes the activity, which
            // InterstitialLoadCallback needs for its fallback.
            InterstitialAd.load(activity, adId, request, new StartInterstitialLoader(this, activity, listener) {

                @Override
                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                    startInterstitial = null;

                    Bundle loadOptions = new Bundle();
                    loadOptions.putString("StartInterstitialAd", "onAdFailedToLoad");
                    analytics.logEvent("onAdLoadFailed", loadOptions);

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Setting forceShow makes the fallback skip the counter and interval gates, so
                    // a failed start ad is replaced by a regular interstitial right away; that
                    // call still needs key_id_interstitial and completes the listener.
                    forceShow = true;
                    showInterstitial(activity, listener);
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    // Storing the ad also marks the start ad as done, so later
                    // showStartInterstitial calls complete at once until forceStart clears it.
                    AdDisplayer.this.startInterstitial = ad;
                    startInterstitial.setFullScreenContentCallback(new InterstitialLoadCallback(this));
                    startInterstitial.show(activity);
                }
            });
        }

        /**
         * Tools gate, like showOnBack but reading key_allow_tools (default 0): both ads on and the
         * exact value 1 are needed before the counter in showInterstitial is consulted.
         */
        public void showOnTool(AppCompatActivity activity, final AdCloseListener listener) {
            boolean playVideo = prefsStore.prefs.getInt("key_playVideo", adConfig.playVideo) != 0;

            if (!playVideo) {
                listener.onComplete();
                return;
            }

            boolean playTools = prefsStore.prefs.getInt("key_allow_tools", adConfig.allowTool) == 1;
            if (playTools) {
                showInterstitial(activity, listener);
            } else {
                listener.onComplete();
            }
        }

        /**
         * Shows the start interstitial whose id the config stores under
         * key_id_start_first_interstitial. Nothing waits for it to close.
         */
        public void startInterstitial(AppCompatActivity activity) {
            String adId = prefsStore.prefs.getString("key_id_start_first_interstitial", "");
            showStartInterstitial(activity, adId, () -> {
            });
        }

        /**
         * Load callback of showInterstitial. InterstitialShowCallback reaches the displayer and
         * the caller's listener through it.
         */
        public abstract static class InterstitialLoader extends InterstitialAdLoadCallback {
            public final AdDisplayer outer;
            public final AdCloseListener dismissCallback;

            public InterstitialLoader(AdDisplayer outer, AdCloseListener dismissCallback) {
                this.outer = outer;
                this.dismissCallback = dismissCallback;
            }
        }

        /**
         * Load callback of showStartInterstitial. InterstitialLoadCallback also needs the activity
         * to fall back to the regular interstitial.
         */
        public abstract static class StartInterstitialLoader extends InterstitialAdLoadCallback {
            public final AdDisplayer outer;
            public final AppCompatActivity activity;
            public final AdCloseListener dismissCallback;

            public StartInterstitialLoader(AdDisplayer outer, AppCompatActivity activity, AdCloseListener dismissCallback) {
                this.outer = outer;
                this.activity = activity;
                this.dismissCallback = dismissCallback;
            }
        }
    }

    public static class LoadingDialog extends Dialog {

        /**
         * The listener argument is not kept; the dialog itself only displays progress.
         */
        public LoadingDialog(@NonNull Context context, LoadingListener listener) {
            super(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // RoundRectShape takes eight values, an x and y radius for each of the four corners,
            // giving 15 px rounding all round; no inner rectangle means a solid fill.
            float[] outerRadii = new float[]{15, 15, 15, 15, 15, 15, 15, 15};
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
            shape.getPaint().setColor(Color.parseColor("#292929"));

            RelativeLayout _parent = new RelativeLayout(getContext());
            // Sizes here are raw pixels, not dp, so the 230 by 230 box looks smaller on denser
            // screens.
            RelativeLayout.LayoutParams _parent_lp = new RelativeLayout.LayoutParams(230, 230);
            // -1 is the value RelativeLayout uses for a true rule, here centering the box.
            _parent_lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

            _parent.setBackground(shape);

            // Container for the spinner and text
            LinearLayout _container = new LinearLayout(getContext());
            RelativeLayout.LayoutParams _container_lp = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            _container_lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            _container.setPadding(20, 20, 20, 20);
            _container.setOrientation(LinearLayout.VERTICAL);

            // Spinner
            ProgressBar _spinner = new ProgressBar(getContext());
            // The spinner is 32 by 32 pixels and tinted white so it shows on the dark background.
            LinearLayout.LayoutParams _spinner_lp = new LinearLayout.LayoutParams(32, 32);

            _spinner.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            _spinner_lp.gravity = Gravity.CENTER_HORIZONTAL;

            _container.addView(_spinner, _spinner_lp);

            // Text
            TextView _text = new androidx.appcompat.widget.AppCompatTextView(getContext(), null);
            LinearLayout.LayoutParams _text_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            _text_lp.gravity = Gravity.CENTER_HORIZONTAL;
            _text.setText("Loading Ad..");
            _text.setPadding(0, 10, 0, 0);
            _text.setTextColor(Color.WHITE);
            _text.setGravity(4);
            _text.setTextSize(11);
            _text.setTypeface(Typeface.DEFAULT_BOLD);

            _container.addView(_text, _text_lp);

            // Add to parent
            _parent.addView(_container, _container_lp);

            setContentView(_parent, _parent_lp);// Add parent to the dialog
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);// Make the background transparent
            // With both cancel paths off, the dialog closes only through dismiss(), as the ad load
            // failure handlers call it.
            setCanceledOnTouchOutside(false);// Stop canceling the dialog when touch outside
            setCancelable(false);// Stop canceling the dialog when back button pressed
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }

        public interface LoadingListener {
        }
    }

    /**
     * Gate that returns true when the app may continue and false after showing a blocking update
     * dialog.
     */
    public static class UpdateChecker {
        public static String message = "";

        /**
         * adConfig is created if missing but prefsStore is used as is, so prefs must already be
         * set up. Example: a stored code of 3 shows the dialog and returns false; no stored code
         * falls back to 2 and returns true.
         */
        public static boolean checkVersion(AppCompatActivity activity) {
            if (adConfig == null) {
                adConfig = new AdConfig();
            }

            int version = prefsStore.prefs.
                    getInt("key_app_version_code", adConfig.versionCode);

            // The threshold is the literal 2, equal to the AdConfig default, so only a stored code
            // above 2 blocks the app.
            boolean expired = version > 2;

            if (expired) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity, android.R.style.Theme_DeviceDefault_Dialog);
                builder.setTitle("Update Your App");
                builder.setMessage("New App Version is Available on Play Store, Please Update to access this app.");

                // Not cancelable, so the user must choose Update or Exit.
                builder.setCancelable(false);
                builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.beauty.camera.makeup.beauty.sticker");


                        // ACTION_VIEW on the store URL; without an app to handle it a toast
                        // appears, and finishAffinity closes the task's activities in both cases.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                        activity.finishAffinity();
                    }
                });

                builder.setNegativeButton("Exit", new ExitAppClickListener(activity));
                builder.setIcon(android.R.drawable.ic_dialog_alert);

                builder.show();

                return false;
            }

            return true;
        }
    }

    /**
     * Wraps one private SharedPreferences file named by the app_name string; every "key_..."
     * lookup in this class reads from it.
     */
    public static class PrefsStore {
        public final SharedPreferences prefs;

        public PrefsStore(Context context) {
            prefs = context.getSharedPreferences(context.
                    getString(R.string.app_name), Context.MODE_PRIVATE);
        }
    }

    /**
     * Holds fallback values for the int setting reads; the ad ids here default to empty, which the
     * show paths treat as "no ad".
     */
    public static class AdConfig implements Serializable {
        public String idAppOpen = "";
        public String idSplash = "";
        public String idSplashAppOpen = "";
        public String idStart = "";
        public String idStartFirst = "";
        public String idInter = "";
        public String idBanner = "";
        public String idNative = "";
        public String msg = "";

        /**
         * Default equals the update threshold, so an unset version code never triggers the update
         * dialog.
         */
        public int versionCode = 2;
        /**
         * Default interstitial interval: every third counted request shows an ad.
         */
        public int showIcon = 3;
        /**
         * 1 means ads are on when key_playVideo is not stored.
         */
        public int playVideo = 1;
        /**
         * allowBack and allowTool default to 0, keeping back and tools interstitials off unless
         * the settings store 1.
         */
        public int allowBack = 0;
        public int allowTool = 0;

        public boolean showStart = true;
        public boolean showStartAd = false;
        public boolean isSplashOpen = false;
    }
}
