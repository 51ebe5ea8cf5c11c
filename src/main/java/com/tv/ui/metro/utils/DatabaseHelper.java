/*
 * Opens the SQLite database "weixin" at version 1 and, when the file is first created, builds one
 * message table. The column-name constants are shared with DatabaseManager, which writes and reads
 * rows by these names and can create more tables with the same layout.
 */
package com.tv.ui.metro.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * 数据库名字
     */
    public static final String DATABASE_NAME = "weixin";
    /**
     * 数据库版本
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * 表名
     */
    public static  String TABLE_NAME = URLS.GH + "information";

    public static final String MSG_TYPE = "msg_type";
    public static final String CONTENT = "content";
    public static final String GET_ID = "get_id";
    public static final String SIZE = "size";
    public static final String VISITS = "visits";
    public static final String NICKNAME = "nickname";
    public static final String LOGO_URL = "logo_url";
    public static final String DATE_LINE = "date_line";
    public static final String DATE = "date";
    public static final String OPENID = "openid";
    public static final String LIKE = "like";
    /**
     * Takes the application context in order to know where to create the
     * database
     *
     * @param context of the application
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Called when it is time to create the database
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // get_id is INTEGER PRIMARY KEY, so inserting an id that already exists fails. IF NOT
        // EXISTS makes a repeated create harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " (" + GET_ID + " INTEGER PRIMARY KEY , "
                + MSG_TYPE + " VARCHAR(20), "
                + CONTENT + " VARCHAR(8000), "
                + SIZE + " INTEGER , "
                + VISITS + " INTEGER , "
                + NICKNAME + " VARCHAR(100), "
                + LOGO_URL + " VARCHAR(8000), "
                + DATE_LINE + " VARCHAR(100), "
                + DATE + " INTEGER, "
                + OPENID + " VARCHAR(800), "
                + LIKE + " VARCHAR(100))");
    }
    /**
     * Left empty, so raising DATABASE_VERSION leaves existing tables and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
