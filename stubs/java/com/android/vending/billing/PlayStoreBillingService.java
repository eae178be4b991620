// Stand-in for the Play Store's in-app billing service, served for the billing bind intent.
// There is no Play Store account here, so it answers unpaid: billing is unavailable and nothing
// is owned.
package com.android.vending.billing;

import android.os.Bundle;

public class PlayStoreBillingService extends IInAppBillingService.Stub {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
    }
}
