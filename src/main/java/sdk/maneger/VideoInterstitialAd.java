/*
 * Loads and shows a full-screen interstitial video ad through the Vivo unified ad SDK, using only
 * static state. show() builds the ad parameters, creates the ad on UnityPlayerActivity.ACT with an
 * ad listener and a media listener, and then starts the load. The media listener shows the ad once
 * its video is cached. The shared ad reference is cleared when the ad closes or its video fails.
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

public class VideoInterstitialAd extends Activity {
    public static boolean isClick = false;
    private static final String TAG = "InterstialActivity";
    private static VivoNativeAd mVivoNativeAd;
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;
    public static AdParams imageAdParams, videoAdParams;

    /**
     * Holds the ad from the latest show() call; calling show() again replaces it. Each ad's cached
     * callback shows that ad itself, not this reference.
     */
    private static UnifiedVivoInterstitialAd mInterstitialVideoAd;
    private static FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * UnityPlayerActivity.ACT is read twice: once when the ad is built and again when the cached
     * video is shown.
     */
    static public void show() {
        AdParams.Builder mAdParamsBuilder = new AdParams.Builder("2b39cb5a1ba947b98f28bb2ddf9d7e1f");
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
                Log.d("2023--Interstia", "onAdFailed-----" + error.toString());
                // fall back to the native alert ad on the UI thread
                UnityPlayerActivity.root.post(new Runnable() {
                    @Override
                    public void run() {

                        // When no native alert ad is set up, the fallback is skipped and a failed
                        // load shows nothing.
                        if (UnityPlayerActivity.nativeAdAlertConfirm!=null){
                            UnityPlayerActivity.nativeAdAlertConfirm.loadAd();
                        }
                    }
                });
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

                // Showing waits for this callback rather than following loadVideoAd() directly, so
                // the video is displayed only after it is cached.
                ad.showVideoAd(UnityPlayerActivity.ACT);
            }
        });

        // Starts the load; showing, clearing and the fallback all happen later in the listeners
        // registered above.
        mInterstitialVideoAd.loadVideoAd();

    }


    static public void handlerBidding(int ecpm){

    }





}
