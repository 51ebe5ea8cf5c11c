/*
 * Runs DataHelper's goods records through save, list, lookup, update and delete on Robolectric's
 * SQLite. It also checks that the table from database rejects a second row with the same file
 * name. The first test depends on save order: row ids 1 to 3 follow the saves, and the middle
 * record has no user id, to show where listing stops.
 */
package com.braneza.ecmobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.example.database.database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    private static UserInfo user(String id, String userId, String goodsname) {
        UserInfo user = new UserInfo();
        user.setId(id);
        user.setUserId(userId);
        user.setGoodsname(goodsname);
        return user;
    }

    @Test
    public void goodsAreSavedListedFoundUpdatedAndDeleted() {
        DataHelper helper = new DataHelper(RuntimeEnvironment.getApplication());
        // The first insert into a fresh database gets row id 1.
        assertEquals(1L, (long) helper.SaveUserInfo(user("1", "u1", "茶叶")));
        helper.SaveUserInfo(user("2", null, "瓷器"));
        helper.SaveUserInfo(user("3", "u3", "字画"));

        List<UserInfo> list = helper.GetUserList(true);
        assertEquals(1, list.size()); // ID descending: 3, then 2 has no USERID and stops the list
        assertEquals("u3", list.get(0).getUserId());
        // Looked up by user id; the record with goods name as its key is found separately below.
        assertTrue(helper.HaveUserInfo("u1"));
        assertFalse(helper.HaveUserInfo("u9"));
        assertEquals("1", helper.GetUserByName("茶叶").getId());
        assertEquals("茶叶", helper.GetUserByName("茶叶").getGoodsname());
        assertNull(helper.GetUserByName("丝绸"));
        // Update and delete each report one affected row. Delete goes by user id, so the lookup
        // afterwards finds nothing.
        assertEquals(1, helper.UpdateUserInfo(user("1", "u1", "茶叶")));
        assertEquals(1, helper.DelUserInfo("u1"));
        assertFalse(helper.HaveUserInfo("u1"));
        helper.Close();
    }

    @Test
    public void theRelationshipTableRefusesASecondRowWithTheSameFilename() {
        SQLiteDatabase db = new database(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put(database.FILE_NAME, "a.png");
        row.put(database.TYPE, "image");
        row.put(database.ID, 1);
        row.put(database.READ_COUNT, 0);

        assertTrue(db.insert(database.TABLE_NAME, null, row) > 0);
        // insert returns -1 rather than throwing when a constraint fails, so the duplicate file
        // name shows up as -1.
        assertEquals(-1, db.insert(database.TABLE_NAME, null, row));
    }
}
