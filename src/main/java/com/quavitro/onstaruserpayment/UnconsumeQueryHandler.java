/*
 * Polls the server for unconsumed purchases on its own looper thread and reports changes to a
 * single listener. Each handled message fetches the list, drops orders already present in the
 * shared InFlightOrders set, and notifies the listener only when the filtered list's hash differs
 * from the last one. startPolling resets a backoff schedule, and each query schedules the next one
 * until maxRetries is reached. After that, polling stops until startPolling is called again.
 */
package com.quavitro.onstaruserpayment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quavitro.base.userpayment.OnstarIPurchaseItemsListener;
import com.quavitro.base.userpayment.OnstarOneTimeItem;
import com.quavitro.base.userpayment.OnstarOneTimeItemList;
import com.quavitro.base.userpayment.OnstarPurchaseItems;
import com.quavitro.base.userpayment.OnstarUnconsumeItem;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.onstaruserpayment.bean.OnstarNullBodyRead;
import com.quavitro.onstaruserpayment.inter.OnstarResponseParser;

import java.util.ArrayList;

public class UnconsumeQueryHandler extends Handler {
    /**
     * Assigned on UnconsumeHandlerThread, so it is null until that thread runs; LoginCallback
     * calls startPolling on it.
     */
    public static UnconsumeQueryHandler instance;

    public static OnstarIPurchaseItemsListener listener;
    public static OnstarPurchaseItems purchaseItems = OnstarPurchaseItems.onstarnewOne();
    /**
     * This is the hash of the last stored list; a poll whose filtered list has the same hash is
     * neither stored nor reported.
     */
    public static long lastPurchaseHash = purchaseItems.onstartoHashValue();

    /**
     * volatile because startPolling reads it on the caller's thread while handleMessage writes it
     * on the looper thread.
     */
    public static volatile boolean querying = false;

    public static OnstarOneTimeItemList oneTimeItemList = new OnstarOneTimeItemList();
    /**
     * Starts true, so the first notifyOneTimeItems call made with a listener delivers the list
     * even before any item is added.
     */
    public static boolean oneTimeItemsPending = true;


    public static class UnconsumeHandlerThread extends Thread{
        @Override
        public void run() {
            Looper.prepare();
            instance = new UnconsumeQueryHandler(Looper.myLooper());
            Looper.loop();
        }
    }
    public UnconsumeQueryHandler(Looper looper){
        super(looper);
    }

    /**
     * Delays in ms, indexed by retryIndex. Index 0 is used by startPolling, and indices 1 to 5
     * follow each finished query, so one startPolling gives six queries at gaps of 0.1, 3, 5, 10,
     * 30 and 60 s. maxRetries must stay below the array length, because retryIndex is incremented
     * before it is used as an index.
     */
    public final int[] retryIntervals = { 100, 3*1000, 5*1000, 10*1000, 30*1000, 60*1000 };
    public int retryIndex = 0;
    public int maxRetries = 5;

