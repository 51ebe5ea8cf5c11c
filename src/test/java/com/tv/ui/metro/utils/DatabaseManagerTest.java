/*
 * Runs DatabaseManager against Robolectric's SQLite: it creates table t_messages, stores twelve
 * InformationModel rows, reads them back by id, by page, by count and by nickname, deletes one and
 * then drops the table. The order of calls matters, since addTable must come before add and
 * deleteTable leaves later queries failing.
 */
package com.tv.ui.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteException;

import com.tv.ui.metro.model.InformationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Reduces results to their ids so order can be compared as one string.
     */
    private static ArrayList<Integer> ids(ArrayList<InformationModel> models) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (InformationModel m : models) {
            ids.add(m.getId());
        }
        return ids;
    }

    @Test
    public void messagesAreStoredQueriedNewestFirstAndDeleted() {
        DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication(), "t_messages");
        db.addTable();
        ArrayList<InformationModel> added = new ArrayList<InformationModel>();
        for (int id = 1; id <= 12; id++) {
            InformationModel m = new InformationModel();
            m.setId(id);
            m.setMsgType("text");
            m.setContent("内容" + id);
            m.setSize(100 + id);
            m.setVisits(id * 2);
            m.setNickname(id % 2 == 0 ? "小赵" : "小钱");
            m.setHeadimgurl("head" + id);
            m.setDateLine("2016年1月" + id + "日10:00:00");
            // 7 and 12 share no factor, so 7 × id mod 12 takes each value 0 to 11 once and no two
            // rows tie on date: id 5 gets 1011, the newest, and id 12 gets 1000, the oldest.
            m.setDate(1000 + (id * 7) % 12);
            m.setOpenid("open" + id);
            m.setLike("like" + id);
            added.add(m);
        }
        db.add(added);

        // Row 5 shows every column round-trips: size 100 + 5 = 105, visits 5 × 2 = 10, the odd-id
        // nickname and date 1000 + 35 mod 12 = 1011.
        InformationModel m = db.getById(5).get(0);
        assertEquals("text 内容5 105 10 小钱 head5 2016年1月5日10:00:00 1011 open5 like5",
                m.getMsgType() + " " + m.getContent() + " " + m.getSize() + " " + m.getVisits() + " " + m.getNickname() + " "
                        + m.getHeadimgurl() + " " + m.getDateLine() + " " + m.getDate() + " " + m.getOpenid() + " " + m.getLike());
        // dates are 1000 + 7 * id mod 12, so newest first the ids run 5, 10, 3 ...
        assertEquals("[5, 10, 3, 8, 1, 6, 11, 4, 9, 2]", ids(db.query(1)).toString());
        // Page 2 holds only the two oldest, 7 (1001) and 12 (1000), so query(int) pages ten rows
        // at a time, while query(String) gives the newest N rows.
        assertEquals("[7, 12]", ids(db.query(2)).toString());
        assertEquals("[5, 10, 3]", ids(db.query("3")).toString());
        assertEquals("[3]", ids(db.selectId(3)).toString());
        assertEquals(12, db.selectId().size());
        // Even ids carry this nickname, six of the twelve.
        assertEquals(6, db.queryByNickName("小赵").size());

        // delete takes the id as a string.
        db.delete("5");
        assertTrue(db.getById(5).isEmpty());
        assertEquals(11, db.selectId().size());

        db.deleteTable();
        // After deleteTable a query must throw SQLiteException; reaching the next line means the
        // table survived.
        try {
            db.query(1);
            throw new AssertionError("the table is still there");
        } catch (SQLiteException expected) {
        }
    }
}
