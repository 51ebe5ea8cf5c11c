/*
 * A background thread counts idle seconds and, once they reach slide_time, steps a ViewPager or a
 * ListView through its items, holding each item for a time chosen by its type string. The timings
 * and the silence flag are read from a JSON settings file by loadsetting and kept in static
 * fields, so the shared handler can reload them. That handler receives messages on its looper
 * thread: speech finished reopens the item timer, settings changed reloads, and user action resets
 * the idle count. All view changes are posted to the handler, because run executes off the UI
 * thread. Touch input should call useract, or send USERACT, to leave slide mode and restart the
 * idle count.
 */
package com.tv.ui.metro.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.braneza.baijiaxing.Erweima_MainActivity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DaoJiShi extends Thread {

    public  LinearLayout lNavigationBar;
    ViewPager viewPager;
    public  TextView tvTimeNum;
    public  TextView tvTimeSlideNum;
    public  TextView tvPaoMaDeng;

	public	 Context context;
	  public  int need_time = 0;
	  public  int video_time= 0;
	  public  int has_played_time = 0;


    public static final int BAIDU_SPEECH_FINISHED = 0;
    public static final int UAPDATE=1;
    public static final int SETTING_CHANGED=2;
    public static final int USERACT = 3;
    /**
     * Both loops in run test this flag, so clearing it ends the thread. Each constructor sets it
     * true again, and because it is static this affects every instance.
     */
    public static volatile boolean isActivityRunning = true;
    /**
     * True while the inner slideshow loop runs; useract and USERACT clear it to break out of that
     * loop.
     */
    public static volatile boolean enterSlide;
    /**
     * Seconds since the last user action. The outer loop adds one per tick, and useract or USERACT
     * zeroes it.
     */
    public static int notouchtime=0;
    /**
     * Created during class initialization, so it uses the Looper of the thread that first loads
     * DaoJiShi; every posted runnable below runs on that thread.
     */
    public  static Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	 switch (msg.what) {
	             	case BAIDU_SPEECH_FINISHED:
	                     DaoJiShi.hasAllPalyed = true;
	                     break;
	             	case SETTING_CHANGED:
	             		loadsetting();
	             		break;
	             	// Same effect as useract. It has no break, but it only falls into default,
	             	// which breaks.
	             	case USERACT:
	             		enterSlide=false;
	             		notouchtime=0;
            		default:   
                        break;
	             	}                                  	
	                
	        }
	    };
    /**
     * Idle seconds before slide mode starts; tvTimeSlideNum shows slide_time - notouchtime as the
     * countdown.
     */
    public static int slide_time;
	public static int image_time = 0;
    public static int voice_time = 0;
    public static int text_time = 0;
    public static int advertise_time=0;
	/**
	 * Gate for the per-item timer: the inner loop only ticks while this is true or is_silence is
	 * "是". Each advance sets it false, and BAIDU_SPEECH_FINISHED sets it back to true.
	 */
	public static volatile boolean hasAllPalyed = true;
	  public String viewname;
	  /**
	   * Tick counter used only in the log line.
	   */
	  int i = 0;
	  ListView listView;
	    public static String is_silence = "否";
	    /**
	     * Settings JSON read by loadsetting; the path is fixed from Erweima_MainActivity.FilePath
	     * when the class loads.
	     */
	    static File file = new File(Erweima_MainActivity.FilePath + "/setting.txt");
		/**
		 * Type string per position, indexed by the current page or list selection. It is static,
		 * so the latest constructor or updat call replaces it for all instances.
		 */
		static ArrayList<String> type = new ArrayList<String>();
	   

    /**
     * ViewPager mode: viewname "viewPager" makes run take the pager branches, which also drive
     * lNavigationBar and tvPaoMaDeng. Timings are loaded at once.
     */
    public DaoJiShi( Context context,ViewPager vPager,TextView tvTimeNum,TextView tvTimeSlideNum,TextView tvPaoMaDeng,LinearLayout lNavigationBar,ArrayList<String> type){
        super();
        this.context = context;
        this.viewPager=vPager;
        this.tvTimeNum=tvTimeNum;
        this.tvTimeSlideNum=tvTimeSlideNum;
        this.tvPaoMaDeng=tvPaoMaDeng;
        this.lNavigationBar=lNavigationBar;
		DaoJiShi.type = type;
        viewname="viewPager";
        isActivityRunning=true;
        loadsetting();


    }
    /**
     * ListView mode leaves viewPager, tvPaoMaDeng and lNavigationBar null, so every use of them in
     * run is guarded by viewname.
     */
    public DaoJiShi( Context context,ListView listView,TextView tvTimeNum,TextView tvTimeSlideNum,ArrayList<String> type){
        super();
        this.context = context;
        this.listView=listView;
        this.tvTimeNum=tvTimeNum;
        this.tvTimeSlideNum=tvTimeSlideNum;
    	DaoJiShi.type = type;
        viewname="listView";
        isActivityRunning=true;
        loadsetting();


    }
    @Override
    public void run() {
        super.run();
        // One pass per second: bump notouchtime and refresh the countdown. When notouchtime
        // reaches slide_time, run the slideshow loop until a user action or shutdown.
        while (isActivityRunning){
            try {
                i++;
                Thread.sleep(1000 * 1);

                Log.e("===========",i+""+isActivityRunning);
                notouchtime++;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        {
                           
                            tvTimeNum.setVisibility(View.INVISIBLE);
                            if(viewname.equals("viewPager")){
	                            tvPaoMaDeng.setVisibility(View.INVISIBLE);
	                            // Example: slide_time 5 and notouchtime 2 shows 3 seconds
	                            // remaining.
	                            tvTimeSlideNum.setText("还有" +  (slide_time-notouchtime) + "秒开始幻灯片播放");
                            }
                       
                       
                        }
                    }
                });
            } catch (final InterruptedException e) {
            	 e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,e+"",Toast.LENGTH_LONG).show();
                    }
                });
            }
              // Example: with slide_time 5, the fifth tick enters slide mode. notouchtime is not
              // reset here; useract zeroes it, which restarts the countdown.
              if (notouchtime >= slide_time) {
                    Log.e("===========", "进入幻灯片模式");
                    enterSlide = true;
                    String current_type;
                    if(viewname.equals("viewPager")){
                    	// need_time is picked once, from the item on screen when slide mode
                    	// begins, and keeps that value for later items until slide mode is entered
                    	// again.
                    	current_type = type.get(viewPager.getCurrentItem());
                    }else{
                    	// With no selection a ListView reports INVALID_POSITION (-1), so this
                    	// clamps it to item 0.
                    	current_type = type.get(Math.max(listView.getSelectedItemPosition(), 0));
                    }
                    if (current_type.equals("image")) {
                        need_time = image_time;
                    } else if (current_type.equals("voice")) {
                        need_time = voice_time;
                    } else if (current_type.equals("text")) {
                        need_time = text_time;
                    }else if (current_type.equals("advertise")){
                    	need_time = advertise_time;
                    }else {
                        // Any other type string falls back to video_time.
                        need_time = video_time;

                    }

                    handler.post(new Runnable() {
                            @Override
                            public void run() {
                            	
                                tvTimeNum.setVisibility(View.INVISIBLE);

                            }
                        });
                    // Each pass posts one UI step, then sleeps a second and bumps has_played_time.
                    // The posted step moves to the next item once has_played_time reaches
                    // need_time.
                    while ( enterSlide&&isActivityRunning) {
                        if (hasAllPalyed || is_silence.equals("是")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    {
                                    	
                                        if(viewname.equals("viewPager")){
    	                                    lNavigationBar .setVisibility(View.GONE);
    	                                    tvPaoMaDeng.setVisibility(View.VISIBLE);
    	                                    tvTimeSlideNum.setVisibility(View.INVISIBLE);
                                        }
                                        tvTimeNum.setVisibility(View.VISIBLE);

                                        // Clamp so the remaining time shown is never negative:
                                        // need_time 5 with has_played_time 7 becomes 5 and shows
                                        // 0.
                                        if (need_time < has_played_time) {
                                            has_played_time = need_time;
                                        }
                                        tvTimeNum.setText("" + (need_time - has_played_time));
                                        // enterSlide is checked again because this runnable can
                                        // run after a user action has already cleared it.
                                        if (need_time == has_played_time && enterSlide) {
                                            has_played_time = 0;
                                            if(viewname.equals("viewPager")){
    		                                    Log.e("=错误=","===================11111===================="+viewPager.getCurrentItem());
    		                                    // Wraps to item 0 from the last item or from
    		                                    // lastSlideIndex. Example: with 20 items and
    		                                    // lastSlideIndex 13, positions cycle 0 to 13.
    		                                    if ((viewPager.getCurrentItem() != (type.size() - 1))&&(viewPager.getCurrentItem()!= lastSlideIndex)) {
    		                                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    		                                        // A false value stops the timer until
    		                                        // BAIDU_SPEECH_FINISHED arrives, unless is_silence
    		                                        // is "是".
    		                                        hasAllPalyed = false;
    		                                    } else {
    		                                        Log.e("=错误=", "===================11111====================");
    		                                        viewPager.setCurrentItem(0, true);
    		                                        hasAllPalyed = false;
    		                                    }
                                            }else{
    		                                    Log.e("=错误=","===================11111===================="+listView.getSelectedItemPosition());
    		                                    if ((listView.getSelectedItemPosition() != (type.size() - 1))&&(listView.getSelectedItemPosition()!= lastSlideIndex)) {
    		                                    	listView.setSelection(listView.getSelectedItemPosition() + 1);
    		                                        hasAllPalyed = false;
    		                                    } else {
    		                                        Log.e("=错误=", "===================11111====================");
    		                                        listView.setSelection(0);
    		                                        hasAllPalyed = false;
    		                                    }
                                            }

                                        }
                                    }
                                }
                            });
                            try {
                                Thread.sleep(1000 * 1);
                                // Incremented on this thread, while posted runnables read it and
                                // reset it on the handler thread.
                                has_played_time++;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        } else {
                            continue;
                        }

                    }
                    // After slide mode ends, the pager countdown text is shown again.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
	                            if(viewname.equals("viewPager")){
	                            tvTimeSlideNum.setVisibility(View.VISIBLE);
	                            }
   
                        }
                    });

                }

        }



    }
    /**
     * Direct-call equivalent of the USERACT message: leaves slide mode and restarts the idle
     * count.
     */
    public static void useract(){
    	enterSlide=false;
		notouchtime=0;
    }
   /**
    * Replaces the type list for every instance; its positions must match the pager or list items.
    */
   public static void updat(ArrayList<String> types){
	   type=types;
   }
    /**
     * Highest position shown before wrapping to 0 in the advance step; default 13, kept per
     * instance.
     */
    public int lastSlideIndex =13;
    /**
     * Reads the "data" array by fixed position: 0 advertise, 1 image, 2 text, 3 slide, 4 silence
     * flag, 6 voice. Any failure resets all values to 5 seconds and "否", including values already
     * parsed. Failures include a missing key, a short array, a non-numeric value, or a null result
     * from readformfile.
     */
    public static void loadsetting() {
        JSONObject jsonObject = Erweima_MainActivity.readformfile(file);
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Concatenating with "" lets parseInt accept the value whether it is stored as a JSON
            // number or as a string.
            advertise_time = Integer.parseInt(""+jsonArray.getJSONObject(0).get("value"));
            image_time = Integer.parseInt(""+jsonArray.getJSONObject(1).get("value"));
            text_time = Integer.parseInt(""+jsonArray.getJSONObject(2).get("value"));
            voice_time = Integer.parseInt(""+jsonArray.getJSONObject(6).get("value"));
            slide_time = Integer.parseInt(""+jsonArray.getJSONObject(3).get("value"));
            is_silence = jsonArray.getJSONObject(4).getString("value");
        } catch (Exception e) {
        	e.printStackTrace();
            advertise_time=5;
            image_time = 5;
            text_time = 5;
           	voice_time = 5;
            slide_time =5;
            is_silence = "否";
        }
    }


}
