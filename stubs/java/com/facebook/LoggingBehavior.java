// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// what it logs.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS
}
