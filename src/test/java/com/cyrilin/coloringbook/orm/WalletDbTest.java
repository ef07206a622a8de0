/*
 * Checks two stores kept in the app's database under Robolectric. One test applies signed deltas
 * to each asset total and reads the row back. The other writes one picture's row through both
 * forms of updatePaintingItem, finds it by id and by status, moves it from the in-progress list to
 * the completed list, and deletes it.
 */
package com.cyrilin.coloringbook.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The wallet's totals and a picture's progress row, stored in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class WalletDbTest {

    @Test
    public void updatesReturnTheNewTotals() {
        // Each update adds its delta and returns the new total, so from an empty store hints go 0
        // + 3 = 3, then 3 - 1 = 2.
        assertEquals(3, UserAssetsBox.updateHint(3));
        assertEquals(2, UserAssetsBox.updateHint(-1));
        assertEquals(1, UserAssetsBox.updateBucket(1));
        assertEquals(5, UserAssetsBox.updateDiamond(5));
        assertEquals(2, UserAssetsBox.updateDiamond(-3));
        assertEquals(7, UserAssetsBox.updateGold(7));
        UserAssets assets = UserAssetsBox.getUserAssets();
        assertEquals(2, assets.getHint());
        assertEquals(1, assets.getBucket());
        assertEquals(2, assets.getDiamond());
        assertEquals(7, assets.getGold());
    }

    @Test
    public void progressRowRoundTrip() {
        // All three writes land on one row for the picture id, and the later version write keeps
        // the progress fields written before it.
        OilPaintDBHelper.updatePaintingItem("loaded_data", "96a3b01", "1");
        OilPaintDBHelper.updatePaintingItem("inprogress", "96a3b01", "1,2", "#ff0000", "#ff0000,#00ff00", 40);
        OilPaintDBHelper.updatePaintingItem("loaded_data", "96a3b01", "2");
        PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem("96a3b01");
        assertEquals("inprogress", item.getStatus());
        assertEquals("1,2", item.getFilledIds());
        assertEquals("#ff0000", item.getPickColor());
        assertEquals("#ff0000,#00ff00", item.getAllSortColor());
        assertEquals(40, item.getPercent());
        assertEquals("2", item.getVersion());
        assertEquals(1, OilPaintDBHelper.getInProgressList().size());
        // The two-argument form also matches the status, so an in-progress row is not found as
        // completed.
        assertNull(OilPaintDBHelper.queryPaintingItem("completed", "96a3b01"));

        OilPaintDBHelper.updatePaintingItem("completed", "96a3b01", "1,2,3", "#00ff00", "#ff0000,#00ff00", 100);
        List<PaintingStatusItem> completed = OilPaintDBHelper.getCompletedList();
        assertEquals(1, completed.size());
        assertEquals(0, OilPaintDBHelper.getInProgressList().size());
        assertEquals(100, OilPaintDBHelper.queryPaintingItem("completed", "96a3b01").getPercent());

        OilPaintDBHelper.deletePaintItemLike("96a3b01");
        assertNull(OilPaintDBHelper.queryPaintingItem("96a3b01"));
    }
}
