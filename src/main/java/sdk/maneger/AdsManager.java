/*
 * Routes ad requests from the game to the vivo ad wrappers in this package and runs a timed
 * rotation of banner and native ads. sendAds stores the requested type and index in static fields
 * and queues a message whose what is the enum ordinal; JniAdsHandler maps that ordinal back to an
 * ADS_TYPE and calls the matching oppen method. adsInit must run first, because it sets the
 * context and handler that sendAds and the five-star case use, and it sets the IsjsShowVideo
 * switch that several show paths check. The static flags and counters are shared with
 * BannerAdActivity and with the delayed runnables.
 */
package sdk.maneger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.unity3d.game.UnityPlayerActivity;

import java.lang.ref.WeakReference;

/**
 * 管理启用开发商广告ID管理
 */
public class AdsManager {

    /**
     * Set by adsInit to the Unity activity and used to start the store page for ADS_FIVESTAR, so
     * it is null until adsInit has run.
     */
    public static Context context;

    /**
     * The order of these constants is the protocol with the game: sendAds and handleMessage
     * convert between int and constant by ordinal. For example, 2 means ADS_PLAQUE, so inserting
     * or reordering constants changes what each number the game sends triggers.
     */
    public enum ADS_TYPE {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,
        ADS_CLOSE_NATIVE,
    }

    /**
     * The type of the latest sendAds, for the game to read; handleMessage takes each message's own
     * type from msg.what.
     */
    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;//当前看过的广告类型
    /**
     * Holds the returnCode of the latest sendAds call and stays -1 until the first call.
     */
    public static int AdsIndex = -1;//广告索引Id

    /**
     * Created in adsInit; sendAds dereferences it, so sendAds before adsInit throws a
     * NullPointerException.
     */
    public static Handler handler;
    public static final int MSG_TYPE_ADS = 0;

    /**
     * Built with the implicit no-arg Handler constructor, so messages run on the looper of the
     * thread that called adsInit, and that thread must have a Looper.
     */
    public static class JniAdsHandler extends Handler {

        /**
         * Held weakly so a queued message does not keep the activity alive.
         */
        WeakReference<UnityPlayerActivity> mActivity;

        JniAdsHandler(UnityPlayerActivity activity) {
            mActivity = new WeakReference<UnityPlayerActivity>(activity);
        }

