/*
 * Exercises the shared ad displayer on a built start screen: interstitial counting, the back and
 * tool gates, the start interstitial and native ad cards. AdsTestState.reset runs before and after
 * every test. Each test writes ad settings into the displayer's SharedPreferences and sets
 * InterstitialAd.fill to true in the cases where an ad is expected to show. Every path must call
 * the listener exactly once, counted in calls. AdsManager.interstitialCount and shownCount show
 * how many calls were counted and how many ads appeared. Failures are read back from the events
 * and params recorded on FirebaseAnalytics.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.beauty.camera.makeup.beauty.sticker.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.p7;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.x9;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.beauty.stickers.makeupcamera.accessories.accessories.Act_Option;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.NativeAdContent;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Interstitials, the back and tool gates, the start interstitial and native ads, on the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayerTest {
    private Act_Option screen;
    private SharedPreferences prefs;
    private AdsManager.AdDisplayer ads;
    private int calls;
    /**
     * Counts listener calls; each displayer call, whether an ad shows, is skipped or fails, must
     * add exactly one.
     */
    private final AdsManager.AdCloseListener listener = () -> calls++;

    @Before
    public void setUp() {
        AdsTestState.reset();
        screen = Robolectric.buildActivity(Act_Option.class).setup().get();
        // The same preferences and displayer the built screen uses, so settings written below
        // apply to the next call.
        prefs = AdsManager.prefsStore.prefs;
        ads = AdsManager.adDisplayer;
    }

    @After
    public void tearDown() {
        AdsTestState.reset();
    }

    private void show() {
        ads.showInterstitial(screen, listener);
        AdsTestState.idle();
    }

    @Test
    public void interstitialCadence() {
        // Without an interstitial id every call goes straight on, and each one is counted.
        show();
        show();
        show();
        assertEquals(3, calls);
        assertEquals(3, AdsManager.interstitialCount);

        // With the id set, key_id_showicon 2 and three calls already counted, the next call shows
        // an ad and clears interstitial once it closes; the call after shows none, and the
        // listener runs both times.
        prefs.edit().putString("key_id_interstitial", "inter-1").putInt("key_id_showicon", 2).apply();
        InterstitialAd.fill = true;
        show();
        assertEquals(4, calls);
        assertEquals(1, AdsManager.shownCount);
        assertNull(ads.interstitial);
        show();
        assertEquals(5, calls);
        assertEquals(1, AdsManager.shownCount);

        // key_id_showicon 0 shows nothing, nor does 1 while key_playVideo is 0; the listener still
        // runs each time, bringing calls to 7.
        prefs.edit().putInt("key_id_showicon", 0).apply();
        show();
        prefs.edit().putInt("key_id_showicon", 1).putInt("key_playVideo", 0).apply();
        show();
        assertEquals(7, calls);
        assertEquals(1, AdsManager.shownCount);
    }

    @Test
    public void failedInterstitialGoesOnAndIsLogged() {
        // An id is set but fill stays false, so the load fails: the listener still runs, nothing
        // shows, the loading dialog is closed and the failure is logged as an event and a
        // parameter.
        prefs.edit().putString("key_id_interstitial", "inter-1").putInt("key_id_showicon", 1).apply();
        show();
        assertEquals(1, calls);
        assertEquals(0, AdsManager.shownCount);
        assertFalse(ads.loadingDialog.isShowing());
        assertEquals("onAdLoadFailed", FirebaseAnalytics.events.get(0));
        assertEquals("onAdFailedToShowFullScreenContent", FirebaseAnalytics.params.get(0).getString("InterstitialAd"));
    }

    @Test
    public void backAndToolGates() {
        // With only the id set, back and tool calls pass straight on and leave interstitialCount
        // at 0.
        prefs.edit().putString("key_id_interstitial", "inter-1").putInt("key_id_showicon", 1).apply();
        InterstitialAd.fill = true;
        ads.showOnBack(screen, listener);
        ads.showOnTool(screen, listener);
        AdsTestState.idle();
        assertEquals(2, calls);
        assertEquals(0, AdsManager.interstitialCount);

        // key_allow_back and key_allow_tools at 1 let each gate show an ad, so shownCount reaches
        // 2.
        prefs.edit().putInt("key_allow_back", 1).putInt("key_allow_tools", 1).apply();
        ads.showOnBack(screen, listener);
        AdsTestState.idle();
        ads.showOnTool(screen, listener);
        AdsTestState.idle();
        assertEquals(4, calls);
        assertEquals(2, AdsManager.shownCount);

        // With key_playVideo 0, back calls the listener before any idle, yet the call is still
        // counted, bringing interstitialCount to 2.
        prefs.edit().putInt("key_playVideo", 0).apply();
        ads.showOnBack(screen, listener);
        assertEquals(5, calls);
        assertEquals(2, AdsManager.interstitialCount);
    }

    @Test
    public void startInterstitial() {
        // An empty start id calls the listener at once, with no idle needed.
        ads.showStartInterstitial(screen, "", listener);
        assertEquals(1, calls);

        // A failed start ad is logged and hands on to the regular interstitial, forced past the count.
        ads.showStartInterstitial(screen, "start-1", listener);
        AdsTestState.idle();
        assertEquals(2, calls);
        assertEquals(0, AdsManager.interstitialCount);
        assertFalse(ads.forceShow);
        assertEquals("onAdFailedToLoad", FirebaseAnalytics.params.get(0).getString("StartInterstitialAd"));

        // A shown start ad sets forceStart when closed; later starts use the counted interstitial.
        InterstitialAd.fill = true;
        ads.showStartInterstitial(screen, "start-1", listener);
        AdsTestState.idle();
        assertEquals(3, calls);
        assertTrue(ads.forceStart);
        assertNull(ads.startInterstitial);
        // Once forceStart is set, the listener runs at once and the call goes through the counted
        // interstitial, which takes interstitialCount to 1.
        ads.showStartInterstitial(screen, "start-1", listener);
        assertEquals(4, calls);
        assertEquals(1, AdsManager.interstitialCount);

        // The eye screen's start ad reads its own id and waits for nothing.
        ads.forceStart = false;
        prefs.edit().putString("key_id_start_first_interstitial", "first-1").apply();
        // startInterstitial takes no listener, so calls stays at 4; after the idle its loaded ad
        // must have set forceStart again.
        ads.startInterstitial(screen);
        AdsTestState.idle();
        assertEquals(4, calls);
        assertTrue(ads.forceStart);
    }

    @Test
    public void nativeAdsFillOrEmptyTheirContainer() {
        // No native id: the start screen hides its container.
        assertEquals(View.GONE, screen.findViewById(R.id.container_native_view).getVisibility());

        prefs.edit().putString("key_id_native", "native-1").apply();
        // With p7.testAd set, a screen built afresh is expected to show a card bound to that very
        // object.
        p7.testAd = new NativeAdContent(new TestNativeAd());
        screen = Robolectric.buildActivity(Act_Option.class).setup().get();
        AdsTestState.idle();
        ViewGroup container = screen.findViewById(R.id.container_native_view);
        NativeAdView card = (NativeAdView) container.getChildAt(0);
        assertSame(p7.testAd, card.nativeAd);
        assertEquals("Headline", ((TextView) card.getHeadlineView()).getText().toString());
        assertEquals("Install", ((Button) card.getCallToActionView()).getText().toString());
        // TestNativeAd gives no body or icon, and the card keeps the body INVISIBLE and the icon
        // GONE.
        assertEquals(4.5f, ((RatingBar) card.getStarRatingView()).getRating(), 0f);
        assertEquals(View.INVISIBLE, card.getBodyView().getVisibility());
        assertEquals(View.GONE, card.getIconView().getVisibility());
        assertEquals("Free", ((TextView) card.getPriceView()).getText().toString());
        assertEquals("Google Play", ((TextView) card.getStoreView()).getText().toString());

        // Adds a FrameLayout with id container_native_item to the screen so loadNativeItem has a
        // container to fill.
        FrameLayout item = new FrameLayout(screen);
        item.setId(R.id.container_native_item);
        screen.addContentView(item, new ViewGroup.LayoutParams(-1, -2));
        ads.loadNativeItem(screen);
        AdsTestState.idle();
        assertTrue(item.getChildAt(0) instanceof NativeAdView);

        // A failed load empties the container and is logged.
        p7.testAd = null;
        ads.loadNativeItem(screen);
        AdsTestState.idle();
        assertEquals(0, item.getChildCount());
        assertEquals("onAdFailedToLoad", FirebaseAnalytics.params.get(0).getString("NativeAd"));
    }

    /** A loaded native ad: headline, call to action, rating, price and store; no body, icon or advertiser. */
    private static class TestNativeAd implements x9 {
        public String b() { return "Headline"; }
        public Object A() { return null; }
        public String g() { return null; }
        public String i() { return "Install"; }
        public String n() { return "Free"; }
        public String j() { return "Google Play"; }
        public String h() { return null; }
        public List d() { return null; }
        public List v() { return null; }
        public p8 f() { return null; }
        public Object l() { return null; }
        public double k() { return 4.5; }
    }
}
