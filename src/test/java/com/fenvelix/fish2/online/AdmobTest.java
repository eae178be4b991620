/*
 * Robolectric tests of the rewarded-video command 20105 and of the advertising-id lookup, each on
 * a freshly started game. Each test drives AndroidApi.CppToJava or the AdmobHelper listener
 * directly and idles the main looper so posted work runs. It then compares NativeGame.received and
 * the app-event lines logged under AppEventsLogger.TAG.
 */
package com.fenvelix.fish2.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import nativegame.NativeGame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {
	private SimpleGame game;

	@Before
	public void startGame() {
		game = NativeGame.startGame();
	}

	/**
	 * App events are read back from the log in order, message text only.
	 */
	private static List<String> events() {
		return ShadowLog.getLogsForTag(AppEventsLogger.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void videoWithoutFill() {
		// With no ad filled the answer is 0, and two timing events are logged in this order.
		AndroidApi.CppToJava(20105, "5,3");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("20105 0"), NativeGame.received);
		assertEquals(Arrays.asList("Online_Time3", "Online_Time"), events());
	}

	@Test
	public void timedAdEventOnce() {
		AndroidApi.CppToJava(20105, "0,1");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Timed_advertising"), events());
	}

	@Test
	public void completedOrClosedEarly() {
		// Three listener calls give exactly two answers to native, in this order.
		AdmobHelper.rewardedVideoAdListener.onRewardedVideoCompleted();
		AdmobHelper.rewardedVideoAdListener.onRewardedVideoAdClosed();
		AdmobHelper.rewardedVideoAdListener.onRewardedVideoAdClosed();
		assertEquals(Arrays.asList("20105 1", "20105 2"), NativeGame.received);
	}

	@Test
	public void nextVideoLoadsWithoutShowing() {
		AdmobHelper.rewardedVideoAdListener.onRewardedVideoCompleted();
		AdmobHelper.rewardedVideoAdListener.onRewardedVideoAdLoaded();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("20105 1", "20105 0"), NativeGame.received);
	}

	@Test
	public void advertisingIdAfterLookup() throws Exception {
		// The id may arrive after startup, so the test polls up to 200 times at 10 ms each, about
		// 2 seconds.
		for (int i = 0; i < 200 && SimpleGame.getGoogleAdId() == null; i++) {
			Thread.sleep(10);
		}
		assertNotNull(SimpleGame.getGoogleAdId());
		assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(game).getId(), SimpleGame.getGoogleAdId());
	}
}
