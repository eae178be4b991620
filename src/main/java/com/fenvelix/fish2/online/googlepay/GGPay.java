/*
 * Runs a Google Play in-app purchase in two halves that share SimpleGame.mService. sendPay gets a
 * buy intent and launches it with request code 1001. onActivityResult then takes that screen's
 * answer, parses the purchase and consumes it. sendPay answers native only when the buy screen
 * cannot be opened.
 */
package com.fenvelix.fish2.online.googlepay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.fenvelix.fish2.online.AndroidApi;
import com.fenvelix.fish2.online.SimpleGame;

import org.json.JSONObject;

/**
 * Google Play purchase. Native hears 20113 with "1" once a purchase is completed and consumed, and
 * "0" for any other answer.
 */
public class GGPay {
	public static final int BILLING_API_VERSION = 3;
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int REQUEST_CODE_BUY = 1001;

	// 最近一次购买的 purchaseToken
	public static String Token = null;

	public void sendPay(String productId) {
		try {
			if (SimpleGame.mService != null) {
				Bundle buyIntentBundle = SimpleGame.mService.getBuyIntent(BILLING_API_VERSION,
						AndroidApi.mainActivity.getPackageName(), productId, "inapp", null);
				// Only response code 0 opens the buy screen. The outcome then arrives through
				// onActivityResult, so this path returns without answering native.
				if (buyIntentBundle.getInt("RESPONSE_CODE") == BILLING_RESPONSE_RESULT_OK) {
					PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
					AndroidApi.mainActivity.startIntentSenderForResult(pendingIntent.getIntentSender(),
							REQUEST_CODE_BUY, new Intent(), 0, 0, 0);
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when the service is null, when the store refuses, or when a call throws.
		AndroidApi.sayHello(20113, "0");
	}

	// 购买结果, SimpleGame.onActivityResult 转发过来
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results meant for other request codes get no answer here.
		if (requestCode != REQUEST_CODE_BUY) {
			return;
		}
		try {
			// A missing RESPONSE_CODE extra counts as success, because the default passed is 0.
			if (resultCode == Activity.RESULT_OK && data != null
					&& data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK) == BILLING_RESPONSE_RESULT_OK) {
				JSONObject purchase = new JSONObject(data.getStringExtra("INAPP_PURCHASE_DATA"));
				// Token is set before consuming, so it keeps this purchase's token even when
				// consumption fails.
				Token = purchase.getString("purchaseToken");
				int response = SimpleGame.mService.consumePurchase(BILLING_API_VERSION,
						AndroidApi.mainActivity.getPackageName(), Token);
				if (response == BILLING_RESPONSE_RESULT_OK) {
					AndroidApi.sayHello(20113, "1");
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		AndroidApi.sayHello(20113, "0");
	}
}
