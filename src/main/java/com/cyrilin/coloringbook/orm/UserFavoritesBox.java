/*
 * Reads every favourites row into a new CommonData per row, taking the itemId, category, flag and
 * type columns.
 */
package com.cyrilin.coloringbook.orm;

import android.database.Cursor;

import com.cyrilin.coloringbook.item.CommonData;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite pictures, a table of OilPaintDBHelper's database.
 */
public class UserFavoritesBox {

    public static synchronized List<CommonData> getUserFavorites() {
        List<CommonData> list = new ArrayList<>();
        // No selection or order is given, so rows come in database order; the cursor is still
        // closed if a column is missing and getColumnIndexOrThrow throws.
        try (Cursor c = OilPaintDBHelper.db().query(OilPaintDBHelper.TABLE_FAVORITES, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                CommonData data = new CommonData();
                data.setId(c.getString(c.getColumnIndexOrThrow("itemId")));
                data.setCategory(c.getString(c.getColumnIndexOrThrow("category")));
                data.setFlag(c.getString(c.getColumnIndexOrThrow("flag")));
                data.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                list.add(data);
            }
        }
        // An empty table yields an empty list, never null.
        return list;
    }
}
