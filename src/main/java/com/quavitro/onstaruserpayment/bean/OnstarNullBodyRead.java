/*
 * Request body for calls with no content: onstartoJson always returns {} and never reads its
 * fields.
 */
package com.quavitro.onstaruserpayment.bean;

import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.ArrayList;

public class OnstarNullBodyRead implements OnstarToJson {
    private volatile ArrayList<Boolean> bandForeground_list;
    private volatile String databaseManifest_str;

    @Override
    public String onstartoJson() {

        return "{}";

    }
}
