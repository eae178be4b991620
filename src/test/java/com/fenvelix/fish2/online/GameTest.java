/*
 * Robolectric tests of the game activity's setup and of the command codes native sends through
 * AndroidApi.CppToJava and CppToJavaGetStr. Each test runs on a game freshly started by
 * NativeGame.startGame. Answers are read from return strings or from NativeGame.received. Shadowed
 * clipboard, package manager, connectivity, audio and external storage set up or check the device
 * side.
 */
package com.fenvelix.fish2.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import nativegame.NativeGame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private SimpleGame game;

	@Before
	public void startGame() {
		game = NativeGame.startGame();
	}

	@Test
	public void onCreateSetsUpTheGame() {
		// onCreate registers the activity behind the three static accessors and sets the clipboard
		// manager and the locale.
		assertSame(game, AndroidApi.mainActivity);
		assertSame(game, SimpleGame.getInstance());
		assertSame(game, SimpleGame.getIncetence());
		assertNotNull(SimpleGame.clipboardManager);
		assertEquals("US", SimpleGame.locale);
	}

	@Test
	public void copyThenReadClipboard() {
		// Command 5241 reads the clipboard, which is empty at first, and command 120 writes it.
		assertEquals("", AndroidApi.CppToJavaGetStr(5241, null));
		AndroidApi.CppToJava(120, "room 7");
		assertEquals("room 7", AndroidApi.CppToJavaGetStr(5241, null));
	}

	@Test
	public void facebookPageOpensWebOrApp() {
		// Without the Facebook app installed, 20109 opens the page in a browser.
		AndroidApi.CppToJava(20109, null);
		Intent web = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://www.facebook.com/ExamplePage/?modal=composer", web.getDataString());

		PackageInfo facebookApp = new PackageInfo();
		facebookApp.packageName = "com.facebook.katana";
		shadowOf(game.getPackageManager()).installPackage(facebookApp);
		AndroidApi.CppToJava(20109, null);
		assertEquals("fb://page/YOUR_FACEBOOK_PAGE_ID", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void languageAndImmediateAnswer() {
		// 20118 stores the language id, and 20201 answers native at once with 1.
		AndroidApi.CppToJava(20118, "7");
		assertEquals("7", Analytics.m_Lan_id);
		AndroidApi.CppToJava(20201, null);
		assertEquals("20201 1", NativeGame.received.get(0));
	}

	@Test
	public void stringCommands() {
		assertEquals("8141.0", AndroidApi.CppToJavaGetStr(5242, null));
		assertEquals("com.fenvelix.fish2.online.google", AndroidApi.CppToJavaGetStr(5243, null));
		assertTrue(AndroidApi.CppToJavaGetStr(5247, null).matches("814\\d+"));
		assertEquals("US", AndroidApi.CppToJavaGetStr(20200, null));
		// An unknown code such as 4242 gives an empty string, not null.
		assertEquals("", AndroidApi.CppToJavaGetStr(4242, null));
	}

	@Test
	public void deviceIdStaysTheSame() {
		String id = AndroidApi.CppToJavaGetStr(5244, null);
		// The id is 814 followed by a 36-character UUID string. It survives a restart, so it is
		// persisted.
		assertTrue(id.matches("814[0-9a-f-]{36}"));
		assertEquals(id, AndroidApi.CppToJavaGetStr(5244, null));
		NativeGame.startGame();
		assertEquals(id, AndroidApi.CppToJavaGetStr(5244, null));
	}

	/** Sets the active network (null for none) and gives what 5240 and GetNetType answer. */
	private String network(int type, boolean connected) {
		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A negative type sets no active network at all.
		shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected));
		return AndroidApi.CppToJavaGetStr(5240, null) + " " + AndroidApi.GetNetType();
	}

	@Test
	public void networkStatusAndType() {
		assertEquals("NO NETWORK -1", network(-1, false));
		assertEquals("WIFI 0", network(ConnectivityManager.TYPE_WIFI, true));
		assertEquals("3G/GPRS 1", network(ConnectivityManager.TYPE_MOBILE, true));
		// A disconnected Wi-Fi network is reported as NO NETWORK, while GetNetType still gives its
		// type 0.
		assertEquals("NO NETWORK 0", network(ConnectivityManager.TYPE_WIFI, false));
	}

	@Test
	public void audioFocus() {
		AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
		// Requests with both true and false succeed here. A refused request or a null context
		// gives false.
		assertTrue(AndroidApi.muteAudioFocus(game, true));
		assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);
		assertTrue(AndroidApi.muteAudioFocus(game, false));
		shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
		assertFalse(AndroidApi.muteAudioFocus(game, true));
		assertFalse(AndroidApi.muteAudioFocus(null, true));
	}

	@Test
	public void payTypeOfScore() {
		// Each score maps to the pay type at the same position. 30000 matches none and gives -1.
		String[] scores = {"20000", "60000", "121200", "255000", "10", "50", "30000"};
		int[] types = {0, 1, 2, 3, 4, 5, -1};
		for (int i = 0; i < scores.length; i++) {
			assertEquals(types[i], AndroidApi.GetMMPayType(scores[i], "0"));
		}
	}

	@Test
	public void testImageCopiedOnceWhenMounted() throws Exception {
		File copy = new File(Environment.getExternalStorageDirectory(), "misdktest/testImg.png");
		// With storage removed nothing is copied. Once storage is mounted the asset is copied byte
		// for byte. A later call leaves an existing file alone, so the one-byte file stays one
		// byte.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		DemoUtils.intiTestImg(game);
		assertFalse(copy.exists());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DemoUtils.intiTestImg(game);
		try (InputStream asset = game.getAssets().open("testImg.png")) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		Files.write(copy.toPath(), new byte[] {1});
		DemoUtils.intiTestImg(game);
		assertEquals(1, copy.length());
	}

	@Test
	public void languageIdOfCountry() {
		// Countries outside the known list map to "ohters".
		assertEquals("FR", SimpleGame.getLanId("FR"));
		assertEquals("ohters", SimpleGame.getLanId("BR"));
	}
}
