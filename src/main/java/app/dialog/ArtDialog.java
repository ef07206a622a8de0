/*
 * Builds the per-picture dialog. onCreate routes the continue, delete and close buttons to one
 * onClick, which acts on the tapped button's id and then dismisses. The completed flag, fixed at
 * construction, picks both the continue button's label and the screen it opens.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyrilin.coloringbook.CompletedActivity;
import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;

import config.AppFlags;
import listener.ArtDialogListener;

/**
 * My Art's dialog for one picture: an unfinished one continues in the colouring screen, a
 * completed one opens its completion screen; delete drops its saved progress and tells the
 * listener so the list reloads.
 */
public final class ArtDialog extends BaseDialog implements View.OnClickListener {
    public final Activity activity;
    public final String itemId;
    public final boolean completed;
    public final ArtDialogListener listener;

    public ArtDialog(Activity activity, String itemId, boolean completed, ArtDialogListener listener) {
        super(activity);
        this.activity = activity;
        this.itemId = itemId;
        this.completed = completed;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_art);
        // The back key closes it without deleting anything or calling the listener.
        setCancelable(true);
        Button continueButton = findViewById(R.id.art_continue);
        // Only the label changes here; onClick uses the same flag to open the completion screen
        // instead.
        if (completed) {
            continueButton.setText(R.string.myart_view);
        }
        continueButton.setOnClickListener(this);
        findViewById(R.id.art_delete).setOnClickListener(this);
        findViewById(R.id.art_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.art_continue) {
            Intent intent;
            if (completed) {
                intent = new Intent(activity, CompletedActivity.class);
                // The completion screen gets the picture's category and flag, both looked up from
                // AppFlags by item id.
                intent.putExtra("K_CATEGORY", AppFlags.getCategory(itemId));
                intent.putExtra("g_flag", AppFlags.getFlag(itemId));
            } else {
                intent = new Intent(activity, GameActivity.class);
                intent.putExtra("src", "src_normal");
            }
            intent.putExtra("itemId", itemId);
            // The result returns to the host activity's onActivityResult under request code 1111.
            activity.startActivityForResult(intent, 1111);
        } else if (id == R.id.art_delete) {
            // The record is removed before onDelete runs, so a reload started there no longer
            // finds the picture.
            OilPaintDBHelper.deletePaintItemLike(itemId);
            // With no listener the deletion still happens, but nothing reloads.
            if (listener != null) {
                listener.onDelete();
            }
        }
        // Reached for every button, close included, so each tap leaves the dialog closed.
        dismiss();
    }
}
