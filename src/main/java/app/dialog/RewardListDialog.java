/*
 * Full-screen dialog that both credits and displays a list of rewards. onCreate walks the items
 * once. It doubles each quantity when doubled is set, credits it to UserAssetsBox by type, with
 * diamonds also posting two EventBus events, and adds a button showing "+N" and an icon. A tap on
 * the dimmed background (when cancelable) or on the underlined skip text dismisses the dialog, and
 * dismiss reports 0 to dismissCallback. Because onCreate reads doubled, skipRewards and
 * cancelable, they must be set before the dialog is first shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.callback.DialogCloseListener;

import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.item.DataResponseEvent;
import com.cyrilin.coloringbook.orm.UserAssetsBox;
import com.cyrilin.coloringbook.sign.AssetsItem;

import java.util.ArrayList;
import java.util.List;

public final class RewardListDialog extends Dialog
{
    /**
     * The item_layout row that receives one button per reward. If the lookup fails it is null, and
     * buttons are skipped.
     */
    public LinearLayout itemContainer;

    public DialogCloseListener dismissCallback;
    /**
     * Read only in onCreate. When true, each item's quantity is doubled for both the credit and
     * the label.
     */
    public boolean doubled = false;
    /**
     * Mirrors the last value passed to setCancelable. onCreate reads it to decide whether the
     * background closes the dialog.
     */
    public boolean cancelable = true;
    /**
     * When true, onCreate neither credits assets nor adds buttons, so the reward row stays empty.
     */
    public boolean skipRewards = false;
    public final List<AssetsItem> items;
    /**
     * Always true, so every displayed item is also credited.
     */
    public final boolean grantRewards = true;
    public final Context context;

    public RewardListDialog(@NonNull Context context, ArrayList<AssetsItem> items)
    {
        super(context, R.style.Theme_Dialog_FullScreen);
        this.context = context;
        this.doubled = false;
        this.items = items;
    }

    @Override
    public final void dismiss()
    {
        super.dismiss();
        // Both taps handled in this class close through this method, so each one reports 0.
        if (dismissCallback != null)
            dismissCallback.onResult(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Context context = this.context;

        setContentView(R.layout.reward_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        itemContainer = findViewById(R.id.item_layout);
        findViewById(R.id.tv_reward_header).setVisibility(View.GONE);
        View viewBg = findViewById(R.id.v_dialog_bg);
        // 80 on the 0–255 alpha scale, about 31% opaque.
        viewBg.getBackground().setAlpha(80);
        // The background closes the dialog only if cancelable was true when onCreate ran. A later
        // setCancelable neither adds nor removes this listener.
        if (cancelable)
            viewBg.setOnClickListener(v -> RewardListDialog.this.dismiss());

        TextView tvSkipReward = findViewById(R.id.tv_skip_reward);
        // The underline flag joins the paint's flags, so anti-aliasing stays.
        tvSkipReward.getPaint().setFlags(tvSkipReward.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The skip text dismisses the dialog whatever the value of cancelable.
        tvSkipReward.setOnClickListener(v -> RewardListDialog.this.dismiss());

        // A null list or skipRewards leaves an empty row and credits nothing.
        if (items != null && !skipRewards)
            for (AssetsItem e : items) {
                try {
                    // Worked example: a quantity of 3 with doubled set becomes 6, so 6 is credited
                    // and the label reads "+6 ".
                    int quantity = e.getQuantity();
                    if (doubled)
                        quantity = 2 * quantity;

                    // 1 = hint, 2 = bucket, 3 = diamond, 4 = gold
                    if (grantRewards) {
                        // Types outside 1 to 4 credit nothing but still get a button with the
                        // candy icon.
                        switch (e.getType()) {
                            case 1:
                                UserAssetsBox.updateHint(quantity);
                                break;
                            case 2:
                                UserAssetsBox.updateBucket(quantity);
                                break;
                            case 3:
                                UserAssetsBox.updateDiamond(quantity);
                                // After the diamond update, two DataResponseEvents with null data
                                // are posted on the default EventBus, one for each key.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new DataResponseEvent("com.receive.category.banner.data", null));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new DataResponseEvent("com.receive.explore.data", null));
                                break;
                            case 4:
                                UserAssetsBox.updateGold(quantity);
                                break;
                        }
                    }

                    LinearLayout rewardButton = new LinearLayout(context);
                    rewardButton.setBackgroundResource(R.drawable.reward_gift_button);

                    TextView tv = new TextView(context);
                    // The trailing space is part of the label text.
                    tv.setText(String.format("+%s ", quantity));
                    tv.setTextColor(context.getResources().getColor(R.color.reward_text_color));
                    // getDimensionPixelSize already returns pixels, so the size is set in
                    // COMPLEX_UNIT_PX to avoid scaling it a second time.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.reward_button_text_size));

                    tv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));

                    Drawable img = null;
                    // Only hint and bucket have their own icon. Every other type, including 3 and
                    // 4, uses item_candy.
                    switch (e.getType()) {
                        case 1:
                            img = ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.item_hint,
                                    null
                            );
                            break;
                        case 2:
                            img = ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.item_bucket,
                                    null
                            );
                            break;
                        default:
                            img = ResourcesCompat.getDrawable(
                                    context.getResources(),
                                    R.drawable.item_candy,
                                    null
                            );
                            break;
                    }

                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size. It is placed above the text, 5 px away.
                    if (img != null) {
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tv.setCompoundDrawablePadding(5);
                        tv.setCompoundDrawables(null, img, null, null);
                    }
                    tv.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams btParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // These margins, like the ones below, are raw pixels, not dp.
                    btParams.setMargins(70, 40, 70, 40);

                    rewardButton.addView(tv, btParams);
                    if (this.itemContainer != null)
                    {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        layoutParams.setMargins(20, 0, 20, 0);

                        this.itemContainer.addView(rewardButton, layoutParams);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
    }

    @Override
    public final void setCancelable(boolean cancelable)
    {
        // The value is stored so onCreate can read it. Calling this after creation still changes
        // back-key cancelling through super.
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }
}
