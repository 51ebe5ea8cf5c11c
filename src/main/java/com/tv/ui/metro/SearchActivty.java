/*
 * Empty activity subclass that adds no behaviour to Activity.
 */
package com.tv.ui.metro;

import android.app.Activity;


public class SearchActivty extends Activity {
	
	
}
