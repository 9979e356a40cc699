/*
 * Opens the local adview.db at schema version 1. When the database is first created, it makes the
 * adview table with one text column per config slot.
 */
package c.app.core.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    // The adview table holds one row of this many text columns, config0 to config49.
    public static final int COLUMNS = 50;

    public DatabaseHelper(Context context) {
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The first column is written out so that the loop only has to put a comma before each
        // later one. With COLUMNS at 50, the statement ends with "config49 text".
        StringBuilder columns = new StringBuilder("config0 text");
        for (int i = 1; i < COLUMNS; i++) {
            columns.append(", config").append(i).append(" text");
        }
        db.execSQL("create table adview (" + columns + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
