/*
 * Covers UnlockItemDialog's three routes for a locked picture. The first spends one diamond, marks
 * the picture unlocked and starts GameActivity for it. With no diamonds it opens DiamondShopDialog
 * instead, and a purchase there updates the balance the unlock dialog shows. The last route shows
 * an interstitial and unlocks afterwards. Each test builds a fresh activity and dialog for item1
 * on an initialised database.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.mediation.MediationConfig;
import app.valdevo.AdManager;

import common.AppUtils;
import shop.DiamondShopDialog;

/** Unlocking a picture: with a diamond (or the shop when there is none), by interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ShopUnlockItemTest {
    private Activity activity;
    private UnlockItemDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        OilPaintDBHelper.init(activity);
        dialog = new UnlockItemDialog(activity, "flag", "item1");
    }

    /**
     * updateDiamond takes a change, not a total, so the difference from the current balance is
     * passed: at 5 diamonds, setDiamonds(1) passes -4.
     */
    private static void setDiamonds(int n) {
        UserAssetsBox.updateDiamond(n - UserAssetsBox.getUserAssets().getDiamond());
    }

    @Test
    public void oneDiamondIsSpentAndThePictureUnlocked() {
        setDiamonds(1);
        dialog.show();
        // unlock_container is the diamond route.
        dialog.findViewById(R.id.unlock_container).performClick();

        // Starting from exactly one diamond, the balance must reach 0, and the dialog closes and
        // opens the game on item1.
        assertEquals(0, UserAssetsBox.getUserAssets().getDiamond());
        assertTrue(AppUtils.isUnlocked(activity, "item1"));
        assertFalse(dialog.isShowing());
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("item1", game.getStringExtra("itemId"));
    }

    @Test
    public void noDiamondOpensTheShopAndAPurchaseShowsTheNewBalance() {
        setDiamonds(0);
        dialog.show();
        dialog.findViewById(R.id.unlock_container).performClick();

        // With no diamond, nothing is unlocked; the click opens the shop instead.
        assertFalse(AppUtils.isUnlocked(activity, "item1"));
        DiamondShopDialog shop = (DiamondShopDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        RecyclerView list = shop.findViewById(R.id.shop_list);
        // The list has to be measured and laid out in a tall 640 by 4000 frame so the RecyclerView
        // binds row 4. Without layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 640, 4000);
        // The next billing flow succeeds instead of waiting for a user.
        BillingClient.approveNextPurchaseForTest();
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.dialog_shop_item_assets_buy0).performClick();
        ShadowLooper.idleMainLooper();

        // Starting from 0 diamonds, the pack in row 4 leaves 20, and the unlock dialog still open
        // under the shop shows the new balance.
        assertEquals("20", ((TextView) dialog.findViewById(R.id.txt_diamond_exchange)).getText().toString());
    }

    @Test
    public void interstitialUnlocksThePicture() {
        // Clears rewarded ads and selects the first mediation, then preloads an interstitial under
        // ad_inter_bench.
        MediationConfig.getInstance().rewardedQueue.clear();
        AdManager.configure(1);
        MediationConfig.provider = 1;
        AdManager.initAds(activity);
        AdManager.loadInterstitial(activity, null, "ad_inter_bench", false);
        ShadowLooper.idleMainLooper();
        dialog.show();
        // Here diamond_container takes the interstitial route.
        dialog.findViewById(R.id.diamond_container).performClick();
        // Advances three seconds of virtual time so work the click posts with a delay, including
        // the ad's close, runs before the checks.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(AppUtils.isUnlocked(activity, "item1"));
        assertFalse(dialog.isShowing());
    }
}
