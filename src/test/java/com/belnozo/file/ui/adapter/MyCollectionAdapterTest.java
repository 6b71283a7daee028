package com.belnozo.file.ui.adapter;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.entity.BaseMapper;
import com.belnozo.file.entity.DownloadRecord;
import com.belnozo.file.entity.dao.DownloadRecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionAdapterTest {

    private DownloadRecordDao dao;
    private RecyclerView list;
    private MyCollectionAdapter adapter;

    /** The collection list as a screen shows it: the records from the database in a RecyclerView. */
    private void show(String... titles) {
        dao = App.getDaoSession().getDownloadRecordDao();
        for (String title : titles) {
            dao.insert(new DownloadRecord(null, title, null, BaseMapper.TYPE));
        }
        dao.insert(new DownloadRecord(null, "另一类记录", null, "download"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyCollectionAdapter(activity, activity, BaseMapper.findByType());
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    private List<String> stored() {
        return Arrays.asList(dao.queryBuilder().where(DownloadRecordDao.Properties.Type.eq(BaseMapper.TYPE)).list()
                .stream().map(DownloadRecord::getTitle).toArray(String[]::new));
    }

    @Test
    public void deletesTheSelectedRecords() {
        show("文档合集", "相册备份", "安装包");
        assertEquals(3, list.getChildCount());
        assertTrue(texts(list).contains("相册备份"));
        assertEquals(View.GONE, row(0, R.id.linSelect).getVisibility());

        adapter.updateData(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(0, R.id.linSelect).getVisibility());
        click(row(0, R.id.linSelect));
        click(row(1, R.id.linSelect));
        click(row(1, R.id.linSelect));
        click(row(2, R.id.linSelect));
        assertTrue(adapter.isSelect());
        adapter.delSelect();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("相册备份"), stored());
        assertEquals(2, dao.count());
        assertEquals(1, list.getChildCount());
        assertFalse(adapter.isSelect());
    }

    @Test
    public void selectAllDeletesEveryRecordOfTheList() {
        show("文档合集", "相册备份");
        adapter.delSelect();
        assertEquals(2, stored().size());

        adapter.selectAll(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(1, R.id.linSelect).getVisibility());
        adapter.delSelect();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored().isEmpty());
        assertEquals(1, dao.count());
        assertEquals(0, list.getChildCount());
    }
}
