/*
 * Loads a vivo interstitial each time show is called and shows it as soon as the SDK reports it
 * ready. If loading fails, it falls back to loading the native express ad through
 * UnityPlayerActivity.nativeAdAlertConfirm. Each call replaces the static mVivoInterstitialAd and
 * attaches the shared mediaListener, which only logs playback events.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.unity3d.game.UnityPlayerActivity;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import util.SettingSp;

public class InterstialActivity extends Activity {
    private static final String TAG = "InterstialActivity";
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;
    private static FrameLayout mFrameLayout;
    public static AdParams imageAdParams;

    private static VivoNativeAd mVivoNativeAd;

    public static boolean isClick;

    public static String posid = "YOUR_INTERSTITIAL_POSITION_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds new parameters on every call from the interstitial_position_id stored in SettingSp,
     * falling back to the placeholder, with a floor price of 10.
     */
    public static void show() {
        AdParams.Builder builder = new AdParams.Builder(SettingSp.getInstance().getStringValue("interstitial_position_id", "YOUR_INTERSTITIAL_POSITION_ID"));
        builder.setWxAppid("开发者自己的微信appid");
        builder.setFloorPrice(10);

        imageAdParams = builder.build();
        mVivoInterstitialAd = new UnifiedVivoInterstitialAd(UnityPlayerActivity.ACT, imageAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdClick() {
            }

            // The fallback is posted to root so the native ad loads on root's UI thread; a null
            // nativeAdAlertConfirm skips it.
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("2023--Interstia", "onAdFailed-----" + vivoAdError.toString());
                UnityPlayerActivity.root.post(new Runnable() {
                    @Override
                    public void run() {
                        if (UnityPlayerActivity.nativeAdAlertConfirm != null)
                            UnityPlayerActivity.nativeAdAlertConfirm.loadAd();
                    }
                });

            }

            @Override
            public void onAdReady() {
                Log.d("2023--Interstia", "onAdReady-----");
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdShow() {
                Log.d("2023--Interstia", "onAdShow-----");
            }

            @Override
            public void onAdClose() {
            }

        });

        mVivoInterstitialAd.loadAd();
        // Set after loadAd on each new ad; the same listener object is shared by all of them.
        mVivoInterstitialAd.setMediaListener(mediaListener);
    }

    public static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    public static void handlerBidding(int type) {
    }
}
