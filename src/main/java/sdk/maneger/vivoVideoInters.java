/*
 * Requests and plays a Vivo interstitial video ad for a second ad slot, using only static state.
 * show() creates the ad on UnityPlayerActivity.ACT and starts loading it. The media listener plays
 * the ad once the video is cached. Closing the ad or a video error clears the shared reference.
 * Unlike the other interstitial class, a failed request only logs and falls back to nothing.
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

public class vivoVideoInters extends Activity {
    public static boolean isClick = false;
    private static final String TAG = "InterstialActivity";
    private static VivoNativeAd mVivoNativeAd;
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;
    public static AdParams imageAdParams, videoAdParams;

    /**
     * Replaced on every show() call. Each ad's cached callback shows that ad itself, not this
     * reference.
     */
    private static UnifiedVivoInterstitialAd mInterstitialVideoAd;
    private static FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static public void show() {
        //新插屏视频
        AdParams.Builder mAdParamsBuilder = new AdParams.Builder("ecbb4c0b30e047159a96db2e9bf43e9c");
        UnifiedVivoInterstitialAdListener listener = new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

                mInterstitialVideoAd = null;
            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // The failure is only logged; mInterstitialVideoAd stays set here, while onAdClose
                // and onVideoError set it to null.
                Log.d("2023--vivoVideoInters22", "onAdFailed---2222--" + error.toString());
            }
        };

        final UnifiedVivoInterstitialAd ad = new UnifiedVivoInterstitialAd(UnityPlayerActivity.ACT, mAdParamsBuilder.build(), listener);
        mInterstitialVideoAd = ad;
        mInterstitialVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(VivoAdError error) {

                mInterstitialVideoAd = null;

            }

            @Override
            public void onVideoCached() {

                // The ad is shown on UnityPlayerActivity.ACT as read at caching time, not at the
                // time show() was called.
                ad.showVideoAd(UnityPlayerActivity.ACT);
            }
        });

        // Loading runs after the media listener is attached, so the cached callback is in place
        // before any load event can arrive.
        mInterstitialVideoAd.loadVideoAd();

    }


    static public void handlerBidding(int ecpm){

    }





}
