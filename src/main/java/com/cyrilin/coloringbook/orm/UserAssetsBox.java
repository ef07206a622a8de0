/*
 * Reads and changes the wallet, which lives in row id 1 of the assets table. Each counter update
 * creates the row if needed, adds the delta in SQL and reads the result back, all under this
 * class's lock, so concurrent updates made through this class are not lost. A read before any
 * update sees all zeros.
 */
package com.cyrilin.coloringbook.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The wallet: hints, buckets, diamonds and gold, one row of OilPaintDBHelper's database.
 * Each update adds the delta and returns the new total.
 */
public class UserAssetsBox {

    public static synchronized UserAssets getUserAssets() {
        try (Cursor c = OilPaintDBHelper.db().query(OilPaintDBHelper.TABLE_ASSETS, null, "id = 1", null, null, null, null)) {
            // No wallet row yet means nothing was ever added, so all four totals are reported as 0
            // and the row is not created.
            if (!c.moveToFirst()) return new UserAssets(0, 0, 0, 0);
            return new UserAssets(c.getInt(c.getColumnIndexOrThrow("hint")), c.getInt(c.getColumnIndexOrThrow("bucket")),
                    c.getInt(c.getColumnIndexOrThrow("diamond")), c.getInt(c.getColumnIndexOrThrow("gold")));
        }
    }

    public static int updateHint(int delta) {
        return update("hint", delta);
    }

    public static int updateBucket(int delta) {
        return update("bucket", delta);
    }

    /**
     * A negative delta subtracts: with 3 diamonds, updateDiamond(-5) stores and returns -2.
     */
    public static int updateDiamond(int delta) {
        return update("diamond", delta);
    }

    public static int updateGold(int delta) {
        return update("gold", delta);
    }

    /**
     * column is pasted into the SQL text, so it must be one of the four names passed by the
     * methods above; only delta is bound as an argument.
     */
    private static synchronized int update(String column, int delta) {
        SQLiteDatabase db = OilPaintDBHelper.db();
        // Creates the row on the first update with every counter at its default 0; OR IGNORE
        // leaves an existing row as it is.
        db.execSQL("INSERT OR IGNORE INTO " + OilPaintDBHelper.TABLE_ASSETS + " (id) VALUES (1)");
        db.execSQL("UPDATE " + OilPaintDBHelper.TABLE_ASSETS + " SET " + column + " = " + column + " + ? WHERE id = 1",
                new Object[]{delta});
        // Reads the new total back in the same locked call, so the returned value includes this
        // delta, e.g. gold 10 plus 5 returns 15.
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM " + OilPaintDBHelper.TABLE_ASSETS + " WHERE id = 1", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
