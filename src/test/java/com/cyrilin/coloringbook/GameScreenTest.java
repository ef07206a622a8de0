/*
 * Drives the colouring screen end to end under Robolectric with native graphics, so regions and
 * screenshots are really drawn. Each test opens GameActivity with an item-id extra and waits until
 * the loading frame is gone. It then acts through touches on the canvas, palette clicks and button
 * presses, and checks the canvas, the ColorManager palette, the UserAssetsBox counts and the saved
 * OilPaintDBHelper row. These are shared singletons, so tests either set a count to a known value
 * first or check it against the value read at the start.
 */
package com.cyrilin.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.coloringbook.Views.OPImageViewS;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.orm.PaintingStatusItem;
import com.cyrilin.coloringbook.orm.UserAssetsBox;
import com.cyrilin.coloringbook.svg.ColorManager;
import com.cyrilin.coloringbook.svg.SvgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.DoubleRewardDialog;
import app.dialog.NativeAdDialog;
import server.ContentServer;

/** The colouring screen opened as the library opens it: an Intent with the item id. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameScreenTest {
    private static final String HOUSE = "96a3b01";   // bundled: assets/items/96a3b01/data.zip
    private static final String BOAT = "5f0c101";    // only on the content server
    /**
     * The palette order the bundled HOUSE data gives, as checked in the first test; pickSwatch
     * positions 0 to 3 map to RED, YELLOW, BLUE and GREEN in this order.
     */
    private static final String RED = "#e53935", YELLOW = "#fdd835", BLUE = "#1e88e5", GREEN = "#43a047";

    /**
     * setup() runs create, start and resume, so the screen is live but the picture may still be
     * loading in the background.
     */
    private static GameActivity open(String itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("itemId", itemId);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /** Lets background threads and the main looper run until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        // Each pass sleeps 4 ms of real time so worker threads can move on, then runs 20 ms of
        // looper time; t counts looper time, so a 30000 ms budget means at most 1500 passes. The
        // last check is returned, so callers may assert on it or ignore it.
        for (long t = 0; t < ms && !condition.getAsBoolean(); t += 20) {
            Thread.sleep(4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    private static GameActivity openRendered(String itemId) throws InterruptedException {
        GameActivity activity = open(itemId);
        // The loading frame reaching GONE is taken as the end of rendering; without it the test
        // fails after 30 s of looper time.
        assertTrue("rendered", waitFor(() -> activity.findViewById(R.id.paint_loading_fl).getVisibility() == View.GONE, 30000));
        // The condition never holds, so this simply runs the looper and threads for the whole 1000
        // ms.
        waitFor(() -> false, 1000);     // buttons bound, ad job started
        return activity;
    }

    /** A finger down and up in the middle of a laid-out view (the press-effect buttons act on up). */
    private static void press(View view) throws InterruptedException {
        // A view that is not yet laid out has zero size, and the tap would land at its corner;
        // after 1 s the tap is sent anyway.
        waitFor(() -> view.getWidth() > 0, 1000);
        LaunchDriver.tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Taps the canvas at a point of the 200 x 200 picture, fitted as after a reset. */
    private static void tapPicture(OPImageViewS view, float x, float y) {
        // The picture is fitted by the view's shorter side and centred. For a 1080 x 1500 view the
        // scale is 5.4 and the vertical offset is (1500 - 1080) / 2 = 210, so picture point (100,
        // 75) is tapped at (540, 615).
        float scale = Math.min(view.getWidth(), view.getHeight()) / 200f;
        LaunchDriver.tap(view, (view.getWidth() - 200 * scale) / 2 + x * scale, (view.getHeight() - 200 * scale) / 2 + y * scale);
    }

    private static void pickSwatch(GameActivity activity, int position) {
        RecyclerView palette = activity.findViewById(R.id.color_picker_rv);
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so only
        // swatches on screen can be picked.
        palette.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reduces the colour items to their hex strings so that whole palettes compare with
     * assertEquals.
     */
    private static List<String> colors(List<SvgModel.ColorItem> items) {
        List<String> out = new ArrayList<>();
        for (SvgModel.ColorItem item : items) out.add(item.color);
        return out;
    }

    @Test
    public void bundledPictureRendersWithThePaletteOfItsData() throws Exception {
        GameActivity activity = openRendered(HOUSE);
        // allColors is the full palette from the data, and the adapter shows all four swatches
        // while nothing is finished.
        assertEquals(Arrays.asList(RED, YELLOW, BLUE, GREEN), colors(ColorManager.getInstance().allColors));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.color_picker_rv)).getAdapter().getItemCount());
        assertEquals(7, activity.mOPImageView.getAllPathCount());
        assertEquals(RED, activity.mOPImageView.getPickColor());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.pb_loading)).getProgress());
    }

    @Test
    public void serverPictureDownloadsAndAMissingOneFailsWithItsToast() throws Exception {
        // BOAT exists only on the content server, so the server must run before the screen asks
        // for it.
        ContentServer.start();
        GameActivity activity = openRendered(BOAT);
        assertEquals(5, activity.mOPImageView.getAllPathCount());
        // The percentage label has the form "100 % ", with its trailing space, once the download
        // completes.
        assertEquals("100 % ", ((TextView) activity.findViewById(R.id.tv_loading_per)).getText().toString());

        // For an id the server cannot supply, the screen finishes itself and shows the
        // svg_download_fail6 toast.
        GameActivity missing = open("0000000");
        assertTrue(waitFor(missing::isFinishing, 30000));
        assertEquals(missing.getString(R.string.svg_download_fail6), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedColourPaintsItsRegionsAndAFinishedColourLeavesThePalette() throws Exception {
        GameActivity activity = openRendered(HOUSE);
        OPImageViewS canvas = activity.mOPImageView;
        pickSwatch(activity, 3);
        assertEquals(GREEN, canvas.getPickColor());
        tapPicture(canvas, 100, 75);                 // the red roof
        // A tap on a region of a colour other than the picked one fills nothing, so the filled-id
        // list stays empty.
        assertEquals("", canvas.getFilledIds());
        tapPicture(canvas, 100, 180);                // the green ground, its only region
        assertEquals("ground", canvas.getFilledIds());
        // The finish progress rises by one for each filled region: one of the seven here.
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.finish_progress)).getProgress());
        // The finished colour leaves the palette after a delay, so the looper runs one more second
        // before colors is compared with allColors.
        waitFor(() -> false, 1000);
        assertEquals(Arrays.asList(RED, YELLOW, BLUE), colors(ColorManager.getInstance().colors));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.color_picker_rv)).getAdapter().getItemCount());
        assertEquals("the next colour is picked", BLUE, canvas.getPickColor());

        pickSwatch(activity, 0);
        // After switching back to RED, the door is filled so that the screenshot below shows both
        // a finished and a partly done colour.
        tapPicture(canvas, 110, 140);                // the red door
        waitFor(() -> false, 500);
        View root = activity.getWindow().getDecorView();
        // The decor view is drawn into a bitmap of its own size and written as a PNG under
        // target/screens, which is what LaunchDriver.screenshot does with an absolute path.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screens/game_colouring.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void hintAndBucketSpendTheirCountsAndAnAdRefillsAnEmptyBucket() throws Exception {
        GameActivity activity = openRendered(HOUSE);
        OPImageViewS canvas = activity.mOPImageView;
        // updateHint and updateBucket add a delta, so adding the target minus the current count
        // sets hints to exactly 2 and buckets to 1.
        UserAssetsBox.updateHint(2 - UserAssetsBox.getUserAssets().getHint());
        UserAssetsBox.updateBucket(1 - UserAssetsBox.getUserAssets().getBucket());
        pickSwatch(activity, 2);                     // blue: the two windows

        // The hint button spends one hint (2 to 1) and its label shows the remaining count.
        press(activity.findViewById(R.id.tip3_fl));
        assertEquals(1, UserAssetsBox.getUserAssets().getHint());
        assertEquals("1", ((TextView) activity.findViewById(R.id.find_mask_text)).getText().toString());
        LaunchDriver.tap(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f);   // the hint is brought to the middle
        // Filled ids are kept in fill order and joined by commas.
        assertEquals("win2", canvas.getFilledIds());

        press(activity.findViewById(R.id.bucket_layout));
        // The bucket fills every remaining region of the picked colour, here win1 after win2, and
        // spends the only bucket.
        assertEquals("win2,win1", canvas.getFilledIds());
        assertEquals(0, UserAssetsBox.getUserAssets().getBucket());

        // With no bucket left, the same press opens the DoubleRewardDialog; pressing its ad
        // container plays the rewarded ad, whose credit comes back asynchronously, hence the wait
        // of up to 8 s.
        press(activity.findViewById(R.id.bucket_layout));
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertTrue(exchange instanceof DoubleRewardDialog && exchange.isShowing());
        press(exchange.findViewById(R.id.top_ad_container));
        assertTrue("the rewarded ad credits a bucket",
                waitFor(() -> UserAssetsBox.getUserAssets().getBucket() == 1, 8000));
    }

    @Test
    public void passingHalfwayOpensTheProgressRewardWhichCreditsThreeHints() throws Exception {
        GameActivity activity = openRendered(HOUSE);
        int hints = UserAssetsBox.getUserAssets().getHint();
        // Two buckets cover two colours: the picture starts on RED, so the first press fills roof
        // and door, and after picking BLUE the second fills both windows. That makes 4 of 7
        // regions, past half.
        UserAssetsBox.updateBucket(2);
        press(activity.findViewById(R.id.bucket_layout));               // red: roof and door
        pickSwatch(activity, 2);
        press(activity.findViewById(R.id.bucket_layout));               // blue: both windows, 4 of 7
        // Once the reward dialog is open, the progress-reward marker is INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_reward).getVisibility());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof app.dialog.ExitDialog && reward.isShowing());
        press(reward.findViewById(R.id.exit));
        // The reward is checked against the hint count read at the start: exactly three more.
        assertTrue(waitFor(() -> UserAssetsBox.getUserAssets().getHint() == hints + 3, 8000));
    }

    @Test
    public void leavingThroughTheExitDialogSavesAndReopeningRestores() throws Exception {
        GameActivity activity = openRendered(HOUSE);
        pickSwatch(activity, 3);
        // The ground is GREEN's only region, so this finishes GREEN and, after the delay, moves
        // the pick to BLUE.
        tapPicture(activity.mOPImageView, 100, 180);
        waitFor(() -> false, 1000);
        String pick = activity.mOPImageView.getPickColor();
        assertEquals(BLUE, pick);

        // Back opens a NativeAdDialog rather than leaving at once; its positive button saves the
        // painting and finishes the screen.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof NativeAdDialog && exit.isShowing());
        press(exit.findViewById(R.id.positiveButton));
        assertTrue(waitFor(activity::isFinishing, 8000));
        // The saved row holds both the filled ids and the picked colour.
        PaintingStatusItem saved = OilPaintDBHelper.queryPaintingItem(HOUSE);
        assertEquals("ground", saved.getFilledIds());
        assertEquals(BLUE, saved.getPickColor());

        // A fresh screen restores from that row: the filled region, the pick and a palette without
        // the finished GREEN.
        GameActivity again = openRendered(HOUSE);
        assertEquals("ground", again.mOPImageView.getFilledIds());
        assertEquals(BLUE, again.mOPImageView.getPickColor());
        assertEquals(Arrays.asList(RED, YELLOW, BLUE), colors(ColorManager.getInstance().colors));
    }
}
