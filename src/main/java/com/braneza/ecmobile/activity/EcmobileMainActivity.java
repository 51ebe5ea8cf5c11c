/*
 * Builds the screen from layout ecmobile_main and puts one UserView per title at its top.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.braneza.baijiaxing.R;
import com.xiaomi.mitv.app.view.UserView;

import java.util.ArrayList;

/** The "mine" screen: three tiles above the help page's web view. */
public class EcmobileMainActivity extends Activity {
    /** Help article HTML, filled by HomeModel.helpArticle. */
    public static ArrayList<String> webList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the layout's root to be a LinearLayout.
        LinearLayout root = (LinearLayout) View.inflate(this, R.layout.ecmobile_main, null);
        String[] titles = {"我的商品", "使用帮助", "关于我们"};
        for (int i = 0; i < titles.length; i++) {
            // Adding at index i puts the tiles before the layout's own children, in title order,
            // each given its number 1 to 3.
            root.addView(new UserView(this, titles[i], i + 1), i);
        }
        setContentView(root);
    }
}
