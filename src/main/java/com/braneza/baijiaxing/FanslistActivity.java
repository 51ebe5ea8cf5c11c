/*
 * Lists the fans of the account passed in the "gh" extra, loading pages through a Volley queue and
 * showing them via myAdapter. loadFans requests the first page with action=up. Each D-pad down
 * press calls loadmore, which asks for the next page with action=down, sending the last loaded
 * uid. Responses append to five parallel lists that the adapter reads by position, and the counter
 * jishu decides which responses are used.
 */
package com.braneza.baijiaxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FanslistActivity extends Activity{
	public ListView fans_ListView;
	public myAdapter adapter;
	/**
	 * head, nickname, city, sex and id are parallel: each parsed fan appends one entry to every
	 * list, so index i is the same fan in all five.
	 */
	public ArrayList<String> head=new ArrayList<String>();
	public ArrayList<String> nickname=new ArrayList<String>();
	public ArrayList<String> city=new ArrayList<String>();
    public ArrayList<Integer> sex=new ArrayList<Integer>();
    public ArrayList<String> id=new ArrayList<String>();
    public String gh;
    ImageLoader imageLoader;
    /**
     * Starts at 0. The first page arrives at 0 (even), is applied and raises it to 1. The next
     * loadmore response raises it to 2 and is applied, the one after reaches 3 and is dropped, and
     * 4 is applied again.
     */
    public int jishu;
    RequestQueue requestQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fanslist);
		imageLoader=ImageLoader.getInstance();
		gh=getIntent().getStringExtra("gh");
		initView();
	}
	private void initView() {
		fans_ListView=(ListView) findViewById(R.id.showd_fans_information);
		adapter=new myAdapter();
		loadFans();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_DOWN:
			// Fires on every press, each sending a request; loadmore does not use the position
			// argument.
			loadmore(0);
			break;	
        }
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
	}
	private void loadFans() {
		requestQueue = Volley.newRequestQueue(this);
		StringRequest fansRequest = new StringRequest("http://tv.api.example/tvapi/?url=/wxtv_getfans&gh="+gh+"&action=up"	, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try{
				if (jishu % 2 == 0) {
	        	jishu++;
					JSONArray jsonArray= new JSONObject(response).getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject=jsonArray.getJSONObject(i);
					head.add(jsonObject.getString("headimgurl"));
					city.add(jsonObject.getString("city"));
					sex.add(Integer.parseInt(jsonObject.getString("sex")));
					nickname.add(jsonObject.getString("nickname"));
					id.add(jsonObject.getString("uid"));
				}
				// The adapter and click listener are attached only once the first page arrives, so
				// the list stays empty until then.
				fans_ListView.setAdapter(adapter);
				fans_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(FanslistActivity.this,InformationActivity.class);
						intent.putExtra("nickname", nickname.get(position));
						startActivity(intent);
					}
				});
	        }
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("TAG", error.getMessage(), error);
			}
		});
		requestQueue.add(fansRequest);
	}
	public void loadmore(int position){
		// With no uid loaded there is nothing to send as the cursor, so presses before the first
		// page arrives do nothing.
		if (id.isEmpty()) {
			return;
		}
		// For a list whose last uid is 42, this request sends id=42.
		StringRequest fansRequest = new StringRequest("http://tv.api.example/tvapi/?url=/wxtv_getfans&gh="+gh+"&id="+id.get(id.size()-1)+"&action=down", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				jishu++;
				try{
					// only every other response is applied to the list
					 if (jishu % 2 == 0) {
					JSONArray jsonArray= new JSONObject(response).getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject=jsonArray.getJSONObject(i);
					head.add(jsonObject.getString("headimgurl"));
					city.add(jsonObject.getString("city"));
					sex.add(Integer.parseInt(jsonObject.getString("sex")));
					nickname.add(jsonObject.getString("nickname"));
					id.add(jsonObject.getString("uid"));
				}
				adapter.notifyDataSetChanged();
				}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("TAG", error.getMessage(), error);
			}
		});
		requestQueue.add(fansRequest);
	}
	class myAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return nickname.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh holder is built on each call and replaced by the stored one when a recycled
			// row is passed in, so only new rows look up their views.
			viewholder holder=new viewholder();
			if(convertView==null){
				convertView=getLayoutInflater().inflate(R.layout.fans_item,null);
				holder.fans_city=(TextView) convertView.findViewById(R.id.fans_city);
				holder.fans_nickname=(TextView) convertView.findViewById(R.id.fans_nicname);
				holder.fans_head=(ImageView) convertView.findViewById(R.id.fans_header);
				convertView.setTag(holder);
			}else{
				holder=(viewholder) convertView.getTag();
			}
			holder.fans_nickname.setText("\ufffd\u01f3\u01a3\ufffd"+nickname.get(position));
			// sex is parsed from a string field; 1 selects the first label, and any other value,
			// including 0, selects the second.
			if(sex.get(position)==1){
				holder.fans_city.setText("\ufffd\u0531\ufffd\ufffd\ufffd    \ufffd\ufffd\ufffd\u0423\ufffd"+city.get(position));
			}
			else{
				holder.fans_city.setText("\ufffd\u0531\ufffd\u016e    \ufffd\ufffd\ufffd\u0423\ufffd"+city.get(position));
			}
			imageLoader.displayImage(head.get(position), holder.fans_head);
			return convertView;
		}
		class viewholder{
			ImageView fans_head;
			TextView fans_nickname;
			TextView fans_city;
		}
	}
}
