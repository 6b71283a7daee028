/*
 * Opens FilingActivity and checks that its WebView loads the fixed filing page with JavaScript on
 * inside a SmoothRefreshLayout, and that the back image finishes the activity; no server is
 * involved.
 */
package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belnozo.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class FilingActivityTest {

    @Test
    public void loadsTheFilingPageInsideTheRefreshLayoutAndBackCloses() {
        FilingActivity activity = Robolectric.buildActivity(FilingActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.filingView);

        assertEquals("https://beian.miit.gov.cn/#/home", shadowOf(web).getLastLoadedUrl());
        // Only the direct parent is checked, so the web view must sit straight inside the refresh
        // layout.
        assertTrue(web.getParent() instanceof SmoothRefreshLayout);
        assertTrue(web.getSettings().getJavaScriptEnabled());

        click(activity.findViewById(R.id.imageBack));
        assertTrue(activity.isFinishing());
    }
}
