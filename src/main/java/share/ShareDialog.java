/*
 * Builds a dialog with an image button and a video button, hiding the video button unless the
 * picture's video file already exists. Either button dismisses the dialog, exposes the file
 * through the FileProvider authority made of the package name plus ".fileprovider", and opens the
 * system chooser with a send intent. The caller must set activity, itemId and handler before
 * calling show, because the click paths use them without null checks.
 */
package share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cyrilin.coloringbook.R;

import java.io.File;

import valdevo.PaintFileHelper;

/**
 * Share dialog of the completion screen. It offers the saved picture (and the saved video, when
 * there is one) to other apps and reports to the caller's handler: 1002 when the share was handed
 * over, -1002 (obj = message) when it failed.
 */
public class ShareDialog {
    private static final int WHAT_SHARE_SUCCESS = 1002;
    private static final int WHAT_SHARE_FAIL = -1002;

    public Activity activity;
    public String itemId;
    public Handler handler;
    public boolean needWatermark;

    public void show() {
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(R.layout.dialog_share);
        // Both paths are resolved, and the video's existence checked, only when the dialog opens;
        // a video written later needs the dialog opened again.
        String imagePath = PaintFileHelper.getSharePath(itemId);
        String videoPath = PaintFileHelper.getVideoPath(itemId);
        dialog.findViewById(R.id.share_image).setOnClickListener(v -> share(dialog, imagePath, "image/*"));
        View video = dialog.findViewById(R.id.share_video);
        if (new File(videoPath).exists()) {
            video.setOnClickListener(v -> share(dialog, videoPath, "video/*"));
        } else {
            video.setVisibility(View.GONE);
        }
        dialog.show();
    }

    private void share(Dialog dialog, String path, String type) {
        dialog.dismiss();
        try {
            File file = new File(path);
            // The picture is written again if it went missing since the save.
            if (!file.exists() && type.startsWith("image")) {
                // The helper swallows its own failures, so a failed regeneration still continues
                // to the URI step.
                PaintFileHelper.saveWatermarkedImage(activity, path, itemId, needWatermark);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
            // Success means only that the chooser was started, not that anything was sent.
            handler.sendEmptyMessage(WHAT_SHARE_SUCCESS);
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = WHAT_SHARE_FAIL;
            // The message can be null for exceptions that carry none.
            msg.obj = e.getMessage();
            handler.sendMessage(msg);
        }
    }
}
