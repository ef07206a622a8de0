// Stand-in for Google Play Billing (com.android.billingclient:billing 5.x): Purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    /**
     * Always PURCHASED; Play's Purchase reads the state from its JSON.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }
}
