// Stand-in for Google Play Billing (com.android.billingclient:billing 5.x): SkuDetails.
// The price is the stand-in catalogue's: 0.99 US dollars for every product.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    /**
     * Play's constructor parses product JSON instead.
     */
    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "$0.99";
    }
}
