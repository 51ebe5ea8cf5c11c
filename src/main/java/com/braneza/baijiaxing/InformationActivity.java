/*
 * Loads the messages from the database on the main thread during onCreate, splits each one into
 * seven parallel lists and hands them to LazyAdapter in a ListView built in code.
 */
package com.braneza.baijiaxing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.android.adapter.LazyAdapter;
import com.tv.ui.metro.model.InformationModel;
import com.tv.ui.metro.utils.DatabaseHelper;
import com.tv.ui.metro.utils.DatabaseManager;

import java.util.ArrayList;

/** Lists the cached messages of the fan named by the "nickname" extra. */
public class InformationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<InformationModel> models = new DatabaseManager(this, DatabaseHelper.TABLE_NAME)
                .queryByNickName(getIntent().getStringExtra("nickname"));
        // Position i in every list belongs to the same message, so the lists must grow together
        // and keep the query's order.
        ArrayList<String> content = new ArrayList<String>();
        ArrayList<String> header = new ArrayList<String>();
        ArrayList<String> name = new ArrayList<String>();
        ArrayList<String> time = new ArrayList<String>();
        ArrayList<String> type = new ArrayList<String>();
        ArrayList<Integer> id = new ArrayList<Integer>();
        ArrayList<String> openid = new ArrayList<String>();
        for (InformationModel model : models) {
            content.add(model.getContent());
            header.add(model.getHeadimgurl());
            name.add(model.getNickname());
            time.add(model.getDateLine());
            type.add(model.getMsgType());
            id.add(model.getId());
            openid.add(model.getOpenid());
        }
        ListView list = new ListView(this);
        // The activity is passed twice, once as the adapter's context and once as its last
        // argument.
        list.setAdapter(new LazyAdapter(this, content, header, name, time, type, id, openid, this));
        setContentView(list);
    }
}
