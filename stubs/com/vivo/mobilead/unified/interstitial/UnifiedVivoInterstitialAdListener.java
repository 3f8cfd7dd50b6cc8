/* Stand-in for the vivo ad SDK (not the real one): what an interstitial ad tells the app. */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdClick();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdShow();

    void onAdClose();
}
