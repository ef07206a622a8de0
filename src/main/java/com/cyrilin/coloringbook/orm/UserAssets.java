/*
 * Immutable snapshot of the four wallet counters taken by UserAssetsBox.getUserAssets; later
 * database updates do not change an instance already returned.
 */
package com.cyrilin.coloringbook.orm;

/**
 * The wallet's totals.
 */
public class UserAssets {
    private final int hint;
    private final int bucket;
    private final int diamond;
    private final int gold;

    public UserAssets(int hint, int bucket, int diamond, int gold) {
        this.hint = hint;
        this.bucket = bucket;
        this.diamond = diamond;
        this.gold = gold;
    }

    public int getHint() {
        return hint;
    }

    public int getBucket() {
        return bucket;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getGold() {
        return gold;
    }
}
