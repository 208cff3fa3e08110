/*
 * Request body describing the game role that logged in: server id and name, role id and name, plus
 * adjustInfo.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.HashMap;
import java.util.Map;

public class OnstarRoleLoginRead implements OnstarToJson {
    private volatile HashMap<String, Double> nameHeartbeatDict;
    private volatile HashMap<String, Double> uploadConsumeDict;
    public volatile long privacyRenderItemTag = 0;

    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public Map<String, String> adjustInfo;

    public OnstarRoleLoginRead(String serverId, String serverName, String roleId, String roleName, Map<String, String> adjustInfo) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.adjustInfo = adjustInfo;
    }

    /**
     * Gson emits the five role fields and privacyRenderItemTag, which is 0 by default. The two
     * private maps are omitted while null, and so is any null role field.
     */
    @Override
    public String onstartoJson() {

        Gson gson = new Gson();

        return gson.toJson(this);

    }


}
