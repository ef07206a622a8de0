// Stand-in for Flurry Analytics (com.flurry.android:analytics): its revenue BillingManager under the
// shrunk member name b (purchases updated). The purchases are written to the log.
package com.flurry.android.common.revenue;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingManager {
    public static void b(BillingResult result, List<Purchase> purchases) {
        Log.i("FlurryRevenue", "purchases updated: " + result.getResponseCode() + " " + purchases);
    }
}
