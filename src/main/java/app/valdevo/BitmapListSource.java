/*
 * Serves a fixed list of bitmaps as a FrameSource, handing them out in list order through next;
 * prepare, add and finish do nothing.
 */
package app.valdevo;

import android.graphics.Bitmap;

import app.sequence.FrameSource;

import java.util.ArrayList;
import java.util.List;

public final class BitmapListSource implements FrameSource<Bitmap> {
    public final List<Bitmap> bitmaps;
    public int index = 0;

    public BitmapListSource(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public void prepare() {

    }

    @Override
    public int size() {
        return bitmaps.size();
    }

    @Override
    public Bitmap next() {
        // index is never reset, so calling next more than size() times throws
        // IndexOutOfBoundsException.
        return bitmaps.get(index++);
    }

    @Override
    public void add(Bitmap value) {

    }

    @Override
    public void finish() {

    }
}
