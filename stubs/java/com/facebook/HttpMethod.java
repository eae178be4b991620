// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// the method of a Graph request.
package com.facebook;

public enum HttpMethod {
    GET
}
