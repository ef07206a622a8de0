/*
 * Shop callback for the unlock dialog. On action 1 it reads the current diamond balance from
 * UserAssetsBox and writes it into the dialog's diamondCount text. Any other action leaves the
 * text unchanged.
 */
package app.dialog;

import shop.DiamondShopDialog;
import com.cyrilin.coloringbook.orm.UserAssets;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

public final class ShopResultHandler implements DiamondShopDialog.ShopListener
{
    public final UnlockItemDialog dialog;

    public ShopResultHandler(UnlockItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShopResult(int actionId, String params) {
        if(actionId == 1) {
            UnlockItemDialog dialog = this.dialog;
            UserAssets userAssets = UserAssetsBox.getUserAssets();
            dialog.diamondCount.setText(String.valueOf(userAssets.getDiamond()));
        }
    }
}
