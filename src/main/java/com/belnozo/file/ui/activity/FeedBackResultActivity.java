package com.belnozo.file.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnozo.file.R;
import com.belnozo.file.util.StatusBarUtil;

/**
 * Tells the user that the feedback was received; the back image closes it.
 */
public class FeedBackResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_result);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        findViewById(R.id.imageBack).setOnClickListener(v -> finish());
    }
}
