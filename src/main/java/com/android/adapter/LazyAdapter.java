/*
 * Binds parallel lists of message data to rows of a list, one row per position, and every list is
 * read at the same index. getCount follows the username list, so each other list must be at least
 * as long. getView resets a recycled row, fills it by message type, turns the stored time into a
 * relative label, and makes a tap post message 100 to Erweima_MainActivity.intentHandler. time, id
 * and openid are read by getView but set only by the nine-argument constructor.
 */
package com.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braneza.baijiaxing.Erweima_MainActivity;
import com.braneza.baijiaxing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tv.ui.metro.view.InformationListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 消息界面自定义的Adapter，需要传入图片路径，用于异步加载图片
 */
public class LazyAdapter extends BaseAdapter {
    
     private Activity activity;
     private ArrayList<String> image;
     private ArrayList<String> username;
     private ArrayList<String> userheader;
     private ArrayList<Integer> id;
     private ArrayList<String> type;
     private ArrayList<String> openid;
     /**
      * Static, so all adapters share one inflater; each new adapter replaces it with one from its
      * own activity.
      */
     private static LayoutInflater inflater=null;
     private ArrayList<String> time;
     public ImageLoader imageLoader; 
     public Context context;
     
     int num = 1;
     
     /**
      * 构成方法，初始化数据
      * @param a 传入的上下文
      * @param image 传入的内容
      * @param userheader 传入的头像
      * @param username 传入的收发者用户名
      * @param type 传入的数据类别
      */
    public LazyAdapter(Activity a, ArrayList<String> image, ArrayList<String> userheader,ArrayList<String> username,ArrayList<String> type) {
        this.activity = a;
        this.image=image;
        this.username=username;
        this.userheader=userheader;
        this.type = type;
        inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // ImageLoader is a process-wide singleton, and init runs on it again for every adapter
        // built.
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(a));
    }
    
    /**
     * 构成方法，初始化数据
     * @param time 时间
     * @param id 条目id
     * @param openid 条目对应的openid
     * @param context 上下文
     */
    public LazyAdapter(Activity a, ArrayList<String> image, ArrayList<String> userheader,ArrayList<String> username,ArrayList<String> time,ArrayList<String> type,ArrayList<Integer> id,ArrayList<String> openid,Context context) {
        this.activity = a;
        this.image=image;
        this.username=username;
        this.userheader=userheader;
        this.time=time;
        this.type = type;
        this.openid = openid;
        this.context = context;
        this.id = id;
        inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(a));
    }
 
    @Override
    public int getCount() {
        // Row count comes from username alone; a shorter list elsewhere makes getView throw, and
        // the catch returns an unfilled row.
        return username.size();
    }
 
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row's data.
        return position;
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        try {
	        // A non-null convertView is reused as is, so the row can still hold content from
	        // another position.
	        if(convertView==null)
	            vi = inflater.inflate(R.layout.information_list_item, null);
	        
	        InformationListItem i = (InformationListItem) vi.findViewById(R.id.information_list_item);
	        //先置空
	        i.setUserHeader("", imageLoader, "0");
	        i.setPhoto(null, imageLoader ,type.get(position),id.get(position));
	        i.setText(null);
                
            // Voice and shortvideo rows differ only in the flag passed to setVoice; for any type
            // other than image, the image entry is shown as text.
            if(type.get(position).equals("voice")){
            	i.setText(null);
            	i.setVoice(false);
            }else if(type.get(position).equals("shortvideo")){
            	i.setText(null);
            	i.setVoice(true);
            }
            else{
            	if(type.get(position).equals("image")){
            		i.setPhoto(image.get(position), imageLoader ,type.get(position),id.get(position));
            	}else{
            		i.setText(image.get(position)); 
            	}
            }
            
            // Concatenating with an empty string turns a null openid into the text "null" instead
            // of passing null.
            i.setUserHeader(userheader.get(position), imageLoader ,openid.get(position)+"");

            /**
             * 时间转换模块，转换为实际的时间
             */
            Long nowdate=System.currentTimeMillis();  
            // Split on "-", this pattern gives six numeric fields: year, month, day, hour, minute,
            // second.
            SimpleDateFormat formatter=new SimpleDateFormat("yyyy-M-d-HH-mm-ss");  
            String nowdates=formatter.format(nowdate).trim();

            // The stored time must read like "<year>年<month>月<day>日<h>:<m>:<s>"; each field of it
            // is subtracted from the same field of now, one by one.
            int year=Integer.parseInt(nowdates.split("-")[0])-Integer.parseInt(time.get(position).split("年")[0]);
            int moth=Integer.parseInt(nowdates.split("-")[1])-Integer.parseInt(time.get(position).split("月")[0].split("年")[1]);
            int day= Integer.parseInt(nowdates.split("-")[2])-Integer.parseInt(time.get(position).split("日")[0].split("月")[1])	;
            int h=Integer.parseInt(nowdates.split("-")[3])-Integer.parseInt(time.get(position).split(":")[0].split("日")[1]);
            int m=Integer.parseInt(nowdates.split("-")[4])-Integer.parseInt(time.get(position).split(":")[1]);
            int s=Integer.parseInt(nowdates.split("-")[5])-Integer.parseInt(time.get(position).split(":")[2].trim());
           
            String text	="";
            // The first non-zero difference from year down picks the unit; with stored 12:50 and
            // now 14:05 on the same day, h is 2 and the label is "于2小时".
            if(year==0){
            	if(moth==0){
            		if(day==0){
            			if(h==0){
            				if(m==0)
            					 text= "于"+s+"秒";
            				else
            					text= "于"+m+"分";
            			}else{
            				  text="于"+h+"小时";
            			}
            		}else{
            			  // Only the day label begins with a line break.
            			  text="\n于"+day+"天";
            		}
            	}else{
            		text="于"+moth+"月";
            	}
            }else{
            	text="于"+ year+"年";
            }
            i.setTime(text,username.get(position));
            
            // Every row posts the same message, what = 100, no matter which position was tapped.
            i.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { 
                	Message msg = new Message();
                	msg.what = 100;
                	Erweima_MainActivity.intentHandler.sendMessage(msg);
              }});        
        } catch (Exception e) {
        }
        
        return vi;
    }

}
