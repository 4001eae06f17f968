package com.PeldaTro.Garden.Photoeditor.databases.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.PeldaTro.Garden.Photoeditor.model.Wallpaper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the online backgrounds last loaded for each list order, one table an order, so the list
 * can show them when the server can't be reached.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "wallpapers.db";
    private static final int DATABASE_VERSION = 1;

    /** The table that each list order reads offline (FragmentOnlinelb.loadDataFromDatabase). */
    private static final Map<String, String> TABLES = new HashMap<>();

    static {
        TABLES.put("ORDER BY g.id DESC", "tbl_recent");
        TABLES.put("ORDER BY g.id DESC ", "tbl_gif");
        TABLES.put("ORDER BY g.view_count DESC", "tbl_popular");
        TABLES.put("ORDER BY RAND()", "tbl_random");
        TABLES.put("AND g.featured = 'yes' ORDER BY g.last_update DESC", "tbl_featured");
    }

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES.values()) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "image_id INTEGER, image_name TEXT, type TEXT, image_url TEXT, image_upload TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES.values()) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * Stores a page that arrived for the given order in that order's table. Page 1 replaces what
     * the table held, later pages are added after it. An order with no table is not stored.
     */
    public void savePage(String order, int page, List<Wallpaper> items) {
        String table = TABLES.get(order);
        if (table == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (page == 1) {
                db.delete(table, null, null);
            }
            for (Wallpaper item : items) {
                ContentValues values = new ContentValues();
                values.put("image_id", item.image_id);
                values.put("image_name", item.image_name);
                values.put("type", item.type);
                values.put("image_url", item.image_url);
                values.put("image_upload", item.image_upload);
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The stored backgrounds of a table, in the order they arrived. */
    public List<Wallpaper> getAllWallpaper(String table) {
        List<Wallpaper> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                Wallpaper item = new Wallpaper();
                item.image_id = cursor.getInt(cursor.getColumnIndexOrThrow("image_id"));
                item.image_name = cursor.getString(cursor.getColumnIndexOrThrow("image_name"));
                item.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                item.image_url = cursor.getString(cursor.getColumnIndexOrThrow("image_url"));
                item.image_upload = cursor.getString(cursor.getColumnIndexOrThrow("image_upload"));
                list.add(item);
            }
        }
        return list;
    }
}
