/*
 * Shows a short bottom toast with a custom layout, and converts dp to pixels.
 */
package com.external.androidquery.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braneza.baijiaxing.R;

public class ToastUtils {

	  private static final String TAG = "Toast";
	  
	    /**
	     * Any exception, such as a missing view, is swallowed and no toast is shown.
	     */
	    public static void show(Context context, String value) {
	    	try {
	    		View layout = View.inflate(context, R.layout.toast, null);   
	    		layout.setAlpha(0.4f);
	    		TextView tvToast_Down = (TextView) layout.findViewById(R.id.Toast_Down);
	    		tvToast_Down.setText(value); 
	    		tvToast_Down.setTextSize(18);
	    		Toast toast = new Toast(context);
	    		toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, ToastUtils.dipTOPx(context, 40));
	    		toast.setView(layout);
	    		toast.setDuration(Toast.LENGTH_SHORT);	     
	    		toast.show();
	    	} catch (Exception e) { 
	    		}
	    }
	    
	    public static int dipTOPx(Context context, float dipValue){

		    float scale=context.getResources().getDisplayMetrics().density;

		    // Adding 0.5 rounds to nearest: 40 dp at density 1.33 gives 53.2 + 0.5 = 53.7, cast to
		    // 53.
		    return (int)(dipValue * scale + 0.5f);

	    }
}
