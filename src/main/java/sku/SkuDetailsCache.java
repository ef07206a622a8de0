/*
 * Holds one shared list of product details and a linear lookup by SKU. The lookup searches
 * whatever list it is given. It returns the first entry whose SKU is equal, or null for a null
 * SKU, a null list or no match.
 */
package sku;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The product details queried so far (prices of the shop rows).
 */
public final class SkuDetailsCache {
    private static final SkuDetailsCache instance = new SkuDetailsCache();

    public final List<SkuDetails> list = new ArrayList<>();

    public static SkuDetailsCache getInstance() {
        return instance;
    }

    /** The details of sku in list, or null. */
    public SkuDetails getDetails(String sku, List<SkuDetails> list) {
        if (sku == null || list == null) {
            return null;
        }
        for (SkuDetails details : list) {
            if (sku.equals(details.getSku())) {
                return details;
            }
        }
        return null;
    }
}
