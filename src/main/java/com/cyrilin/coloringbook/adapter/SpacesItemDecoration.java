/*
 * Gives every item of a RecyclerView the same inset on all four sides. Neighbouring cells end up
 * the full space apart, and the outer edges get half of it.
 */
package com.cyrilin.coloringbook.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cells of a list or grid: half the space on each side of every cell.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division: a space of 11 px gives 5 px per side, so adjacent cells end 10 px
        // apart.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
