/*
 * Checks the settings screen and the shading picker. The three switches write preferences that
 * other code reads: Haptics.vibrate, the palette's auto switch to the next colour in
 * ColorPickAdapter, and the library grid's hiding of finished pictures. finishPickedColour removes
 * the picked colour from a two-colour palette and records what the listener picks next;
 * libraryCountOnReturn cycles the main screen's lifecycle so the library reloads before it is
 * counted. The shading tests read and write the ShadingColors singleton and check which circle is
 * marked selected.
 */
package com.cyrilin.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.coloringbook.Views.ShadingEffectView;
import com.cyrilin.coloringbook.adapter.ColorPickAdapter;
import com.cyrilin.coloringbook.fragment.LibFragment;
import com.cyrilin.coloringbook.item.CategoryData;
import com.cyrilin.coloringbook.item.CommonData;
import com.cyrilin.coloringbook.item.ShadingColors;
import com.cyrilin.coloringbook.item.ShadingPainter;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;
import com.cyrilin.coloringbook.svg.SvgModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.ButtonDialog;
import app.dialog.PrivacyDialog;
import app.valdevo.Prefs;
import helper.Haptics;
import reward.RewardDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    /**
     * Builds one palette entry: its index, its hex colour, and whether it starts selected.
     */
    private static SvgModel.ColorItem color(int index, String hex, boolean selected) {
        SvgModel.ColorItem item = new SvgModel.ColorItem();
        item.index = index;
        item.color = hex;
        item.selected = selected;
        return item;
    }

    /** Finishes the picked colour of a two-colour palette; returns the colours picked after it. */
    private static List<String> finishPickedColour(Context context) {
        ColorPickAdapter palette = new ColorPickAdapter(context);
        // Two colours with the first selected, so removing it leaves exactly one candidate for the
        // next pick.
        palette.initColorList(new ArrayList<>(Arrays.asList(color(1, "#ff0000", true), color(2, "#00ff00", false))));
        List<String> picked = new ArrayList<>();
        // Every pick the adapter reports is recorded: with auto switch on, that is the remaining
        // "#00ff00"; with it off, the list stays empty.
        palette.addColorPickListener((hex, position, fromUser) -> picked.add(hex));
        palette.realDeletePickColor("#ff0000");
        return picked;
    }

    @After
    public void close() {
        LaunchDriver.closeAll();
    }

    /** The library grid's item count after main is paused, stopped and resumed as on a return to it. */
    private static int libraryCountOnReturn(ActivityController<? extends Activity> main) {
        // A full return cycle, pause to resume, then 100 ms for the library to reload its grid.
        main.pause().stop().restart().start().resume();
        LaunchDriver.idle(100);
        LibFragment library = LaunchDriver.page((MainActivity) main.get(), LibFragment.class);
        return ((RecyclerView) library.getView().findViewById(R.id.recycle_view)).getAdapter().getItemCount();
    }

    @Test
    public void switchesAreStoredAndTheScreensFollowThem() throws Exception {
        ActivityController<? extends Activity> main = LaunchDriver.enterMainController();
        // The first category's pictures; before anything is finished the grid shows all of them.
        List<CommonData> pictures = CategoryData.Instance().getCategories().get(0).getDatas();
        int all = libraryCountOnReturn(main);
        assertEquals(pictures.size(), all);
        // Stores a finished row for the first picture, which the hide-coloured switch removes from
        // the grid once it is on.
        OilPaintDBHelper.updatePaintingItem("completed", pictures.get(0).getId(), "1", "#ff0000", "", 100);

        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch vibration = activity.findViewById(R.id.vibrator_switch);
        Switch hideColored = activity.findViewById(R.id.coloredOpen);
        Switch autoSwitch = activity.findViewById(R.id.auto_switch_color);
        // Defaults on a fresh install: vibration on, finished pictures shown, auto switch on.
        assertTrue(vibration.isChecked());
        assertFalse(hideColored.isChecked());
        assertTrue(autoSwitch.isChecked());
        assertEquals("v1.0", ((TextView) activity.findViewById(R.id.text_version_name)).getText().toString());

        // The vibrator shadow is taken now so the vibrate call after switching can be checked
        // against it.
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals(Arrays.asList("#00ff00"), finishPickedColour(activity));

        vibration.performClick();
        hideColored.performClick();
        autoSwitch.performClick();
        // Each getBoolean default is the opposite of the value expected, so passing proves the
        // click stored the value.
        assertFalse(Prefs.getBoolean(activity, "p_vibrator_open", true));
        assertTrue(Prefs.getBoolean(activity, "p_hide_colored_open", false));
        assertFalse(Prefs.getBoolean(activity, "p_auto_switch_color", true));

        Haptics.vibrate(activity, 400L);
        // With the switch off, Haptics.vibrate starts no vibration.
        assertFalse(vibrator.isVibrating());
        assertTrue(finishPickedColour(activity).isEmpty());
        // With hide-coloured on, the finished picture drops out of the grid.
        assertEquals(all - 1, libraryCountOnReturn(main));

        // A new screen shows the stored states; switched off, the finished picture comes back.
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.vibrator_switch)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.coloredOpen)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.auto_switch_color)).isChecked());
        ((Switch) again.findViewById(R.id.coloredOpen)).performClick();
        assertEquals(all, libraryCountOnReturn(main));
        // Removes the finished row written above from the database.
        OilPaintDBHelper.deletePaintItemLike(pictures.get(0).getId());
    }

    @Test
    public void shadingChoiceIsStoredAndMarked() {
        // visible() attaches the window so the circles are laid out; the idle runs posted work
        // that fills the container.
        ActivityController<ShadingEffectActivity> controller = Robolectric.buildActivity(ShadingEffectActivity.class).setup().visible();
        ShadingEffectActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.shading_effect_container);
        List list = ShadingColors.Instance().getList();
        // One circle per ShadingPainter in the list, in list order.
        assertEquals(list.size(), container.getChildCount());

        ShadingEffectView third = (ShadingEffectView) container.getChildAt(2);
        third.performClick();
        // The saved choice is read back and matches the third painter's first and second colours.
        ShadingPainter chosen = ShadingColors.Instance().getCurrentPainter(activity);
        assertEquals(((ShadingPainter) list.get(2)).first, chosen.getFirst());
        assertEquals(((ShadingPainter) list.get(2)).second, chosen.getSecond());
        for (int i = 0; i < container.getChildCount(); i++) {
            // Exactly one circle, the clicked one, is marked.
            assertEquals(i == 2, ((ShadingEffectView) container.getChildAt(i)).isShowSelected);
        }

        activity.findViewById(R.id.shading_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownSavedShadingMarksTheFirstCircle() {
        Context context = RuntimeEnvironment.getApplication();
        // Saves a pair that no listed painter has; the picker then falls back to marking the first
        // circle only.
        ShadingColors.Instance().setShadingColors(context, "#123456", "#654321");
        ShadingEffectActivity activity = Robolectric.buildActivity(ShadingEffectActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.shading_effect_container);
        assertTrue(((ShadingEffectView) container.getChildAt(0)).isShowSelected);
        assertFalse(((ShadingEffectView) container.getChildAt(1)).isShowSelected);
    }

    @Test
    public void rowsOpenTheirScreensAndBackCloses() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.shading_effect).performClick();
        assertEquals(ShadingEffectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.privacy_policy).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        activity.findViewById(R.id.my_remove).performClick();
        // My-remove opens the RewardDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardDialog);
        activity.findViewById(R.id.relief_layout).performClick();
        Dialog relief = ShadowDialog.getLatestDialog();
        assertTrue(relief instanceof ButtonDialog && relief.isShowing());
        // Runs pending posts so the dialog's views are laid out before the touch.
        LaunchDriver.idle(0);
        // A real down and up at (1, 1) inside the okay button rather than performClick, as with
        // the press-effect buttons in the game tests; it closes the dialog.
        LaunchDriver.tap(relief.findViewById(R.id.btn_okay), 1, 1);
        assertFalse(relief.isShowing());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
