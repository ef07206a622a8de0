// Stand-in for Google Play Billing (com.android.billingclient:billing 5.x): BillingClient.
// Answers unpaid: a launched purchase flow ends in USER_CANCELED, unless a test has called
// approveNextPurchaseForTest(), which makes the next flow end in one PURCHASED purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static boolean approveNext = false;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the next purchase flow succeeds. */
    public static void approveNextPurchaseForTest() {
        approveNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * build never checks the listener or that pending purchases were enabled, while Play
         * Billing's build throws when either is missing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
    }

    /**
     * Setup always answers OK and disconnection is never reported, unlike Play Billing, which
     * binds to a Play Store service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        MAIN.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** Answers one SkuDetails per asked sku, with the stand-in's price. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            list.add(new SkuDetails(sku));
        }
        MAIN.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), list));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.getSkuDetails();
        if (details == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SkuDetails must be set");
        }
        boolean paid = approveNext;
        approveNext = false;
        MAIN.post(() -> {
            if (listener == null) return;
            if (paid) {
                List<Purchase> purchases = Collections.singletonList(new Purchase(details.getSku()));
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
