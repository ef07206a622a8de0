/*
 * Handles the answer to a product details query made on the manager's client. It merges the
 * returned details into the shared SkuDetailsCache by product id and passes them to the manager's
 * listener. It then opens the purchase screen for manager.productId from the given activity. The
 * purchase outcome itself arrives later through BillingManager2.onPurchasesUpdated.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import sku.SkuDetailsCache;

/**
 * Caches the queried product details, reports them, then starts the purchase of the manager's productId
 * when it is among them.
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    private final BillingManager2 manager;
    private final Activity activity;

    public SkuDetailsListener(BillingManager2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        BillingListener listener = manager.listener;
        // A failed query or a null list only reports the debug message. Nothing is cached and no
        // flow is launched.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            if (listener != null) {
                listener.onError(result.getDebugMessage());
            }
            return;
        }
        SkuDetailsCache cache = SkuDetailsCache.getInstance();
        // Replaces any older entry for the same product id, so the cache holds at most one entry
        // per product, with the newest appended at the end.
        for (SkuDetails details : list) {
            SkuDetails old = cache.getDetails(details.getSku(), cache.list);
            if (old != null) {
                cache.list.remove(old);
            }
            cache.list.add(details);
        }
        if (listener != null) {
            listener.onSkuDetailsQueried(list);
        }
        // Searches only this response's list, not the whole cache, so a flow starts only when this
        // query returned productId.
        SkuDetails product = cache.getDetails(manager.productId, list);
        if (product == null) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(product).build();
        // The returned code only says whether the purchase screen opened. The purchase result
        // itself comes through the manager's PurchasesUpdatedListener.
        int code = manager.billingClient.launchBillingFlow(activity, params).getResponseCode();
        // The field is read again here, so a listener set or cleared during the launch is the one
        // that gets notified.
        if (manager.listener != null) {
            manager.listener.onBillingFlowLaunched(code);
        }
    }
}
