/*
 * Binds the Play Store's billing service and mirrors the connection into SimpleGame. Connecting
 * stores the service and sets isinit; disconnecting clears the service but leaves isinit as it
 * was.
 */
package com.fenvelix.fish2.online.googlepay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.fenvelix.fish2.online.SimpleGame;

/**
 * Binds Google Play's in-app billing service and keeps it in SimpleGame.mService.
 */
public class Pay {

	static ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			SimpleGame.mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// asInterface gives null for a null binder or for one that is not a billing service.
			SimpleGame.mService = IInAppBillingService.Stub.asInterface(service);
			SimpleGame.isinit = true;
		}
	};

	public static void Init(Activity activity) {
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		// Binding is asynchronous, so SimpleGame.mService is set only once onServiceConnected
		// runs.
		activity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	}
}
