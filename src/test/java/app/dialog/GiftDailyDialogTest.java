/*
 * Exercises DailyGiftDialog against a database opened by OilPaintDBHelper.init. The day counter is
 * stored under df:day as date_streak, and the current streak day decides the free gift. The
 * doubled claim needs a rewarded ad. open() wires dailyListener into reported before showing the
 * dialog. The tests read hint and bucket counts from UserAssetsBox before and after clicks.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.mediation.MediationConfig;
import app.valdevo.Prefs;
import common.AppUtils;

/** Daily-gift rules: the streak and its gift, a claim taken once per day, the doubled claim without an ad. */
@RunWith(RobolectricTestRunner.class)
public class GiftDailyDialogTest {
    private Activity activity;
    /**
     * Collects what the dialog passes to dailyListener; a free claim alone must leave it empty.
     */
    private final List<Integer> reported = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        OilPaintDBHelper.init(activity);
        // With no rewarded ad queued, the doubled claim finds nothing to show.
        MediationConfig.getInstance().rewardedQueue.clear();
    }

    private DailyGiftDialog open() {
        DailyGiftDialog dialog = new DailyGiftDialog(activity);
        dialog.dailyListener = reported::add;
        dialog.show();
        return dialog;
    }

    private static int hints() {
        return UserAssetsBox.getUserAssets().getHint();
    }

    @Test
    public void doubledClaimWithoutAdCreditsNothing() {
        // Advances the counter once so the dialog opens on a claimable day.
        DailyGiftDialog.advanceDayCounter(activity);
        DailyGiftDialog dialog = open();
        int before = hints();

        // container is the doubled claim; without an ad it must fail.
        dialog.container.performClick();

        // Failure only toasts: hints are unchanged, the control stays visible for another try, and
        // sp:daily:gift:d is never written.
        assertEquals(activity.getString(R.string.ad_not_ready), ShadowToast.getTextOfLatestToast());
        assertEquals(before, hints());
        assertEquals(View.VISIBLE, dialog.container.getVisibility());
        assertEquals(null, Prefs.getString(activity, "sp:daily:gift:d"));
    }

    @Test
    public void streakAdvancesAndTheDaysFreeGiftIsTakenOnce() {
        // A stored date long past breaks the streak: _3 becomes today with streak 1.
        Prefs.putString(activity, "df:day", "2000-01-01_3");
        DailyGiftDialog.advanceDayCounter(activity);
        assertEquals(AppUtils.getToday() + "_1", Prefs.getString(activity, "df:day"));

        // From an old date with streak 1, two calls on the same day end at today with streak 2.
        Prefs.putString(activity, "df:day", "2000-01-01_1");
        DailyGiftDialog.advanceDayCounter(activity);
        DailyGiftDialog.advanceDayCounter(activity);
        assertEquals(AppUtils.getToday() + "_2", Prefs.getString(activity, "df:day"));

        // Day 2 gives one bucket.
        DailyGiftDialog dialog = open();
        TextView reward = dialog.findViewById(R.id.tv_gift_reward);
        assertEquals(activity.getString(R.string.text_bucket) + " X1", reward.getText().toString());
        int buckets = UserAssetsBox.getUserAssets().getBucket();
        // label is the free claim; one bucket is added and sp:daily:gift:f is stamped with today's
        // date.
        dialog.label.performClick();
        assertEquals(buckets + 1, UserAssetsBox.getUserAssets().getBucket());
        assertEquals(AppUtils.getToday(), Prefs.getString(activity, "sp:daily:gift:f"));

        // Only the free gift is taken: nothing is reported and it can't be taken again today.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(reported.isEmpty());
        DailyGiftDialog again = open();
        // Reopened on the same day, the free claim is hidden and has no click handler, so it can't
        // be taken twice.
        assertEquals(View.INVISIBLE, again.label.getVisibility());
        assertFalse(again.label.hasOnClickListeners());
    }
}
