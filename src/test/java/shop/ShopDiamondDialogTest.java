/*
 * Drives the diamond shop dialog inside the activity that LaunchDriver.enterMain opens under
 * Robolectric. The billing client on the test classpath ends each purchase flow as cancelled
 * unless a test approved the next one. It also posts its answers, so every action is followed by
 * idling the main looper. Only then do the tests check rows, toasts, dialogs, stored diamonds, the
 * VIP flag and the recorded shop results.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.cyrilin.coloringbook.LaunchDriver;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dialog.RewardListDialog;
import billing.BillingManager2;
import common.AppUtils;

/** The diamond shop's rows, an unpaid buy, a test-approved buy, and restore. */
@RunWith(RobolectricTestRunner.class)
public class ShopDiamondDialogTest {
    private Activity activity;
    private DiamondShopDialog dialog;
    private final List<String> results = new ArrayList<>();

    /** The shop as the library page's shop button opens it; its results are recorded, then go on to the page. */
    @Before
    public void openShop() throws Exception {
        activity = LaunchDriver.enterMain();
        activity.findViewById(R.id.btn_shop).performClick();
        dialog = (DiamondShopDialog) ShadowDialog.getLatestDialog();
        // Keeping the page's listener and forwarding to it lets the page still react to results;
        // replacing it outright would stop that.
        DiamondShopDialog.ShopListener page = dialog.listener;
        dialog.listener = (result, itemId) -> {
            results.add(result + ":" + itemId);
            page.onShopResult(result, itemId);
        };
        // Lets the posted billing setup and product answers arrive before tests read prices from
        // the rows.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void close() {
        LaunchDriver.closeAll();
    }

    private View row(int position) {
        RecyclerView list = dialog.findViewById(R.id.shop_list);
        // The list is measured and laid out by hand so that rows up to the asked position are
        // bound; an unbound position gives a null holder and this method throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 640, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsShowPricesAndABuyAnswersUnpaid() {
        View vip = row(0);
        String[] titles = activity.getResources().getStringArray(R.array.candy_shop_titles);
        assertEquals(titles[0], ((TextView) vip.findViewById(R.id.shop_line1)).getText().toString());
        assertEquals("$0.99", ((Button) vip.findViewById(R.id.btnPurchase)).getText().toString());
        Button buyDiamonds = row(4).findViewById(R.id.dialog_shop_item_assets_buy0);
        assertEquals("$0.99", buyDiamonds.getText().toString());

        int diamonds = UserAssetsBox.getUserAssets().getDiamond();
        // With no approval the flow ends cancelled: a pay_cancel toast, unchanged diamonds and
        // nothing sent to the listener.
        buyDiamonds.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(diamonds, UserAssetsBox.getUserAssets().getDiamond());
        assertTrue(results.isEmpty());
    }

    @Test
    public void approvedPurchasesCreditThePackAndStoreVip() {
        int diamonds = UserAssetsBox.getUserAssets().getDiamond();
        // An approval covers one purchase flow only, so the VIP buy below needs its own.
        BillingClient.approveNextPurchaseForTest();
        row(4).findViewById(R.id.dialog_shop_item_assets_buy0).performClick();
        ShadowLooper.idleMainLooper();

        // With d diamonds before, the pack leaves d + 20 and opens the reward list, but it does
        // not grant VIP.
        assertEquals(diamonds + 20, UserAssetsBox.getUserAssets().getDiamond());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardListDialog);
        assertFalse(AppUtils.isVip(activity));

        BillingClient.approveNextPurchaseForTest();
        LaunchDriver.tap(row(0).findViewById(R.id.btnPurchase), 1, 1);
        ShadowLooper.idleMainLooper();

        assertTrue(AppUtils.isVip(activity));
        // One entry per paid purchase, in purchase order, each giving result 1 with the product
        // id.
        assertEquals("[1:diamonds_20, 1:vip]", results.toString());
    }

    @Test
    public void alreadyOwnedRestoresVipOnce() {
        // The manager is called directly, as the billing client would call it for an owned
        // product; the purchase list is null, so VIP is restored from the response code alone.
        BillingManager2.getInstance().onPurchasesUpdated(
                new BillingResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, ""), null);
        ShadowLooper.idleMainLooper();
        assertTrue(AppUtils.isVip(activity));
        assertEquals(activity.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());

        BillingManager2.getInstance().onPurchasesUpdated(
                new BillingResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, ""), null);
        assertEquals("[1:vip]", results.toString());
    }
}
