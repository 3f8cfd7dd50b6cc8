/*
 * Stand-in for the vivo ad SDK (not the real one): what its ad kinds share. A request is answered
 * on the main looper, as the ad network's answer would be: it fails when the position id is empty
 * or the device has no active network, else the ad is ready. Each load and show logs one line
 * under the tag "VivoAd", naming the ad kind and position id.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public abstract class StubAd {
    public static final String TAG = "VivoAd";
    protected final Activity activity;
    protected final String positionId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected StubAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.positionId = params.positionId;
    }

    protected abstract void onFailed(VivoAdError error);

    protected abstract void onReady();

    protected void request(String kind) {
        Log.i(TAG, "load " + kind + " " + positionId);
        post(() -> {
            VivoAdError error = check();
            if (error != null) {
                onFailed(error);
            } else {
                onReady();
            }
        });
    }

    protected void show(String kind, Runnable answer) {
        Log.i(TAG, "show " + kind + " " + positionId);
        post(answer);
    }

    /** Ends the ad's callbacks. */
    protected void end() {
        destroyed = true;
    }

    private void post(Runnable answer) {
        main.post(() -> {
            if (!destroyed) answer.run();
        });
    }

    @SuppressWarnings("deprecation")
    private VivoAdError check() {
        if (positionId == null || positionId.isEmpty()) {
            return new VivoAdError(402, "position id is empty");
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new VivoAdError(404, "no active network");
        }
        return null;
    }

    /** Makes view a placeholder ad of one solid colour, widthDp by heightDp. */
    public static void placeholder(View view, String description, int colour, int widthDp, int heightDp) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setBackgroundColor(colour);
        view.setContentDescription(description);
        view.setMinimumWidth((int) (widthDp * density));
        view.setMinimumHeight((int) (heightDp * density));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
