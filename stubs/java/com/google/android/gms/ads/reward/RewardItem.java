// Stand-in for Google Mobile Ads, which cannot be had here: there is no ad network, so no ad ever fills.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
