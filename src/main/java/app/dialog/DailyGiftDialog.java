/*
 * Shows the daily gift, whose reward depends on a streak stored under "df:day" as
 * "<day>_<streak>"; advanceDayCounter moves that streak through 1, 2, 3 and back to 1, once per
 * new day. onCreate turns the streak into a reward type and quantity, keeps it and a doubled copy
 * in items, shows the first on the reward view, and wires two claim views. Each claim view is
 * hidden once its own preference holds today's date. showRewardDialog shows a chosen reward in a
 * RewardListDialog whose dismissal goes to GiftDismissCallback.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrilin.coloringbook.sign.AssetsItem;

import java.util.ArrayList;

import app.valdevo.Prefs;
import app.callback.DialogCloseListener;
import common.AppUtils;

public final class DailyGiftDialog extends BaseDialog {
    public final Activity activity;

    public DailyGiftDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public TextView label;
    public FrameLayout container;
    /**
     * Rebuilt on every onCreate: cleared, then filled with the base reward at index 0 and its
     * doubled copy at index 1.
     */
    public final ArrayList<AssetsItem> items = new ArrayList<>();
    public DialogCloseListener dailyListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558509);
        setCancelable(true);
        ArrayList<AssetsItem> items = this.items;
        items.clear();
        Context context = this.activity;
        // "df:day" is stored as "<day>_<streak>"
        String stored = Prefs.getString(context, "df:day", "NONE");
        // With no stored value the streak counts as 1; otherwise the number after the underscore
        // is parsed, e.g. "<day>_3" gives 3.
        int streak;
        if (!"NONE".equals(stored)) {
            streak = Integer.parseInt(stored.split("_")[1]);
        } else {
            streak = 1;
        }
        int type;
        int quantity;
        // Streak 1 gives type 1 ×2, streak 2 gives type 2 ×1, streak 3 gives type 3 ×1, and any
        // other value falls back to type 1 ×2. In that fallback the type 3 set on the way is
        // overwritten.
        if (streak != 1) {
            if (streak == 2) {
                quantity = 1;
                type = 2;
            } else {
                type = 3;
                if (streak == 3) {
                    quantity = 1;
                } else {
                    type = 1;
                    quantity = 2;
                }
            }
        } else {
            type = 1;
            quantity = 2;
        }
        ArrayList<AssetsItem> list = new ArrayList<>();
        AssetsItem item = new AssetsItem();
        item.setType(type);
        item.setQuantity(quantity);
        AssetsItem doubleItem = new AssetsItem();
        // The copy keeps the type and twice the quantity, e.g. type 2 ×1 becomes type 2 ×2.
        doubleItem.setQuantity(item.getQuantity() * 2);
        doubleItem.setType(item.getType());
        list.add(item);
        list.add(doubleItem);
        items.addAll(list);
        label = findViewById(2131362116);
        container = findViewById(2131362117);
        findViewById(2131362045).setOnClickListener(new GiftCloseListener(this));
        TextView rewardView = findViewById(2131362097);
        AssetsItem firstItem = items.get(0);
        int firstType = firstItem.getType();
        // The icon drawn above the reward text is chosen by type: one icon for 1, one for 2, and a
        // third for any other type.
        if (firstType != 1) {
            if (firstType != 2) {
                rewardView.setCompoundDrawablesWithIntrinsicBounds(0, 2131231165, 0, 0);
            } else {
                rewardView.setCompoundDrawablesWithIntrinsicBounds(0, 2131231132, 0, 0);
            }
        } else {
            rewardView.setCompoundDrawablesWithIntrinsicBounds(0, 2131231142, 0, 0);
        }
        // The text is the type's label string followed by " X" and the quantity, e.g. the type 1
        // label plus " X2" for streak 1.
        rewardView.setText(String.format((firstItem.getType() == 1 ? context.getString(2131886529)
                : firstItem.getType() == 2 ? context.getString(2131886528) : context.getString(2131886530)) + " X%s",
                Integer.valueOf(firstItem.getQuantity())));
        String labelDay = Prefs.getStringOrNull(context, "sp:daily:gift:f");
        // The free claim view stays tappable unless "sp:daily:gift:f" already holds today's date.
        // INVISIBLE keeps its layout space.
        if (labelDay == null || !AppUtils.getToday().equals(labelDay)) {
            label.setOnClickListener(new FreeClaimClickListener(this, firstItem));
        } else {
            label.setVisibility(View.INVISIBLE);
        }
        String containerDay = Prefs.getStringOrNull(context, "sp:daily:gift:d");
        // Does the same check for the other claim view against "sp:daily:gift:d", so the two
        // claims are tracked separately each day.
        if (containerDay == null || !AppUtils.getToday().equals(containerDay)) {
            container.setOnClickListener(new DoubleClaimClickListener(this, firstItem));
        } else {
            container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a one-item list for the given type and quantity. The dialog argument supplies the
     * activity and is handed to the dismiss callback.
     */
    public static void showRewardDialog(DailyGiftDialog dialog, int type, int quantity) {
        ArrayList<AssetsItem> list = new ArrayList<>();
        AssetsItem item = new AssetsItem();
        item.setQuantity(quantity);
        item.setType(type);
        list.add(item);
        RewardListDialog rewardDialog = new RewardListDialog(dialog.activity, list);
        rewardDialog.dismissCallback = new GiftDismissCallback(dialog);
        rewardDialog.show();
    }

    public static void advanceDayCounter(Context context) {
        String today = AppUtils.getToday();
        String stored = Prefs.getString(context, "df:day", "NONE");
        if ("NONE".equals(stored)) {
            Prefs.putString(context, "df:day", today + "_1");
            return;
        }
        String[] parts = stored.split("_");
        // Returns without writing when the stored day equals today, so repeated calls on one day
        // do not advance the streak.
        if (parts[0].equals(today)) {
            return;
        }
        int streak = Integer.parseInt(parts[1]);
        // Streaks below 3 go up by one and 3 wraps to 1, e.g. "<old>_3" becomes "<today>_1". Only
        // equality with today is checked, so the streak still advances after skipped days.
        Prefs.putString(context, "df:day", today + "_" + (streak < 3 ? 1 + streak : 1));
    }
}
