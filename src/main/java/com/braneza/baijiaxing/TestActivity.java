/*
 * Inflates layout ac and sets its text view to the "good_id" string extra, which is null when the
 * starting intent lacks it.
 */
package com.braneza.baijiaxing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the goods id it is given. */
public class TestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac);
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("good_id"));
    }
}
