// Stand-in for Google Mobile Ads, which cannot be had here: there is no ad network, so no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static String applicationId;

    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
