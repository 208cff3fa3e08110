// Stand-in of Facebook's ShareLinkContent (Facebook sharing, a sign-in service): a link; the
// service takes http(s) addresses only.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareContent {
    private Uri contentUrl;

    @Override
    public boolean isValid() {
        return contentUrl != null && ("http".equals(contentUrl.getScheme()) || "https".equals(contentUrl.getScheme()));
    }

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentUrl(Uri contentUrl) {
            content.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return content;
        }
    }
}
