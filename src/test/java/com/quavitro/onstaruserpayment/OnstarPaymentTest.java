/*
 * Runs OnstarUserPaymentSDK's shop list, payments, consumption and purchase queries under
 * Robolectric against a local GameServer and a BillingClient whose purchases the tests set through
 * static fields. setUp replaces the GameSession and GoogleBillingHelper singletons and clears the
 * billing purchases, subscription ids, in-flight order ids and the unconsumed-purchase handler's
 * items, because all of these live in static fields and would carry into the next test. init()
 * wires the SDK with listeners that record billing codes, polled purchase items and subscriptions
 * into this test's fields. await() moves the main looper's clock on until a condition holds, and
 * Answer keeps a callback's data or failure for the test to check.
 */
package com.quavitro.onstaruserpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarIPurchaseItemsListener;
import com.quavitro.base.userpayment.OnstarOneTimeItemList;
import com.quavitro.base.userpayment.OnstarPurchaseItems;
import com.quavitro.base.userpayment.OnstarShopItemResult;
import com.quavitro.base.userpayment.OnstarStartPaymentResult;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.OnstarSubscriptionData;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.onstaruserpayment.services.local.GameOrderDatabase;
import com.quavitro.stubserver.AccountRoutes;
import com.quavitro.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The shop, payment, consume and purchase queries of OnstarUserPaymentSDK against the game server
 * and Google Play billing stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class OnstarPaymentTest {
    GameServer server;
    Activity activity;
    /**
     * Billing response codes from the Google listener, in arrival order; the payment test expects
     * USER_CANCELED, then OK.
     */
    final List<Integer> codes = new ArrayList<>();
    /**
     * Last purchase items the listener got from the poll; null until the first poll answers.
     */
    final AtomicReference<OnstarPurchaseItems> polled = new AtomicReference<>();
    final AtomicReference<OnstarSubscriptionData> subscribed = new AtomicReference<>();
    /**
     * Null until init answers, so a test can tell no answer apart from true or false.
     */
    Boolean initAnswer;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSession.instance = new GameSession();
        GoogleBillingHelper.instance = new GoogleBillingHelper();
        BillingClient.purchases.clear();
        BillingClient.subscriptionIds.clear();
        InFlightOrders.inFlightIds.clear();
        UnconsumeQueryHandler.purchaseItems = OnstarPurchaseItems.onstarnewOne();
        // lastPurchaseHash starts as the hash of the empty items just set, so the handler's hash
        // and items agree.
        UnconsumeQueryHandler.lastPurchaseHash = UnconsumeQueryHandler.purchaseItems.onstartoHashValue();
        UnconsumeQueryHandler.oneTimeItemList = new OnstarOneTimeItemList();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    OnstarUserPaymentSDK init() {
        OnstarUserPaymentSDK sdk = new OnstarUserPaymentSDK();
        QuaviTroConfig config = new QuaviTroConfig();
        config.gameName = "test-game";
        // The SDK reaches the game server through the server's TLS host.
        config.gameUrl = server.tlsHost();
        OnstarStaticInfo info = new OnstarStaticInfo(activity, config.gameName);
        // Reset before each init, so a value left by an earlier init in the same test is not read.
        initAnswer = null;
        sdk.init(activity, info, config, (success, msg) -> initAnswer = success);
        sdk.setGoogleListenerCallback(codes::add);
        sdk.setIPurchaseItemsListener(new OnstarIPurchaseItemsListener() {
            public void getPurchaseItems(OnstarPurchaseItems response) {
                polled.set(response);
            }

            // One-time items from the listener are not recorded; tests query them through their
            // own callback.
            public void getOneTimeItems(OnstarOneTimeItemList response) {
            }

            public void getSubscriptionItems(OnstarSubscriptionData response) {
                subscribed.set(response);
            }
        });
        return sdk;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Each round moves the clock on 100 ms, for the delayed messages of every looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The answer of a callback: the data, or the OnstarState of a failure. */
    static class Answer<T> implements QuaviTroCallback<T> {
        /**
         * Volatile because the callbacks can run on another thread while await reads the values on
         * the test thread.
         */
        volatile Object value;
        /**
         * Counts only successes, so a test can prove a callback succeeded exactly once.
         */
        volatile int answers;

        public void success(T data) {
            value = data;
            answers++;
        }

        public void fail(OnstarState state) {
            // A failure stores the state but is not counted in answers.
            value = state;
        }

        Object await() throws InterruptedException {
            OnstarPaymentTest.await(() -> value != null);
            return value;
        }
    }

    OnstarUserPaymentSDK ready() throws InterruptedException {
        OnstarUserPaymentSDK sdk = init();
        // Payments need both the shop items and a ready billing client, so ready() waits for both.
        await(() -> sdk.getShopItems() != null && GoogleBillingHelper.instance.ready);
        return sdk;
    }

    long pay(OnstarUserPaymentSDK sdk, String itemId, String productId) throws InterruptedException {
        // With a purchase set for the product, the billing flow pays; without one it answers
        // USER_CANCELED, as the payment test shows.
        BillingClient.setPurchase(productId);
        Answer<OnstarStartPaymentResult> paid = new Answer<>();
        // The env id "env" and the cp order id "cp-2" both reach the server's cpOrderId, which the
        // payment test matches against "env.+cp-2".
        sdk.startPaymentWithEnvId(itemId, "cp-2", "env", new HashMap<>(), paid);
        return ((OnstarStartPaymentResult) paid.await()).gameOrderId;
    }

    @Test
    public void shopItemsAreFetchedRetriedAndCached() throws Exception {
        // Removing the shop-items route makes init's fetch fail, so getShopItems stays null while
        // billing gets ready.
        GameServer.Route shop = server.routes.remove(AccountRoutes.path(ApiPaths.shopItemsPath));
        OnstarUserPaymentSDK sdk = init();
        Answer<OnstarShopItemResult> async = new Answer<>();
        sdk.getShopItemsAsync(async);
        await(() -> GoogleBillingHelper.instance.ready);
        assertNull(sdk.getShopItems());
        server.routes.put(AccountRoutes.path(ApiPaths.shopItemsPath), shop);
        // With the route back, five seconds of looper time let the fetch run again and fill the
        // items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> sdk.getShopItems() != null);
        assertEquals("gems_100", sdk.getShopItems().items.get(0).itemId);
        assertEquals(3, ((OnstarShopItemResult) async.await()).items.size());
        // Later updates of the items don't answer it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(200);
        assertEquals(1, async.answers);

        // A restart without the server answers the items cached in the preferences.
        server.stop();
        // A new GameSession without a running server leaves init only the items stored in the
        // preferences, and init still answers true.
        GameSession.instance = new GameSession();
        assertEquals(3, init().getShopItems().items.size());
        assertEquals(true, initAnswer);
        // A cache that can't be read fails the init.
        activity.getSharedPreferences(OnstarUserPaymentSDK.prefsFileName, Context.MODE_PRIVATE).edit()
                .putString(OnstarUserPaymentSDK.shopItemsPrefKey, "{\"items\":[").commit();
        init();
        assertEquals(false, initAnswer);
    }

    @Test
    public void paymentCancelledUnlessPaidThenVerifiedReportedAndPolled() throws Exception {
        OnstarUserPaymentSDK sdk = ready();
        Answer<OnstarStartPaymentResult> cancelled = new Answer<>();
        // No purchase is set, so the flow cancels: the failure is onstarCLIENT_GOOGLE_PAY_BUY_FAIL
        // and its message holds the USER_CANCELED code between spaces.
        sdk.startPayment("gems_100", "cp-1", cancelled);
        OnstarState state = (OnstarState) cancelled.await();
        assertEquals(OnstarERROR_CODE.onstarCLIENT_GOOGLE_PAY_BUY_FAIL.code, state.code);
        assertTrue(state.msg.contains(" " + BillingClient.BillingResponseCode.USER_CANCELED + " "));
        // The server already made the order, but it has no purchase token because nothing was
        // paid.
        assertNull(server.shop.orders.values().iterator().next().purchaseToken);
        assertSame(activity, BillingClient.flowActivity);

        // The next flow runs on the activity the game changed to.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // toggleActivity moves the next billing flow to the new activity.
        sdk.toggleActivity(next);
        long gameOrderId = pay(sdk, "gems_100", "gems100");
        assertSame(next, BillingClient.flowActivity);
        assertEquals(List.of(BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.BillingResponseCode.OK), codes);
        assertTrue(server.shop.orders.get(gameOrderId).cpOrderId.matches("env.+cp-2"));
        // The unconsumed-purchase poll reports the paid order; billing's purchases empty out
        // afterwards.
        await(() -> polled.get() != null);
        assertEquals(gameOrderId, polled.get().unconsumeItems.get(0).gameOrderId);
        await(BillingClient.purchases::isEmpty);
    }

    @Test
    public void consumeStoresConsumesAndDeletesOrRetriesRefused() throws Exception {
        OnstarUserPaymentSDK sdk = ready();
        // The second payment has no purchase set, so it cancels; the wait ends once the server
        // holds two orders and two billing codes arrived. The test takes the second order's id as
        // paid + 1.
        long paid = pay(sdk, "gems_100", "gems100");
        sdk.startPayment("gems_100", "cp-3", new Answer<>());
        await(() -> server.shop.orders.size() == 2 && codes.size() == 2);
        long unpaid = paid + 1;
        // consumeItem writes the database on the caller's thread, which is not the main one.
        Thread game = new Thread(() -> {
            sdk.consumeItem(paid);
            sdk.consumeItem(unpaid);
        });
        game.start();
        game.join();
        // The paid order is consumed on the server and leaves the in-flight set, while the unpaid
        // one stays in flight.
        await(() -> server.shop.orders.get(paid).consumed);
        await(() -> !InFlightOrders.inFlightIds.contains(paid));
        assertTrue(InFlightOrders.inFlightIds.contains(unpaid));
        // The consumed order leaves the in-flight set just before its row is deleted.
        await(() -> stored().length == 1);
        assertEquals(unpaid, stored()[0].gameOrderId);

        // Once the server gives the unpaid order a purchase token, five seconds of looper time let
        // its consume be retried; it is consumed and its row deleted.
        server.shop.orders.get(unpaid).purchaseToken = "paid-later";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> server.shop.orders.get(unpaid).consumed);
        await(() -> stored().length == 0);
    }

    /**
     * Reads every stored order on a thread of its own and waits for it; an interrupt fails the
     * test.
     */
    static GameOrderEntity[] stored() {
        AtomicReference<GameOrderEntity[]> rows = new AtomicReference<>();
        Thread reader = new Thread(() -> rows.set(GameOrderDatabase.instance.gameOrderDao().getAll()));
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return rows.get();
    }

    @Test
    public void itemErrorsAndPurchaseQueries() throws Exception {
        // The redeemed one-time item and the subscription id are set before init, so billing has
        // them when it gets ready.
        BillingClient.redeem("bonus");
        BillingClient.subscriptionIds.add("vip.month");
        OnstarUserPaymentSDK sdk = init();
        Answer<OnstarSubscriptionData> early = new Answer<>();
        // Before billing is ready, both queries fail at once with the onstarCLIENT_GOOGLE_NOT_INIT
        // state itself, checked without waiting.
        sdk.querySubscriptionAsync(early);
        assertEquals(OnstarERROR_CODE.onstarCLIENT_GOOGLE_NOT_INIT, early.value);
        Answer<OnstarOneTimeItemList> earlyOneTime = new Answer<>();
        sdk.queryOneTimeItemAsync(earlyOneTime);
        assertEquals(OnstarERROR_CODE.onstarCLIENT_GOOGLE_NOT_INIT, earlyOneTime.value);
        await(() -> sdk.getShopItems() != null && GoogleBillingHelper.instance.ready);

        Answer<OnstarStartPaymentResult> unknown = new Answer<>();
        // An unknown item fails startPayment at once, while oneStepPay answers the same failure
        // later, so only it needs await.
        sdk.startPayment("nothing", "cp", unknown);
        assertEquals(OnstarERROR_CODE.onstarCLIENT_NOT_FIND_ITEM, unknown.value);
        Answer<OnstarStartPaymentResult> unknownOneStep = new Answer<>();
        sdk.oneStepPay("nothing", "cp", unknownOneStep);
        assertEquals(OnstarERROR_CODE.onstarCLIENT_NOT_FIND_ITEM, unknownOneStep.await());
        Answer<OnstarStartPaymentResult> twoMethods = new Answer<>();
        // starter_pack fails with onstarCLIENT_UNKNOW_EXCEPTION's code; the failure comes at once.
        sdk.startPayment("starter_pack", "cp", twoMethods);
        assertEquals(OnstarERROR_CODE.onstarCLIENT_UNKNOW_EXCEPTION.code, ((OnstarState) twoMethods.value).code);

        Answer<OnstarOneTimeItemList> oneTime = new Answer<>();
        sdk.queryOneTimeItemAsync(oneTime);
        assertEquals("bonus", ((OnstarOneTimeItemList) oneTime.await()).items.get(0).productId);

        // Paying for the subscription makes the next subscription query list it.
        pay(sdk, "vip_month", "vip.month");
        Answer<OnstarSubscriptionData> subscriptions = new Answer<>();
        sdk.querySubscriptionAsync(subscriptions);
        assertEquals("vip.month", ((OnstarSubscriptionData) subscriptions.await()).subscriptionItems.get(0).productId);
        // The verified subscription reached the purchase-items listener too.
        await(() -> subscribed.get() != null);
        assertEquals("vip.month", subscribed.get().subscriptionItems.get(0).productId);
        // Billing's purchases are still not empty after the subscription was verified.
        assertFalse(BillingClient.purchases.isEmpty());
    }
}
