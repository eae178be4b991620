// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// the result of a login.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        return "LoginResult{token=" + accessToken.getToken() + "}";
    }
}
