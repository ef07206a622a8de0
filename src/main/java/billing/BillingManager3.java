/*
 * Records a bought product as a true boolean pref, one key per product, formed as
 * AppUtils.KEY_PURCHASE followed by the product id, through a single eagerly created instance.
 */
package billing;

import android.content.Context;

import app.valdevo.Prefs;
import common.AppUtils;

/**
 * Stores what was bought; AppUtils.isVip reads the "vip" product back.
 */
public final class BillingManager3 {
    private static final BillingManager3 instance = new BillingManager3();

    public static BillingManager3 getInstance() {
        return instance;
    }

    public void savePurchase(Context context, String sku) {
        Prefs.putBoolean(context, AppUtils.KEY_PURCHASE + sku, true);
    }
}
