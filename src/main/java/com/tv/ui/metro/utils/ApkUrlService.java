/*
 * Fetches a JSON document from a URL on a background AsyncTask as soon as it is constructed, then,
 * back on the UI thread, parses the first array element for a publish version and an apk download
 * link. Both results are stored in fields and, if a listener is registered by then, handed to it
 * through getApkUrl and getVersion in that order. Any parsing failure is reported only as a short
 * toast.
 */
package com.tv.ui.metro.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get apk update url in JSON.
 * 
 */
public class ApkUrlService {
	
	private Context mContext;
	private String mUrl; // URL to get Json data from
	String apk_url;
	float publish_version;
	private OnApkUrlRecieveListener mOnApkUrlRecieveListener;

	public ApkUrlService(Context from, String url) {
		mContext = from;
		mUrl = url;
		// The fetch starts here, so the listener must be set before onPostExecute runs or readJson
		// skips the callbacks.
		new GetUrl().execute(mUrl);
	}

	/**
	 * Parse JSON and get URL of update version.
	 * 
	 * @param jsonStr
	 */
	private void readJson(String jsonStr) throws JSONException, InterruptedException {
		// Only the first object of a top-level array is read; an empty array makes getJSONObject
		// throw, which ends in the toast.
		JSONObject jobj = new JSONArray(jsonStr).getJSONObject(0);
		publish_version = Float.valueOf(jobj.getString("publish_version"));
		Object local_server = jobj.get("locale_server");
		String file_url = local_server.toString();
		int startIndex = file_url.indexOf("http");
		int endIndex = file_url.indexOf("apk")+3;
		
		apk_url = file_url.substring(startIndex, endIndex).replace("\\", "");
		// The URL is delivered before the version.
		if (mOnApkUrlRecieveListener != null) {
			getApkUrl();
			getVersion();
		}
	}

	/**
	 * Get apk url information.
	 * 
	 * @throws InterruptedException
	 */
	public void getApkUrl() throws InterruptedException {
		mOnApkUrlRecieveListener.onApkUrlReceive(apk_url);
	}
	
	public void getVersion() {
		mOnApkUrlRecieveListener.onVersionReceive(publish_version);
	}

	/**
	 * Set OnApkUrlRecieveListener.
	 * 
	 * @param apkUrlRecieveListener
	 */
	public void setOnApkUrlRecieveListener(
			OnApkUrlRecieveListener apkUrlRecieveListener) {
		mOnApkUrlRecieveListener = apkUrlRecieveListener;
	}

	/**
	 * Apk update url receiving interface.
	 * 
	 */
	public interface OnApkUrlRecieveListener {
		public void onApkUrlReceive(String apkUrl);
		public void onVersionReceive(float version);
	}


	class GetUrl extends AsyncTask<String, Integer, String> {

		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		

		}

		@Override
		protected String doInBackground(String... params) {
			String url_str = params[0];
			InputStream is = null;
			HttpURLConnection conn = null;
			StringBuffer sb = null;

			try {
				/* 取得连接对象 */
				URL url = new URL(url_str);
				conn = (HttpURLConnection) url.openConnection();
				// Connect and read timeouts are each 50 seconds.
				conn.setConnectTimeout(50000);
				conn.setReadTimeout(50000);
				/* 获取输入流 */
				is = conn.getInputStream();
				BufferedReader bf = new BufferedReader(new InputStreamReader(is));
				sb = new StringBuffer();
				int size = conn.getContentLength();
				int count = 0;
				String inputLine = "";
				// readLine drops line breaks, so the body is joined into one line, which JSON
				// parsing tolerates.
				while ((inputLine = bf.readLine()) != null) {
					sb.append(inputLine);
					count+=inputLine.length();
				}

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (is != null)
						is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
			
			String str = null;
			try
			{
				// sb stays null when the connection fails before it is created; the catch then
				// leaves str null.
				str = sb.toString();
			}
			catch(Exception e)
			{
			}
			return str;
		}
		

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// A null or malformed body, a missing key or a non-numeric version all land in
				// this catch and show the toast instead of calling the listener.
				readJson(result);
			} catch (Exception e) {
				Toast.makeText(mContext, "请求网络失败，请重试...", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

}
