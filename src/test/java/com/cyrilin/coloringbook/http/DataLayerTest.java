/*
 * Tests the startup loaders. With the content server up they fill BannerData and CategoryData and
 * cache both to files; with it down the library falls back to bundled assets while failure events
 * are posted and the loaders are queued. Events is registered on the default EventBus for each
 * test. It records every DataResponseEvent and counts down a latch, for every event or only the
 * awaited action, so a test can block until the expected number arrives. setUp resets both data
 * singletons, so no data carries over from another test.
 */
package com.cyrilin.coloringbook.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyrilin.coloringbook.LaunchDriver;
import com.cyrilin.coloringbook.MainActivity;
import com.cyrilin.coloringbook.StartupTask;
import com.cyrilin.coloringbook.item.BannerData;
import com.cyrilin.coloringbook.item.CategoryData;
import com.cyrilin.coloringbook.item.CommonData;
import com.cyrilin.coloringbook.item.DataResponseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.ContentServer;

/** The registered DataLoaders fill the library data from the content server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    public static class Events {
        final List<DataResponseEvent> events = new ArrayList<>();
        /**
         * The latch starts at zero, so await returns at once until a test sets its own latch.
         */
        CountDownLatch latch = new CountDownLatch(0);
        String awaited;

        @Subscribe
        public synchronized void on(DataResponseEvent event) {
            events.add(event);
            // With awaited null every event counts down; otherwise only the named action does,
            // while every event is still recorded.
            if (awaited == null || awaited.equals(event.getAction())) latch.countDown();
        }
    }

    private final Events events = new Events();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BannerData.Instance().init(new BannerData());
        CategoryData.Instance().init(new CategoryData());
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private void runStartup(int expected) throws InterruptedException {
        events.latch = new CountDownLatch(expected);
        // The startup task runs on the test thread. The latch then waits up to 20 s for the
        // expected number of events.
        new StartupTask(0).run();
        assertTrue("events arrive", events.latch.await(20, TimeUnit.SECONDS));
    }

    private static boolean hasItem(String id) {
        for (CategoryData.Category category : CategoryData.Instance().getCategories()) {
            for (CommonData data : category.getDatas()) {
                if (id.equals(data.getId())) return true;
            }
        }
        return false;
    }

    @Test
    public void startupFillsListsFromServerAndCaches() throws Exception {
        ContentServer.start();
        // Two events are expected: one for the categories and one for the banners.
        runStartup(2);

        List<String> actions = new ArrayList<>();
        for (DataResponseEvent e : events.events) actions.add(e.getAction());
        assertTrue(actions.contains("com.receive.category.data"));
        assertTrue(actions.contains("com.receive.category.banner.data"));
        assertEquals(4, BannerData.Instance().getDatas().size());
        assertEquals("2", BannerData.Instance().getVersion());
        assertTrue("server-only picture", hasItem("5f0c101"));
        // A source of 0 marks the categories as coming from the server; the fallback test expects
        // 1.
        assertEquals(0, CategoryData.Instance().getSrc());
        // Both lists are cached under the app's files directory, with the file names as spelled
        // here.
        assertTrue(app.getFileStreamPath("libBannerData.dat").isFile());
        assertTrue(app.getFileStreamPath("libCategroyData.dat").isFile());
    }

    @Test
    public void serverDownPostsFailureQueuesLoadersAndTheLibraryComesFromBundledAssets() throws Exception {
        ContentServer.start();
        ContentServer.stop();
        events.awaited = "com.receive.data.fail";
        // Only the two "com.receive.data.fail" events count down this latch. Other events are
        // recorded but not counted.
        events.latch = new CountDownLatch(2);
        try {
            MainActivity main = LaunchDriver.enterMain();
            // Version "1" with three banners is the bundled data, already in place when the main
            // screen opens.
            assertEquals("1", BannerData.Instance().getVersion());
            assertEquals(3, BannerData.Instance().getDatas().size());
            assertEquals(1, CategoryData.Instance().getSrc());
            assertTrue(hasItem("96a3b01"));
            // Idling past the 3 s delay lets the main screen's server load start and fail.
            LaunchDriver.idle(3100);
            assertTrue("failure events", events.latch.await(20, TimeUnit.SECONDS));
            assertTrue(DataRegistry.getInstance().failedLoaders.size() >= 2);
            // No cache file is written when the server is down, and the bundled version stays.
            assertFalse(app.getFileStreamPath("libBannerData.dat").exists());
            assertEquals("1", BannerData.Instance().getVersion());
        } finally {
            // The activities are closed even when an assertion fails.
            LaunchDriver.closeAll();
        }
    }
}
