/*
 * Lists the shop packs parsed from shop.json, asks the billing manager for their prices and reacts
 * to purchase outcomes. onCreate parses the pack before building the adapter. It then points the
 * shared billing manager's listener at this dialog and queries details for every row's SKU. The
 * query result only refreshes the list; the details list itself is not read here. A finished
 * purchase of a known pack is saved when its type is 1 or 9, logged, shown in the reward list with
 * its assets and reported as result 1 with the SKU. Failure code 7 restores VIP for users who are
 * not yet VIP.
 */
package shop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.adapter.ShopAdapter;
import com.cyrilin.coloringbook.item.ShopItem;
import com.cyrilin.coloringbook.item.ShopItemPack;
import com.cyrilin.coloringbook.sign.AssetsItem;

import java.util.ArrayList;
import java.util.List;

import app.dialog.RewardListDialog;
import app.valdevo.Analytics;
import app.valdevo.AssetReader;
import billing.BillingListener;
import billing.BillingManager2;
import billing.BillingManager3;
import billing.SkuDetailsListener;
import common.AppUtils;

/**
 * The diamond shop: the rows of assets/shop.json with their prices, bought through Play Billing. A purchase
 * (or a restored VIP) shows the reward dialog, which credits the pack, and reports 1 with the product id.
 */
public class DiamondShopDialog extends Dialog {
    /**
     * This dialog only ever reports result 1, with the bought SKU, or with "vip" after a restore.
     */
    public interface ShopListener {
        void onShopResult(int result, String itemId);
    }

    public ShopListener listener;
    private final Activity activity;
    /**
     * Set in onCreate; findItem and the purchase callbacks read it, so they must not run before
     * the dialog is created.
     */
    private ShopItemPack pack;
    private ShopAdapter adapter;

    public DiamondShopDialog(Activity activity) {
        super(activity, R.style.DialogTransparent);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diamond_shop);
        pack = JSON.parseObject(AssetReader.readAsset(activity, "shop.json"), ShopItemPack.class);
        adapter = new ShopAdapter(activity, pack, billingListener);
        RecyclerView list = findViewById(R.id.shop_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        findViewById(R.id.shop_close).setOnClickListener(v -> dismiss());

        // The prices come from the product details, queried once the dialog is built.
        BillingManager2 bill = BillingManager2.getInstance();
        bill.connect(activity);
        // The manager is a shared singleton, so its productId is cleared and its listener replaced
        // here; from now on it delivers to this dialog.
        bill.productId = null;
        bill.listener = billingListener;
        ArrayList<String> skuList = new ArrayList<>();
        for (ShopItem item : pack.getItems()) {
            skuList.add(item.getSku());
        }
        // All rows are queried in one request, as in-app products.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp").build();
        bill.billingClient.querySkuDetailsAsync(params, new SkuDetailsListener(bill, activity));
    }

    private ShopItem findItem(String sku) {
        for (ShopItem item : pack.getItems()) {
            // The first row with an equal SKU wins; an unknown SKU gives null.
            if (item.getSku().equals(sku)) {
                return item;
            }
        }
        return null;
    }

    private void showReward(ArrayList<AssetsItem> assets, String sku) {
        // The reward list opens before the listener is told of the result.
        new RewardListDialog(activity, assets).show();
        if (listener != null) {
            listener.onShopResult(1, sku);
        }
    }

    private final BillingListener billingListener = new BillingListener() {
        @Override
        public void onSkuDetailsQueried(List<SkuDetails> skuDetailsList) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBillingFlowLaunched(int status) {
            // Only status 0 is logged as an opened payment; other statuses are ignored.
            if (status == 0) {
                Analytics.logEvent(activity, "pay_open");
            }
        }

        @Override
        public void onPurchaseFinished(int purchaseType, String sku) {
            ShopItem item = findItem(sku);
            // A non-zero purchase type, or a SKU missing from shop.json, shows the restore error
            // and grants nothing.
            if (purchaseType != 0 || item == null) {
                Toast.makeText(activity, R.string.restore_error, Toast.LENGTH_LONG).show();
                return;
            }
            // VIP is kept; the other packs are credited by the reward dialog.
            if (item.getType() == 1 || item.getType() == 9) {
                BillingManager3.getInstance().savePurchase(activity, sku);
            }
            Analytics.logEventValue(activity, "pay_success", sku);
            // The pack's assets are copied into a new ArrayList for the reward list.
            showReward(new ArrayList<>(item.getItemAssets()), sku);
        }

        @Override
        public void onPurchaseFailed(int code) {
            // Code 7 is treated as a restore: VIP is saved, logged and rewarded, but only when the
            // user is not already VIP, so a repeated 7 does nothing more.
            if (code == 7) {
                if (!AppUtils.isVip(activity)) {
                    BillingManager3.getInstance().savePurchase(activity, "vip");
                    Analytics.logEvent(activity, "pay_restore");
                    Toast.makeText(activity, R.string.restore_success, Toast.LENGTH_LONG).show();
                    // A restore opens the reward list with null assets and reports "vip".
                    showReward(null, "vip");
                }
            } else if (code == 1) {
                Analytics.logEvent(activity, "pay_cancel");
                Toast.makeText(activity, R.string.pay_cancel, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(String message) {
            Analytics.logEventValue(activity, "pay_error", message);
            // Every error logs its message but shows the user one generic error text.
            Toast.makeText(activity, R.string.pay_error, Toast.LENGTH_LONG).show();
        }
    };
}
