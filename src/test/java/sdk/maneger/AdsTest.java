/*
 * Robolectric tests that launch UnityPlayerActivity, whose onCreate starts AdsManager, and then
 * check what the ad code asks of the vivo SDK classes and what reaches the screen. Every SDK
 * answer and every AdsManager timer runs on the main looper, so time moves only through idle().
 * Each test reads four outputs: the SDK's "VivoAd" log lines, views found by content description,
 * toasts, and started intents. The static ad state is reset before each new activity is built.
 */
package sdk.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.game.UnityPlayerActivity;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The jobs, run through the launcher activity as the app starts it, with the stand-ins as SDK and Unity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** The launcher activity on a review date, when the switch is off. */
    public static class ReviewDay extends UnityPlayerActivity {
        @Override
        public String GetTime() {
            // A fixed date that adsInit compares against its review dates;
            // reviewDateSwitchesAdsOff relies on it turning IsjsShowVideo off.
            return "2025-04-01";
        }
    }

    /**
     * Built fresh before each test; reviewDateSwitchesAdsOff replaces it with a ReviewDay
     * activity.
     */
    private UnityPlayerActivity act;

    @Before
    public void start() {
        // These fields are static, so values left by an earlier test could carry into the next;
        // they must be reset before setup() runs onCreate and adsInit.
        AdsManager.isShowChapde = 0;
        AdsManager.isShowVideo = AdsManager.isShowchap = AdsManager.qpgg = false;
        AdsManager.newchap = true;
        BannerAdActivity.mBannerAd = null;
        VideoActivity.mVivoVideoAd = null;
        UnityPlayerActivity.give = "";
        act = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Runs every main-looper task due within the span, delayed ones included, so SDK answers and
     * AdsManager timers fire only here.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the stand-in network was asked and showed. */
    private static List<String> vivo() {
        // Lines are in order, each "load|show kind positionId", so a size taken before a call
        // marks where that call's lines start.
        return ShadowLog.getLogsForTag("VivoAd").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private List<View> onScreen(String ad) {
        ArrayList<View> views = new ArrayList<>();
        // Searches the whole window, so both views added under android.R.id.content and views
        // added to root are found.
        act.getWindow().getDecorView().findViewsWithText(views, ad, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return views;
    }

    @SuppressWarnings("deprecation")
    private void networkOff() {
        // With no active network, each later SDK request fails with "no active network".
        shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // Start and rotation

    @Test
    public void startSetsUpAndShowsBannerAfterAMinute() {
        // setContentView puts the game view under android.R.id.content, so the content frame is
        // its parent.
        assertSame(act, UnityPlayerActivity.ACT);
        assertSame(act.findViewById(android.R.id.content), UnityPlayerActivity.root.getParent());
        assertTrue(UnityPlayerActivity.nativeAdAlertConfirm != null && AdsManager.IsjsShowVideo);
        // The banner appears at exactly 60000 ms: none at 59900, one 100 ms later.
        idle(59900);
        assertTrue(onScreen("banner ad").isEmpty());
        idle(100);
        View banner = onScreen("banner ad").get(0);
        assertSame(act.findViewById(android.R.id.content), banner.getParent());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Without a banner_position_id setting, the default id is requested; compare "B1" in
        // bannerTakesItsIdFromSettingsAndReplacesTheOldOne.
        assertEquals("load banner YOUR_BANNER_POSITION_ID", vivo().get(0));
    }

    @Test
    public void rotationGoesBannerNativeNothingNativeBanner() {
        List<String> ticks = new ArrayList<>();
        // Waits 60000 ms, then 98652 ms each round, so the ticks fall at 60000, 158652, 257304,
        // 355956 and 454608 ms; "load banner X".split(" ")[1] gives "banner".
        for (long wait = 60000; ticks.size() < 5; wait = 98652) {
            int before = vivo().size();
            idle(wait);
            ticks.add(before == vivo().size() ? "nothing" : vivo().get(before).split(" ")[1]);
        }
        assertEquals(List.of("banner", "native", "nothing", "native", "banner"), ticks);
    }

    @Test
    public void reviewDateSwitchesAdsOff() {
        // A second launch reruns onCreate and adsInit with the fixed date.
        act = Robolectric.buildActivity(ReviewDay.class).setup().get();
        assertFalse(AdsManager.IsjsShowVideo);
        // Three plaque commands and a full minute of waiting must request nothing.
        for (int i = 0; i < 3; i++) AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_PLAQUE.ordinal(), 0);
        idle(60000);
        assertTrue(vivo().isEmpty());
        // With the switch off, the full-screen video command shows a native ad instead.
        AdsManager.oppenADS_Full_VIDEO();
        idle(1000);
        assertEquals(1, onScreen("native ad").size());
        // On this date the banner shows but is gone again at 4000 ms.
        BannerAdActivity.showBanner();
        idle(3900);
        assertEquals(1, onScreen("banner ad").size());
        idle(100);
        assertTrue(onScreen("banner ad").isEmpty());
    }

    // Commands from the game

    @Test
    public void plaqueShowsNativeTwiceThenInterstitialVideo() {
        for (int call = 1; call <= 3; call++) {
            int before = vivo().size();
            // Calls 1 and 2 load a native ad, call 3 an interstitial video, which is ready and
            // shown within the second.
            AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_PLAQUE.ordinal(), 0);
            idle(1000);
            assertTrue(vivo().get(before).startsWith(call < 3 ? "load native" : "load interstitial video"));
        }
        assertTrue(vivo().get(vivo().size() - 1).startsWith("show interstitial video"));
    }

    @Test
    public void nativeAndStorePageSentInOneFrameBothAct() {
        // Both commands run in one frame, before the looper, and each must still act exactly once.
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_NATIVE.ordinal(), 0);
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_FIVESTAR.ordinal(), 0);
        idle(1000);
        assertEquals(1, onScreen("native ad").size());
        Intent store = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        assertEquals(null, shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void storePageWithNoStoreAppIsSkipped() {
        // Makes startActivity fail when no activity resolves the intent, so a store page must not
        // be recorded as started.
        shadowOf(act.getApplication()).checkActivities(true);
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_FIVESTAR.ordinal(), 0);
        idle(1000);
        assertEquals(null, shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void nativeAdIsCentredOnRootAndATapRemovesIt() {
        // Two calls in one frame must leave only one ad on screen.
        AdsManager.oppenADS_NATIVE();
        AdsManager.oppenADS_NATIVE();
        idle(1000);
        assertEquals(1, onScreen("native ad").size());
        View ad = onScreen("native ad").get(0);
        View container = (View) ad.getParent();
        assertSame(UnityPlayerActivity.root, container.getParent());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        // The tap must detach the ad's container from root, leaving root with no children.
        ad.performClick();
        idle(1000);
        assertEquals(null, container.getParent());
        assertEquals(0, UnityPlayerActivity.root.getChildCount());
    }

    // Rewarded video

    @Test
    public void rewardedVideoSendsTheRewardToBothGameObjects() {
        // give must be set before the video; the reward goes through UnitySendMessage to both
        // objects, AndroidObject first.
        UnityPlayerActivity.give = "gold";
        AdsManager.oppenADS_VIDEO();
        idle(1000);
        List<String> game = ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals(List.of("AndroidObject.callMsg(gold)", "ClientIdeObject.callMsg(gold)"), game);
    }

    @Test
    public void videoFailureAndNothingToShowGiveTheToast() {
        // Showing before any load gives the failure toast; loading offline gives a second one and
        // sends no reward.
        VideoActivity.showVid();
        assertEquals("视频加载失败...", ShadowToast.getTextOfLatestToast());
        networkOff();
        VideoActivity.loadVideo();
        idle(1000);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    // Interstitials, full-screen video and their fall-backs

    @Test
    public void interstitialsShowWhenReady() {
        // The two video paths use different position ids; InterstialActivity shows a plain
        // interstitial.
        AdsManager.oppenADS_Full_VIDEO();
        InterstialActivity.show();
        vivoVideoInters.show();
        idle(1000);
        assertTrue(vivo().contains("show interstitial video 2b39cb5a1ba947b98f28bb2ddf9d7e1f"));
        assertTrue(vivo().contains("show interstitial YOUR_INTERSTITIAL_POSITION_ID"));
        assertTrue(vivo().contains("show interstitial video ecbb4c0b30e047159a96db2e9bf43e9c"));
    }

    /** The stand-in's page has no close button: the user's close reaches the ad's listener here. */
    private static UnifiedVivoInterstitialAdListener listenerOfLatest(Class<?> type) throws Exception {
        // Both fields are private: the ad is static on type, hence get(null), and the listener
        // sits on that ad; type must declare mInterstitialVideoAd.
        Field ad = type.getDeclaredField("mInterstitialVideoAd");
        Field listener = UnifiedVivoInterstitialAd.class.getDeclaredField("listener");
        ad.setAccessible(true);
        listener.setAccessible(true);
        return (UnifiedVivoInterstitialAdListener) listener.get(ad.get(null));
    }

    @Test
    public void videoInterstitialClosedWhileTheNextLoadsLetsTheNextShow() throws Exception {
        VideoInterstitialAd.show();
        vivoVideoInters.show();
        idle(1000);
        // Captured before the second show() calls, so these are the first ads' listeners.
        UnifiedVivoInterstitialAdListener first = listenerOfLatest(VideoInterstitialAd.class);
        UnifiedVivoInterstitialAdListener second = listenerOfLatest(vivoVideoInters.class);
        VideoInterstitialAd.show();
        vivoVideoInters.show();
        // Closing the first ads must not stop the second ones: two show lines per round, four in
        // total.
        first.onAdClose();
        second.onAdClose();
        idle(1000);
        assertEquals(4, vivo().stream().filter(l -> l.startsWith("show interstitial video")).count());
    }

    @Test
    public void failedInterstitialsFallBackToNativeButNotTheSecondVideo() {
        // An empty id makes the plain interstitial fail at once with error 402, and a native ad is
        // shown instead.
        act.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("interstitial_position_id", "").commit();
        InterstialActivity.show();
        idle(1000);
        assertEquals(1, onScreen("native ad").size());
        networkOff();
        // Failing offline, vivoVideoInters must not end with a native load.
        vivoVideoInters.show();
        idle(1000);
        assertFalse(vivo().get(vivo().size() - 1).startsWith("load native"));
        // VideoInterstitialAd does fall back; "load native" is logged although that request fails
        // too.
        VideoInterstitialAd.show();
        idle(1000);
        assertTrue(vivo().get(vivo().size() - 1).startsWith("load native"));
    }

    // Banner

    @Test
    public void bannerTakesItsIdFromSettingsAndReplacesTheOldOne() {
        // The setting is read at each load, so it takes effect without restarting the activity.
        act.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("banner_position_id", "B1").commit();
        BannerAdActivity.showBanner();
        idle(1000);
        BannerAdActivity.showBanner();
        idle(1000);
        assertEquals(1, onScreen("banner ad").size());
        // The first log line is B1, so the start-up banner, due only at 60 s, has not loaded yet.
        assertEquals("load banner B1", vivo().get(0));
    }

    // Readiness flags

    @Test
    public void readinessFlagsTurnOnAfter30And120Seconds() {
        AdsManager.isshowFullVIDEO();
        AdsManager.isshowchaping();
        // Both flags count from these calls: isShowVideo flips at 30000 ms, isShowchap at 29999 +
        // 1 + 89999 + 1 = 120000 ms.
        idle(29999);
        assertFalse(AdsManager.isShowVideo);
        idle(1);
        assertTrue(AdsManager.isShowVideo);
        idle(89999);
        assertFalse(AdsManager.isShowchap);
        idle(1);
        assertTrue(AdsManager.isShowchap);
    }
}
