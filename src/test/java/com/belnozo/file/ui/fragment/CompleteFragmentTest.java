/*
 * Adds the complete fragment to a bare activity and checks two things: its top bar is exactly as
 * tall as the platform's status_bar_height dimension, and the page shows the complete_title
 * string.
 */
package com.belnozo.file.ui.fragment;

import static com.belnozo.file.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belnozo.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompleteFragmentTest {

    @Test
    public void showsItsTopBarUnderTheStatusBar() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CompleteFragment.newInstance("complete")).commitNow();
        View topBar = activity.findViewById(R.id.myTopBar);
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));

        // A zero height would let the next check pass without proving the bar follows the status
        // bar.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, topBar.getLayoutParams().height);
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains(activity.getString(R.string.complete_title)));
    }
}
