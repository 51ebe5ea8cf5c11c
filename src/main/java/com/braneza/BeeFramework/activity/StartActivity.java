/*
 * Shows a splash screen and moves on to RecommendBannerActivity by whichever route fires first: at
 * once when getNetworkType reports 0, when the ten-second fade-in ends, or when the first player's
 * thumbnail is downloaded and cached. onCreate builds the shared HomeModel once per process and
 * registers this activity as its listener. OnMessageResponse then starts a thread that fetches the
 * thumbnail into the static imageCache and posts to myHandler. myHandler redirects only if the
 * cached drawable is still reachable.
 */
package com.braneza.BeeFramework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.baijiaxing.R;
import com.braneza.ecmobile.model.HomeModel;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends Activity implements BusinessResponse {

    public static StartActivity instance = null;

    public static String BAIJIAXING_PATH;
    /**
     * Maps an image URL to a soft reference, so the decoded drawable can be reclaimed under memory
     * pressure; MyHandler therefore checks for a cleared reference. It is recreated empty in each
     * onCreate.
     */
    public static HashMap<String, SoftReference<Drawable>> imageCache;

    final public static int NETTYPE_WIFI = 0x01;
    final public static int NETTYPE_CMWAP = 0x02;
    final public static int NETTYPE_CMNET = 0x03;


    /**
     * Static, so it outlives this activity: a later onCreate in the same process reuses the model
     * and only re-registers the listener.
     */
    public static HomeModel homeModel;

    private Context context;
    private ArrayList<String> webList;
    private View startView;
    public static MyHandler myHandler;
    /**
     * Stays 0 until the download thread has either cached an image or redirected; any increment
     * ends that thread's loop.
     */
    int num = 0;

    public Map<String, String> params = new HashMap<String, String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before anything else, so other classes reading the static path get this app's
        // private files directory.
        BAIJIAXING_PATH = this.getFilesDir().toString();
        super.onCreate(savedInstanceState);
        startView = View.inflate(this, R.layout.splash, null);
        setContentView(startView);

        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.updateOnlineConfig(this);
        AnalyticsConfig.enableEncrypt(true);
        instance = this;
        imageCache = new HashMap<String, SoftReference<Drawable>>();
        context = this;
        // A 0 covers both no active network and a mobile one, so either case leaves the splash
        // right away. The rest of onCreate still runs because finish() does not return early.
        if (getNetworkType() == 0) {
            redirectto();
        }
        if (homeModel == null) {
            homeModel = new HomeModel(this);
            homeModel.homeDataCache();
            homeModel.fetchHotSelling();
        }
        homeModel.addResponseListener(this);
        // Created on the main thread, so messages posted from the download thread are handled on
        // the UI thread, where starting an activity is allowed.
        myHandler = new MyHandler();
        alphaAnimation();
        webList = new ArrayList<String>();

    }

    public void alphaAnimation() {
        // Fades from 30% to full opacity over 10000 ms; the end callback is the way out when no
        // image arrives within those ten seconds.
        AlphaAnimation alpha = new AlphaAnimation(0.3f, 1f);
        alpha.setDuration(10000);
        startView.setAnimation(alpha);
        alpha.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both branches redirect; the only difference is the short toast shown first when
                // getNetworkType reports 0.
                if (getNetworkType() == 0) {
                    Toast.makeText(StartActivity.this, "没网了", Toast.LENGTH_SHORT).show();
                    redirectto();
                } else {
                    redirectto();
                }
            }
        });
    }

    /**
     * Returns true as soon as any listed network is CONNECTED, logging each one's state and type
     * name on the way. Returns false when the service or the list is missing or empty.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] networkInfo = connectivityManager
                    .getAllNetworkInfo();

            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    System.out.println(i + "===\u05f4\u032c==="
                            + networkInfo[i].getState());
                    System.out.println(i + "===\ufffd\ufffd\ufffd\ufffd==="
                            + networkInfo[i].getTypeName());
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    // Returns the active network's type, or 0 when there is none or it is a mobile network
    public int getNetworkType() {
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType != ConnectivityManager.TYPE_MOBILE) {
            netType = nType;
        }

        return netType;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }

    /**
     * Finishing this activity keeps Back from returning to the splash.
     */
    private void redirectto() {
        Intent intent = new Intent(this, RecommendBannerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void OnMessageResponse(String url, final JSONObject jo, AjaxStatus status) throws JSONException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Retries the first player's thumbnail until num changes; an empty playersList
                // skips the download and leaves the animation end as the way out.
                while (num == 0 && !homeModel.playersList.isEmpty()) {
                    try {
                        HttpClient httpclient = new DefaultHttpClient();
                        // A connection that takes longer than 15000 ms raises an IOException,
                        // which is caught below so the loop tries again.
                        httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
                        HttpGet get = new HttpGet(homeModel.playersList.get(0).photo.thumb);
                        HttpResponse response = httpclient.execute(get);
                        if (response.getStatusLine().getStatusCode() == 200) {
                            HttpEntity entity = response.getEntity();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Sample size 2 decodes at half width and height, so a 400x300
                            // thumbnail becomes a 200x150 bitmap using a quarter of the memory.
                            options.inSampleSize = 2;
                            Bitmap bitmap = BitmapFactory.decodeStream(entity.getContent(), null, options);
                            Drawable drawable = new BitmapDrawable(bitmap);
                            imageCache.put(homeModel.playersList.get(0).photo.thumb, new SoftReference<Drawable>(drawable));
                            Message message = new Message();
                            Bundle data = new Bundle();
                            data.putInt("size", imageCache.size());
                            message.setData(data);
                            myHandler.sendMessage(message);
                            num++;
                        } else {
                            if (getNetworkType() == 0) {
                                redirectto();
                                num++;
                            }
                        }
                    } catch (ClientProtocolException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            int size = data.getInt("size");
            // Uses the same key as the download thread, so this finds the drawable just cached. It
            // redirects only when the cache is non-empty and the soft reference has not been
            // cleared.
            SoftReference<Drawable> softReference = imageCache.get(homeModel.playersList.get(0).photo.thumb);
            Drawable drawable = softReference.get();
            if (size > 0 && drawable != null) {
                redirectto();
            }
        }
    }
}
