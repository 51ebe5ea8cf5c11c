/*
 * Opens informationdata.db at version 1; on first creation, onCreate builds the relationship
 * table, and the constants name its columns for callers. onUpgrade has no body, so a higher
 * version leaves the table as it is.
 */
package com.example.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class database extends SQLiteOpenHelper{

    public database(Context context) {
    	
        super(context, DB_NAME, null, version);
    }
    
    public static final String DB_NAME = "informationdata.db";
    public static final String TABLE_NAME = "relationship";//表名
    public static final String TYPE = "type";
    public static final String READ_COUNT = "count";
    public static final String URL = "url";
    
    public static final String SOURCEID = "sourceid";
    public static final String FILE_NAME = "filename";
    public static final String ID = "id";
    
    public static final int version = 1;
    
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// filename is the primary key, so a second row with the same filename fails.
		String table_sql = "create table relationship" + "(filename varchar(60) not null PRIMARY KEY, " +"type varchar(20) not null," + "id integer(100) not null,"  + "count integer(100) not null," +"url varchar(60))" + ";";
        db.execSQL(table_sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
