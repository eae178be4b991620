// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// its error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
