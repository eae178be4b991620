// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// login starts the login screen for result; its answer comes back through the callback manager.
// A RESULT_OK answer carries the access token ("access_token", and "expires_in" in seconds),
// which becomes the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_EXPIRES_IN = "expires_in";
    public static final int REQUEST_CODE = 2001;
    private static final long DEFAULT_EXPIRES_IN = 60L * 24 * 60 * 60;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> {
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            if (token == null) {
                throw new FacebookException("The login screen gave no access token");
            }
            long expiresIn = data.getLongExtra(EXTRA_EXPIRES_IN, DEFAULT_EXPIRES_IN);
            AccessToken accessToken = new AccessToken(token, new Date(System.currentTimeMillis() + expiresIn * 1000));
            AccessToken.setCurrentAccessToken(accessToken);
            return new LoginResult(accessToken);
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
