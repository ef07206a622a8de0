/*
 * Non-cancelable dialog offering two ways to unlock itemId: spending a diamond through
 * ExchangeDiamondListener, or watching an ad through UnlockClickListener. A close image dismisses
 * it. The successful outcomes of these paths call launchGameAfterAd, which dismisses first and
 * then starts GameActivity for a result with the source marked as an ad video. appContext holds
 * the application context until dismiss sets it to null, so code reading it must run before
 * dismissal.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.UserAssets;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

public final class UnlockItemDialog extends BaseDialog implements View.OnClickListener
{
    public final String itemId;
    public final Activity activity;
    public final String gameFlag;
    /**
     * Shows the diamond balance. It is set in onCreate and rewritten by ShopResultHandler.
     */
    public TextView diamondCount;
    public LinearLayout diamondUnlockButton;
    public LinearLayout videoUnlockButton;
    public Context appContext;

    public UnlockItemDialog(Activity activity, String gameFlag, String itemId)
    {
        super(activity);
        this.activity = activity;
        this.itemId = itemId;
        this.gameFlag = gameFlag;
        this.appContext = activity.getApplicationContext();
    }

    public final void launchGameAfterAd() {
        dismiss();
        // dismiss runs first, so appContext is already null here. launchGame uses only activity,
        // gameFlag and itemId.
        launchGame(true);
    }

    public final void launchGame(boolean fromAd) {
        Activity activity = this.activity;
        // src is "src_ad_video" when fromAd is true and "src_normal" otherwise. Request code 1111
        // identifies this launch in the activity's result.
        activity.startActivityForResult(new Intent(activity, GameActivity.class)
                .putExtra("src", fromAd ? "src_ad_video" : "src_normal")
                .putExtra("g_flag", gameFlag)
                .putExtra("itemId", itemId), 1111);
    }

    @Override
    public final void dismiss()
    {
        super.dismiss();
        // Cleared after super.dismiss(); later readers of appContext get null.
        appContext = null;
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.diamond_container:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_item_dialog);
        // Back press and outside taps do not close the dialog, so dismissal comes only from the
        // close image or from code.
        setCancelable(false);

        // diamondUnlockButton holds unlock_container and gets the diamond listener.
        // videoUnlockButton holds diamond_container and gets the ad listener.
        diamondUnlockButton = findViewById(R.id.unlock_container);
        videoUnlockButton = findViewById(R.id.diamond_container);
        diamondCount = findViewById(R.id.txt_diamond_exchange);

        ImageView imgClose = findViewById(R.id.close_image);

        imgClose.setOnClickListener(new CloseDialogListener(this));

        videoUnlockButton.setOnClickListener(new UnlockClickListener(this));
        diamondUnlockButton.setOnClickListener(new ExchangeDiamondListener(this));

        UserAssets userAssets = UserAssetsBox.getUserAssets();
        int diamond = userAssets.getDiamond();
        // The balance is read once here. Only ShopResultHandler updates it afterwards, on shop
        // action 1.
        diamondCount.setText(String.valueOf(diamond));
    }

    @Override
    public final void show()
    {
        super.show();
    }
}
