/*
 * A single-method callback carrying a count, so it can be given as a lambda.
 */
package listener;

/**
 * Told by the canvas how many regions were just painted.
 */
public interface PaintProgressListener {
    void onPaintProgress(int paintedCount);
}
