// Stand-in for the main app's launch activity (package com.bravebex.mobile, not on these machines):
// it receives the web-search URL the launcher sheet hands over (extra "FIELD_URL", with
// "KEY_IS_OPENED_FROM_LOCKSCREEN") and shows it. A run registers it as the launch activity of
// package com.bravebex.mobile (under Robolectric: ShadowPackageManager).
package mainapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView urlView = new TextView(this);
        urlView.setText(getIntent().getStringExtra("FIELD_URL"));
        setContentView(urlView);
    }
}
