package com.quavitro.base.onstarsdkad;

/**
 * The listener the ad adapter holds for collapsible banners; they report the banner events.
 */
public interface QuaviTroCollapsibleBannerAdListener extends QuaviTroBannerAdListener {
}
