/*
 * Dispatches integer commands from the native game code to Java and returns string answers, while
 * the native sayHello carries results back. CppToJava runs actions such as payment, clipboard
 * copy, logout, opening a page, sharing and rewarded ads. CppToJavaGetStr returns the network
 * status, package name, device id, clipboard text, version, an order id or a country id, and ""
 * for any other command. mainActivity is set by IniAndroidApi from SimpleGame.onCreate and is read
 * by most commands.
 */
package com.fenvelix.fish2.online;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.fenvelix.fish2.online.googlepay.GGPay;
import com.fenvelix.fish2.online.googlepay.Pay;

import java.lang.ref.WeakReference;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AndroidApi {
	// 购买的ID
	public static final int MM_PAY = 161;

	// Activity对象
	public static Cocos2dxActivity mainActivity = null;
	public static ClipboardManager mClipboard = null;

	/* 声明本类可通过Handler向Cocos实例发送消息 */
	public static Handler handlerMsg = null;

	//java 与 cpp 通信
	public static void CppToJava(int icommand, String szParam) {

		// Each command value maps to one action; values that match none are ignored.
		if (icommand == 20113) {
			GGPay pay = new GGPay();
			pay.sendPay(szParam);
		} else if (icommand == 120) {
			copy(szParam);
		}

		else if (icommand == 20102) {   Facebook.outLogin();
			                                mainActivity.finish();

		}else if (icommand == 20109) {

			// A URI the Facebook app can open is used when that app is installed; otherwise the
			// web URL is passed to the viewer.
			launchAppDetail(getFacebookPageURL(mainActivity,
					"https://www.facebook.com/ExamplePage/?modal=composer"));
		} else if (icommand == 10280) {
			FacebookShare.shera();
		} else if (icommand == 20105) {
			// Starts ads, asks to show a rewarded video and logs the ad event from "type,id" in
			// szParam; the outcome arrives later through sayHello with the same command 20105.
			AdmobHelper.initAdMob();
			AdmobHelper.showAdmob(1);
			Analytics.getAdId(szParam);

		}else if (icommand == 20118) {
			Analytics.getLanId(szParam);
		}
		else if (icommand == 20119) {
			Analytics.logFb_qxk_RoomId_UserId_LanIdEvent(szParam);
		}
		else if (icommand == 20201) {
			// Answers 20201 with "1" at once, the same value that a Facebook login success sends.
			sayHello(20201, "1");
		}
	}

	public static String getFacebookPageURL(Context context, String url) {
		PackageManager packageManager = context.getPackageManager();
		String mFacebookPageId = "YOUR_FACEBOOK_PAGE_ID";
		try {
			int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;

			if (versionCode >= 5000000) {

				url = "fb://page/" + mFacebookPageId;
			} else {

				url = "fb://page/" + mFacebookPageId;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Facebook app not installed: keep the web URL
		}

		return url;

	}

	// 跳转
	public static void launchAppDetail(String szParam) {
		// Hands the URI to an activity that handles ACTION_VIEW; startActivity throws
		// ActivityNotFoundException if none does.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(szParam);
		intent.setData(content_url);
		mainActivity.startActivity(intent);

	}

	// 获取设备id
	public static String getDeviceid() {
		String deviceId = new DeviceFactory(mainActivity).getDeviceid();
		deviceId = "814" +deviceId;
		return deviceId.trim();
	}

	// java与cpp通信
	public static String CppToJavaGetStr(int icommand, String szParam) {
		String strTemp = "";

		if (icommand == 5240) {
			strTemp = AndroidApi.GetNetStatusName();
		} else if (icommand == 5243) {
			strTemp = "com.fenvelix.fish2.online.google";
		}
		else if (icommand == 5244) {
			strTemp = getDeviceid();
		}

		else if (icommand == 5241) {
			// Null clipboard text becomes "", so the caller always gets a string.
			CharSequence sString = SimpleGame.clipboardManager.getText();
			strTemp = sString == null ? "" : sString.toString();
		} else if (icommand == 5242) {
			strTemp = getVersion();
		}
		
		else if (icommand == 5247) {
			strTemp = getOrdered();
		}
	    else if (icommand == 20200)
		{
			strTemp = SimpleGame.getLanId(SimpleGame.locale);
		}
		
		return strTemp;
	}

	private static String getOrdered() {
		// The order id joins "814", the current time in milliseconds and a random 0–999 with no
		// padding, e.g. millis 1700 and random 7 give "81417007".
		return "814" +System.currentTimeMillis() + new Random().nextInt(1000);
	}

	/**
	 * Implemented in the native game library that SimpleGame loads; Java calls it to report
	 * results of ads, login, share and command 20201.
	 */
	public static native String sayHello(int x, String y);

	public static String getVersion() {
		String version = "";
		// Any failure in the lookup leaves version as "".
		try {
			PackageManager manager = mainActivity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mainActivity.getPackageName(), 0);
			version = "814"+ info.versionName;
		} catch (Exception e) {
		}
		return version;
	}

	// 申请和释放焦点
	@TargetApi(8)
	public static boolean muteAudioFocus(Context context, boolean bMute) {
		if (context == null) {
			return false;
		}
		boolean bool = false;
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (bMute) {
			// Muting takes transient focus on the music stream and unmuting gives it back; the
			// result is true only when the request is granted.
			int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		} else {
			int result = am.abandonAudioFocus(null);
			bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}
		return bool;
	}

	// 获取网络状态（无网络，开启GPRS，开启WIFI）
	public static String GetNetStatusName() {
		ConnectivityManager conMan = (ConnectivityManager) mainActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
		// Needs an active network that is both available and connected; anything else gives "NO
		// NETWORK", and every type other than Wi-Fi is reported as "3G/GPRS".
		return !(networkInfo != null && networkInfo.isAvailable() && networkInfo
				.isConnected()) ? "NO NETWORK" : (networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI"
				: "3G/GPRS");
	}

	// 获取网络状态(用于自动重连)

	public static String GetNetType()

	{

		// 获取手机的连接服务管理器，这里是连接管理器类
		ConnectivityManager connMgr = (ConnectivityManager) mainActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		// Gives "-1" with no active network, "1" for mobile and "0" for Wi-Fi; other types such as
		// Ethernet also give "-1", and connectedness is not checked.
		int type = -1; // 没有网络
		if (networkInfo == null) {
			return String.valueOf(type);
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			type = 1; // mobile network 流量网

		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			type = 0; // WIFI

		}

		return String.valueOf(type);

	}// end getNetType

	/**
	 * 复制
	 *
	 * @param str
	 *            复制目标字符串
	 */
	@SuppressLint("NewApi")
	public static void copy(String str) {

		// Uses the clipboard service that SimpleGame.onCreate stores.
		SimpleGame.clipboardManager.setText(str);

	}

	// 查询支付信息
	public static int GetMMPayType(String nPayItemScore, String nPayItemMoney) {

		// Maps the score string to an index from 0 to 5, e.g. "60000" gives 1; any other score
		// gives -1.
		int nPayType = -1;
		if (nPayItemScore.equals("20000"))
			nPayType = 0;
		else if (nPayItemScore.equals("60000"))
			nPayType = 1;
		else if (nPayItemScore.equals("121200"))
			nPayType = 2;
		else if (nPayItemScore.equals("255000"))
			nPayType = 3;
		else if (nPayItemScore.equals("10"))
			nPayType = 4;
		else if (nPayItemScore.equals("50"))
			nPayType = 5;
		return nPayType;

	}

	// 标准化Call JAVA
	public static void IniAndroidApi(Cocos2dxActivity mainAct, Class<?> thisclass) {
		mainActivity = mainAct;
		// The activity is stored before Pay.Init so that payment and the other commands can reach
		// it.
		Pay.Init(mainActivity);
	}

	// 处理Handel消息
	static class GCMsgHandler extends Handler {
		/**
		 * Held weakly so that a queued message does not keep the activity alive.
		 */
		WeakReference<Cocos2dxActivity> mActivity;

		GCMsgHandler(Cocos2dxActivity activity) {
			mActivity = new WeakReference<Cocos2dxActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			default:
				break;
			}
		}
	}
}
