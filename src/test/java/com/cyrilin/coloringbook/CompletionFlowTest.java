package com.cyrilin.coloringbook;

import static com.cyrilin.coloringbook.CompletedScreenTest.press;
import static com.cyrilin.coloringbook.CompletedScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrilin.coloringbook.Views.OPImageViewS;
import com.cyrilin.coloringbook.adapter.MyArtSubListAdapter;
import com.cyrilin.coloringbook.item.UIGameFinish;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.PaintingStatusItem;
import com.cyrilin.coloringbook.orm.UserAssetsBox;
import com.cyrilin.coloringbook.svg.ColorManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.mediation.MediationConfig;
import app.valdevo.AdManager;
import app.valdevo.Prefs;
import common.AppUtils;
import valdevo.PaintFileHelper;

/** J13: a bundled picture coloured to 100 % ends on the completion screen and back in the library. */
@RunWith(RobolectricTestRunner.class)
public class CompletionFlowTest {
    private static final String ITEM = "a2ef402";
    private final Context app = RuntimeEnvironment.getApplication();
    public final List<UIGameFinish> finished = new ArrayList<>();

    @Subscribe
    public void onFinish(UIGameFinish event) {
        finished.add(event);
    }

    @Test
    public void colouringToTheEndOpensTheCompletedScreenThenContinueClosesBoth() throws Exception {
        GameApplication.isInitialized = false;
        AdManager.configure(1);
        MediationConfig.provider = 1;
        MediationConfig.getInstance().rewardedQueue.clear();
        EventBus.getDefault().register(this);
        UserAssetsBox.updateBucket(20);

        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("itemId", ITEM)).setup().get();
        OPImageViewS canvas = game.mOPImageView;
        waitFor(() -> canvas.getAllPathCount() > 0 && game.findViewById(R.id.paint_loading_fl).getVisibility() != View.VISIBLE);
        View bucket = game.findViewById(R.id.bucket_layout);
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 40 && started == null; i++) {
            if (!canvas.hasPickColor() && !ColorManager.getInstance().colors.isEmpty()) {
                canvas.switchPickColor(ColorManager.getInstance().colors.get(0).color);
            }
            press(bucket);
            for (int t = 0; t < 60; t++) {
                Thread.sleep(5);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            }
            started = shadowOf(game).getNextStartedActivityForResult();
        }
        assertNotNull("CompletedActivity opened through CompletedDialog", started);
        assertEquals(100, canvas.getColorPrecent());
        PaintingStatusItem row = OilPaintDBHelper.queryPaintingItem("completed", ITEM);
        assertEquals(100, row.getPercent());
        assertTrue(new File(AppUtils.getPreviewImagePath(app, ITEM)).exists());

        CompletedActivity done = Robolectric.buildActivity(CompletedActivity.class, started.intent).setup().get();
        ImageView thumbnail = done.findViewById(R.id.completed_preview);
        View replay = done.findViewById(R.id.completed_artView);
        waitFor(() -> thumbnail.getDrawable() != null);
        assertNotNull("thumbnail: the finished image", thumbnail.getDrawable());
        waitFor(() -> replay.getVisibility() == View.VISIBLE);
        assertEquals("the replay replaces the thumbnail", View.GONE, thumbnail.getVisibility());

        File saved = new File(PaintFileHelper.getSharePath(ITEM));
        done.findViewById(R.id.btn_download).performClick();
        waitFor(saved::exists);
        assertTrue(saved.length() > 0);

        AdManager.loadInterstitialDelayed(0, done, "no_water", false);
        ShadowLooper.idleMainLooper();
        done.findViewById(R.id.remove_watermark).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(Prefs.getBoolean(app, ITEM + "_watermark", true));
        assertEquals(View.GONE, done.findViewById(R.id.remove_watermark).getVisibility());
        MyArtSubListAdapter myArt = new MyArtSubListAdapter(done, 100, false);
        myArt.setItemCount(OilPaintDBHelper.getCompletedList());
        myArt.onBindViewHolder(myArt.onCreateViewHolder(new FrameLayout(done), 0), 0);
        assertFalse("My Art keeps the removal", Prefs.getBoolean(app, ITEM + "_watermark", true));

        press(done.findViewById(R.id.bannerAdViewContainer));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(done.isFinishing());
        shadowOf(game).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        assertTrue(game.isFinishing());
        assertEquals("the rate-us rule hears of the first finished picture", 1, finished.size());
        EventBus.getDefault().unregister(this);
    }
}
