/*
 * Loads a vivo rewarded video and shows it as soon as it is ready, then notifies the Unity side
 * through UnitySendMessage when the reward is verified. loadVideo creates a new ad in the static
 * mVivoVideoAd on every call, and showVid shows an ad already held and clears the field. A failed
 * load or an empty field shows a short toast.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.unity3d.game.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import util.SettingSp;

public class VideoActivity extends Activity {
    public static UnifiedVivoRewardVideoAd mVivoVideoAd;
    public static SurfaceView mView;
    public static View AdView;
    public static boolean isShow;

    public static AdParams.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The position id comes from SettingSp under video_position_id, with the placeholder as
     * fallback; there is no separate show step, because onAdReady shows the ad at once.
     */
    public static void loadVideo() {
        builder = new AdParams.Builder(SettingSp.getInstance().getStringValue("video_position_id", "YOUR_VIDEO_POSITION_ID"));
        builder.setWxAppid("开发者自己的微信appid");

        mVivoVideoAd = new UnifiedVivoRewardVideoAd(UnityPlayerActivity.ACT, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Toast.makeText(UnityPlayerActivity.ACT, "视频加载失败...", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdReady() {
                // Reads the static field when the callback fires, so if loadVideo ran again in
                // between, the newest ad is the one shown.
                if (mVivoVideoAd != null) {
                    mVivoVideoAd.showAd(UnityPlayerActivity.ACT);
                }

            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdClick() {
            }

            // Sends UnityPlayerActivity.give to callMsg on two game objects; a name with no
            // matching object in the Unity scene has no receiver.
            @Override
            public void onRewardVerify() {
                UnityPlayer.UnitySendMessage("AndroidObject", "callMsg", UnityPlayerActivity.give);
                UnityPlayer.UnitySendMessage("ClientIdeObject", "callMsg", UnityPlayerActivity.give);
                // 激励视频已经看完，可以给用户奖励了
            }
        });
        mVivoVideoAd.loadAd();
        mVivoVideoAd.setMediaListener(mediaListener);
    }

    /**
     * Clearing the field means a second showVid shows the toast instead of showing the ad again.
     * It also means that if this ad's onAdReady fires later, it finds null and does not call
     * showAd.
     */
    public static void showVid(){
        if (mVivoVideoAd != null) {
            mVivoVideoAd.showAd(UnityPlayerActivity.ACT);
            mVivoVideoAd=null;

        }else {
            Toast.makeText(UnityPlayerActivity.ACT, "视频加载失败...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attached to every loaded reward ad; all of its callbacks are empty.
     */
    public static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            //视频开始播放时调用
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
        }

        @Override
        public void onVideoCached() {
            //视频下载完成
        }
    };

}
