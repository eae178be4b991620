// Stand-in for Google Mobile Ads, which cannot be had here: there is no ad network, so no ad ever fills.
// A load is answered on the main looper with onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL),
// and the ad is never loaded.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        RewardedVideoAdListener answerTo = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answerTo != null) {
                answerTo.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded here, so there is nothing to show. */
    public void show() {
    }
}
