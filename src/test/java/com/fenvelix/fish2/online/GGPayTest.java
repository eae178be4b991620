/*
 * Robolectric tests of the purchase command 20113. One test first uses the PlayStoreBillingService
 * bound at startup, which refuses every buy, and then runs with no service at all. The other
 * installs PaidStore as SimpleGame.mService and feeds a successful purchase result back to the
 * activity.
 */
package com.fenvelix.fish2.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.PlayStoreBillingService;
import com.fenvelix.fish2.online.googlepay.GGPay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativegame.NativeGame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GGPayTest {
	private SimpleGame game;

	@Before
	public void startGame() {
		game = NativeGame.startGame();
	}

	@Test
	public void unpaidWithTheStore() {
		assertTrue(SimpleGame.mService instanceof PlayStoreBillingService);
		AndroidApi.CppToJava(20113, "gold_1");
		// With no service the buy is not attempted, and native still hears 0.
		SimpleGame.mService = null;
		AndroidApi.CppToJava(20113, "gold_1");
		assertEquals(Arrays.asList("20113 0", "20113 0"), NativeGame.received);
	}

	/** A store that takes payment: set here, among the tests alone. */
	static class PaidStore extends IInAppBillingService.Stub {
		/**
		 * consumed lists each token passed to consumePurchase. bought holds the package, sku and
		 * type of the last buy request.
		 */
		final List<String> consumed = new ArrayList<>();
		String bought;

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			bought = packageName + " " + sku + " " + type;
			Bundle answer = new Bundle();
			answer.putInt("RESPONSE_CODE", 0);
			// Any pending intent works here; the test only needs the activity to record the sender
			// request.
			answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(AndroidApi.mainActivity, 0,
					new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
			return answer;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			consumed.add(purchaseToken);
			return 0;
		}
	}

	@Test
	public void paidPurchaseConsumed() {
		PaidStore store = new PaidStore();
		SimpleGame.mService = store;
		AndroidApi.CppToJava(20113, "gold_1");
		assertEquals("com.ycf.fishing gold_1 inapp", store.bought);
		// The recorded request carries the request code GGPay checks, so the result below reaches
		// the purchase path.
		ShadowActivity.IntentSenderRequest buy = shadowOf(game).getLastIntentSenderRequest();

		// The purchase data is the JSON GGPay parses for purchaseToken. The token must be stored,
		// consumed once and reported as 1.
		game.onActivityResult(buy.requestCode, Activity.RESULT_OK, new Intent()
				.putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"gold_1\",\"purchaseToken\":\"tok-9\"}"));
		assertEquals("tok-9", GGPay.Token);
		assertEquals(Arrays.asList("tok-9"), store.consumed);
		assertEquals(Arrays.asList("20113 1"), NativeGame.received);
	}
}
