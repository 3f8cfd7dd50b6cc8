/*
 * Stand-in for the vivo ad SDK (not the real one): a banner ad. When ready it hands the app a
 * solid blue placeholder view, which is shown once the app adds it.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd extends StubAd {
    private final UnifiedVivoBannerAdListener listener;
    private View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        request("banner");
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    @Override
    protected void onReady() {
        view = new FrameLayout(activity);
        placeholder(view, "banner ad", 0xFF1E88E5, 320, 50);
        listener.onAdReady(view);
        show("banner", listener::onAdShow);
    }

    public void destroy() {
        end();
        remove(view);
    }
}
