package com.tv.ui.metro.utils;

import static org.junit.Assert.assertEquals;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetMangerTest {
    String answer;
    final TextHttpResponseHandler handler = new TextHttpResponseHandler() {
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            answer = responseString;
        }

        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            answer = "failed " + statusCode;
        }
    };

    @Before
    public void server() {
        StandInServer.ensureRunning();
    }

    private JSONObject await() throws Exception {
        Await.until("the answer", new Callable<Boolean>() {
            public Boolean call() {
                return answer != null;
            }
        });
        return new JSONObject(answer);
    }

    @Test
    public void theQrCodeAnswerIsForTheAccountAndDevice() throws Exception {
        NetManger.getNetManger().getErweima("box-7", "1", "gh_test", handler);

        JSONObject qr = await();
        assertEquals("http://tv.example/qr/gh_test.png?scene=box-7", qr.getString("url"));
        assertEquals("1", qr.getString("type"));
    }

    @Test
    public void theInformationAnswerHoldsTheMessages() throws Exception {
        NetManger.getNetManger().getInformation(handler);

        assertEquals(3, await().getJSONArray("data").length());
    }
}
