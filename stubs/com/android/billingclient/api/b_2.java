// Stand-in for the Play billing library's client (BillingClientImpl, obfuscated com.android.billingclient.api.b_2).
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.BillingServiceConnection;
import billing.BroadcastManager;
import billing.ResponseCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * A billing client that connects but owns nothing: no purchase is ever owned or completed and no
 * product is offered, so nothing passes a premium check. Only a test's own call to
 * {@link #setOwnedPurchases} or {@link #setSkuDetails} changes that. Every answer comes at once,
 * on the calling thread. The one-letter members are those ShopActivity's inlined purchase flow
 * and disconnect touch.
 */
public class b_2 {

    private static List<Purchase> ownedPurchases = Collections.emptyList();
    private static List<SkuDetails> offeredSkuDetails = Collections.emptyList();

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Billing library version sent with a buy intent. */
    public String b = "stand-in";
    /** Handler the buy-intent calls time out on. */
    public Handler c = new Handler(Looper.getMainLooper());
    /** Receiver of the purchase broadcasts; the stand-in registers none. */
    public BroadcastManager d = new BroadcastManager();
    /** Application context. */
    public Context e;
    /** Bound billing service; the stand-in binds none, so it stays null. */
    public Object f;
    /** Connection to the billing service, set by startConnection. */
    public BillingServiceConnection g;
    /** Feature flags, set on connecting: subscriptions, extra buy params, API level 9. */
    public boolean h, j, k;
    /** Feature flags, set on connecting: offer id tokens, product package names, multi-item buys. */
    public boolean m, n, o;
    /** Pending purchases enabled. */
    public boolean p;
    /** Executor of the billing calls; the stand-in runs them at once, so it stays null. */
    public ExecutorService q;

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
    }

    /** Test hook: the purchases every later query reports as owned (null or empty: none). */
    public static void setOwnedPurchases(List<Purchase> purchases) {
        ownedPurchases = purchases == null ? Collections.<Purchase>emptyList() : new ArrayList<>(purchases);
    }

    /** Test hook: the products every later details query offers (null or empty: none). */
    public static void setSkuDetails(List<SkuDetails> skuDetails) {
        offeredSkuDetails = skuDetails == null ? Collections.<SkuDetails>emptyList() : new ArrayList<>(skuDetails);
    }

    /** Connects and tells the listener OK. */
    public void startConnection(BillingClientStateListener listener) {
        g = new BillingServiceConnection(listener);
        // Marks the client connected with no service bound and reports OK at once, unlike Play's
        // client, which binds asynchronously and reports setup later.
        a = 2;
        h = j = k = m = n = o = p = true;
        listener.onBillingSetupFinished(ResponseCode.OK);
    }

    /** isReady(): true while connected. */
    public boolean b() {
        return a == 2;
    }

    /** The purchases the user owns, whatever their type: none unless a test set some. */
    public List<Purchase> queryPurchases() {
        return new ArrayList<>(ownedPurchases);
    }

    /** The details of those of skuIds that are offered: none unless a test set some. */
    public List<SkuDetails> querySkuDetails(List<String> skuIds) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : offeredSkuDetails) {
            if (skuIds != null && skuIds.contains(details.a())) {
                found.add(details);
            }
        }
        return found;
    }

    /** Acknowledges an owned purchase: OK if one has that token, ITEM_NOT_OWNED otherwise. */
    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        // There is no isReady check here, unlike Play's client, which reports SERVICE_DISCONNECTED
        // when not connected.
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                listener.onAcknowledgePurchaseResponse(ResponseCode.OK);
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(ResponseCode.ITEM_NOT_OWNED);
    }

    /** Reports a failed purchase flow to the purchases-updated listener, with no purchases. */
    public void g(BillingResult result) {
        purchasesUpdatedListener.onPurchasesUpdated(result, null);
    }

    /** executeAsync(): runs the call at once and returns its finished Future. */
    public <T> Future<T> i(Callable<T> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> task = new FutureTask<>(callable);
        // Runs on the calling thread and ignores timeoutMillis, onTimeout and handler, unlike
        // Play's client, which submits the call to its executor.
        task.run();
        return task;
    }
}
