// Stand-in for Google Play services, which cannot be had here.
package com.google.android.gms.common;

import android.content.Intent;

public class GooglePlayServicesRepairableException extends Exception {
    public final int connectionStatusCode;
    public final Intent intent;

    public GooglePlayServicesRepairableException(int connectionStatusCode, String msg, Intent intent) {
        super(msg);
        this.connectionStatusCode = connectionStatusCode;
        this.intent = intent;
    }
}
