/*
 * Renders a drawable into a square ARGB bitmap on a white background, and writes a bitmap to a
 * file, optionally stamping the application's label into the lower right corner first. When it
 * stamps, the saver draws on a mutable copy, so the caller's bitmap is never marked. It recycles
 * only that copy, and the caller keeps ownership of the bitmap it passed in.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures to bitmaps and bitmaps to files.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Draws the drawable into a new square bitmap of the given edge. */
    public static Bitmap drawableToBitmap(Drawable drawable, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first, so transparent areas of the drawable end up white rather than
        // transparent.
        canvas.drawColor(Color.WHITE);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap to path (PNG for a .png name, JPEG otherwise), with the app's name in the
     * lower right corner when watermark is set.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String path, boolean watermark) throws IOException {
        Bitmap out = bitmap;
        if (watermark) {
            // A Canvas needs a mutable bitmap, and the caller's bitmap must stay unmarked, so the
            // label is drawn on a copy.
            out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0x99000000);
            // Text size follows the width: a 1080 px wide image gets 45 px text.
            paint.setTextSize(out.getWidth() / 24f);
            paint.setTextAlign(Paint.Align.RIGHT);
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            // With right alignment, x is where the text ends. The label therefore ends at 97% of
            // the width, with its baseline at 97% of the height.
            canvas.drawText(label.toString(), out.getWidth() * 0.97f, out.getHeight() * 0.97f, paint);
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // Only the extension picks the format, ignoring case: "a.PNG" is PNG, while "a.jpg" or
            // a name with no extension is JPEG.
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            out.compress(format, 100, os);
        }
        // The reference check recycles only the watermark copy, so the caller's bitmap stays
        // usable.
        if (out != bitmap) {
            out.recycle();
        }
    }
}
