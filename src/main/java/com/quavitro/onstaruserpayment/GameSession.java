/*
 * Holds the login and shop state shared across the payment code as one static instance.
 * saveLoginInfo records the account and token, gives the token to ApiClient for later
 * authenticated calls, and can also save it to disk. updateShopItems replaces the item list and
 * its id index together, then hands the list to a caller waiting for it.
 */
package com.quavitro.onstaruserpayment;

import android.app.Activity;
import android.util.Log;

import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.OnstarUtils;
import com.quavitro.base.userpayment.OnstarShopItem;
import com.quavitro.base.userpayment.OnstarShopItemResult;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.HashMap;
import java.util.Map;

/**
 * The login state, the shop items and the session token kept on disk.
 */
public class GameSession {
    public static GameSession instance = new GameSession();
    public static String diskFileName = OnstarStringsNext.onstarfile_name;
    public static String tokenKey = OnstarStringsNext.onstar_key;

    /**
     * Used to save the token to disk and to launch billing flows, so it must be set before those
     * run.
     */
    public Activity activity;
    public OnstarStaticInfo staticInfo;

    /**
     * -1 means no login has been recorded yet; GooglePayProvider sends this value as the account
     * id.
     */
    public long gameAccountId = -1L;
    public String saveGameId;
    public long saveId = -1L;
    public String loginType;
    public String sessionToken;

    public OnstarShopItemResult shopItems;
    public Map<String, OnstarShopItem> itemsById = new HashMap<>();
    public QuaviTroCallback<OnstarShopItemResult> shopItemsCallback;

    /**
     * Keeps the account and token, and gives ApiClient the token; saveToDisk also writes the
     * token for checkLoginAsync after a restart.
     */
    public void saveLoginInfo(long gameAccountId, String saveGameId, long saveId, String loginType, String sessionToken, boolean saveToDisk) {
        this.gameAccountId = gameAccountId;
        this.saveGameId = saveGameId;
        this.saveId = saveId;
        this.loginType = loginType;
        this.sessionToken = sessionToken;
        // From here on, ApiClient requests that ask for the token carry this one.
        ApiClient.sessionToken = sessionToken;
        if (saveToDisk) {
            Log.i(OnstarStringsNext.LOG_TAG, OnstarStringsNext.save_token_to_disk);
            // Needs activity to be set; the token is saved under tokenKey in diskFileName.
            OnstarUtils.onstarsaveDiskData(activity, diskFileName, tokenKey, sessionToken);
        }
    }

    /**
     * Replaces the items and their index by id, and hands them to the waiting callback, which
     * answers once.
     */
    public synchronized void updateShopItems(OnstarShopItemResult result) {
        // The index is built separately and swapped in whole, so a reader of itemsById never sees
        // a half-filled map.
        Map<String, OnstarShopItem> byId = new HashMap<>();
        // A null item list leaves an empty index instead of throwing.
        if (result.onstargetItems() != null) {
            for (OnstarShopItem item : result.onstargetItems()) {
                // Items that share an id keep only the last one in the list.
                byId.put(item.onstargetItemId(), item);
            }
        }
        itemsById = byId;
        shopItems = result;
        if (shopItemsCallback != null) {
            QuaviTroCallback<OnstarShopItemResult> waiting = shopItemsCallback;
            // Cleared before the call, so an updateShopItems made from within success does not
            // answer the same callback twice; success still runs under this object's lock.
            shopItemsCallback = null;
            waiting.success(result);
        }
    }
}
