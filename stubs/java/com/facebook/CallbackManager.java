// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// routes an activity result by its request code to the callback registered for it.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class CallbackManager {
    private final Map<Integer, Route<?>> routes = new HashMap<>();

    /** RESULT_OK gives onSuccess with what result makes of the data, RESULT_CANCELED onCancel, any other code onError. */
    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback,
            Function<Intent, RESULT> result) {
        routes.put(requestCode, new Route<>(callback, result));
    }

    /** Returns whether a callback took the request code. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Route<?> route = routes.get(requestCode);
        if (route == null) {
            return false;
        }
        route.deliver(resultCode, data);
        return true;
    }

    private static class Route<RESULT> {
        final FacebookCallback<RESULT> callback;
        final Function<Intent, RESULT> result;

        Route(FacebookCallback<RESULT> callback, Function<Intent, RESULT> result) {
            this.callback = callback;
            this.result = result;
        }

        void deliver(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode != Activity.RESULT_OK) {
                callback.onError(new FacebookException("Result code " + resultCode));
            } else {
                RESULT value;
                try {
                    value = result.apply(data);
                } catch (FacebookException e) {
                    callback.onError(e);
                    return;
                }
                callback.onSuccess(value);
            }
        }
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
