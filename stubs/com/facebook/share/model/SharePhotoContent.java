// Stand-in of Facebook's SharePhotoContent (Facebook sharing, a sign-in service): pictures; the
// service takes them when there is at least one and each has its bitmap.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public class SharePhotoContent extends ShareContent {
    private final List<SharePhoto> photos = new ArrayList<>();

    @Override
    public boolean isValid() {
        // There is no upper limit on the number of photos here, unlike Facebook's share
        // validation, which rejects more than six.
        for (SharePhoto photo : photos) {
            if (photo.getBitmap() == null) {
                return false;
            }
        }
        return !photos.isEmpty();
    }

    public static class Builder {
        private final SharePhotoContent content = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            content.photos.add(photo);
            return this;
        }

        public SharePhotoContent build() {
            return content;
        }
    }
}
