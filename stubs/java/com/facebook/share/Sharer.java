// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// the result of a share.
package com.facebook.share;

public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        @Override
        public String toString() {
            return "Result{postId=" + postId + "}";
        }
    }
}
