// Stand-in of Facebook's Sharer (Facebook sharing, a sign-in service): a share's result.
package com.facebook.share;

public interface Sharer {
    class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
