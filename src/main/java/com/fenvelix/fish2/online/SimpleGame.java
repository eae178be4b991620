/*
 * Main Cocos2d-x activity. It loads the native game library, publishes itself through the static
 * sHelloCpp and incetence fields, and in onCreate sets up the helpers in order: AndroidApi,
 * clipboard, locale, Facebook debug logging, advertising id lookup, Facebook login and share
 * callbacks. Other classes read these statics, so they depend on onCreate having run. getLanId
 * filters the country code for native requests, and onActivityResult passes results to Facebook
 * and Google payments.
 */
package com.fenvelix.fish2.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.ClipboardManager;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.fenvelix.fish2.online.googlepay.GGPay;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SimpleGame extends Cocos2dxActivity {
	public static String locale;
    public static final int REQUEST_READ_PHONE_STATE = 1;
	private static SimpleGame incetence;
	static ServiceConnection mServiceConn;
	public static IInAppBillingService mService;
	private static String packagename = "com.fenvelix.fish2.online.google";
	static boolean mHasBuy = false;
	private static String mNowBuyID = null;
	private static String Tooken = GGPay.Token;

	public static boolean isinit = false;
	public static boolean ispay = false;

	static {
		// Runs when the class is first used, before any activity code, so native methods such as
		// AndroidApi.sayHello are bound.
		System.loadLibrary("game");
	}

	public static SimpleGame sHelloCpp = null;

	public static SimpleGame getInstance() {
		return sHelloCpp;
	}

	private static String GoogleAdId = null;

	public static ClipboardManager clipboardManager = null;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Receives this activity directly because sHelloCpp is only assigned two lines below.
		AndroidApi.IniAndroidApi(this, SimpleGame.class);
		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// Must be set before getGoogleAdId, initfacebook and register, because all of them read
		// sHelloCpp.
		sHelloCpp = this;
		incetence = this;
		// Country code such as "VN"; command 20200 later runs it through getLanId.
		locale = getResources().getConfiguration().locale.getCountry() ;
		FacebookShare.setAnalytics();
		getGoogleAdId();
		System.out.println("adId======="+GoogleAdId);
		Facebook.initfacebook();
		FacebookShare.register();

	}

	public static String getLanId(String locale) {
		String Lan_id;
		// Passes through the 18 listed country codes, e.g. "JP" gives "JP"; any other code, such
		// as "VN", gives "ohters".
		switch (locale){
			case "CN": Lan_id=locale;
				break;
			case "GB": Lan_id=locale;
				break;
			case "ID": Lan_id=locale;
				break;
			case "US": Lan_id=locale;
				break;
			case "TH": Lan_id=locale;
				break;
			case "KH": Lan_id=locale;
				break;
			case "MY": Lan_id=locale;
				break;
			case "IN": Lan_id=locale;
				break;
			case "AU": Lan_id=locale;
				break;
			case "PH": Lan_id=locale;
				break;
			case "KR": Lan_id=locale;
				break;
			case "JP": Lan_id=locale;
				break;
			case "NZ": Lan_id=locale;
				break;
			case "DE": Lan_id=locale;
				break;
			case "FR": Lan_id=locale;
				break;
			case "RU": Lan_id=locale;
				break;
			case "GR": Lan_id=locale;
				break;
			case "IT": Lan_id=locale;
				break;
			default: Lan_id= "ohters";
				break;
		}

		return Lan_id;
	}

	public static SimpleGame getIncetence() {
		return incetence;
	}

	public static String getGoogleAdId() {
		// Looks up the advertising id on a new thread because the Play services call blocks; the
		// id is stored in GoogleAdId when the call finishes, and failures only print a stack
		// trace.
		new Thread(new Runnable() {

			@Override
			public void run() {
				AdvertisingIdClient.Info adInfo = null;
				try {
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo(
							sHelloCpp);
					GoogleAdId = adInfo.getId();

				} catch (IOException e) {
					// Unrecoverable error connecting to Google Play services
					// (e.g.,
					// the old version of the service doesn't support getting
					// AdvertisingId).
					e.printStackTrace();
				} catch (GooglePlayServicesNotAvailableException e) {
					// Google Play services is not available entirely.
					e.printStackTrace();
				} catch (GooglePlayServicesRepairableException e) {
					e.printStackTrace();
				}
			}
		}).start();
		// Returns what GoogleAdId holds at this moment; the thread started above sets it later.
		return GoogleAdId;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// Forwards every activity result to the Facebook callback manager so login and share
		// callbacks fire, and to GGPay for the purchase result. The manager is created in
		// initfacebook during onCreate.
		Facebook.callbackManager.onActivityResult(requestCode, resultCode, data);
		GGPay.onActivityResult(requestCode, resultCode, data);
	}
}
