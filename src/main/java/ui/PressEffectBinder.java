/*
 * Shrinks the bound view to 90% on touch down and restores it on up or cancel. The action fires
 * only when the finger lifts within the view's bounds. bind must get a non-null view, or no
 * touches arrive at all.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press effect for a button: the view shrinks while pressed and the action runs when the finger
 * is lifted inside it.
 */
public class PressEffectBinder implements View.OnTouchListener {

    public interface OnActionListener {
        void onAction();
    }

    public View view;
    public OnActionListener listener;

    public void bind(View view, OnActionListener listener) {
        this.view = view;
        this.listener = listener;
        if (view != null) {
            view.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                break;
            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);
                // Coordinates are relative to the view: a lift at (-5, 10) is outside and fires
                // nothing, while the exact edge counts as inside.
                boolean inside = event.getX() >= 0 && event.getY() >= 0
                        && event.getX() <= v.getWidth() && event.getY() <= v.getHeight();
                if (inside && listener != null) {
                    listener.onAction();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
            default:
                break;
        }
        // Always consuming the event keeps the up and cancel events coming to this listener, and
        // the view's own click handling never runs.
        return true;
    }
}
