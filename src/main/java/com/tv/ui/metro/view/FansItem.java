/*
 * A compound view for one fan entry. Each constructor stores the context and calls init, which
 * inflates fans_head_item into this LinearLayout and keeps the nickname TextView and the
 * RoundImageView avatar. setHead loads an avatar URL through the shared ImageLoader singleton, and
 * setNickName sets the text.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneza.baijiaxing.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FansItem extends LinearLayout {
	Context context;
	RoundImageView UserHead;
	TextView UserName;
	ImageLoader imageLoader;

	public FansItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public FansItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public FansItem(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		imageLoader = ImageLoader.getInstance();
		// The layout is inflated with a null parent and then added, so its root becomes the single
		// child of this layout.
		View view = View.inflate(getContext(), R.layout.fans_head_item, null);
		addView(view);
		
		UserName = (TextView) view.findViewById(R.id.fans_nickname_item);
		UserHead = (RoundImageView) view.findViewById(R.id.fans_header_item);
	}
	/**
	 * A null URL is ignored, so the avatar keeps whatever image it showed before.
	 */
	public void setHead(final String head) {
		if(head!=null){
			imageLoader.displayImage(head, UserHead);
		}

	}
	public void setNickName(String nickname) {
		UserName.setText(nickname);
	}
}
