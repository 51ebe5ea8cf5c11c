/*
 * Account tile built on MineView that keeps its hosting Activity and handles its own clicks by
 * reading an integer tag. Tag 1 opens GoodsListActivity with a fixed product filter, and tags 2
 * and 3 reveal the activity's user_webview loaded with the first HTML string in
 * EcmobileMainActivity.webList. Window visibility and detachment are forwarded to MineView's
 * onResume, onStop and onDestroy.
 */
package com.xiaomi.mitv.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.com.meldario.activity.GoodsListActivity;

import com.braneza.baijiaxing.R;
import com.braneza.ecmobile.activity.EcmobileMainActivity;
import com.braneza.ecmobile.model.HomeModel;
import com.google.gson.Gson;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.view.MineView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserView extends MineView {
	private Activity _activity;
	private String mXiaomiId;
	HomeModel homeModel;
	WebView webView;

	public UserView(Context context, String title, Object tag) {
		super(context);
		// Throws ClassCastException unless the context is an Activity; set before initUI, which
		// passes it to onCreateView.
		_activity = (Activity) context;
		initUI();
		setItemTitle(title);
		setTag(tag);
		setItemSummary(getResources().getString(
				R.string.mine_info_account_summary_none));
	}

	public Activity getActivity() {
		return _activity;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initUI();
	}

	private void initUI() {
		setBackgroundResource(R.drawable.mine_account);
		setLogoPhoto(R.drawable.account_photo_normal);
		setFocusable(true);
		setClickable(true);
		setOnClickListener(clickListener);
		onCreateView(_activity);
		requestLayout();

	}

	public void getWebView() {
		// Looks the view up in the activity's layout, not inside this tile; get(0) throws if
		// webList is empty.
		webView = (WebView) _activity.findViewById(R.id.user_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadDataWithBaseURL("", EcmobileMainActivity.webList.get(0),
				"text/html", "utf-8", null);
		webView.setVisibility(View.VISIBLE);
	}

	/**
	 * 这个方法是当这个界面是打开界面的时候。这样就会出发这个方法 window changed on to another window
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Only becoming visible triggers onResume; hiding the window does nothing here.
		if (visibility == View.VISIBLE)

			onResume();
	}

	public String fromString(String value) {
		String notice = "";
		// For example "a b" becomes "a+b"; if the encoding is rejected the empty string is
		// returned.
		try {
			notice = URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return notice;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stop runs before destroy.
		onStop();
		onDestroy();
	}

	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			// The tag comes from the constructor; unboxing throws if it is null or not an Integer.
			int index = (Integer) view.getTag();
			switch (index) {
			case 1:
				// Filter on category_id 67, page 1, 100 items; sent both raw as "userjson" and
				// parsed into DisplayItem.Json as "json".
				String jsonFavorite = "{\"filter\":{\"keywords\":\"\",\"category_id\":\"67\",\"price_range\":\"\",\"brand_id\":\"\",\"sort_by\":\"\"},\"pagination\":{\"page\":\"1\",\"count\":\"100\"}}";

				Intent itFavorite = new Intent(view.getContext(),
						GoodsListActivity.class);
				itFavorite.putExtra("int", "1");
				itFavorite.putExtra("userjson", jsonFavorite);
				itFavorite.putExtra("json", new Gson().fromJson(jsonFavorite, DisplayItem.Json.class));
				view.getContext().startActivity(itFavorite);
				
				break;
			case 2:

				UserView.this.getWebView();
				break;
			case 3:

				UserView.this.getWebView();
				break;
			default:
				break;
			}

		}
	};

	@Override
	public void onCreateView(Activity activiy) {
		_activity = activiy;

	}
}
