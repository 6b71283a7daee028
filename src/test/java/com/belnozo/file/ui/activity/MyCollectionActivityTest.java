/*
 * Checks that videos collected on the course screen are listed by MyCollectionActivity, and that
 * its edit, pick, select-all and delete controls remove the chosen download records and the
 * matching collects. collect reuses CourseDetailActivityTest.open to tap the heart, and stored
 * reads every download record's title from the app's DAO session. row and tick read a row's views
 * and the resource its tick image came from. They use the list field set by open, so they only
 * work after open.
 */
package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.entity.BaseMapper;
import com.belnozo.file.entity.DownloadRecord;
import com.belnozo.file.entity.VideoBean;
import com.belnozo.file.ui.adapter.MyCollectionAdapter;
import com.belnozo.file.util.DbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /**
     * Holds the list of the activity opened last; open reassigns it each time.
     */
    private RecyclerView list;

    /** Opens the course screen on the category's video and taps its heart; returns its title. */
    private static String collect(String vid, boolean andTakeBack) {
        CourseDetailActivity course = CourseDetailActivityTest.open(vid, "101");
        click(course.btn_collect);
        if (andTakeBack) {
            click(course.btn_collect);
        }
        // The title is read back from the course screen, so rows can be matched without knowing
        // the video data.
        return course.currVideoTitle.getText().toString();
    }

    private MyCollectionActivity open() {
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        list = activity.findViewById(R.id.collection_list);
        // Idling the main looper runs queued work so the rows are attached before the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(int position, int id) {
        // position is a child index of the RecyclerView, so it only reaches rows that are
        // currently attached.
        return list.getChildAt(position).findViewById(id);
    }

    private int tick(int position) {
        // Comparing the resource id the drawable was made from tells the picked mipmap from the
        // unpicked one without looking at pixels.
        return shadowOf(((ImageView) row(position, R.id.imageSelect)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> stored() {
        return App.getDaoSession().getDownloadRecordDao().loadAll().stream().map(DownloadRecord::getTitle).collect(Collectors.toList());
    }

    @Test
    public void theCourseScreensCollectsAreListedAndThePickedDeleted() {
        String first = collect("0", false);
        String second = collect("2", false);
        // a collect taken back on the course screen leaves the list too
        collect("3", true);
        // The record taken back is gone, and the other two are listed in the order they were
        // collected.
        assertEquals(List.of(first, second), stored());

        MyCollectionActivity activity = open();
        assertTrue(texts(list).containsAll(List.of(first, second)));
        // A row's pick box stays hidden until edit mode is turned on.
        assertEquals(View.GONE, row(0, R.id.linSelect).getVisibility());
        click(activity.findViewById(R.id.collection_edit));
        assertEquals(View.VISIBLE, row(0, R.id.linSelect).getVisibility());
        click(row(0, R.id.linSelect));
        // a tap on a row's body redraws every row; the pick keeps its tick
        click(row(1, R.id.templet_item_container));
        assertEquals(R.mipmap.collection_select, tick(0));
        assertEquals(R.mipmap.collection_unchecked, tick(1));
        // Deleting removes the picked first record and its row, leaving only the second.
        click(activity.findViewById(R.id.collection_delete));
        assertEquals(List.of(second), stored());
        assertEquals(1, list.getChildCount());
        // the deleted video's collect is taken back on the course screen too
        assertEquals(List.of(second), DbUtil.findAllByType(App.getDaoSession(), "collect").stream()
                .map(VideoBean::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void selectAllDeletesEveryRecordAndAnUnpickKeepsItsRow() {
        collect("0", false);
        String second = collect("2", false);
        MyCollectionActivity activity = open();
        // Delete with nothing picked changes nothing.
        click(activity.findViewById(R.id.collection_delete));
        assertEquals(2, stored().size());

        // Select all picks both rows; tapping row 1's box unpicks it, and a body tap on row 0
        // redraws without losing row 0's pick.
        click(activity.findViewById(R.id.collection_all));
        click(row(1, R.id.linSelect));
        click(row(0, R.id.templet_item_container));
        assertEquals(R.mipmap.collection_select, tick(0));
        assertEquals(R.mipmap.collection_unchecked, tick(1));
        click(activity.findViewById(R.id.collection_delete));
        assertEquals(List.of(second), stored());

        // one tap after a delete selects every row that is left
        click(activity.findViewById(R.id.collection_all));
        // After a delete, one select-all tap picks the remaining row straight away.
        assertEquals(R.mipmap.collection_select, tick(0));
        click(activity.findViewById(R.id.collection_delete));
        assertTrue(stored().isEmpty());
        assertEquals(0, list.getChildCount());

        // a list that opened empty picks the rows added to it
        MyCollectionActivity empty = open();
        collect("3", false);
        ((MyCollectionAdapter) list.getAdapter()).addData(BaseMapper.findByType());
        // Edit mode must be on before a row's box can be tapped.
        click(empty.findViewById(R.id.collection_edit));
        click(row(0, R.id.linSelect));
        assertEquals(R.mipmap.collection_select, tick(0));
        click(empty.findViewById(R.id.collection_delete));
        assertTrue(stored().isEmpty());
    }
}
