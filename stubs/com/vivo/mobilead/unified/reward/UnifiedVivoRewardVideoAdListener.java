/* Stand-in for the vivo ad SDK (not the real one): what a rewarded video ad tells the app. */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdClose();

    void onAdClick();

    void onRewardVerify();
}
