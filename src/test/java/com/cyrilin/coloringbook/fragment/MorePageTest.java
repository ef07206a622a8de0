package com.cyrilin.coloringbook.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.adapter.MoreListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MorePageTest {
    private SettingFragment fragment;

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private MoreListAdapter open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new SettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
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
        for (int i = 0; i < 200 && adapter.getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bundledListThenTheServersList() throws Exception {
        ContentServer.start();
        MoreListAdapter adapter = open();
        // The bundled 3.json without the app's own entry.
        assertEquals(Arrays.asList("Paint More"), names(adapter));

        waitForRows(adapter, 2);
        assertEquals(Arrays.asList("Paint More", "Puzzle Time"), names(adapter));
    }

    @Test
    public void serverDownKeepsTheBundledListAndAnItemOpensItsLink() throws Exception {
        ContentServer.start();
        ContentServer.stop();
        MoreListAdapter adapter = open();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Paint More"), names(adapter));

        RecyclerView list = fragment.getView().findViewById(R.id.working_top_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 640, 960);
        list.getChildAt(0).performClick();
        WebView tracker = fragment.getView().findViewById(R.id.tracker);
        assertEquals(adapter.getItem(0).getUrl().replace("{mt_gaid}", common.AppUtils.advertisingId),
                shadowOf(tracker).getLastLoadedUrl());
    }
}
