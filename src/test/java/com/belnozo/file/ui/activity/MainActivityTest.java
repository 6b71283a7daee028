package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;

import com.belnozo.file.R;
import com.belnozo.file.ui.fragment.AtlasFragment;
import com.belnozo.file.ui.fragment.CompleteFragment;
import com.belnozo.file.ui.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The one fragment shown, checked to be of that type under the selected tab. */
    private static Fragment shown(MainActivity activity, int tab, Class<?> type) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        assertEquals(type, visible.getClass());
        for (int id : new int[] {R.id.tab_home, R.id.tab_atlas, R.id.tab_complete}) {
            assertEquals(id == tab, activity.findViewById(id).isSelected());
        }
        return visible;
    }

    @Test
    public void theTabsSwitchBetweenTheThreeFragments() {
        server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = shown(activity, R.id.tab_home, HomePageFragment.class);
        click(activity.findViewById(R.id.tab_atlas));
        shown(activity, R.id.tab_atlas, AtlasFragment.class);
        click(activity.findViewById(R.id.tab_complete));
        shown(activity, R.id.tab_complete, CompleteFragment.class);
        click(activity.findViewById(R.id.tab_home));
        assertSame(home, shown(activity, R.id.tab_home, HomePageFragment.class));
    }
}
