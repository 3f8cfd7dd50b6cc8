/*
 * Stand-in for the vivo ad SDK (not the real one): the view of a native express ad, a solid orange
 * placeholder. It answers onAdShow when it goes on screen and onAdClick when tapped.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private final String positionId;
    private UnifiedVivoNativeExpressAdListener listener;

    VivoNativeExpressView(Context context, String positionId, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.positionId = positionId;
        this.listener = listener;
        StubAd.placeholder(this, "native ad", 0xFFFB8C00, 300, 250);
        setOnClickListener(v -> {
            if (this.listener != null) this.listener.onAdClick(this);
        });
    }

    /** The placeholder has no video, so it has no media events to tell. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            Log.i(StubAd.TAG, "show native " + positionId);
            listener.onAdShow(this);
        }
    }

    public void destroy() {
        listener = null;
        StubAd.remove(this);
    }
}
