package com.fenvelix.fish2.online;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device id: a random UUID made on first use and kept in the app's SharedPreferences, so it is the
 * same on every call and every start of the app.
 */
public class DeviceFactory {
	private static final String PREFS_FILE = "device_id";
	private static final String PREFS_DEVICE_ID = "device_id";

	private final Context context;

	public DeviceFactory(Context context) {
		this.context = context;
	}

	public String getDeviceid() {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		String deviceId = prefs.getString(PREFS_DEVICE_ID, null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			prefs.edit().putString(PREFS_DEVICE_ID, deviceId).commit();
		}
		return deviceId;
	}
}
