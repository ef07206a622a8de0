/*
 * Full-screen dialog with three ad-backed reward slots (hint, bucket, diamond) and a fourth slot
 * handled by its own listener. Each of the three slot listeners calls claimDoubleReward, which
 * shows the "double_claim" rewarded ad if one is loaded and otherwise only toasts. grantReward
 * credits UserAssetsBox by reward type. markSlotClaimed disables a slot and counts claims, and
 * once the count reaches 4 it posts a ClaimDismissTask one second later. Showing and dismissing
 * are both logged, and dismiss also reports 0 to dismissCallback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.valdevo.AdManager;
import app.valdevo.Analytics;
import app.callback.DialogCloseListener;

import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.UserAssetsBox;
import com.cyrilin.coloringbook.sign.AssetsItem;

import java.util.ArrayList;

public final class ClaimRewardDialog extends Dialog
{
    public final Activity activity;
    public RelativeLayout bucketSlot;
    public RelativeLayout diamondSlot;
    public RelativeLayout hintSlot;
    /**
     * The rl_any_slot view, whose clicks go to ClaimFinishClickListener rather than to
     * claimDoubleReward.
     */
    public RelativeLayout rewardSlot;
    public DialogCloseListener dismissCallback;
    /**
     * Counts calls to markSlotClaimed. Reaching 4 or more schedules the ClaimDismissTask.
     */
    public int claimedCount = 0;

    public static final int FLAG_NONE = 0;
    /**
     * These amounts feed both the "+N" labels in onCreate and the quantity the slot listeners pass
     * on. For example, the hint slot shows "+4" and passes 4.
     */
    public static final int HINT_REWARD_AMOUNT = 4;
    public static final int BUCKET_REWARD_AMOUNT = 2;
    public static final int DIAMOND_REWARD_AMOUNT = 2;

    public ClaimRewardDialog(@NonNull Activity activity)
    {
        super(activity, R.style.Theme_Dialog_FullScreen);
        this.activity = activity;
    }

    // Shows a rewarded ad; the reward is granted by ClaimSlotAdRewardListener once the ad was watched
    public static void claimDoubleReward(final ClaimRewardDialog dialog, final RelativeLayout layout, String eventName, final int type, final int amount) {
        // When no "double_claim" ad is loaded, nothing is logged and no listener is built; the
        // user only sees the ad_not_ready toast.
        final Activity activity = dialog.activity;
        if (AdManager.hasAdLoaded("double_claim")) {
            Analytics.logEvent(activity, eventName);
            Analytics.logEvent(activity, "claim_finish_double");
            AdManager.RewardListener rewardListener = new ClaimSlotAdRewardListener(dialog, layout, type, amount);
            AdManager.showRewardedAd(activity, rewardListener, "double_claim");
        } else {
            Toast.makeText(activity, R.string.ad_not_ready, Toast.LENGTH_LONG).show();
        }
    }

    public static void grantReward(ClaimRewardDialog dialog, final int rewardType, final int amount)
    {
        ArrayList<AssetsItem> rewards = new ArrayList<>();
        AssetsItem reward = new AssetsItem();
        reward.setQuantity(amount);
        reward.setType(rewardType);
        rewards.add(reward);
        // Type 1 adds hints, 2 adds buckets and 3 adds diamonds. Any other type credits nothing,
        // but the success toast below still appears.
        switch (reward.getType()) {
            case 1:
                UserAssetsBox.updateHint(amount);
                break;
            case 2:
                UserAssetsBox.updateBucket(amount);
                break;
            case 3:
                UserAssetsBox.updateDiamond(amount);
                break;
            default:
                break;
        }
        Toast.makeText(dialog.activity, R.string.feedback_reward_success, Toast.LENGTH_LONG).show();
    }

    public static void markSlotClaimed(ClaimRewardDialog dialog, RelativeLayout slotLayout)
    {
        // With clicks turned off, a claimed slot cannot start another ad. Its children are removed
        // and the clicked background drawable replaces them.
        slotLayout.setClickable(false);
        slotLayout.removeAllViews();
        slotLayout.setBackgroundResource(R.drawable.claim_finish_clicked_bg);
        // The count grows once per call rather than once per distinct slot. Three slot claims give
        // 3, and a fourth call reaches 4.
        dialog.claimedCount = dialog.claimedCount + 1;
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as the main thread.
        if (dialog.claimedCount >= 4)
            new Handler().postDelayed(new ClaimDismissTask(dialog), 1000L);
    }

    @Override
    public final void dismiss()
    {
        // The dismiss event is logged and the callback receives 0 only after the window has been
        // dismissed.
        super.dismiss();
        Analytics.logEvent(activity, "claim_finish_dismiss");
        if (dismissCallback != null)
            dismissCallback.onResult(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.claim_finish_layout);
        // Forces the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        View viewBg = findViewById(R.id.v_dialog_bg);
        // 200 on the 0–255 alpha scale, about 78% opaque.
        viewBg.getBackground().setAlpha(200);

        rewardSlot = findViewById(R.id.rl_any_slot);
        hintSlot = findViewById(R.id.rl_hint_slot);
        bucketSlot = findViewById(R.id.rl_bucket_slot);
        diamondSlot = findViewById(R.id.rl_diamond_slot);

        findViewById(R.id.tv_close).setOnClickListener(new ClaimCloseClickListener(this));
        rewardSlot.setOnClickListener(new ClaimFinishClickListener(this));
        hintSlot.setOnClickListener(new ClaimHintListener(this));
        bucketSlot.setOnClickListener(new ClaimBucketListener(this));
        diamondSlot.setOnClickListener(new ClaimDiamondListener(this));

        TextView hintRewardText = findViewById(R.id.tv_hint_reward_num);
        // Formatting an int with %s gives its decimal text, so the three labels read +4, +2 and
        // +2.
        hintRewardText.setText(String.format("+%s", HINT_REWARD_AMOUNT));
        TextView bucketRewardText = findViewById(R.id.tv_bucket_reward_num);
        bucketRewardText.setText(String.format("+%s", BUCKET_REWARD_AMOUNT));
        TextView diamondRewardText = findViewById(R.id.tv_diamond_reward_num);
        diamondRewardText.setText(String.format("+%s", DIAMOND_REWARD_AMOUNT));
    }

    @Override
    public final void show()
    {
        super.show();
        // The display event is logged only after super.show() returns.
        Analytics.logEvent(activity, "claim_finish_display");
    }
}
