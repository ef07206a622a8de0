/*
 * Robolectric tests of the claim reward dialog against the real asset store. setUp chooses the
 * mediation ad path with an empty rewarded queue, so no ad is ready until a test loads one. It
 * also records every value passed to the dismiss callback. The tests read the wallet before and
 * after and compare the differences, so earlier balances do not matter.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyrilin.coloringbook.GameApplication;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.UserAssets;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.mediation.MediationConfig;
import app.valdevo.AdManager;

/** The claim dialog's credits: free +1 hint; by rewarded ad +4 hints, +2 buckets, +2 diamonds. */
@RunWith(RobolectricTestRunner.class)
public class ClaimRewardDialogTest {
    private Activity activity;
    private ClaimRewardDialog dialog;
    private final List<Integer> closed = new ArrayList<>();

    @Before
    public void setUp() {
        GameApplication.useYandexAds = false;
        AdManager.configure(1);
        MediationConfig.provider = 1;
        MediationConfig.getInstance().rewardedQueue.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new ClaimRewardDialog(activity);
        dialog.dismissCallback = closed::add;
        dialog.show();
    }

    /**
     * A snapshot of the hint, bucket and diamond counts, in that order, read from the store each
     * time.
     */
    private static int[] wallet() {
        UserAssets assets = UserAssetsBox.getUserAssets();
        return new int[]{assets.getHint(), assets.getBucket(), assets.getDiamond()};
    }

    private void loadAd() {
        // Loads one rewarded ad with no delay, then runs the main looper so the load completes
        // before the next click.
        AdManager.loadRewardedDelayed(0, activity, "double_claim", false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void everySlotCreditsItsAmountOnceAndTheDialogClosesWhenAllAreTaken() {
        assertEquals("+4", ((TextView) dialog.findViewById(R.id.tv_hint_reward_num)).getText().toString());
        assertEquals("+2", ((TextView) dialog.findViewById(R.id.tv_bucket_reward_num)).getText().toString());
        assertEquals("+2", ((TextView) dialog.findViewById(R.id.tv_diamond_reward_num)).getText().toString());
        int[] before = wallet();
        // The free slot is taken first; once claimed it stops being clickable and loses its
        // children.
        dialog.rewardSlot.performClick();
        assertFalse(dialog.rewardSlot.isClickable());
        assertEquals(0, dialog.rewardSlot.getChildCount());
        // A new ad is loaded before every paid slot, because clicking a slot with no ready ad only
        // shows a toast.
        loadAd();
        dialog.hintSlot.performClick();
        loadAd();
        dialog.bucketSlot.performClick();
        loadAd();
        dialog.diamondSlot.performClick();
        ShadowLooper.idleMainLooper();
        int[] after = wallet();
        // Hints: 1 from the free slot plus 4 from the hint slot, 5 in all.
        assertEquals(1 + 4, after[0] - before[0]);
        assertEquals(2, after[1] - before[1]);
        assertEquals(2, after[2] - before[2]);
        // Four claims in all: the free slot and the three ad slots.
        assertEquals(4, dialog.claimedCount);
        assertEquals(activity.getString(R.string.feedback_reward_success), ShadowToast.getTextOfLatestToast());
        // The dialog stays open right after the last claim and closes only after a second of
        // looper time, reporting 0 to the callback once.
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("[0]", closed.toString());
    }

    @Test
    public void noAdNoCreditAndClosingGrantsNothing() {
        int[] before = wallet();
        dialog.hintSlot.performClick();
        assertEquals(activity.getString(R.string.ad_not_ready), ShadowToast.getTextOfLatestToast());
        // The slot stays clickable, so it can be tried again once an ad loads.
        assertTrue(dialog.hintSlot.isClickable());
        // Closing by hand also reports 0, the same value as closing after all claims.
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[0]", closed.toString());
        // Closing grants nothing: all three counts are unchanged.
        assertEquals(before[0], wallet()[0]);
        assertEquals(before[1], wallet()[1]);
        assertEquals(before[2], wallet()[2]);
    }
}
