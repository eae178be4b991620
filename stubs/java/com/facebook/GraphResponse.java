// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// the answer to a Graph request.
package com.facebook;

import org.json.JSONArray;

public class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }

    public JSONArray getJSONArray() {
        return null;
    }
}
