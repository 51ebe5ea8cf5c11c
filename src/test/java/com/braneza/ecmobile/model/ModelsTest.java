package com.braneza.ecmobile.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.activity.EcmobileMainActivity;
import com.braneza.ecmobile.protocol.FILTER;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    /**
     * Shared by listener and fetch; JUnit makes a new test instance per test, so it starts empty
     * each time.
     */
    final ArrayList<String> told = new ArrayList<String>();
    final BusinessResponse listener = new BusinessResponse() {
        public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
            told.add(url);
        }
    };

    @Before
    public void server() {
        StandInServer.ensureRunning();
    }

    private void fetch(GoodsListModel model, String category, String sort) throws Exception {
        FILTER filter = new FILTER();
        filter.category_id = category;
        filter.sort_by = sort;
        // Taken before the request, so an answer from an earlier fetch cannot satisfy the wait.
        final int before = told.size();
        model.fetchPreSearch(filter);
        Await.until("the goods answer", new Callable<Boolean>() {
            public Boolean call() {
                return told.size() > before;
            }
        });
    }

    @Test
    public void eachGoodsAnswerReplacesTheListInTheFiltersOrder() throws Exception {
        GoodsListModel model = new GoodsListModel(RuntimeEnvironment.getApplication());
        model.addResponseListener(listener);

        fetch(model, "67", "price_desc");
        // Descending price puts goods 103 first and 102 last among the three.
        assertEquals(3, model.simplegoodsList.size());
        assertEquals("103", model.simplegoodsList.get(0).goods_id);
        assertEquals("102", model.simplegoodsList.get(2).goods_id);

        fetch(model, "70", "");
        // The second answer replaces the list rather than appending: one item, not four.
        assertEquals(1, model.simplegoodsList.size());
        assertEquals("201", model.simplegoodsList.get(0).goods_id);
        // str_bug is static and is expected to hold the latest answer's goods.
        assertTrue(GoodsListModel.str_bug.contains("201"));
    }

    @Test
    public void aFailedRequestChangesNothingAndTellsNoOne() throws Exception {
        HomeModel model = new HomeModel(RuntimeEnvironment.getApplication());
        model.addResponseListener(listener);
        Await.settle();
        int articles = EcmobileMainActivity.webList.size();

        // Article 99 is expected to fail, so webList keeps its size and no listener is told.
        model.helpArticle(99);
        Await.settle();

        assertEquals(articles, EcmobileMainActivity.webList.size());
        assertTrue(told.isEmpty());
    }
}
