/*
 * Tests the main screen's library page. Each test enters the main activity fresh and finds the
 * LibFragment and its grid. Pictures are found by type in the first category of the CategoryData
 * singleton rather than at fixed positions: type 0 opens GameActivity, type 1 shows the unlock
 * dialog until its unlock preference is set, and type 2 shows the diamond shop. Started activities
 * are read back from the intents the activity shadow recorded.
 */
package com.cyrilin.coloringbook.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.LaunchDriver;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.item.BannerData;
import com.cyrilin.coloringbook.item.CategoryData;
import com.cyrilin.coloringbook.item.CommonData;
import com.cyrilin.coloringbook.item.DataResponseEvent;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import app.dialog.UnlockItemDialog;
import app.valdevo.Prefs;
import shop.DiamondShopDialog;

/** The library page - grid, taps, banners, locked pictures. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPageTest {

    @After
    public void close() {
        LaunchDriver.closeAll();
    }
    private AppCompatActivity main;
    private LibFragment lib;
    private RecyclerView grid;

    @Before
    public void enterMain() throws Exception {
        main = LaunchDriver.enterMain();
        LaunchDriver.idle(100);
        // The fragment is looked up only after idling, so the pager has had a chance to attach it.
        lib = LaunchDriver.page(main, LibFragment.class);
        grid = lib.getView().findViewById(R.id.recycle_view);
    }

    private List<CommonData> pictures() {
        return CategoryData.Instance().getCategories().get(0).getDatas();
    }

    /**
     * Clicks the first picture of the given type in the grid. Scrolling first and idling lets the
     * RecyclerView bind a holder for that position; without it, findViewHolderForAdapterPosition
     * can return null for an off-screen row.
     */
    private void tap(int type) {
        for (int i = 0; i < pictures().size(); i++) {
            if (pictures().get(i).getType() == type) {
                grid.scrollToPosition(i);
                LaunchDriver.idle(0);
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no picture of type " + type);
    }

    /**
     * Pops the last recorded start, checks it targets GameActivity and returns its "itemId" extra.
     * This fails if nothing was started.
     */
    private String startedItemId() {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("itemId");
    }

    @Test
    public void gridShowsFirstCategoryAndTapOpensThePicture() {
        assertEquals(pictures().size(), grid.getAdapter().getItemCount());
        assertTrue(grid.getChildCount() > 0);
        tap(0);
        assertEquals(firstOfType(0).getId(), startedItemId());
    }

    @Test
    public void bannerOfType3OpensItsPicture() {
        List<BannerData.BannerItem> banners = BannerData.Instance().getDatas();
        for (int i = 0; i < banners.size(); i++) {
            if (banners.get(i).getType() == 3) {
                // Only banners of type 3 are expected to open a picture, so the first such banner
                // is used.
                lib.doBannerClick(i);
                assertEquals(banners.get(i).getItemId(), startedItemId());
                return;
            }
        }
        throw new AssertionError("no banner of type 3");
    }

    @Test
    public void lockedPictureOpensItsUnlockDialogUnlockedOneOpens() {
        tap(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnlockItemDialog);
        // A locked picture shows its dialog and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The dialog is dismissed before the next tap, so it does not linger as the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // Setting the "sp:unlock:" key for the picture's id is what counts as unlocked, so the
        // same tap now opens it.
        Prefs.putBoolean(main, "sp:unlock:" + firstOfType(1).getId(), true);
        tap(1);
        assertEquals(firstOfType(1).getId(), startedItemId());
    }

    @Test
    public void vipPictureOpensTheShop() {
        tap(2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DiamondShopDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newBannerDataReachesTheCarousel() {
        Banner banner = lib.getView().findViewById(R.id.banner);
        BannerData fresh = new BannerData();
        fresh.setDatas(Collections.singletonList(BannerData.Instance().getDatas().get(0)));
        // The singleton's banners are replaced by a one-item list. Posting the banner action then
        // tells the page to reload, and the carousel should end up with a single real item.
        BannerData.Instance().init(fresh);
        EventBus.getDefault().post(new DataResponseEvent("com.receive.category.banner.data"));
        LaunchDriver.idle(0);
        assertEquals(1, banner.getAdapter().getRealCount());
    }

    private CommonData firstOfType(int type) {
        // Both this and tap walk the same list in the same order, so they always point at the same
        // picture.
        for (CommonData d : pictures()) if (d.getType() == type) return d;
        throw new AssertionError();
    }
}
