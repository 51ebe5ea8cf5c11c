/*
 * Stores and reads InformationModel rows in one named table of the database that DatabaseHelper
 * opens. The constructor opens a writable connection that lasts for the object's life, and
 * addTable must run first when tablename is not DatabaseHelper.TABLE_NAME. Inserts are positional,
 * matching the CREATE column order, while readFromCursor maps columns back by name. Queries return
 * rows newest first by date, as the whole table, as pages of ten, or with a caller-supplied limit
 * clause.
 */
package com.tv.ui.metro.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tv.ui.metro.model.InformationModel;

import java.util.ArrayList;

public class DatabaseManager {
    /**
     * Opened once in the constructor; this class never closes it.
     */
    private SQLiteDatabase db;
    private DatabaseHelper helper;
    public Context context;
	private String tablename;

    public DatabaseManager(Context context,String tablename) {
        this.context = context;
        helper = new DatabaseHelper(context);

         // On first use this runs DatabaseHelper.onCreate, which creates only TABLE_NAME, not
         // tablename.
         db= helper.getWritableDatabase();
	    this.tablename = tablename;
    }
	/**
	 * Same schema as DatabaseHelper.onCreate; IF NOT EXISTS makes repeat calls harmless.
	 */
	public void addTable(){
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ tablename + " (" + DatabaseHelper.GET_ID + " INTEGER PRIMARY KEY , "
				+ DatabaseHelper.MSG_TYPE + " VARCHAR(20), "
				+ DatabaseHelper.CONTENT + " VARCHAR(8000), "
				+ DatabaseHelper.SIZE + " INTEGER , "
				+ DatabaseHelper.VISITS + " INTEGER , "
				+ DatabaseHelper.NICKNAME + " VARCHAR(100), "
				+ DatabaseHelper.LOGO_URL + " VARCHAR(8000), "
				+ DatabaseHelper.DATE_LINE + " VARCHAR(100), "
				+ DatabaseHelper.DATE + " INTEGER, "
				+ DatabaseHelper.OPENID + " VARCHAR(800), "
				+ DatabaseHelper.LIKE + " VARCHAR(100))");
	}

    /**
     * add InformationModels
     *
     * @param  InformationModels
     */
    public void add(ArrayList<InformationModel> InformationModels) {
        // One transaction per batch makes it all-or-nothing: a duplicate get_id makes execSQL
        // throw, and endTransaction then runs without setTransactionSuccessful, rolling back every
        // row.
        db.beginTransaction();
        try {
            for (InformationModel InformationModel : InformationModels) {
                // Eleven positional values whose order must match the table's column order;
                // getHeadimgurl fills logo_url.
                db.execSQL("INSERT INTO " + tablename
                                + " VALUES(?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{InformationModel.getId(),
                                 InformationModel.getMsgType(), InformationModel.getContent(),
                                 InformationModel.getSize(), InformationModel.getVisits(),
                                 InformationModel.getNickname(), InformationModel.getHeadimgurl(),
                                 InformationModel.getDateLine(), InformationModel.getDate(),
                                 InformationModel.getOpenid(), InformationModel.getLike()}
                );
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    /**
     * delete one InformationModel
     *
     * @param id
     */
    public void delete(String id) {
        // get_id is the primary key, so at most one row is removed; an unknown id deletes nothing.
        db.delete(tablename, "get_id = ?", new String[]{id});
    }
    /**
     * Drop the table
     */
	public void deleteTable(){
		// No IF EXISTS, so dropping a table that is already gone throws.
		db.execSQL("DROP TABLE "+tablename);
	}
    /**
     * query one page of InformationModels, return list  分页
     * @return ArrayList<InformationModel>
     */
    public ArrayList<InformationModel> query(int pagenum) {
        // The cursor is fully read into a list and closed before returning, so the caller gets no
        // open cursor.
        Cursor c = queryTheCursor(pagenum);
        ArrayList<InformationModel> InformationModels = readFromCursor(c);
        c.close();
        return InformationModels;
    }

    public ArrayList<InformationModel> query(String limit) {
        Cursor c = queryTheCursor(limit);
        ArrayList<InformationModel> InformationModels = readFromCursor(c);
        c.close();
        return InformationModels;
    }
    public ArrayList<InformationModel> queryByNickName(String nickname) {
        Cursor c = queryTheCursorByNickName(nickname);
        ArrayList<InformationModel> InformationModels = readFromCursor(c);
        c.close();
        return InformationModels;
    }

	/**
	 * All ids in the table, newest date first, obtained by loading every full row.
	 */
	public  ArrayList<Integer> selectId(){
		ArrayList<Integer> idArray= new ArrayList<Integer>();
		final Cursor c = queryTheCursor();
		ArrayList<InformationModel> InformationModels = readFromCursor(c);
		c.close();
		for (int i = 0; i < InformationModels.size(); i++) {
			idArray.add(InformationModels.get(i).getId());
		}
		return idArray;
	}
	/**
	 * Returns the same result as getById: an empty list, or a single row because get_id is unique.
	 */
	public   ArrayList<InformationModel> selectId(int id){
		final Cursor c = queryTheCursorById(id);
		ArrayList<InformationModel> InformationModels = readFromCursor(c);
		c.close();
		return InformationModels;
	}
	public ArrayList<InformationModel> getById(int id) {
		Cursor c = queryTheCursorById(id);
		ArrayList<InformationModel> InformationModels = readFromCursor(c);
		c.close();
		return InformationModels;
	}
	public Cursor queryTheCursorById(int id){
		Cursor c = db.rawQuery("SELECT * FROM "
				+ tablename + " where   get_id = " + id,null);
		return c;
	}
	public Cursor queryTheCursorByNickName(String nickname){
		Cursor c = db.rawQuery("SELECT * FROM "
				+ tablename + " where   nickname = ?", new String[]{String.valueOf(nickname)});
		return c;
	}
    /**
     * Pages are 1-based, ten rows each: pagenum 1 gives offset 0, and pagenum 3 gives offset 20,
     * which is rows 21 to 30.
     */
    public Cursor queryTheCursor(int pagenum) {
		int offsetnum=(pagenum-1)*10;
		Cursor c = db.rawQuery("SELECT * FROM "
				+ tablename + " ORDER BY date desc limit 10 offset "+offsetnum,null);
		return c;
    }	
	//查询数据库全表
    public Cursor queryTheCursor() {

        Cursor c = db.rawQuery("SELECT * FROM "
                + tablename + " ORDER BY date desc ",null);
        return c;
    }
	//查询数据库 自定义 limit部分
	public Cursor queryTheCursor(String limit) {
		// limit is inserted verbatim after LIMIT, so callers may pass "10", "10 offset 20" or "20,
		// 10".
		Cursor c = db.rawQuery("SELECT * FROM "
				+ tablename + " ORDER BY date desc limit " + limit ,null);
		return c;
	}
    /**
     * Looks up columns by name, so their order does not matter. It reads from the cursor's current
     * position to the end, so it needs a fresh cursor; an empty cursor gives an empty list.
     */
    private ArrayList<InformationModel> readFromCursor(Cursor c) {
        ArrayList<InformationModel> InformationModels = new ArrayList<InformationModel>();
        while (c.moveToNext()) {
            InformationModel InformationModel = new InformationModel();
            InformationModel.setId(c.getInt(c.getColumnIndex(DatabaseHelper.GET_ID)));
            InformationModel.setMsgType(c.getString(c.getColumnIndex(DatabaseHelper.MSG_TYPE)));
            InformationModel.setContent(c.getString(c.getColumnIndex(DatabaseHelper.CONTENT)));
            InformationModel.setSize(c.getInt(c.getColumnIndex(DatabaseHelper.SIZE)));
            InformationModel.setVisits(c.getInt(c.getColumnIndex(DatabaseHelper.VISITS)));
            InformationModel.setNickname(c.getString(c.getColumnIndex(DatabaseHelper.NICKNAME)));
            InformationModel.setHeadimgurl(c.getString(c.getColumnIndex(DatabaseHelper.LOGO_URL)));
            InformationModel.setDateLine(c.getString(c.getColumnIndex(DatabaseHelper.DATE_LINE)));
            InformationModel.setDate(c.getInt(c.getColumnIndex(DatabaseHelper.DATE)));
            InformationModel.setOpenid(c.getString(c.getColumnIndex(DatabaseHelper.OPENID)));
            InformationModel.setLike(c.getString(c.getColumnIndex(DatabaseHelper.LIKE)));
            InformationModels.add(InformationModel);
        }
        return InformationModels;
    }
}