        /**
         * msg.what must be a valid ordinal or values()[msg.what] throws
         * ArrayIndexOutOfBoundsException; ADS_VIDEO has no case, so a video message passes through
         * the switch without action.
         */
        @Override
        public void handleMessage(Message msg) {
            //这里可以判断看过什么广告开发者自己去处理逻辑
            switch (ADS_TYPE.values()[msg.what]) {
                case ADS_OPEN_BANNER:
                    oppenBanner();
                    break;
                case ADS_CLOSE_BANNER:
                    oppenCLOSE_BANNER();
                    break;
                case ADS_PLAQUE:
                    oppenADS_PLAQUE();
                    break;
                case ADS_NATIVE:
                    oppenADS_NATIVE();
                    break;
                case ADS_CLOSE_NATIVE:
                    oppenADS_CLOSE_NATIVE();
                    break;
                case ADS_FIVESTAR:
                    // An ACTION_VIEW intent on a market: URI opens the installed store app at the
                    // game's details page.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.td.jehb.nearme.gamecenter"));
                    // With no installed app for the market scheme, the store page is skipped.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("ADS_FIVESTAR", e.toString());
                    }
                    break;
            }
        }
    }

    /**
     * Counts oppenADS_PLAQUE calls and drives its every-third-call choice.
     */
    public static int isShowChapde = 0;//插屏次数
    public static int isShowcp = 0;//插屏次数
    public static boolean isShowBanner = true;
    /**
     * Becomes true 30 s after isshowFullVIDEO is called.
     */
    public static boolean isShowVideo = false;//视频准备就绪可以看广
    /**
     * Becomes true 120 s after isshowchaping is called.
     */
    public static boolean isShowchap = false;//插屏准备就绪
    /**
     * Set by adsInit. When false, plaque requests show nothing, full-video requests show the
     * native ad instead, the rotation leaves its flags alone, and each new banner is destroyed
     * after 4 s.
     */
    public static boolean IsjsShowVideo = false;//开关
    public static int bannerint = 0;
    public static Boolean ishowNti = false;
    public static boolean ishowvivocp = true;
    /**
     * Together with qpgg, the position of oppenADS_NATIVEsmall in its four-step cycle.
     */
    public static boolean newchap = true;
    public static boolean qpgg = false;

    /**
     * Call once, on a thread with a Looper, before any sendAds; a second call starts another
     * self-rescheduling rotation chain next to the first.
     */
    public static void adsInit() {
        context = UnityPlayerActivity.ACT;
        handler = new JniAdsHandler(UnityPlayerActivity.ACT);
        // GetTime() must equal one of the listed strings exactly to turn the switch off; any other
        // value, including one formatted differently, turns it on.
        if (UnityPlayerActivity.ACT.GetTime().equals("2025-04-01") || UnityPlayerActivity.ACT.GetTime().equals("2025-04-02") || UnityPlayerActivity.ACT.GetTime().equals("2025-04-03") || UnityPlayerActivity.ACT.GetTime().equals("2025-02-17") || UnityPlayerActivity.ACT.GetTime().equals("2025-02-18") || UnityPlayerActivity.ACT.GetTime().equals("2024-01-08")) {
            IsjsShowVideo = false;
        } else {
            IsjsShowVideo = true;
        }
        // The first rotation step runs 60 s after init on the main thread; every later step is
        // scheduled by the step before it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenADS_NATIVEsmall();
            }
        }, 60000);

    }

    public static void oppenBanner() {
        Log.e("oppenBanner", "1");
    }

    public static void oppenCLOSE_BANNER() {
        Log.e("oppenCLOSE_BANNER", "1");
    }

    /**
     * The counter is raised before the 100 ms delay, and the runnable reads it when it fires.
     * Calls 3, 6, 9 and so on show VideoInterstitialAd, and the other calls load the native ad.
     * When the switch is off nothing shows, but the count still advances.
     */
    public static void oppenADS_PLAQUE() {
        isShowChapde++;
        Log.e("oppenADS_PLAQUE", "1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (IsjsShowVideo) {
                    if (isShowChapde % 3 == 0) {
                        VideoInterstitialAd.show();
                    } else {

                        // Loading is posted to root so the native ad's views are handled on root's
                        // UI thread; a null nativeAdAlertConfirm skips the step.
                        UnityPlayerActivity.root.post(new Runnable() {
                            @Override
                            public void run() {
                                if (UnityPlayerActivity.nativeAdAlertConfirm != null)
                                    UnityPlayerActivity.nativeAdAlertConfirm.loadAd();
                            }
                        });
                    }
                }

            }
        }, 100);
    }

    /**
     * Not gated by the switch: after 100 ms it creates and loads a new reward video, which
     * VideoActivity shows by itself once ready.
     */
    public static void oppenADS_VIDEO() {
        Log.e("oppenADS_VIDEO", "1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("oppenADS_VIDEO", "readyshow");
                VideoActivity.loadVideo();
            }
        }, 100);
    }

    /**
     * Unlike the plaque path there is no counter: each call shows the video interstitial when the
     * switch is on and the native ad when it is off.
     */
    public static void oppenADS_Full_VIDEO() {
        Log.e("oppenADS_Full_VIDEO", "1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (IsjsShowVideo) {
                    VideoInterstitialAd.show();
                } else {

                    UnityPlayerActivity.root.post(new Runnable() {
                        @Override
                        public void run() {
                            if (UnityPlayerActivity.nativeAdAlertConfirm != null)
                                UnityPlayerActivity.nativeAdAlertConfirm.loadAd();

                        }
                    });
                }

            }
        }, 100);
    }

    public static void oppenADS_NATIVE() {
        UnityPlayerActivity.root.post(new Runnable() {
            @Override
            public void run() {
                if (UnityPlayerActivity.nativeAdAlertConfirm != null)
                    UnityPlayerActivity.nativeAdAlertConfirm.loadAd();
            }
        });
    }

    public static void oppenADS_NATIVEBig() {
    }

    /**
     * Each call posts its own delayed set, so repeated calls just set the flag again later.
     */
    public static void isshowFullVIDEO() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("oppenADS_VIDEO", "readyshow");
                isShowVideo = true;
            }
        }, 30000);
    }

    public static void isshowchaping() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("oppenADS_VIDEO", "readyshow");
                isShowchap = true;
            }
        }, 120000);
    }

    /**
     * Starting from newchap=true and qpgg=false, successive steps run as banner, native, nothing,
     * native, then repeat. Step 1 flips newchap off and qpgg on and shows the banner. Step 2 sets
     * newchap back and loads native. Step 3 flips newchap off and qpgg off. Step 4 loads native.
     */
    public static void oppenADS_NATIVEsmall() {
        if (IsjsShowVideo) {
            if (newchap) {
                newchap = false;
                if (qpgg) {
                    qpgg = false;
                } else {
                    qpgg = true;
                    BannerAdActivity.showBanner();
                }
            } else {
                newchap = true;

                UnityPlayerActivity.root.post(new Runnable() {
                    @Override
                    public void run() {
                        if (UnityPlayerActivity.nativeAdAlertConfirm != null)
                            UnityPlayerActivity.nativeAdAlertConfirm.loadAd();
                    }
                });
            }


        }
        // Rescheduled even when the switch is off, so the chain runs for as long as the main
        // looper does; only the flags wait on the switch.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenADS_NATIVEsmall();
            }
        }, 98652);
    }

    public static void oppenADS_CLOSE_NATIVE() {
    }

    public static void play233Reaward() {
    }

    public static void play233chaping() {
    }

    public static void play233FullVideo() {
    }

    /**
     * An out-of-range ordinal throws in values()[ordinal] before anything is queued. The fields
     * are written on the caller's thread before the message is handled, so a quick second call
     * overwrites AdsType and AdsIndex first.
     */
    public static void sendAds(int ordinal, int returnCode) {
        Message msg = new Message();
        msg.what = ordinal;
        AdsType = ADS_TYPE.values()[ordinal];//ordinal 为 ADS_TYPE 的序号
        AdsIndex = returnCode;
        handler.sendMessage(msg);
    }

}
