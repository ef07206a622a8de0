/*
 * Handles the diamond-unlock button. With fewer diamonds than the cost, it opens a cancelable
 * DiamondShopDialog whose ShopResultHandler can refresh the shown balance. Otherwise it spends the
 * diamond, logs two events, dismisses the dialog, launches the game marked as coming from an ad
 * video, and finally unlocks the item.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import app.valdevo.Analytics;
import common.AppUtils;

import shop.DiamondShopDialog;
import com.cyrilin.coloringbook.orm.UserAssets;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

public final class ExchangeDiamondListener implements View.OnClickListener
{
    public final UnlockItemDialog dialog;

    public ExchangeDiamondListener(UnlockItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public final void onClick(View view) {
        UnlockItemDialog dialog = this.dialog;
        // The cost is fixed at 1 and is used for both the check and the deduction. A balance of 1
        // passes and drops to 0.
        int cost = 1;
        UserAssets userAssets = UserAssetsBox.getUserAssets();
        Activity activity = dialog.activity;
        if(userAssets.getDiamond() < cost) {
            // Not enough diamonds: open the shop instead
            Analytics.logEvent(dialog.appContext, "shop_open_from_game");
            DiamondShopDialog shopDialog = new DiamondShopDialog(activity);
            shopDialog.setCancelable(true);
            DiamondShopDialog.ShopListener shopListener = new ShopResultHandler(dialog);
            shopDialog.listener = shopListener;
            shopDialog.show();
        }
        else {
            UserAssetsBox.updateDiamond(-1 * cost);
            // Both events are logged before launchGameAfterAd, because its dismiss sets appContext
            // to null.
            Analytics.logEvent(dialog.appContext, "exchange_hint");
            Analytics.logEvent(dialog.appContext, "enter_by_token");
            dialog.launchGameAfterAd();
            // The unlock runs after GameActivity has been started, using the activity and itemId
            // taken from the dialog.
            AppUtils.unlockItem(activity, dialog.itemId);
        }
    }

}
