/*
 * Full-screen, cancelable dialog with two tappable containers. Each container is bound through its
 * own PressEffectBinder to an action built from the dialog and a code: 9 for ExchangeVideoAction,
 * 7 for LeaveOrCloseAction. The title text is chosen from tripleBonus in onCreate. dismiss clears
 * both container references.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.PressEffectBinder;

import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.R;

public final class DoubleRewardDialog extends Dialog implements View.OnClickListener
{
    public static final int NO_FLAG = 0;
    public final GameActivity.AdRewardCallback listener;
    public final Activity activity;
    /**
     * The default of true is always overwritten by the constructor argument.
     */
    public boolean tripleBonus = true;
    public FrameLayout topAdContainer;
    public LinearLayout bottomAdContainer;

    public DoubleRewardDialog(Activity activity, boolean tripleBonus, GameActivity.AdRewardCallback listener)
    {
        super(activity, R.style.Theme_Dialog_FullScreen);
        this.activity = activity;
        this.tripleBonus = tripleBonus;
        this.listener = listener;
    }

    @Override
    public final void dismiss()
    {
        super.dismiss();
        // The container fields are cleared after super.dismiss(), so any later read of them sees
        // null.
        topAdContainer = null;
        bottomAdContainer = null;
    }

    @Override
    public final void onClick(View view)
    {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.double_reward_layout);
        // Back press may close this dialog, unlike UnlockItemDialog, which turns cancelling off.
        setCancelable(true);
        topAdContainer = findViewById(R.id.top_ad_container);
        bottomAdContainer = findViewById(R.id.bottom_ad_container);
        TextView txtTitle = findViewById(R.id.reward_txt_title);
        // When tripleBonus is true, the number 3 is formatted into text_double_reward_title.
        // Otherwise the fixed text_double_reward_title_triple string is shown.
        if (tripleBonus) {
            txtTitle.setText(String.format(activity.getString(R.string.text_double_reward_title), 3));
        } else {
            txtTitle.setText(R.string.text_double_reward_title_triple);
        }

        // Each container gets its own PressEffectBinder. Both lookups must succeed in
        // double_reward_layout first.
        new PressEffectBinder().bind(topAdContainer, new ExchangeVideoAction(this, 9));
        new PressEffectBinder().bind(bottomAdContainer, new LeaveOrCloseAction(this, 7));
    }

    @Override
    public final void show()
    {
        super.show();
    }
}
