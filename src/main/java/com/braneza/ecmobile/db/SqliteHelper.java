/*
 * Opens the goods database and creates its one table, with an integer ID key and text columns.
 */
package com.braneza.ecmobile.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/** The goods table; DataHelper reads ID, USERID and GOODSNAME by column index 0, 1 and 4. */
public class SqliteHelper extends SQLiteOpenHelper {
    public static final String TB_NAME = "table_goods";

    public SqliteHelper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the indexes readers use; a new column added after GOODSNAME keeps ID,
        // USERID and GOODSNAME at 0, 1 and 4.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME + " (ID INTEGER PRIMARY KEY, USERID VARCHAR(100), "
                + "GOODSID VARCHAR(100), GOODSIMG VARCHAR(800), GOODSNAME VARCHAR(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version rise drops the table and all its rows before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
        onCreate(db);
    }
}
