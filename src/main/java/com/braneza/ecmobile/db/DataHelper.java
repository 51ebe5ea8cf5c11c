/*
 * Keeps one writable SQLite connection, opened by the constructor through SqliteHelper, and runs
 * every read and write against the table_goods table, mapping rows to UserInfo objects. Lookups,
 * updates and deletes match rows on the USERID column, except the name lookup, which matches
 * GOODSNAME. Close ends the connection that all other methods share.
 */
package com.braneza.ecmobile.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {
	private SqliteHelper dbHelper;
	private SQLiteDatabase db;

	private static String DB_NAME = "ecmobile.db";
	private static int DB_VERSION = 3;

	public DataHelper(Context context) {
		dbHelper = new SqliteHelper(context, DB_NAME, null, DB_VERSION);
		db = dbHelper.getWritableDatabase();
	}

	public void Close() {
		// After this the shared connection is closed, so no other method of this object can run.
		this.db.close();
		dbHelper.close();
	}

	/** 获得所有用户列表 */
	public List<UserInfo> GetUserList(Boolean isSimple) {
		List<UserInfo> userList = new ArrayList<UserInfo>(); // 用户列表

		UserInfo userInfo = null;

		// Rows come newest ID first, and columns are then read by position, so results depend on
		// the table's column order.
		Cursor cursor = db.query("table_goods", null, null, null, null, null,
				"ID DESC");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Stops at the first row whose second column is null, so any later rows are left out
			// of the list.
			if (cursor.getString(1) == null) {
				break;
			}

			userInfo = new UserInfo();
			userInfo.setId(cursor.getString(0));
			userInfo.setUserId(cursor.getString(1));
			userList.add(userInfo);
			cursor.moveToNext();
		}
		cursor.close();
		return userList;
	}

	/** 判断用户是否存在 */
	public Boolean HaveUserInfo(String UserId) {
		Boolean flag = false;

		Cursor cursor = db.query("table_goods", null, "USERID=?",
				new String[] { String.valueOf(UserId) }, null, null, null);
		flag = cursor.moveToFirst();
		Log.e("HaveUserInfo", flag.toString());
		cursor.close();

		return flag;
	}

	public UserInfo GetUserByName(String userName) {
		Boolean flag = false;
		UserInfo userInfo = null;

		Cursor cursor = db.query("table_goods", null, "GOODSNAME=?",
				new String[] { String.valueOf(userName) }, null, null, null);
		flag = cursor.moveToFirst();
		Log.e("GetUserByName", flag.toString());
		// Only the first matching row is mapped; with no match the method returns null.
		if (flag) {
			userInfo = new UserInfo();
			userInfo.setId(cursor.getString(0));
			userInfo.setUserId(cursor.getString(1));
			// Column index 4 is read by position.
			userInfo.setGoodsname(cursor.getString(4));
		}
		cursor.close();
		return userInfo;
	}

	/** 更新用户信息 */
	public int UpdateUserInfo(UserInfo pUserInfo) {
		ContentValues cv = new ContentValues();
		cv.put("USERID", pUserInfo.getUserId());
		cv.put("GOODSNAME", pUserInfo.getGoodsname());

		// USERID serves both as the match key and as a new value, so it never changes; the count
		// of updated rows is returned, or 0 if none match.
		int flag = db.update("table_goods", cv, "USERID=?",
				new String[] { String.valueOf(pUserInfo.getUserId()) });
		Log.e("UpdateUserInfo", String.valueOf(flag));
		return flag;
	}

	// 保存用户到数据库
	public Long SaveUserInfo(UserInfo userInfo) {
		ContentValues cv = new ContentValues();
		cv.put("USERID", userInfo.getUserId());
		cv.put("ID", userInfo.getId());
		cv.put("GOODSNAME", userInfo.getGoodsname());
		// Returns the new row ID, or -1 if the insert fails.
		Long userID = db.insert("table_goods", "ID", cv);
		Log.e("SaveUserInfo", "" + userID);
		return userID;
	}

	// 删除指定用户
	public int DelUserInfo(String UserId) {
		// Deletes every row with this USERID and returns how many were removed.
		int flag = db.delete("table_goods", "USERID=?",
				new String[] { String.valueOf(UserId) });
		Log.e("DelUserInfo", String.valueOf(flag));
		return flag;
	}

}
