/*
 * Loads a vivo native express ad and shows it centred in a new FrameLayout on
 * UnityPlayerActivity.root, removing it when the user clicks or closes it. loadAd calls initAd,
 * which destroys the previous express view, builds a new request for a fixed position id and
 * starts loading. The listener's onAdReady then swaps the new container onto root in one posted
 * step. Other classes reach the instance through UnityPlayerActivity.nativeAdAlertConfirm and post
 * their loadAd calls to root.
 */
package sdk.maneger;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.game.UnityPlayerActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeAdAlertConfirm {
    private UnifiedVivoNativeExpressAd mNativeAdvanceAd;
    private static String TAG;

    /**
     * The container currently on root, or the last one shown; destroy detaches it but leaves this
     * field pointing at it.
     */
    private FrameLayout container = null;
    private VivoNativeExpressView nativeExpressView;

    private UnityPlayerActivity GameActivity;

    public NativeAdAlertConfirm(UnityPlayerActivity gameActivity) {
        Log.v(TAG, "NativeAdAfterStage ");
        GameActivity = gameActivity;
    }

    /**
     * The old view is destroyed and the container emptied on the calling thread, but the emptied
     * container stays on root until the next onAdReady swaps it out. If that load fails, the empty
     * container remains.
     */
    private void initAd() {
        Log.v(TAG, "initAd ");

        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            if (container != null) container.removeAllViews();
        }
        AdParams.Builder builder = new AdParams.Builder("YOUR_NATIVE_POSITION_ID");
        builder.setVideoPolicy(2);
        mNativeAdvanceAd = new UnifiedVivoNativeExpressAd(GameActivity, builder.build(), mNativeAdListener);
        mNativeAdvanceAd.loadAd();
    }

    /**
     * Posted to root so the view changes happen on root's thread; it hides, empties and detaches
     * the current container.
     */
    protected void destroy() {
        UnityPlayerActivity.root.post(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.setVisibility(View.GONE);
                    container.removeAllViews();
                    UnityPlayerActivity.root.removeView(container);
                }
            }
        });
    }


    private UnifiedVivoNativeExpressAdListener mNativeAdListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            nativeExpressView = adView;
            nativeExpressView.setMediaListener(mediaListener);
            //将adView添加到您的容器中，然后进行展示
            final FrameLayout old = container;
            if (container != null) container.removeAllViews();

            // A fresh container is made for each ready ad; the old one is emptied above and
            // taken off root in the same posted step that adds the new one.
            container = new FrameLayout(GameActivity);
            container.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(adView, layoutParams);

            final FrameLayout shown = container;
            // Removal and addition happen in the same posted run, so the old and new containers
            // are swapped in one UI step. On the first ad, old is null, and removeView on a view
            // that is not a child finds nothing and changes nothing.
            UnityPlayerActivity.root.post(new Runnable() {
                @Override
                public void run() {
                    UnityPlayerActivity.root.removeView(old);
                    UnityPlayerActivity.root.addView(shown);
                }
            });

        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.e("NativeAdAlertConfirm", "000000" + error.toString());

        }

        // Clicking and closing both detach the whole container through destroy.
        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            destroy();
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            destroy();
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
        }


    };

    /**
     * Public entry point; each call starts a new request and drops the previous express view.
     */
    public void loadAd() {
        initAd();
    }

    /**
     * Attached to each ready express view; only the start and error events log anything.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            //视频开始播放时调用
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            //视频播放暂停
        }

        @Override
        public void onVideoPlay() {
            //视频开始播放或从暂停中恢复
        }

        @Override
        public void onVideoCompletion() {
            //视频播放完毕
        }

        @Override
        public void onVideoError(VivoAdError videoAdError) {
            Log.e("NativeAdAlertConfirm--", videoAdError.toString());
        }

        @Override
        public void onVideoCached() {
            //视频下载完成
        }
    };
}
