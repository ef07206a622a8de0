/*
 * Tests the colouring view OPImageViewS and SvgModel against a small inline picture. The checks
 * cover parsing with holes and inherited fills, taps that paint only regions of the picked colour,
 * restoring saved ids, the bucket fill, the hint, broken input and the encrypted picture data.
 * setUp resets the shared ColorManager to a three-colour palette and lays the view out at 100x100,
 * the same size as the SVG's viewBox, so the taps use SVG coordinates directly. Two listeners
 * record finished colours and painted-region counts for the assertions.
 */
package com.cyrilin.coloringbook.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyrilin.coloringbook.LaunchDriver;
import com.cyrilin.coloringbook.svg.ColorManager;
import com.cyrilin.coloringbook.svg.SvgModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Rules of the colouring engine: parsing, hit testing, painting and the saved ids. */
@RunWith(RobolectricTestRunner.class)
public class ColoringEngineTest {

    // A red frame with a hole (relative path), a blue square in the hole, a green <rect> and a
    // red triangle inheriting its fill from <g>.
    private static final String SVG = "<svg viewBox=\"0 0 100 100\">"
            + "<path id=\"frame\" fill=\"#F00\" d=\"M0 0 H60 V60 H0 Z m20 20 h20 v20 h-20 z\"/>"
            + "<path id=\"core\" fill=\"#0000ff\" d=\"M20 20 L40 20 L40 40 L20 40 Z\"/>"
            + "<rect id=\"grass\" fill=\"#00FF00\" x=\"0\" y=\"70\" width=\"100\" height=\"30\"/>"
            + "<g fill=\"#ff0000\"><polygon id=\"tri\" points=\"70,0 100,0 100,30\"/></g></svg>";

    /**
     * A new view is built before every test, so no painted state carries over between tests.
     */
    private OPImageViewS view;
    /**
     * Colours the view reports as finished, in the order it reports them.
     */
    private final List<String> finished = new ArrayList<>();
    /**
     * A one-element array, so the lambda in setUp can add to it; it sums the counts the progress
     * listener reports.
     */
    private final int[] painted = {0};

