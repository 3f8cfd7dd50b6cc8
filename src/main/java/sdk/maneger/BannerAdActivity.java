/*
 * Shows a vivo banner at the top centre of the Unity activity's content view, driven through the
 * static showBanner rather than as its own screen. showBanner tears down the previous banner,
 * builds parameters from the stored banner position id with a 30 s refresh, and creates a banner
 * whose onAdReady callback adds the delivered view to the content FrameLayout. The static fields
 * carry the current banner, its view and the layout between calls.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.game.UnityPlayerActivity;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import util.SettingSp;

public class BannerAdActivity extends Activity implements View.OnClickListener {
    /**
     * The view from the latest onAdReady; the next showBanner removes it from the layout.
     */
    private static View adView;
    private static AdParams adParams;
    /**
     * Reassigned on every showBanner; the removal at the top of showBanner uses the layout stored
     * by the previous call.
     */
    private static FrameLayout mFrameLayout;
    private static ViewGroup mContainer;
    public static UnifiedVivoBannerAd mBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void displayAD() {
    }

    /**
     * Touches views, so it runs on the UI thread; the AdsManager rotation calls it from a
     * main-looper runnable. On the first call mBannerAd is null, so the teardown is skipped.
     */
    public static void showBanner() {

        Log.d("2023---------", "showBanner-----");
        // The previous banner is destroyed and its view removed before a new one is made, so only
        // one banner object keeps refreshing.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            if (adView != null) mFrameLayout.removeView(adView);
        }
        Log.d("2023---------", "3333-----");

        // The runnable reads mBannerAd when it fires, so after 4 s it destroys whichever
        // banner is current at that moment.
        if(!AdsManager.IsjsShowVideo) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBannerAd != null) {
                        mBannerAd.destroy();
                    }
                }
            }, 4000);
        }

        // The position id comes from SettingSp under banner_position_id, and the placeholder is
        // used when no value is stored.
        AdParams.Builder builder = new AdParams.Builder(SettingSp.getInstance().getStringValue("banner_position_id", "YOUR_BANNER_POSITION_ID"));
        builder.setWxAppid("开发者自己的微信appid");
        // banner广告刷新频率（秒）
        builder.setRefreshIntervalSeconds(30);

        adParams = builder.build();
        // The window's android.R.id.content view is the FrameLayout that holds the activity's
        // content, so the banner is drawn over the game.
        mFrameLayout = UnityPlayerActivity.ACT.getWindow().getDecorView().findViewById(android.R.id.content);
        mBannerAd = new UnifiedVivoBannerAd(UnityPlayerActivity.ACT, adParams, new UnifiedVivoBannerAdListener() {

            @Override
            public void onAdShow() {
                Log.d("2023---------", "onAdShow-----");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("2023---------", "onAdFailed-----" + vivoAdError.toString());
            }

            @Override
            public void onAdReady(View view) {
                Log.d("2023---------", "onAdReady-----");
                adView = view;
                if (adView != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    mFrameLayout.addView(adView, layoutParams);
                }

            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                Log.d("2023---------", "onAdClose-----");
            }
        });
        //广告数据拉取请求，会回调以上的监听接口
        mBannerAd.loadAd();

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Runs only through onDestroy, that is, when this class is launched as an activity.
     */
    private void closeAD() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeAD();
    }
}
