/*
 * Drains stored game orders through the consume endpoint on a dedicated looper thread.
 * ConsumeHandlerThread opens the Room order database, loads every stored order id into the shared
 * InFlightOrders set, and then runs the handler's looper. Each handled message takes one id, posts
 * it, and on success removes it from both the set and the database. The handler then sends itself
 * another message: at once after a success, or 5 s after a failure. The chain ends only when the
 * set is empty. InFlightOrders.class is the lock that guards the set between this thread and the
 * unconsumed-item poll.
 */
package com.quavitro.onstaruserpayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.onstaruserpayment.bean.OnstarConsumeRead;
import com.quavitro.onstaruserpayment.bean.OnstarConsumeResult;
import com.quavitro.onstaruserpayment.inter.OnstarResponseParser;
import com.quavitro.onstaruserpayment.services.local.GameOrderDatabase;

public class ConsumeItemHandler extends Handler {
    /**
     * Assigned inside ConsumeHandlerThread.run, so it stays null until that thread has started its
     * looper.
     */
    public static ConsumeItemHandler instance;
    public static String tag = OnstarUserPaymentSDK.logTag + OnstarStrings.consume_item_handler;

    @Override
    public void handleMessage(Message message) {

        // -1 marks "nothing pending"; any id of 0 or below is treated the same way and ends the
        // chain.
        long goid = -1;

        synchronized(InFlightOrders.class){
            if(InFlightOrders.inFlightIds.size() > 0) {
                // Takes whichever id the set's iterator yields first; the code does not rely on
                // any order among ids.
                goid = InFlightOrders.inFlightIds.iterator().next();
            }
        }


        if(goid>0){

            Log.i(
                    tag,
                    String.format(
                            OnstarStrings.start_to_consume_item_id,
                            goid
                    )
            );

            OnstarConsumeRead body = new OnstarConsumeRead(goid);

            ApiClient apiClient = new ApiClient();
            // The request is synchronous on this looper thread, so orders are consumed one at a
            // time, and a slow request delays every later message.
            ApiClient.ApiResponse<OnstarConsumeResult> response = apiClient.request(
                    true,
                    ApiPaths.consumeItemPath,
                    body,
                    new OnstarResponseParser() {
                        @Override
                        public OnstarConsumeResult parse(JsonElement data) {
                            return  new Gson().fromJson(data, OnstarConsumeResult.class);
                        }
                    }
            );

            // Only code 0 counts as success; any other code keeps the id in both the set and the
            // database so that it is tried again.
            if(response.result.onstargetCode() == 0){
                synchronized(InFlightOrders.class) {

                    // Removing the id from the set and deleting it from the database happen under
                    // one lock, so a reader holding the lock sees both steps done or neither.
                    InFlightOrders.inFlightIds.remove(goid);

                    GameOrderDatabase.instance.gameOrderDao().deleteByGameOrderId(goid);
                }

                Log.i(tag,String.format(OnstarStrings.consume_item_handler_success, goid));
                sendMessage(new Message());
            }
            else {
                Log.e(
                        tag,
                        String.format(
                                OnstarStrings.consume_item_handler_error,
                                goid,
                                response.result.onstargetCode(),
                                response.result.onstargetMsg()
                        )
                );
                // The failed id stays in the set, so this chain keeps retrying every 5000 ms until
                // the id succeeds or is removed.
                sendMessageDelayed(new Message(),5000);
            }
        } // if(goid>0)
        else{
            Log.i(tag, OnstarStrings.find_no_unconsume_item_exit);
        }
        super.handleMessage(message);
    }

    public static class ConsumeHandlerThread extends Thread{

        public Activity activity = null;

        public ConsumeHandlerThread(Activity activity){
            this.activity = activity;
        }

        @Override
        public void run() {

            Looper.prepare();
            // Binding the handler to this thread's looper keeps all consume requests and database
            // work off the caller's thread.
            instance = new ConsumeItemHandler(Looper.myLooper());
            if (activity != null) {

                // The database opens only when an activity was given; with a null activity the set
                // starts empty and GameOrderDatabase.instance keeps its previous value.
                // fallbackToDestructiveMigration drops stored orders whenever the schema version
                // changes.
                GameOrderDatabase.instance = (GameOrderDatabase) Room.databaseBuilder(
                        activity.getApplicationContext(),
                        GameOrderDatabase.class,
                        "quavitro-gameorder-db"
                ).fallbackToDestructiveMigration().build();

                synchronized (InFlightOrders.class){
                    // Reloads the ids stored in earlier sessions, so orders that were never
                    // confirmed consumed are retried after a restart.
                    for ( final GameOrderEntity gameOrderEntity: GameOrderDatabase.instance.gameOrderDao().getAll()){
                        InFlightOrders.inFlightIds.add(gameOrderEntity.gameOrderId);
                    }
                }
            }

            // Blocks here, handling messages, until the looper quits.
            Looper.loop();
        }
    }

    public ConsumeItemHandler(Looper looper) {
        super(looper);
    }

    /**
     * Each call starts another chain that reschedules itself on the same thread, so repeated calls
     * can send extra requests.
     */
    public void enqueueConsume() {
        Message message = new Message();
        sendMessage(message);
        Log.d(tag, OnstarStrings.start_to_consume_item);
    }
}
