/*
 * Sets up the stock RecyclerView item animator once, at construction: removals and moves take 250
 * ms each, and change animations are switched off.
 */
package com.cyrilin.coloringbook.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Palette animator: removed swatches fade out and the rest slide over, without the change
 * cross-fade (a swatch's own fade is drawn by the adapter).
 */
public class FadeItemAnimator extends DefaultItemAnimator {

    public FadeItemAnimator() {
        setRemoveDuration(250L);
        setMoveDuration(250L);
        setSupportsChangeAnimations(false);
    }
}
