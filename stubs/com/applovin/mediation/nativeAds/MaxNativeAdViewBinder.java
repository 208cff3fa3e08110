// Stand-in of AppLovin MAX's MaxNativeAdViewBinder for this SDK: the layout (resource id or main
// view) of a manual native ad and the ids of its parts.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdViewBinder {
    final int layoutResourceId;
    final View mainView;
    final int titleTextViewId;
    final int callToActionButtonId;

    private MaxNativeAdViewBinder(Builder b) {
        layoutResourceId = b.layoutResourceId;
        mainView = b.mainView;
        titleTextViewId = b.titleTextViewId;
        callToActionButtonId = b.callToActionButtonId;
    }

    public static class Builder {
        private final int layoutResourceId;
        private final View mainView;
        private int titleTextViewId = -1;
        private int callToActionButtonId = -1;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
            this.mainView = null;
        }

        public Builder(View mainView) {
            this.layoutResourceId = -1;
            this.mainView = mainView;
        }

        public Builder setTitleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        /**
         * This setter and the next five ignore their id, so only the title and call-to-action
         * views are used. AppLovin MAX fills each bound view from the ad.
         */
        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setStarRatingContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