    @Before
    public void setUp() {
        ColorManager manager = ColorManager.getInstance();
        // ColorManager is a singleton that outlives each test, so both lists are emptied before
        // the palette is rebuilt.
        manager.colors.clear();
        manager.allColors.clear();
        String[] hex = {"#ff0000", "#0000ff", "#00ff00"};
        for (int i = 0; i < hex.length; i++) {
            SvgModel.ColorItem item = new SvgModel.ColorItem();
            // Indices run from 1, so red is item 1, blue item 2 and green item 3.
            item.index = i + 1;
            item.color = hex[i];
            manager.colors.add(item);
            // The same item objects go into both lists, so a change made through one list shows in
            // the other.
            manager.allColors.add(item);
        }
        view = new OPImageViewS(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        view.setColorFinishedListener(finished::add);
        view.setPaintProgressListener(n -> painted[0] += n);
    }

    /**
     * Hands the SVG to the view and returns the load code from its callback: 0 on success, and -1
     * or -2 for the broken inputs in the last test.
     */
    private int load(String svg, String filledIds, String pick) throws InterruptedException {
        Integer[] code = {null};
        view.setInputStream(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), false, filledIds, pick,
                (c, s) -> code[0] = c);
        // The loop polls at most 500 times at 5 ms each, about 2.5 s. If the callback never fires,
        // code[0] stays null and unboxing it on return throws a NullPointerException, which fails
        // the test.
        for (int i = 0; i < 500 && code[0] == null; i++) {
            Thread.sleep(5);
            // Sleeping leaves time for any background work, and idling the main looper delivers
            // whatever was posted to it, such as the callback.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return code[0];
    }

    @Test
    public void parsesRegionsWithHolesRectsAndGroupFills() throws Exception {
        SvgModel model = SvgModel.parse(new ByteArrayInputStream(SVG.getBytes(StandardCharsets.UTF_8)));
        assertEquals(100f, model.width, 0f);
        assertEquals(4, model.shapes.size());
        SvgModel.Shape frame = model.shapes.get(0);
        assertEquals("#ff0000", frame.fill);
        // The relative "m20 20" subpath makes a second polygon, which is the hole inside the
        // frame.
        assertEquals(2, frame.polygons.size());
        assertTrue(frame.contains(10, 10));
        // The hole spans 20 to 40 on both axes, so (30,30) falls in it and not in the frame.
        assertFalse("the hole is not part of the frame", frame.contains(30, 30));
        assertTrue(model.shapes.get(1).contains(30, 30));
        assertEquals("#00ff00", model.shapes.get(2).fill);
        assertTrue(model.shapes.get(2).contains(50, 85));
        // The polygon has no fill of its own and takes red from the enclosing <g>.
        assertEquals("#ff0000", model.shapes.get(3).fill);
        assertTrue(model.shapes.get(3).contains(95, 5));
        // The triangle's slanted edge is y = x - 70. At x = 75 it reaches only y = 5, so (75,25)
        // lies outside while (95,5) lies inside.
        assertFalse(model.shapes.get(3).contains(75, 25));
    }

    @Test
    public void tapPaintsOnlyRegionsOfThePickedColourAndKeepsTheOrder() throws Exception {
        // The pick is given in upper case, while the palette holds lower-case colours.
        assertEquals(0, load(SVG, "", "#0000FF"));
        assertEquals(4, view.getAllPathCount());
        // The frame is red and blue is picked, so this tap paints nothing.
        LaunchDriver.tap(view, 10, 10);    // red frame, blue picked
        assertEquals("", view.getFilledIds());
        LaunchDriver.tap(view, 30, 30);    // blue core, drawn over the frame's hole
        assertEquals("core", view.getFilledIds());
        assertEquals(1, painted[0]);
        // The core is the only blue region, so painting it finishes blue.
        assertEquals("[#0000ff]", finished.toString());
        view.switchPickColor("#ff0000");
        LaunchDriver.tap(view, 95, 5);
        LaunchDriver.tap(view, 10, 10);
        LaunchDriver.tap(view, 10, 10);    // painting twice counts once
        // Ids are kept in the order they were painted. A second tap on the frame adds no second
        // entry.
        assertEquals("core,tri,frame", view.getFilledIds());
        // Colours appear in the order they were finished: blue after the core, then red after the
        // triangle and the frame.
        assertEquals("#0000ff,#ff0000", view.getAllSortColor());
        // Three of the four regions are painted, which gives 75.
        assertEquals(75, view.getColorPercent());
        assertEquals(1, view.getColorsNotPaint());
        // Finishing red leaves no picked colour.
        assertFalse(view.hasPickColor());
    }

    @Test
    public void restoresSavedIdsDropsUnknownOnesAndTheBucketFillsTheColour() throws Exception {
        // "nope" matches no region and is dropped, while the order of the others is kept.
        assertEquals(0, load(SVG, "grass,nope,core", "#ff0000"));
        assertEquals("grass,core", view.getFilledIds());
        assertEquals(2, view.getPaintedPathCount());
        // finished colours leave the palette at load time, the others stay
        assertEquals(1, ColorManager.getInstance().colors.size());
        // allColors index 1 is the blue item, the one with index 2.
        assertTrue(ColorManager.getInstance().allColors.get(1).finished);
        // The bucket paints every remaining red region, the frame and then the triangle.
        view.drawColor();
        assertEquals("grass,core,frame,tri", view.getFilledIds());
        // Only the bucket's two regions are counted. Ids restored at load time never reached the
        // progress listener.
        assertEquals(2, painted[0]);
        // All four regions are painted, which gives 100.
        assertEquals(100, view.getColorPercent());
        assertEquals(0, view.getColorsNotPaint());
    }

    @Test
    public void hintBringsAnEmptyRegionOfThePickedColourToTheMiddle() throws Exception {
        assertEquals(0, load(SVG, "", "#ff0000"));
        view.findMask();
        // Left in place, (50,50) would hit the frame. After the hint it lands on the triangle, the
        // red region findMask brought to the middle.
        LaunchDriver.tap(view, 50, 50);
        assertEquals("tri", view.getFilledIds());
    }

    @Test
    public void pictureDataDecryptsOnlyUntouchedAndForItsOwnItem() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        java.io.File file = new java.io.File(context.getCacheDir(), "2.data");
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(
                context.getAssets().open("items/96a3b01/data.zip"))) {
            // Entries are skipped until one ends in "2.data". If none does, getNextEntry returns
            // null and the loop throws.
            while (!zip.getNextEntry().getName().endsWith("2.data")) {
                zip.closeEntry();
            }
            java.nio.file.Files.copy(zip, file.toPath());
        }
        ByteArrayInputStream svg = app.valdevo.AssetReader.decryptData(context, "pl", "96a3b01", file.getPath());
        assertTrue(new String(svg.readAllBytes(), StandardCharsets.UTF_8).startsWith("<svg"));
        // the copy kept for the replay opens under its own key
        String replay = common.AppUtils.getPaintPath(context, "96a3b01");
        // The replay copy opens only under "pvf" and not under "pl", so each key reads only its
        // own copy.
        assertTrue(app.valdevo.AssetReader.openSvgStream(context, "pvf", "96a3b01", replay) != null);
        assertTrue(app.valdevo.AssetReader.openSvgStream(context, "pl", "96a3b01", replay) == null);
        // The same file under a different item id does not decrypt.
        assertTrue(app.valdevo.AssetReader.decryptData(context, "pl", "a2ef402", file.getPath()) == null);
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        // Flipping one bit in the middle of the file makes decryptData return null, so any change
        // to the bytes is rejected.
        bytes[bytes.length / 2] ^= 1;
        java.nio.file.Files.write(file.toPath(), bytes);
        assertTrue(app.valdevo.AssetReader.decryptData(context, "pl", "96a3b01", file.getPath()) == null);
    }

    @Test
    public void brokenDataAsksForARetryAndAnEmptyPictureGivesUp() throws Exception {
        // A path cut off in the middle asks for a retry with -1. A well-formed SVG with no shapes
        // gives -2.
        assertEquals(-1, load("<svg viewBox=\"0 0 10 10\"><path d=\"M0 0 L", "", ""));
        assertEquals(-2, load("<svg viewBox=\"0 0 10 10\"></svg>", "", ""));
    }
}
