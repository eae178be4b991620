/*
 * Robolectric tests of login, logout, share, app events, the Graph call and the key hash. Screens
 * the game starts for a result are answered through the activity shadow. Outcomes are read from
 * NativeGame.received, the current AccessToken, the event log and captured standard output.
 */
package com.fenvelix.fish2.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import nativegame.NativeGame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	private SimpleGame game;

	@Before
	public void startGame() {
		game = NativeGame.startGame();
	}

	/**
	 * Takes the next activity the game started for a result and answers it with resultCode and
	 * data. It returns that activity's intent so a test can inspect what was sent.
	 */
	private Intent answerNextScreen(int resultCode, Intent data) {
		Intent started = shadowOf(game).getNextStartedActivityForResult().intent;
		shadowOf(game).receiveResult(started, resultCode, data);
		return started;
	}

	@Test
	public void loginSucceeds() {
		Facebook.login();
		// RESULT_OK carrying an access_token counts as a login.
		answerNextScreen(Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1"));
		assertEquals(Arrays.asList("20201 1"), NativeGame.received);
		assertTrue(Facebook.UserIsLogin());
	}

	@Test
	public void loginCancelledOrFailed() {
		Facebook.login();
		answerNextScreen(Activity.RESULT_CANCELED, null);
		Facebook.login();
		// RESULT_OK without an access_token is reported as failure, the same as a cancel.
		answerNextScreen(Activity.RESULT_OK, new Intent());
		assertEquals(Arrays.asList("20201 0", "20201 0"), NativeGame.received);
	}

	@Test
	public void logoutFinishesGame() {
		// Expiry at Long.MAX_VALUE keeps the token unexpired for the logout check.
		AccessToken.setCurrentAccessToken(new AccessToken("token-1", new java.util.Date(Long.MAX_VALUE)));
		AndroidApi.CppToJava(20102, null);
		assertFalse(Facebook.UserIsLogin());
		assertTrue(game.isFinishing());
	}

	@Test
	public void shareAnswersNative() {
		AndroidApi.CppToJava(10280, null);
		Intent share = answerNextScreen(Activity.RESULT_OK, new Intent().putExtra("post_id", "9"));
		assertTrue(share.getStringExtra("content_url").startsWith("https://www.facebook.com/"));
		AndroidApi.CppToJava(10280, null);
		answerNextScreen(Activity.RESULT_CANCELED, null);
		AndroidApi.CppToJava(10280, null);
		answerNextScreen(Activity.RESULT_FIRST_USER, null);
		// Three shares give only two answers: 1 for the success and a single 0.
		assertEquals(Arrays.asList("10280 1", "10280 0"), NativeGame.received);
	}

	@Test
	public void roomEventNamesCountry() {
		// The event names the room id and, for this test locale, the country group "ohters".
		AndroidApi.CppToJava(20119, "12_34");
		List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(AppEventsLogger.TAG);
		assertEquals("RoomId_12_34_Country_ohters", events.get(0).msg);
	}

	/**
	 * Captures standard output while the job and any main-looper work it posts run. The original
	 * stream is restored even if the job throws.
	 */
	private static String printed(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(seen, true));
		try {
			job.run();
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		return seen.toString();
	}

	@Test
	public void graphAnswerLogged() {
		// The Graph call is answered with an error and no data, so the printed response part is
		// null.
		assertTrue(printed(() -> Facebook.se("1234")).contains("GET /1234/likes这里null"));
	}

	@Test
	public void keyHashOfSigningCertificate() throws Exception {
		// The expected hash is Base64 of the SHA digest of the app's first signing certificate,
		// recomputed here.
		byte[] certificate = game.getPackageManager().getPackageInfo("com.ycf.fishing", PackageManager.GET_SIGNATURES)
				.signatures[0].toByteArray();
		String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(certificate), Base64.DEFAULT);
		assertTrue(printed(Facebook::getKeyHash).contains("KeyHash-------" + hash));
	}
}
