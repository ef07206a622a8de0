/*
 * Plays a bundled picture to 100 % in GameActivity through bucket taps until the completion dialog
 * starts CompletedActivity, then runs that screen and returns to the game. The other tests open
 * CompletedActivity directly on a red JPEG that setUp writes as the finished image. They cover
 * saving to the share path, watermark removal by rewarded ad, per item, the VIP case, the
 * UIGameFinish event the rate-us rule listens to, and the claim dialog that marks the share
 * button. The test instance subscribes to EventBus for the length of each test.
 */
package com.cyrilin.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrilin.coloringbook.Views.OPImageViewS;
import com.cyrilin.coloringbook.adapter.MyArtSubListAdapter;
import com.cyrilin.coloringbook.item.UIGameFinish;
import com.cyrilin.coloringbook.item.UIRefreshContainer;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.PaintingStatusItem;
import com.cyrilin.coloringbook.orm.UserAssetsBox;
import com.cyrilin.coloringbook.svg.ColorManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.dialog.ClaimRewardDialog;
import app.mediation.MediationConfig;
import app.valdevo.AdManager;
import app.valdevo.Prefs;
import common.AppUtils;
import valdevo.PaintFileHelper;

/**
 * A bundled picture coloured to 100 % ends on the completion screen and back in the library;
 * then the screen's rules: watermark, save, continue and the rate-us event, the claim dialog's close.
 */
@RunWith(RobolectricTestRunner.class)
public class CompletedScreenTest {
    private static final String ITEM = "a2ef402";
    private final Context app = RuntimeEnvironment.getApplication();
    public final List<UIGameFinish> finished = new ArrayList<>();

    /**
     * Called by EventBus for each UIGameFinish while setUp's registration holds.
     */
    @Subscribe
    public void onFinish(UIGameFinish event) {
        finished.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Static ad state survives between tests, so the first mediation is selected and rewarded
        // ads are cleared before each test.
        GameApplication.useYandexAds = false;
        AdManager.configure(1);
        MediationConfig.provider = 1;
        MediationConfig.getInstance().rewardedQueue.clear();
        // A 60 by 60 red JPEG written as the finished image gives a directly opened
        // CompletedActivity something to show and save.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(AppUtils.getFinishedImagePath(app, ITEM))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Unregistered in tearDown; otherwise an earlier test's instance would stay subscribed and
        // keep receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Polls up to 300 rounds, each 5 ms of real sleep plus 10 ms of looper time, so background
     * work can finish and post back. On timeout it returns silently, leaving the caller's
     * assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    private CompletedActivity open() {
        Intent intent = new Intent(app, CompletedActivity.class).putExtra("itemId", ITEM).putExtra("K_CATEGORY", "Explorer");
        ActivityController<CompletedActivity> controller = Robolectric.buildActivity(CompletedActivity.class, intent);
        CompletedActivity activity = controller.setup().get();
        // 20 ms of looper time lets work posted during setup, such as the claim dialog, appear.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static void loadRewarded(Activity activity) {
        AdManager.loadRewardedDelayed(0, activity, "no_water", false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode
    public void colouringToTheEndOpensTheCompletedScreenThenContinueClosesBoth() throws Exception {
        // the thumbnail must be the image the game writes, not the one setUp puts there
        assertTrue(new File(AppUtils.getFinishedImagePath(app, ITEM)).delete());
        // Credits 20 buckets for the bucket taps below.
        UserAssetsBox.updateBucket(20);

        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("itemId", ITEM)).setup().get();
        OPImageViewS canvas = game.mOPImageView;
        // Play starts only once the picture's paths are loaded and the loading overlay is hidden.
        waitFor(() -> canvas.getAllPathCount() > 0 && game.findViewById(R.id.paint_loading_fl).getVisibility() != View.VISIBLE);
        View bucket = game.findViewById(R.id.bucket_layout);
        ShadowActivity.IntentForResult started = null;
        // Up to 40 rounds: pick the first listed colour if none is selected, tap the bucket, idle
        // 60 steps, then check whether the completion dialog has started CompletedActivity.
        for (int i = 0; i < 40 && started == null; i++) {
            if (!canvas.hasPickColor() && !ColorManager.getInstance().colors.isEmpty()) {
                canvas.switchPickColor(ColorManager.getInstance().colors.get(0).color);
            }
            LaunchDriver.tap(bucket, 1, 1);
            for (int t = 0; t < 60; t++) {
                Thread.sleep(5);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            }
            started = shadowOf(game).getNextStartedActivityForResult();
        }
        assertNotNull("CompletedActivity opened through CompletedDialog", started);
        assertEquals(100, canvas.getColorPercent());
        // The completed row and the preview file show the game stored its progress before leaving.
        PaintingStatusItem row = OilPaintDBHelper.queryPaintingItem("completed", ITEM);
        assertEquals(100, row.getPercent());
        assertTrue(new File(AppUtils.getPreviewImagePath(app, ITEM)).exists());

        // The intent the dialog built is used as is, so its extras reach the screen.
        CompletedActivity done = Robolectric.buildActivity(CompletedActivity.class, started.intent).setup().get();
        ImageView thumbnail = done.findViewById(R.id.completed_preview);
        View replay = done.findViewById(R.id.completed_artView);
        waitFor(() -> thumbnail.getDrawable() != null);
        assertNotNull("thumbnail: the finished image", thumbnail.getDrawable());
        waitFor(() -> replay.getVisibility() == View.VISIBLE);
        // The thumbnail shows first; once the replay view is visible, the thumbnail is gone.
        assertEquals("the replay replaces the thumbnail", View.GONE, thumbnail.getVisibility());

        File saved = new File(PaintFileHelper.getSharePath(ITEM));
        done.findViewById(R.id.btn_download).performClick();
        waitFor(saved::exists);
        assertTrue(saved.length() > 0);

        // A rewarded ad must be ready under no_water for remove_watermark to grant the removal.
        AdManager.loadRewardedDelayed(0, done, "no_water", false);
        ShadowLooper.idleMainLooper();
        done.findViewById(R.id.remove_watermark).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(Prefs.getBoolean(app, ITEM + "_watermark", true));
        assertEquals(View.GONE, done.findViewById(R.id.remove_watermark).getVisibility());
        // Binding a My Art row for the completed list must not set the watermark back on.
        MyArtSubListAdapter myArt = new MyArtSubListAdapter(done, 100, false);
        myArt.setItems(OilPaintDBHelper.getCompletedList());
        myArt.onBindViewHolder(myArt.onCreateViewHolder(new FrameLayout(done), 0), 0);
        assertFalse("My Art keeps the removal", Prefs.getBoolean(app, ITEM + "_watermark", true));

        // Tapping bannerAdViewContainer is how the test presses continue; 200 ms lets the screen
        // finish.
        LaunchDriver.tap(done.findViewById(R.id.bannerAdViewContainer), 1, 1);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(done.isFinishing());
        // Robolectric does not deliver results between activities, so CompletedActivity's result
        // is handed to GameActivity by hand, which then finishes too.
        shadowOf(game).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        assertTrue(game.isFinishing());
        assertEquals("the rate-us rule hears of the first finished picture", 1, finished.size());
    }

    @Test
    public void removingTheWatermarkRewritesTheSavedImageAndHoldsForThatItemOnly() throws Exception {
        CompletedActivity activity = open();
        File saved = new File(PaintFileHelper.getSharePath(ITEM));
        activity.findViewById(R.id.btn_download).performClick();
        // The first save writes the file and toasts save_completed_new.
        waitFor(() -> app.getString(R.string.save_completed_new).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.exists() && saved.length() > 0);
        // The file's time is set back to 1000 so a later rewrite can be detected.
        assertTrue(saved.setLastModified(1000));
        ShadowToast.reset();
        activity.findViewById(R.id.btn_download).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A second save of the unchanged picture keeps that time.
        assertEquals("an unchanged picture is not written again", 1000, saved.lastModified());

        loadRewarded(activity);
        activity.findViewById(R.id.remove_watermark).performClick();
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        activity.findViewById(R.id.btn_download).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the removal, the next save writes the file again.
        assertTrue("written again without the watermark", saved.lastModified() > 1000);
        assertEquals(View.GONE, open().findViewById(R.id.remove_watermark).getVisibility());
        Intent other = new Intent(app, CompletedActivity.class).putExtra("itemId", "e45ee03");
        CompletedActivity next = Robolectric.buildActivity(CompletedActivity.class, other).setup().get();
        // The removal is stored under the item's own key, so another picture still offers it.
        assertEquals(View.VISIBLE, next.findViewById(R.id.remove_watermark).getVisibility());
    }

    @Test
    public void watermarkFreeUserHasNoWatermarkAndNoClaimDialog() {
        // A VIP purchase flag counts as watermark-free and suppresses the claim dialog.
        Prefs.putBoolean(app, AppUtils.KEY_PURCHASE + "vip", true);
        CompletedActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.remove_watermark).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ClaimRewardDialog);
    }

