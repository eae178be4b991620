// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// a Graph request. There is no Graph server here, so every request is answered, on the main
// looper, with an error and no data.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
            HttpMethod httpMethod, Callback callback) {
        this.graphPath = graphPath;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        FacebookException error = new FacebookException("No Graph server: " + httpMethod + " " + graphPath);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(error)));
    }
}
