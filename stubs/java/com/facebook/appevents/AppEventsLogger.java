// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// app events are logged with android.util.Log under the tag "AppEventsLogger".
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, eventName);
    }
}