    @Test
    public void noFinishEventOnADayAlreadyPlayedOrAfterRating() {
        // Today's date in sp:year:month:day means a picture was already finished today, so
        // continue sends no event.
        Prefs.putString(app, "sp:year:month:day", AppUtils.getYearMonthDay());
        CompletedActivity activity = open();
        LaunchDriver.tap(activity.findViewById(R.id.bannerAdViewContainer), 1, 1);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue("Explorer page and My Art refresh", UIRefreshContainer.get().hasUI(4) && UIRefreshContainer.get().hasUI(3));
        // An old date alone would allow the event, but sp:rate:us being set still blocks it.
        Prefs.putString(app, "sp:year:month:day", "1999-01-01");
        Prefs.putString(app, "sp:rate:us", "1");
        LaunchDriver.tap(open().findViewById(R.id.bannerAdViewContainer), 1, 1);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(finished.isEmpty());
    }

    @Test
    public void closingTheClaimDialogMarksTheShareButtonOnce() throws Exception {
        CompletedActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The claim dialog opens by itself when the screen opens.
        assertTrue(dialog instanceof ClaimRewardDialog && dialog.isShowing());
        TextView share = activity.findViewById(R.id.btn_share);
        Object plain = share.getCompoundDrawables()[1];
        dialog.findViewById(R.id.tv_close).performClick();
        // 600 ms lets the close animation end before the checks.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        // Closing records sp:share:tip as "1" and swaps the share button's top icon.
        assertEquals("1", Prefs.getString(app, "sp:share:tip"));
        assertNotSame(plain, share.getCompoundDrawables()[1]);
        // pressing share shows the plain icon again and opens the share dialog
        share.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.share_image) != null);
        // Only the icon's class is compared, because a new drawable of the plain kind is set.
        assertSame(plain.getClass(), share.getCompoundDrawables()[1].getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.share_image).performClick();
        // The share item starts a chooser that wraps an ACTION_SEND intent whose stream is a
        // content URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
