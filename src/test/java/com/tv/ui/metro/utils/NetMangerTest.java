/*
 * Calls NetManger's requests with StandInServer running and checks what comes back. The shared
 * handler stores a success body, or "failed" with the status on failure, in answer; await() polls
 * until answer is set and parses it as JSON, so a failed request ends in a JSONException instead
 * of a timeout. The version check and ApkUrlService report through SPUtils and a toast instead, so
 * those tests poll for those.
 */
package com.tv.ui.metro.utils;

import static org.junit.Assert.assertEquals;

import com.loopj.android.http.TextHttpResponseHandler;
import com.xiaomi.mitv.app.ApplicationResource;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        // The arguments come back in the QR URL: gh_test names the image and box-7 is the scene,
        // with type 1 echoed as its own field.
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

    @Test
    public void theVersionCheckKeepsTheApkUrlAndVersion() throws Exception {
        NetManger.getNetManger().getVersion(ApplicationResource.instance);

        Await.until("the version", new Callable<Boolean>() {
            public Boolean call() {
                // SPUtils.get answers in the type of its default, so 0f makes the value a Float;
                // 2.0 is the served version.
                return ((Float) SPUtils.get("publish_version", 0f)) == 2.0f;
            }
        });
        assertEquals("http://update.example/download/baijiaxing.apk", SPUtils.get("apk_url", ""));
    }

    @Test
    public void anAnswerThatIsNotTheVersionListShowsTheFailureToast() throws Exception {
        // The constructor alone sends the request; /home/data answers with something that isn't a
        // version list, which must end in the failure toast.
        new ApkUrlService(ApplicationResource.instance, URLS.SERVER_PRODUCTION + "/home/data");

        Await.until("the toast", new Callable<Boolean>() {
            public Boolean call() {
                return "请求网络失败，请重试...".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
