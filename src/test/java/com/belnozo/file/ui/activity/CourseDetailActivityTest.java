/*
 * Robolectric tests of the course screen, opened on a category's videos from the api server's
 * data, mostly category 101. They check which video becomes current from the vid extra and paging
 * when the list is scrolled to its end. They also check bilibili rows whose play address is looked
 * up, the loading dialog on an empty or failed reply, when an interstitial ad is asked for, and
 * what collect and add-to-study write to the app's database. Counts of received requests are read
 * before acting because the server keeps them across tests.
 */
package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.runFor;
import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.texts;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.entity.StudyBean;
import com.belnozo.file.entity.VideoBean;
import com.belnozo.file.entity.dao.StudyBeanDao;
import com.belnozo.file.entity.dao.VideoBeanDao;
import com.belnozo.file.entity.my_cache.VideoCacheView;
import com.belnozo.file.util.MineUtil;
import com.belnozo.file.util.ResponseUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    /**
     * The given row of category 101's videos as the server holds them; the tests compare the
     * screen against its fields.
     */
    private static JsonObject video(int row) {
        return server().data("videos").getAsJsonArray("101").get(row).getAsJsonObject();
    }

    private CourseDetailActivity open(String vid) {
        return open(vid, "101");
    }

    /** The course screen on the category, once its first page is shown. */
    static CourseDetailActivity open(String vid, String category) {
        // Starts the server before the screen makes its first request.
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("sourceItemId", category)
                .putExtra("categoryTitle", "文件管理入门")
                .putExtra("vid", vid);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.curr_video_title);
        // The title fills in once the first page is shown, so callers always get a loaded screen.
        waitFor(() -> title.getText().length() > 0);
        return activity;
    }

    /**
     * The address the player was last given.
     */
    private static String url(CourseDetailActivity activity) {
        return ((VideoCacheView) activity.findViewById(R.id.dk_player)).getUrl();
    }

    @Test
    public void showsTheCategoryItsCurrentVideoAndTheTabs() {
        CourseDetailActivity activity = open(null);
        RecyclerView list = activity.findViewById(R.id.detail_rec_view);
        JsonArray rows = server().data("videos").getAsJsonArray("101");

        // Every row of the category is listed. With no vid, row 0 is current and its link goes to
        // the player.
        assertEquals(rows.size(), list.getAdapter().getItemCount());
        assertEquals(video(0).get("title").getAsString(), activity.currVideoTitle.getText().toString());
        assertEquals(video(0).get("link").getAsString(), url(activity));
        // Opening with no vid writes one history row.
        List<VideoBean> history = App.getDaoSession().getVideoBeanDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("history", history.get(0).getType());
        assertEquals("3", activity.comment_num.getText().toString());

        // Each tab shows its own pane and hides the others, in turn the intro, the comments and
        // then the list again.
        click(activity.findViewById(R.id.jianjie));
        assertEquals(View.VISIBLE, activity.detail_jianjie.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, activity.comment_view.getVisibility());
        click(activity.findViewById(R.id.comment));
        assertEquals(View.VISIBLE, activity.comment_view.getVisibility());
        assertEquals(View.GONE, activity.detail_jianjie.getVisibility());
        assertTrue(texts(activity.comment_view).contains("清理重复文件那一节很实用。"));
        click(activity.findViewById(R.id.menu));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.comment_view.getVisibility());
    }

    @Test
    public void theListsEndAsksTheNextPageWhilePagesRemain() {
        // 53 copies of row 0, told apart by videoIds 1020 to 10252 ("102" plus 0 to 52), make up
        // category 102.
        JsonArray rows = new JsonArray();
        for (int i = 0; i < 53; i++) {
            JsonObject row = video(0).deepCopy();
            row.addProperty("videoId", "102" + i);
            rows.add(row);
        }
        server().data("videos").add("102", rows);
        // Requests asked before opening, so the slice checked below holds only this screen's
        // requests, the opening one included.
        int asked = server().received("videos").size();
        CourseDetailActivity activity = open(null, "102");
        NestedScrollView scroll = activity.findViewById(R.id.detail_scroll);
        // Three scrolls to the bottom. The opening asks page 1, a scroll brings page 2 and with it
        // all 53 rows, and the remaining scrolls find no page left, so only pages 1 and 2 are ever
        // asked.
        for (int i = 0; i < 3; i++) {
            // Lets the list lay out its new rows so the scroll view's child has its full height
            // before scrolling to it.
            shadowOf(Looper.getMainLooper()).idle();
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            waitFor(() -> activity.otherRecView.getAdapter().getItemCount() == 53);
        }
        List<Map<String, String>> pages = server().received("videos");
        assertEquals(List.of("1", "2"), pages.subList(asked, pages.size()).stream().map(form -> form.get("pageIndex")).collect(Collectors.toList()));
    }

    @Test
    public void vidPicksTheVideoAndBilibiliLinksAreLookedUp() {
        // vid 2 makes row 2 current.
        CourseDetailActivity activity = open("2");
        assertEquals(video(2).get("title").getAsString(), activity.currVideoTitle.getText().toString());
        // a bilibili video without a source link plays its own link
        assertEquals(video(2).get("link").getAsString(), url(activity));
        // No history row is written when a vid is given.
        assertTrue(App.getDaoSession().getVideoBeanDao().loadAll().isEmpty());

        // The server's bilibili data is keyed by bvid; its url is what the lookup for row 1 gives.
        String bvid = "BV1Kf4y1z7Qd";
        String played = server().data("bilibili").getAsJsonObject(bvid).get("url").getAsString();
        CourseDetailActivity bili = open("1");
        // Row 1's play address arrives from a lookup off the main thread, so the player's address
        // is waited for; after that the player is playing.
        waitFor(() -> played.equals(url(bili)));
        assertTrue(((VideoCacheView) bili.findViewById(R.id.dk_player)).isPlaying());
        // a tap on another bilibili row plays what was looked up for it, others their link
        RecyclerView list = bili.findViewById(R.id.detail_rec_view);
        // Lets the list lay out its rows before they are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(list.getChildAt(3));
        assertEquals(video(3).get("link").getAsString(), url(bili));
        // the tapped video is the current one: its title shows and the heart collects it
        assertEquals(video(3).get("title").getAsString(), bili.currVideoTitle.getText().toString());
        click(bili.btn_collect);
        assertEquals(video(3).get("videoId").getAsString(), collected().get(0).getVideoId());
        // Back on row 1, the looked-up address plays again.
        click(list.getChildAt(1));
        assertEquals(played, url(bili));
        // a lookup that answers after a later tap doesn't play over the row tapped last
        synchronized (server()) {
            // Holding the server's lock keeps answers to lookups started by these taps from
            // arriving until both taps are done. Row 2, tapped last, plays its link, and
            // bilibiliUtil's check drops the earlier answer because a later lookup has begun or
            // the player's address has changed.
            click(list.getChildAt(1));
            click(list.getChildAt(2));
        }
        // Runs the looper for a second so the held answers can come in and be handled.
        runFor(1000);
        assertEquals(video(2).get("link").getAsString(), url(bili));
    }

    @Test
    public void anEmptyCategoryOrAFailedReplyShowsNoVideoAndClosesTheLoading() {
        // Category 103 has no rows, and no.such.category gets a failed reply. Both are opened
        // without a vid or a title.
        server().data("videos").add("103", new JsonArray());
        for (String category : new String[]{"103", "no.such.category"}) {
            int asked = server().received("videos").size();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                    .putExtra("sourceItemId", category);
            CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
            // A videos request was made and the loading dialog was closed; this relies on a dialog
            // having been shown.
            waitFor(() -> server().received("videos").size() > asked && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("", activity.currVideoTitle.getText().toString());
        }
        // Neither screen writes history.
        assertTrue(App.getDaoSession().getVideoBeanDao().loadAll().isEmpty());
    }

    @Test
    public void interstitialOnlyForNonMembersWithAdsOn() {
        // app.ad.switch is set to 0 while the user is not a member.
        SPUtils.getInstance().put("app.ad.switch", "0");
        int ads = server().received("adsense").size();
        int pages = server().received("videos").size();
        CourseDetailActivity activity = open(null);
        // the ad's success shows the list once more
        waitFor(() -> server().received("videos").size() == pages + 2);
        // The ad request names the interstitial's code.
        assertEquals(MineUtil.SCREEN_CODE, server().received("adsense").get(ads).get("adsenseCode"));
        int rows = server().data("videos").getAsJsonArray("101").size();
        waitFor(() -> activity.otherRecView.getAdapter().getItemCount() == rows);

        // Member type 1 with an expiry far ahead makes ResponseUtils.isVipUser true, so the next
        // opening asks for no ad and only one page.
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2099-01-01 00:00:00");
        open(null);
        // The totals are one ad, from the first opening only, and pages plus 2, then plus 1.
        assertEquals(ads + 1, server().received("adsense").size());
        assertEquals(pages + 3, server().received("videos").size());
    }

    private static List<VideoBean> collected() {
        return App.getDaoSession().getVideoBeanDao().queryBuilder()
                .where(VideoBeanDao.Properties.Type.eq("collect")).list();
    }

    /**
     * The resource id the heart image was made from, used to tell the red heart from the plain
     * one.
     */
    private static int heart(CourseDetailActivity activity) {
        return shadowOf(activity.img_collect.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectThenUncollect() {
        CourseDetailActivity activity = open(null);
        // Collecting writes one collect row for row 0 and turns the heart red; a second tap
        // deletes it and turns the heart plain again.
        click(activity.btn_collect);
        assertEquals(1, collected().size());
        assertEquals(video(0).get("videoId").getAsString(), collected().get(0).getVideoId());
        assertEquals(R.mipmap.heart_icon_red, heart(activity));

        click(activity.btn_collect);
        assertTrue(collected().isEmpty());
        assertEquals(R.mipmap.heart_icon, heart(activity));

        // a video collected before the screen opens shows the red heart, and a tap removes it
        click(activity.btn_collect);
        // The video was collected again just before, so this screen opens on an already collected
        // video.
        CourseDetailActivity again = open(null);
        assertEquals(R.mipmap.heart_icon_red, heart(again));
        click(again.btn_collect);
        assertTrue(collected().isEmpty());
    }

    @Test
    public void addToStudyWritesTheCourseAndItsVideosOnce() {
        CourseDetailActivity activity = open(null);
        StudyBeanDao dao = App.getDaoSession().getStudyBeanDao();
        // Adding writes one INDEX row for the course plus a CHILD row per video, so 1 plus the
        // category's row count in all; the count is waited for until the write lands.
        click(activity.add_stu);
        int rows = server().data("videos").getAsJsonArray("101").size();
        waitFor(() -> dao.count() == 1 + rows);

        StudyBean index = dao.queryBuilder().where(StudyBeanDao.Properties.Type.eq("INDEX")).unique();
        assertEquals("101", index.getCategoryId());
        assertEquals("文件管理入门", index.getCategoryTitle());
        assertEquals(video(0).get("videoId").getAsString(), index.getVideoId());
        // CHILD rows keep the list's order, so the fourth holds row 3's title, and each carries
        // the total number of rows.
        List<StudyBean> children = dao.queryBuilder().where(StudyBeanDao.Properties.Type.eq("CHILD")).list();
        assertEquals(video(3).get("title").getAsString(), children.get(3).getTitle());
        assertEquals(rows, children.get(0).getTotal());
        assertEquals("已加入学习", activity.add_stu.getText().toString());
        assertEquals("已成功加入学习", ShadowToast.getTextOfLatestToast());

        // A second tap writes nothing and only says the course is already being studied.
        click(activity.add_stu);
        assertEquals("已经在学习任务了，无需重复添加", ShadowToast.getTextOfLatestToast());
        assertEquals(1 + rows, dao.count());

        // a later visit shows the course as added and records the video it is on
        CourseDetailActivity again = open("2");
        // On the new screen the button keeps its added text, and the INDEX row now points at row
        // 2's video and is not marked complete.
        assertEquals("已加入学习", again.add_stu.getText().toString());
        assertEquals(video(2).get("videoId").getAsString(), dao.load(index.getId()).getVideoId());
        assertFalse(dao.load(index.getId()).getComplete());
    }
}
