/*
 * Stand-in for the maker's WeChat H5 pay page (a billing service, not rebuilt here): it shows the
 * pay address and always ends unpaid, with RESULT_CANCELED.
 */
package com.zsxf.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayWebBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setPadding(32, 32, 32, 32);
        page.addView(title);
        WebView web = new WebView(this);
        page.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        setResult(RESULT_CANCELED);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
