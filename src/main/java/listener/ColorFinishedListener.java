/*
 * A single-method callback that receives the finished colour as its hex string.
 */
package listener;

/**
 * Told by the canvas when every region of one palette colour is painted.
 */
public interface ColorFinishedListener {
    void onColorFinished(String colorHex);
}
