/*
 * Tests the My Art page against the paint database. Rows saved through OilPaintDBHelper appear
 * under the tab for their state: in-progress rows show a percentage and completed rows a completed
 * mark. The cell's dialog deletes a picture from both the database and the list. setUp empties the
 * table with the "%" pattern, so every test starts with no saved pictures. layout() idles the main
 * looper and measures the list by hand after each click, so there are laid-out child cells to
 * inspect.
 */
package com.cyrilin.coloringbook.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrilin.coloringbook.LaunchDriver;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ArtDialog;

/** My Art's tabs list the database's pictures; a cell's dialog deletes. */
@RunWith(RobolectricTestRunner.class)
public class MyArtPageTest {
    private MyArtFragment fragment;

    @Before
    public void setUp() {
        OilPaintDBHelper.init(RuntimeEnvironment.getApplication());
        // "%" is passed as a LIKE pattern, matching every saved item.
        OilPaintDBHelper.deletePaintItemLike("%");
    }

    @After
    public void close() {
        LaunchDriver.closeAll();
    }

    /** The main screen's My Art page, as the bottom navigation shows it. */
    private void open() throws Exception {
        AppCompatActivity main = LaunchDriver.enterMain();
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        // Child 2 of the bottom navigation is My Art, and the pager should move to page 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        fragment = LaunchDriver.page(main, MyArtFragment.class);
        layout();
    }

    /**
     * Idling first lets the adapter take in any new data. The list is then given a fixed 640x960
     * size so its cells are laid out.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 640, 960);
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.work_list);
    }

    /**
     * Every tab click is followed by a layout, so the list reflects the new tab before any
     * assertion.
     */
    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        layout();
    }

    @Test
    public void savedPicturesAppearUnderTheirTabsAndDeleteRemovesThem() throws Exception {
        // The last argument is the percentage, so this row should read "40%" and the next 100
        // should count as completed.
        OilPaintDBHelper.updatePaintingItem("inprogress", "myart_a", "1,2", "#ff0000", "", 40);
        OilPaintDBHelper.updatePaintingItem("completed", "myart_b", "1,2,3", "#00ff00", "", 100);
        open();

        RecyclerView list = list();
        // The page opens on the in-progress tab, which lists only myart_a.
        assertEquals(1, list.getAdapter().getItemCount());
        View cell = list.getChildAt(0);
        TextView percent = cell.findViewById(R.id.tvPercent);
        assertEquals("40%", percent.getText().toString());
        assertEquals(View.GONE, cell.findViewById(R.id.ivCompleted).getVisibility());

        click(R.id.tab_completed);
        assertEquals(1, list.getAdapter().getItemCount());
        cell = list.getChildAt(0);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.ivCompleted).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.tvPercent).getVisibility());

        cell.findViewById(R.id.paint_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ArtDialog);
        dialog.findViewById(R.id.art_delete).performClick();
        layout();
        // The delete removes the row from the database and from the list, and leaves myart_a
        // alone.
        assertNull(OilPaintDBHelper.queryPaintingItem("myart_b"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(OilPaintDBHelper.queryPaintingItem("myart_a") != null);

        // deleting the first row binds the next picture, at 0 %, into its recycled cell
        OilPaintDBHelper.updatePaintingItem("inprogress", "myart_c", "1", "#ff0000", "", 0);
        // The short sleep separates the two saves in time. myart_a is saved last and is expected
        // in the first row that the delete then removes, leaving myart_c at 0%.
        Thread.sleep(5);
        OilPaintDBHelper.updatePaintingItem("inprogress", "myart_a", "1,2", "#ff0000", "", 40);
        click(R.id.tab_progress);
        list.getChildAt(0).findViewById(R.id.paint_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.art_delete).performClick();
        layout();
        // The recycled cell must show the new row's 0%, not the 40% left over from the deleted
        // row.
        assertEquals("0%", ((TextView) list.getChildAt(0).findViewById(R.id.tvPercent)).getText().toString());
    }

    @Test
    public void emptyTabShowsThePlaceholder() throws Exception {
        open();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.work_placeholder).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        // The favorites tab is empty as well and shows the same placeholder.
        click(R.id.tab_favorites);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.work_placeholder).getVisibility());
    }

    @Test
    public void tappingARowGoneFromTheDatabaseDropsItWithoutTheDialog() throws Exception {
        OilPaintDBHelper.updatePaintingItem("inprogress", "myart_gone", "1", "#ff0000", "", 10);
        open();
        View cell = list().getChildAt(0);
        // The cell stays bound while its row is deleted underneath it, so the tap finds nothing
        // and must not open the dialog.
        OilPaintDBHelper.deletePaintItemLike("myart_gone");
        cell.findViewById(R.id.paint_iv).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
