package listener;

/**
 * Zoom notifications of the canvas.
 */
public interface OnImageScaleListener {
}
