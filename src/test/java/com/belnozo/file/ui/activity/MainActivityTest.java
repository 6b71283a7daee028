/*
 * Checks that MainActivity's three tabs swap between the home, atlas and complete fragments, that
 * the chosen tab is kept across a recreate, and that going back to home reuses the same fragment.
 * shown asserts that exactly one fragment is visible and that it has the expected class. It also
 * asserts that the tab view for that fragment is the only one selected.
 */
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The one fragment shown, checked to be of that type under the selected tab. */
    private static Fragment shown(MainActivity activity, int tab, Class<?> type) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails here; with none visible, getClass below throws
                // instead.
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        assertEquals(type, visible.getClass());
        for (int id : new int[] {R.id.tab_home, R.id.tab_atlas, R.id.tab_complete}) {
            // All three tab views are checked, so a selection left on a previous tab also fails.
            assertEquals(id == tab, activity.findViewById(id).isSelected());
        }
        return visible;
    }

    @Test
    public void theTabsSwitchBetweenTheThreeFragmentsAlsoAfterARecreate() {
        server();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shown(activity, R.id.tab_home, HomePageFragment.class);
        click(activity.findViewById(R.id.tab_complete));
        shown(activity, R.id.tab_complete, CompleteFragment.class);

        // recreate rebuilds the activity and the old reference is replaced; the complete fragment
        // still showing proves the choice outlived it.
        activity = controller.recreate().get();
        shown(activity, R.id.tab_complete, CompleteFragment.class);
        click(activity.findViewById(R.id.tab_home));
        Fragment home = shown(activity, R.id.tab_home, HomePageFragment.class);
        click(activity.findViewById(R.id.tab_atlas));
        shown(activity, R.id.tab_atlas, AtlasFragment.class);
        click(activity.findViewById(R.id.tab_home));
        // assertSame checks identity: the home fragment shown again is the one shown before the
        // atlas tab, not a new one.
        assertSame(home, shown(activity, R.id.tab_home, HomePageFragment.class));
        // Three fragments after visiting every tab means each is added once and then shown or
        // hidden, never added again.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }
}