    @Override
    public void handleMessage(Message message) {

        // The request is synchronous on this looper thread, so querying stays true for the whole
        // round trip.
        ApiClient apiClient = new ApiClient();

        querying = true;
        ApiClient.ApiResponse<OnstarPurchaseItems> response = apiClient.request(
                true,
                ApiPaths.getUnconsumePath,
                new OnstarNullBodyRead(),
                new OnstarResponseParser() {
                    @Override
                    public OnstarPurchaseItems parse(final JsonElement data) {
                        Log.i(OnstarUserPaymentSDK.logTag, OnstarStrings.parse_response_parser + data.toString());
                        return  new Gson().fromJson(data, OnstarPurchaseItems.class);
                    }
                }
        );

        // On a non-zero code, purchaseItems and the hash stay unchanged, and the next query is
        // still scheduled below.
        if (response.result.onstargetCode() == 0) {
            final OnstarPurchaseItems serverResult = response.body;

            // A null body or a null item list is logged and skipped, and the previously stored
            // list is kept.
            if (serverResult == null){
                Log.d(OnstarUserPaymentSDK.logTag, OnstarStrings.set_result_server_result_null);
            }else if (serverResult.onstargetUnconsumeItems() == null) {
                Log.e(OnstarUserPaymentSDK.logTag, OnstarStrings.set_result_unconsume_items_null);
            }else {
                ArrayList<OnstarUnconsumeItem> available_items = new ArrayList<>();

                for (OnstarUnconsumeItem unconsumeItem : serverResult.onstargetUnconsumeItems()) {

                    long goid = unconsumeItem.onstargetGameOrderId();
                    boolean inFlight;
                    // Orders already queued in the consume handler's set are left out, so the
                    // listener is not offered them a second time.
                    synchronized (InFlightOrders.class) {
                        inFlight = InFlightOrders.inFlightIds.contains(goid);
                    }
                    if (inFlight) {
                        Log.e(
                                OnstarUserPaymentSDK.logTag,
                                String.format(
                                        OnstarStrings.find_item_has_consume,
                                        unconsumeItem.onstargetGameOrderId()
                                )
                        );
                        // 过滤
                        continue;
                    }

                    available_items.add(unconsumeItem);
                }

                OnstarPurchaseItems filteredPurchaseItems = new OnstarPurchaseItems(available_items);
                long newHash = filteredPurchaseItems.onstartoHashValue();

                // A list that turns empty still replaces purchaseItems and the hash, but
                // notifyPurchaseItems sends nothing for an empty list.
                boolean hashNotEquals = newHash != lastPurchaseHash;

                if( hashNotEquals) {
                    purchaseItems = filteredPurchaseItems;
                    lastPurchaseHash = purchaseItems.onstartoHashValue();
                    notifyPurchaseItems();
                }

            }

            // The logged count is for the stored list, which is from an earlier poll if this one
            // was skipped or unchanged.
            Log.i(
                    OnstarUserPaymentSDK.logTag,
                    String.format(OnstarStrings.query_item_handler_get_unconsume_items_success, purchaseItems.onstargetUnconsumeItems().size())
            );
        } else {
            Log.e(
                    OnstarUserPaymentSDK.logTag,
                    String.format(
                            OnstarStrings.query_item_handler_get_unconsume_items_error ,
                            response.result.onstargetCode(),
                            response.result.onstargetMsg()
                    )
            );
        }
        // Example: after the query run with retryIndex 4, the index becomes 5 and the next query
        // waits 60000 ms; after that query the index is still 5, so nothing more is scheduled.
        if (retryIndex < maxRetries) {
            // retry
            retryIndex +=1;

            Log.i(
                    OnstarUserPaymentSDK.logTag,
                    String.format(
                            OnstarStrings.query_item_handler_call_in,
                            retryIntervals[retryIndex]
                    )
            );

            // 20 is the message code that startPolling clears with removeMessages, so both places
            // must use the same value.
            sendEmptyMessageDelayed(
                    20,
                    retryIntervals[retryIndex]
            );
        }
        else{
            Log.i(
                    OnstarUserPaymentSDK.logTag,
                    OnstarStrings.query_item_handler_up_to_end_call
            );
        }
        // Cleared after the next query is scheduled, so a startPolling call during the delay
        // replaces it and restarts the schedule.
        querying = false;


        super.handleMessage(message);
    }

    /**
     * Returns without calling the listener when there is no listener or the list is empty, so the
     * listener receives only non-empty lists.
     */
    public static void notifyPurchaseItems(){
        if(listener==null ){
            return;
        }
        if ( purchaseItems!=null && purchaseItems.onstargetUnconsumeItems().size()>0) {
            listener.getPurchaseItems(purchaseItems);
        }
    }

    /**
     * Adds the item to the static list and marks it pending; nothing in this class clears the list
     * after delivery.
     */
    public void addOneTimeItem(OnstarOneTimeItem item){
        oneTimeItemList.onstaraddItem(item);
        oneTimeItemsPending = true;
    }

    /**
     * Delivers once per change: the flag is cleared after a call and set again only by
     * addOneTimeItem. With no listener the flag stays set, so a later call can still deliver.
     */
    public void notifyOneTimeItems(){
        if(listener==null || oneTimeItemsPending == false){
            return;
        }
        Log.d(
                OnstarUserPaymentSDK.logTag,
                String.format(OnstarStrings.ready_to_call_one_time_items, oneTimeItemList.toString())
        );
        listener.getOneTimeItems(oneTimeItemList);
        oneTimeItemsPending = false;
    }

    public void startPolling(){
        // The reset comes before the querying check, so a call made during a query still restarts
        // the backoff: the running handleMessage then schedules its next query at index 1, 3 s
        // later.
        retryIndex = 0;

        if ( querying ) {
            Log.d(OnstarUserPaymentSDK.logTag, OnstarStrings.query_item_handler_is_calling_skip);
            return;
        }

        // Removing pending messages first keeps only one chain of scheduled queries; the new first
        // query runs after 100 ms.
        removeMessages(20);
        sendEmptyMessageDelayed(
                20,
                retryIntervals[retryIndex]
        );

        Log.d(OnstarUserPaymentSDK.logTag, OnstarStrings.query_item_handler_on_start);
    }

}
