/*
 * Keeps one lazily created Play Billing client for the whole app and turns every purchase update
 * into calls on whatever listener is stored in its public field at that moment. Callers set
 * listener, productId and context directly, and connect must have run before SkuDetailsListener
 * launches a flow, because that class calls billingClient without a null check.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Holds the one Play Billing client and hands purchase updates to the current listener.
 */
public final class BillingManager2 implements PurchasesUpdatedListener {
    /**
     * Created on the first getInstance call, under the class lock, and never replaced afterwards.
     */
    private static BillingManager2 instance;

    public BillingClient billingClient;
    public String productId;
    public BillingListener listener;
    public Context context;

    public static synchronized BillingManager2 getInstance() {
        if (instance == null) {
            instance = new BillingManager2();
        }
        return instance;
    }

    /** Builds the client on first use and connects it. */
    public void connect(Context context) {
        // Keeps the application context rather than the caller's, so the singleton holds no
        // Activity; it is refreshed on every call, even when the client already exists.
        this.context = context.getApplicationContext();
        // Later calls reuse the existing client and start no new connection, whatever its
        // connection state.
        if (billingClient != null) {
            return;
        }
        // setListener(this) routes every purchase result to onPurchasesUpdated below.
        billingClient = BillingClient.newBuilder(this.context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Reads the field once, so a listener swapped mid-dispatch cannot receive half of the
        // callbacks.
        BillingListener listener = this.listener;
        if (listener == null) {
            return;
        }
        int code = result.getResponseCode();
        // An OK response with a null purchase list falls through to the last branch and is
        // reported through onError.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // PURCHASED maps to the listener's 0. Every other state is passed on as the
                // library's own value.
                int state = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ? 0 : purchase.getPurchaseState();
                // Sends one callback per product in the purchase, so a purchase of two products
                // produces two calls.
                for (String sku : purchase.getSkus()) {
                    listener.onPurchaseFinished(state, sku);
                }
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED
                || code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            listener.onPurchaseFailed(code);
        } else {
            listener.onError(result.getDebugMessage());
        }
    }
}
