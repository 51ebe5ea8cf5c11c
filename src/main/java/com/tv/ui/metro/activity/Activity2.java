/*
 * Screen that inflates the ac layout when created and then looks up its text view by id.
 */
package com.tv.ui.metro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.braneza.baijiaxing.R;

public class Activity2 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because findViewById searches only the current content
		// view.
		setContentView(R.layout.ac);
		TextView text=(TextView)findViewById(R.id.text);
	}

}
