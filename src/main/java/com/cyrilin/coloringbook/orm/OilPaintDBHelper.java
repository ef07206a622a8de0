/*
 * Owns the app's SQLite database with three tables: one row per picture with its status, fill
 * progress, image path and data version; a wallet row; and favourites. init creates the static
 * instance, and every static helper reaches the database through db(), so init must have run first
 * or db() fails on a null instance. Picture writes go through upsert, which updates the picture's
 * row or inserts it when none matched. Every write stamps the updated time, so queries list the
 * most recently touched pictures first.
 */
package com.cyrilin.coloringbook.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the state of each picture, the wallet and the favourites.
 * init(Context) opens it once per process (GameApplication).
 */
public class OilPaintDBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "oil_paint.db";
    static final String TABLE_PAINTING = "painting";
    static final String TABLE_ASSETS = "user_assets";
    static final String TABLE_FAVORITES = "user_favorites";

    /**
     * Replaced whenever init sees a different application context; init and db() both hold the
     * class lock while using it.
     */
    private static OilPaintDBHelper instance;
    private final Context context;

    private OilPaintDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /** Opens the database of this application (again when the application is a new one). */
    public static synchronized void init(Context context) {
        // Keeps the application context rather than the caller's, so the helper does not hold on
        // to an activity.
        Context app = context.getApplicationContext();
        // Compared by reference: calling init again with any context of the same application keeps
        // the existing helper.
        if (instance == null || instance.context != app) {
            instance = new OilPaintDBHelper(app);
        }
    }

    /**
     * getWritableDatabase opens the file on first use and runs onCreate if the database does not
     * exist yet; later calls return the open database.
     */
    static synchronized SQLiteDatabase db() {
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // itemId is the key of both picture tables, so a picture has at most one progress row and
        // one favourite row. percent and updated default to 0 in rows inserted without them.
        db.execSQL("CREATE TABLE " + TABLE_PAINTING + " (itemId TEXT PRIMARY KEY, status TEXT, filledIds TEXT,"
                + " pickColor TEXT, allSortColor TEXT, percent INTEGER DEFAULT 0, imagePath TEXT, version TEXT,"
                + " updated INTEGER DEFAULT 0)");
        // UserAssetsBox only ever uses the row with id 1, and each counter starts at 0 when that
        // row is first inserted.
        db.execSQL("CREATE TABLE " + TABLE_ASSETS + " (id INTEGER PRIMARY KEY, hint INTEGER DEFAULT 0,"
                + " bucket INTEGER DEFAULT 0, diamond INTEGER DEFAULT 0, gold INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " (itemId TEXT PRIMARY KEY, category TEXT, flag TEXT,"
                + " type INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Writes the given columns of a picture's row, creating the row with the status when missing. */
    private static synchronized void upsert(String itemId, String status, ContentValues values) {
        SQLiteDatabase db = db();
        // The timestamp is put into the caller's values before the update, so it lands in either
        // the update or the insert, and queries sorted by updated DESC put this picture first.
        values.put("updated", System.currentTimeMillis());
        // update returns the number of rows changed. 0 means no row exists for this itemId, so one
        // is inserted with the same values plus the key.
        if (db.update(TABLE_PAINTING, values, "itemId = ?", new String[]{itemId}) == 0) {
            values.put("itemId", itemId);
            // The status argument is only a default for new rows. For example,
            // updatePaintingItem(itemId, imagePath) on a new picture inserts status loaded_data,
            // while on an existing in-progress picture it changes only imagePath.
            if (!values.containsKey("status")) values.put("status", status);
            // Update and insert run under the class lock, so two writers for the same itemId
            // cannot both see 0 and both insert.
            db.insert(TABLE_PAINTING, null, values);
        }
    }

    /** Stores the exported image of a picture. */
    public static void updatePaintingItem(String itemId, String imagePath) {
        ContentValues values = new ContentValues();
        values.put("imagePath", imagePath);
        upsert(itemId, "loaded_data", values);
    }

    /** Records the data version a picture was loaded with; the status of an existing row stays. */
    public static void updatePaintingItem(String key, String itemId, String version) {
        ContentValues values = new ContentValues();
        values.put("version", version);
        // For a new row the key argument becomes its status, so the row exists with a version but
        // no progress yet.
        upsert(itemId, key, values);
    }

    /** Stores the progress of a picture: status "inprogress" or "completed". */
    public static void updatePaintingItem(String status, String itemId, String filledIds, String pickColor,
                                          String allSortColor, int percent) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("filledIds", filledIds);
        values.put("pickColor", pickColor);
        values.put("allSortColor", allSortColor);
        values.put("percent", percent);
        // status is both in values and the default, so it also overwrites the stored status of an
        // existing row; percent is stored as given, with no range check.
        upsert(itemId, status, values);
    }

    /**
     * Returns the row for this picture whatever its status, or null if the picture has no row.
     */
    public static PaintingStatusItem queryPaintingItem(String itemId) {
        List<PaintingStatusItem> list = query("itemId = ?", new String[]{itemId});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Null both when the picture has no row and when its row has another status, e.g. asking for
     * completed on a picture stored as inprogress.
     */
    public static PaintingStatusItem queryPaintingItem(String status, String itemId) {
        List<PaintingStatusItem> list = query("status = ? AND itemId = ?", new String[]{status, itemId});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Ordered by updated DESC, so the picture saved last comes first; the list is empty when
     * nothing matches.
     */
    public static List<PaintingStatusItem> getInProgressList() {
        return query("status = ?", new String[]{"inprogress"});
    }

    public static List<PaintingStatusItem> getCompletedList() {
        return query("status = ?", new String[]{"completed"});
    }

    /**
     * itemId is used as a LIKE pattern, so % and _ in it match any text and can delete several
     * rows; SQLite's LIKE also ignores ASCII case.
     */
    public static synchronized void deletePaintItemLike(String itemId) {
        db().delete(TABLE_PAINTING, "itemId LIKE ?", new String[]{itemId});
    }

    /**
     * Shared reader for the lookups above. Every column except imagePath and updated is copied
     * into a PaintingStatusItem, rows come newest first, and try-with-resources closes the cursor
     * even when a column lookup throws.
     */
    private static synchronized List<PaintingStatusItem> query(String where, String[] args) {
        List<PaintingStatusItem> list = new ArrayList<>();
        try (Cursor c = db().query(TABLE_PAINTING, null, where, args, null, null, "updated DESC")) {
            while (c.moveToNext()) {
                PaintingStatusItem item = new PaintingStatusItem();
                item.setItemId(c.getString(c.getColumnIndexOrThrow("itemId")));
                item.setStatus(c.getString(c.getColumnIndexOrThrow("status")));
                item.setFilledIds(c.getString(c.getColumnIndexOrThrow("filledIds")));
                item.setPickColor(c.getString(c.getColumnIndexOrThrow("pickColor")));
                item.setAllSortColor(c.getString(c.getColumnIndexOrThrow("allSortColor")));
                item.setPercent(c.getInt(c.getColumnIndexOrThrow("percent")));
                item.setVersion(c.getString(c.getColumnIndexOrThrow("version")));
                list.add(item);
            }
        }
        return list;
    }
}
