/*
 * Builds paths inside a ColoringBook folder in the public pictures and movies directories, named
 * by item id with .jpg and .mp4. It also writes the shareable image again from the app's finished
 * image. Every path call also creates its folder.
 */
package valdevo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

import common.AppUtils;
import common.BitmapUtils;

/**
 * Public files of a finished picture: the shared/saved image and the replay video.
 */
public final class PaintFileHelper {

    private static File dir(String type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), "ColoringBook");
        dir.mkdirs();
        return dir;
    }

    public static String getSharePath(String itemId) {
        // The .jpg name makes BitmapUtils write JPEG here.
        return new File(dir(Environment.DIRECTORY_PICTURES), itemId + ".jpg").getAbsolutePath();
    }

    public static String getVideoPath(String itemId) {
        return new File(dir(Environment.DIRECTORY_MOVIES), itemId + ".mp4").getAbsolutePath();
    }

    /** Writes the finished image of a picture to path, with or without the watermark. */
    public static void saveWatermarkedImage(Context context, String path, String itemId, boolean watermark) {
        Bitmap bitmap = BitmapFactory.decodeFile(AppUtils.getFinishedImagePath(context, itemId));
        // A missing or undecodable finished image leaves the target file unwritten and raises no
        // error.
        if (bitmap == null) return;
        try {
            BitmapUtils.saveBitmap(context, bitmap, path, watermark);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // saveBitmap recycles only its own watermark copy, so recycling the decoded bitmap
            // here never repeats a recycle.
            bitmap.recycle();
        }
    }
}
