/*
 * A compound row for one message. init inflates weixin_information_list_child_item and keeps
 * public references to its text, avatar, media icon, photo, time and name views. setPhoto and
 * setUserHeader show images through a caller-supplied ImageLoader and save copies under
 * Erweima_MainActivity.FilePath with AsyncTasks, so later calls can load them from disk. The cache
 * keys are the ids passed in: <id>small.png for photos and head/<id>.png for avatars.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneza.baijiaxing.Erweima_MainActivity;
import com.braneza.baijiaxing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tv.ui.metro.utils.BoxUtil;
import com.tv.ui.metro.utils.DownloadUtils;

import java.io.File;

public class InformationListItem extends LinearLayout {
	public Context context;
	public BoxUtil boxUtil;
	public ImageView userheader;
	public TextView text;
	public ImageView photo;
	public ImageView voice;
	public TextView time;
	public TextView name;
	public DownloadUtils downloadUtils;
	
	public InformationListItem(Context context) {
		super(context);
		this.context = context;
		this.boxUtil = BoxUtil.getInstance(context);
		init();
	}

	public InformationListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.boxUtil = BoxUtil.getInstance(context);
		init();
	}

	public InformationListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.boxUtil = BoxUtil.getInstance(context);
		init();
	}
	@SuppressWarnings("deprecation")
	private void init() {
		View view = View.inflate(getContext(),
				R.layout.weixin_information_list_child_item, null);
		addView(view);
		 text = (TextView) view.findViewById(R.id.tv_text_information);
		 userheader = (ImageView) view.findViewById(R.id.iv_userheader);
		 voice = (ImageView) view.findViewById(R.id.iv_voice_information);
		 photo = (ImageView) view.findViewById(R.id.iv_image_information);
		time = (TextView) view.findViewById(R.id.tv_time);
		 // Looks up name on this layout rather than on the inflated view; this works because the
		 // inflated view is already a child at this point.
		 name = (TextView) findViewById(R.id.tv_name);
		view.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					return;
				}
			}
		});
	}

	/**
	 * Builds the thumbnail URL by inserting thumb_ before wxch_get, so a/wxch_get?x becomes
	 * a/thumb_wxch_get?x. A URL without wxch_get makes str[1] throw, and the empty catch ends the
	 * call.
	 */
	public void setPhoto(String url, ImageLoader imageLoader,String type,int id) {
		
		// With a null url, these placeholder steps run first; then url.split throws and the empty
		// catch ends the call.
		if(url == null){
			photo.setBackground(null);
			imageLoader.displayImage("", voice);
			imageLoader.displayImage("", photo);
			if(type.equals("image")){
				photo.setImageResource(R.drawable.default_image);
			}
		}
		try {			
			String str[] = url.split("wxch_get");
			url = str[0] + "thumb_wxch_get" +str[1];
			// If a cached thumbnail exists at this path, it is decoded from disk and no network
			// request is made.
			File file = new File( Erweima_MainActivity.FilePath + "/" + id + "small.png");
			// The field must be assigned before either AsyncTask runs, because both tasks call
			// download on it.
			downloadUtils = new DownloadUtils();
			if(file.exists()){
				Bitmap bitmap = downloadUtils.getLoacalBitmap(file.getAbsolutePath()); //从本地取图片  
		        photo.setImageBitmap(bitmap);
			}else{
				imageLoader.displayImage(url, photo);
				// Otherwise the thumbnail is shown through ImageLoader, and a background task
				// saves it to the same path for later calls.
				DownloadImageAsyncTask h = new DownloadImageAsyncTask(id+"",url);
	            h.execute("");
			}
		} catch (Exception e) {
		}
	}

	public void setVoice(boolean isVideo) {
		if( isVideo){
			voice.setImageResource(R.drawable.video);
		}else{
			voice.setImageResource(R.drawable.sound);
		}

	}

	/**
	 * An id of "0" shows the default image. When offline, the saved head/<id>.png is decoded. When
	 * online, the image is loaded through ImageLoader and a copy is saved.
	 */
	public void setUserHeader(String url, ImageLoader imageLoader ,String id) {
		if(id.equals("0")){
			userheader.setImageResource(R.drawable.default_image);
		}else if(!boxUtil.isNetworkConnected()){
			DownloadUtils downloadUtils = new DownloadUtils();
			userheader.setImageBitmap(downloadUtils.getLoacalBitmap(Erweima_MainActivity.FilePath + "/head/"+id+".png"));
		}else{
			imageLoader.displayImage(url, userheader);
			DownloadAsyncTask h = new DownloadAsyncTask(id,url);
	        h.execute("");
			// A height of 0 means the view has not been laid out yet, so the default image is set
			// after the load has already been started.
			if(userheader.getHeight()==0){
				userheader.setImageResource(R.drawable.default_image);
			}
		}
	}

	public void setText(String name) {
		text.setText(name);
	}
	
	public void setTime(String time,String name) {
		this.time.setText(time);
		this.name.setText(name);
	}
	/**
	 * Saves an avatar to head/<openid>.png after creating the head directory; errors are swallowed
	 * and the task always returns true.
	 */
	class DownloadAsyncTask extends AsyncTask<String,Integer,Boolean> {
		public DownloadAsyncTask(String openid,String url) {
			this.openid=openid;
			this.url=url;
		}
		public String openid;
		public String url;
		protected Boolean doInBackground(String... arg0) {
			try {
				File dir = new File(Erweima_MainActivity.FilePath + "/head");
				if(!dir.exists()){
					dir.mkdirs();
				}
				downloadUtils.download(Erweima_MainActivity.FilePath + "/head/" + openid +".png", url);
			} catch (Exception e) {
			}
			return true;
		}
		protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                //在这里会自动回调，主UI线程的，可以更新UI
        }	
	}
	/**
	 * Creates the head directory like DownloadAsyncTask does, but writes the thumbnail to
	 * <id>small.png directly under FilePath, the path setPhoto checks.
	 */
	class DownloadImageAsyncTask extends AsyncTask<String,Integer,Boolean> {
		public DownloadImageAsyncTask(String id,String url) {
			this.id=id;
			this.url=url;
		}
		public String id;
		public String url;
		protected Boolean doInBackground(String... arg0) {
			try {
				File dir = new File(Erweima_MainActivity.FilePath + "/head");
				if(!dir.exists()){
					dir.mkdirs();
				}
				downloadUtils.download(Erweima_MainActivity.FilePath + "/" + id +"small.png", url);
			} catch (Exception e) {
			}
			return true;
		}
		protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                //在这里会自动回调，主UI线程的，可以更新UI
        }	
	}

}
