/*
 * Stand-in for the vivo ad SDK (not the real one): an image or video interstitial ad. A video ad
 * tells the media listener once its video is cached. Showing only logs and answers onAdShow: the
 * full-screen ad page belongs to the SDK.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends StubAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean video;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        request("interstitial");
    }

    public void loadVideoAd() {
        video = true;
        request("interstitial video");
    }

    public void showAd() {
        show("interstitial", listener::onAdShow);
    }

    public void showVideoAd(Activity activity) {
        show("interstitial video", listener::onAdShow);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
        if (video && mediaListener != null) {
            mediaListener.onVideoCached();
        }
    }
}
