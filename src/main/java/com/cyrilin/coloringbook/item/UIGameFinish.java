/*
 * Immutable event holding one count, fixed at construction and read through getCount.
 */
package com.cyrilin.coloringbook.item;

/**
 * Bus event: a picture was finished; count is the number finished in this run.
 */
public class UIGameFinish {
    private final int count;

    public UIGameFinish(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
