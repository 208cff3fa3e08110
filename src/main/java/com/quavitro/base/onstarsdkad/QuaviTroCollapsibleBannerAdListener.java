package com.quavitro.base.onstarsdkad;

/**
 * The listener the ad adapter holds for collapsible banners; it declares the events the
 * collapsible banner controller reports.
 */
public interface QuaviTroCollapsibleBannerAdListener {
}
