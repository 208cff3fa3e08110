/*
 * Four ad type names kept as constants, each copied from OnstarStrings, so every controller and
 * event uses the same spelling.
 */
package com.quavitro.base;

import com.quavitro.base.util.OnstarStrings;

/**
 * The ad type names the ad controllers report in their events.
 */
public class OnstarBaseContants {
    public final static String onstarAD_TYPE_REWARD = OnstarStrings.ad_type_reward;
    public final static String onstarAD_TYPE_INTERSTITIAL = OnstarStrings.ad_type_interstitial;
    public final static String onstarAD_TYPE_BANNER = OnstarStrings.ad_type_banner;
    public final static String onstarAD_TYPE_APPOPEN = OnstarStrings.ad_type_appopen;
}
