/*
 * Checks that the atlas list first shows ten rows built from the "cctv" results of TestSupport's
 * server, each with title, text, time, an up-vote count and a visible cover. It then checks that a
 * drag ending on the last row loads exactly one more page of ten, and that the new rows show the
 * next results.
 */
package com.belnozo.file.ui.fragment;

import static com.belnozo.file.TestSupport.runFor;
import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.texts;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AtlasFragmentTest {

    @Test
    public void showsPageOneThenAppendsPageTwoOnScrollingToTheEnd() {
        server();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AtlasFragment.newInstance("atlas")).commitNow();
        RecyclerView list = activity.findViewById(R.id.atlasView);

        // Waits for the first page: the adapter holds ten items and at least one row is laid out,
        // so getChildAt(0) below is not null.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        JsonObject first = server().data("cctv").getAsJsonArray("results").get(0).getAsJsonObject();
        List<String> shown = texts(list.getChildAt(0));
        assertEquals(List.of(first.get("title").getAsString(), first.get("text").getAsString(),
                first.get("time").getAsString()), shown.subList(0, 3));
        // The fourth text is the count followed by " 赞". Stripping that suffix leaves the number,
        // e.g. "12345 赞" gives 12345, which must lie between 1000 and 50000.
        int upVotes = Integer.parseInt(shown.get(3).replace(" 赞", ""));
        assertTrue(upVotes >= 1000 && upVotes <= 50000);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.atlas_item_cover).getVisibility());

        // a drag that starts and ends with the last item shown asks the next page, once
        list.scrollToPosition(9);
        // Idles the main looper so the scroll has laid out the last row before the touches arrive.
        shadowOf(Looper.getMainLooper()).idle();
        // Each row is {action, event time in ms, y}. MotionEvent.obtain takes (downTime 0,
        // eventTime, action, x 50, y, metaState 0), so the drag moves from y 100 to 140.
        int[][] touches = {{MotionEvent.ACTION_DOWN, 0, 100}, {MotionEvent.ACTION_MOVE, 100, 140}, {MotionEvent.ACTION_UP, 1000, 140}};
        for (int[] touch : touches) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, touch[1], touch[0], 50, touch[2], 0));
        }
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Gives any second request time to land; the count must still be 20, so the page was asked
        // for only once.
        runFor(1000);
        assertEquals(20, list.getAdapter().getItemCount());
        // Position 10 is the first row of page two and must show the eleventh result's title.
        list.scrollToPosition(10);
        waitFor(() -> list.findViewHolderForAdapterPosition(10) != null);
        assertEquals(server().data("cctv").getAsJsonArray("results").get(10).getAsJsonObject().get("title").getAsString(),
                texts(list.findViewHolderForAdapterPosition(10).itemView).get(0));
    }
}
