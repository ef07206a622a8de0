/*
 * Tests the More page and how the content server feeds it. With the server up, its two-app list
 * replaces the bundled one and each row's icon is downloaded. With the server stopped, the bundled
 * list stays and clicking a row loads its link into the page's tracker WebView. open() goes
 * through the bottom navigation the way a user would, so the ViewPager and the fragment lifecycle
 * are exercised. tearDown closes the activities and stops the server, so neither is left running
 * for the next test.
 */
package com.cyrilin.coloringbook.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrilin.coloringbook.LaunchDriver;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.adapter.MoreListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ContentServer;

/** The More page lists the bundled 3.json; the content server's list replaces it. */
@RunWith(RobolectricTestRunner.class)
public class MorePageTest {
    /**
     * Set by open() and used afterwards to find the list and the tracker WebView.
     */
    private MoreAppsFragment fragment;

    @After
    public void tearDown() {
        LaunchDriver.closeAll();
        ContentServer.stop();
    }

    /** The main screen's More page, as the bottom navigation shows it. */
    private MoreListAdapter open() throws Exception {
        AppCompatActivity main = LaunchDriver.enterMain();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        fragment = LaunchDriver.page(main, MoreAppsFragment.class);
        return (MoreListAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.working_top_list)).getAdapter();
    }

    private static List<String> names(MoreListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    /** Runs the main looper until the adapter holds count rows or 10 s pass. */
    private static void waitForRows(MoreListAdapter adapter, int count) throws InterruptedException {
        // The wait allows at most 200 rounds of 50 ms. It never fails on its own; the caller's
        // assertion reports a wrong row count.
        for (int i = 0; i < 200 && adapter.getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The centre pixel of the image a row's icon shows. */
    private static int iconCentre(RecyclerView list, int row) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.more_icon);
        // This reads the drawable as a bitmap, so it works only once the row's icon holds a
        // BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServersListReplacesTheBundledOneWithItsIcons() throws Exception {
        ContentServer.start();
        MoreListAdapter adapter = open();
        waitForRows(adapter, 2);
        assertEquals(Arrays.asList("Paint More", "Puzzle Time"), names(adapter));

        RecyclerView list = fragment.getView().findViewById(R.id.working_top_list);
        // The list is measured and laid out by hand at 640x960, so its rows exist as child views
        // that can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 640, 960);
        // more/icon1.png is a blue disc, more/icon2.png a green one; the holder is neither.
        for (int i = 0; i < 200 && (iconCentre(list, 0) != 0xff1e88e5 || iconCentre(list, 1) != 0xff43a047); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0xff1e88e5, iconCentre(list, 0));
        assertEquals(0xff43a047, iconCentre(list, 1));
    }

    @Test
    public void serverDownKeepsTheBundledListAndAnItemOpensItsLink() throws Exception {
        ContentServer.start();
        // Starting and then stopping the server leaves nothing listening, so the page's request
        // fails.
        ContentServer.stop();
        MoreListAdapter adapter = open();
        // Half a second gives the failed request time to return, and idling the looper then
        // delivers its result to the page.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The bundled 3.json without the app's own entry.
        assertEquals(Arrays.asList("Paint More"), names(adapter));

        RecyclerView list = fragment.getView().findViewById(R.id.working_top_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 640, 960);
        list.getChildAt(0).performClick();
        WebView tracker = fragment.getView().findViewById(R.id.tracker);
        // The click loads the item's URL, with "{mt_gaid}" replaced by AppUtils.advertisingId,
        // into the tracker.
        assertEquals(adapter.getItem(0).getUrl().replace("{mt_gaid}", common.AppUtils.advertisingId),
                shadowOf(tracker).getLastLoadedUrl());

        // a list that arrives once the page is gone is dropped
        LaunchDriver.closeAll();
        // The page's views are gone by now. This call must return without throwing, which is all
        // the test checks here.
        new MoreRequestCallback(fragment).success("[]");
    }
}
