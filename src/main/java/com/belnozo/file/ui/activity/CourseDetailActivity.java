/*
 * Shows one course's video list alongside a player, a description tab and locally stored comments,
 * all keyed by the string extras the activity is started with. onCreate copies those extras into
 * paramsBean; initData then builds the list and requests the first page of videos for the source
 * item id. The first page's reply fills otherList and picks the current video through
 * updateVideoInfo, using row 0 or the row given by the "vid" extra. Scrolling to the bottom of the
 * outer NestedScrollView fetches later pages while loadFlag is set and pages remain. The heart
 * button toggles a "collect" record for mbean, and the study button saves the current video plus
 * the category's videos through DbUtil.
 */
package com.belnozo.file.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.data.InitAdConfig;
import com.belnozo.file.entity.CommentBean;
import com.belnozo.file.entity.VideoBean;
import com.belnozo.file.entity.my_cache.VideoCacheView;
import com.belnozo.file.ui.adapter.CommentDataAdapter;
import com.belnozo.file.ui.adapter.CourseDetailDataAdapter;
import com.belnozo.file.util.CommentDataUtil;
import com.belnozo.file.util.DbUtil;
import com.belnozo.file.util.PlatFormAdUtil;
import com.belnozo.file.util.RandDataUntil;
import com.belnozo.file.util.ResponseUtils;
import com.belnozo.file.util.StatusBarUtil;
import com.belnozo.file.util.bilibiliUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.IntentParamsBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class CourseDetailActivity extends AppCompatActivity implements View.OnClickListener {



    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.iv_back)
    ImageView imageBack;
    @BindView(R.id.dk_player)
    VideoCacheView dkPlayer;
    @BindView(R.id.ic_play_btn)
    ImageView icPlayBtn;

    @BindView(R.id.line_one)
    TextView line_one;
    @BindView(R.id.line_two)
    TextView line_two;
    @BindView(R.id.line_three)
    TextView line_three;

    @BindView(R.id.btn_menu)
    TextView btn_menu;
    @BindView(R.id.btn_jianjie)
    TextView btn_jianjie;
    @BindView(R.id.btn_comment)
    TextView btn_comment;

    @BindView(R.id.btn_collect)
    LinearLayout btn_collect;
    @BindView(R.id.curr_video_img)
    ImageView currVideoImg;
    @BindView(R.id.curr_video_title)
    TextView currVideoTitle;
    @BindView(R.id.curr_video_views)
    TextView currVideoViews;

    @BindView(R.id.comment_view)
    RecyclerView comment_view;
    /**
     * Built once in initComment from the comments stored for the source item id.
     */
    private CommentDataAdapter commentDataAdapter;

    @BindView(R.id.detail_rec_view)
    RecyclerView otherRecView;
    private String TAG = "CourseDetailActivity";


    @BindView(R.id.course_num)
    TextView course_num;
    @BindView(R.id.comment_num)
    TextView comment_num;

    @BindView(R.id.detail_jianjie)
    ImageView detail_jianjie;
    @BindView(R.id.img_collect)
    ImageView img_collect;

    private StandardVideoController controller;
    /**
     * Used by updateVideoInfo only for rows whose author is "bilibili" and that have a source
     * link; it is handed otherList, urlMap and the player.
     */
    private bilibiliUtil biliUtil;

    /**
     * pageIndex starts at 1 and grows by one on each scroll-triggered load; pageSize goes into
     * every page request and into the totalPage arithmetic.
     */
    private int pageIndex = 1, pageSize = 50;


    /**
     * Both are set only from the first page's reply; totalPage starting at 1 means no scroll load
     * can fire before that reply arrives.
     */
    private int total = 0, totalPage = 1;
    /**
     * Cleared when a scroll load starts and set again when a reply with code "0" arrives, so one
     * page is in flight at a time.
     */
    private boolean loadFlag = true; //是否可以请求数据
    private String categoryId = "";
    private boolean showMore = true;
    /**
     * Index into otherList of the video now shown; written by updateVideoInfo and read by the
     * study button.
     */
    private int currentPosition = 0;
    private Activity activity;

    @BindView(R.id.video_detail_container)
    RelativeLayout videoContainer;
    @BindView(R.id.myTopBar)
    View myTopBar;


    private PromptDialog promptDialog;

    private int[] imgs = {};

    /**
     * Replaced by the first page's rows and appended to by later pages; positions reported by the
     * adapter index into it.
     */
    private List<VideoInfoBean> otherList = new ArrayList<>();
    private CourseDetailDataAdapter otherDataAdapter;

    private IntentParamsBean paramsBean = new IntentParamsBean();
    private List<CommentBean> commentBeans = new ArrayList<>();
    /**
     * Set after the ad success callback has run its setup, so any later success call returns at
     * once.
     */
    private boolean isFirst = false;

    @BindView(R.id.add_stu)
    TextView add_stu;

    private boolean isLoad = false;
    /**
     * Recomputed by updateVideoInfo against beans and flipped by each heart click.
     */
    private boolean isCollect = false; //判断是否收藏
    /**
     * The current video's bean, set by updateVideoInfo; while it is null the heart button does
     * nothing.
     */
    private VideoInfoBean mbean;
    /**
     * Records of type "collect" loaded in initData, read only to decide the heart icon when a
     * video becomes current.
     */
    private List<VideoBean> beans = new ArrayList<>();
    /**
     * The raw "vid" extra; when it is non-empty, the first page starts at Integer.parseInt of it
     * instead of row 0.
     */
    private String mPosition;
    /**
     * Keyed by source link; passed to biliUtil.upBiliDate and read by source link when a list row
     * is tapped.
     */
    private Map<String, String> urlMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout and ButterKnife binding must come before any call below that touches a bound
        // view. initParams must also run before initView, initData and initComment, since all
        // three read paramsBean's source item id.
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(myTopBar, this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        activity = this;
        biliUtil = new bilibiliUtil();
        promptDialog = new PromptDialog(this);
        initParams();
        initView();

        initData();

        initComment();
    }

    private void initComment() {
        // The comment count shown is the number stored for this source item id, so it is 0 when
        // none are stored.
        List<CommentBean> all = CommentDataUtil.findAll(paramsBean.getSourceItemId());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentDataAdapter = new CommentDataAdapter(this, all);
        comment_view.setLayoutManager(layoutManager);
        comment_view.setAdapter(commentDataAdapter);
        comment_view.setFocusable(false);
        // With nested scrolling off, the list scrolls with the outer NestedScrollView instead of
        // on its own.
        comment_view.setNestedScrollingEnabled(false);
        comment_num.setText("" + all.size());
    }

    private void initParams() {

        // getStringExtra gives null for an absent extra, so each missing value is stored in
        // paramsBean as null.
        mPosition = getIntent().getStringExtra("vid");

        String sourceUrl = getIntent().getStringExtra("sourceUrl");
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");

        String sourceDuration = getIntent().getStringExtra("sourceDuration");
        String sourceItemId = getIntent().getStringExtra("sourceItemId");
        String sourceViews = getIntent().getStringExtra("sourceViews");

        paramsBean.setSourceUrl(sourceUrl);
        paramsBean.setCoverImage(coverImage);
        paramsBean.setSourceTitle(sourceTitle);

        paramsBean.setSourceDuration(sourceDuration);
        paramsBean.setSourceViews(sourceViews);
        paramsBean.setSourceItemId(sourceItemId);
    }

    private void initView() {
        //判断是否已学习
        if (DbUtil.stuExists(paramsBean.getSourceItemId())) {
            add_stu.setText("已加入学习");
            add_stu.setBackgroundResource(R.drawable.btn_stu1);
        }

        // Both are hidden so the video list, the tab-0 content, is what shows first; cleanStyle
        // switches between them later.
        comment_view.setVisibility(View.GONE);
        detail_jianjie.setVisibility(View.GONE);
    }


    private void initData() {

        // This controller receives the current video's title in updateVideoInfo and is attached to
        // dkPlayer for non-bilibili rows and for bilibili rows without a source link.
        controller = new StandardVideoController(this);
        //不自动获取音频焦点
        dkPlayer.setEnableAudioFocus(false);
        // This controller, titled "resource", is the one first attached. The field created above
        // is attached only once a video is chosen.
        StandardVideoController resourceController = new StandardVideoController(this);
        resourceController.addDefaultControlComponent("resource", false);
        dkPlayer.setVideoController(resourceController);
        // The ad is requested only when ads are switched on and the user is not VIP. Its success
        // callback repeats the overlay, collect-load and list setup once, guarded by isFirst.
        if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser()) {

            PlatFormAdUtil.getNewScreenAd(this, "", false, new PlatFormAdUtil.AdListener() {
                @Override
                public void success() {
                    if (isFirst) return;
                    dkStart();
                    beans.addAll(DbUtil.findAllByType(App.getDaoSession(), "collect"));
                    initRecyView();
                    isFirst = true;
                }

                @Override
                public void error() {

                }

                @Override
                public void close() {

                }
            });
        }

        // These three steps run whether or not an ad is requested; initRecyView also sends the
        // first page request.
        dkStart();
        beans.addAll(DbUtil.findAllByType(App.getDaoSession(), "collect"));
        initRecyView();
    }


    //修改播放信息
    public void updateVideoInfo(int currentPosition) {
        // Any exception thrown in this block is printed, and the rest of the update is skipped.
        try {
            DbUtil.update(otherList.get(currentPosition).getCategoryId(), null, otherList.get(currentPosition).getVideoId(), "INDEX", false);
            // Returns on a negative index or one past the end, e.g. with three rows, position 3
            // returns because 2 < 3.
            if (currentPosition < 0 || otherList == null || otherList.size() - 1 < currentPosition) return;
            VideoInfoBean bean = otherList.get(currentPosition);

            isCollect = false;

            // The loop stops at the first "collect" record whose video id matches and shows the
            // red heart; with no match it ends on the outline heart. When beans is empty the loop
            // does not run, so isCollect is false but the icon stays as it was.
            if (beans.size() > 0) {
                for (VideoBean v : beans) {
                    if (v.getVideoId().equals(bean.getVideoId()) && v.getType().equals("collect")) {
                        isCollect = true;
                        img_collect.setImageResource(R.mipmap.heart_icon_red);
                        break;
                    } else {
                        isCollect = false;
                        img_collect.setImageResource(R.mipmap.heart_icon);
                    }
                }
            }
            mbean = bean;
            Glide.with(this).load(bean.getCoverImage()).into(currVideoImg);
            currVideoTitle.setText(bean.getTitle());
            // The view count shown is a random number from RandDataUntil.getNum(10000), not a
            // value from the bean.
            currVideoViews.setText("" + RandDataUntil.getNum(10000));
            String sourceLink = otherList.get(currentPosition).getSourceLink();
            // Bilibili rows with a source link are handed to biliUtil. All other rows release the
            // player, set the bean's link and attach the plain controller.
            if ("bilibili".equals(otherList.get(currentPosition).getAuthor())) {
                if (!EmptyUtils.isEmpty(sourceLink)) {
                    biliUtil.upBiliDate(activity,otherList,urlMap,true,dkPlayer,currentPosition);
                } else {
                    dkPlayer.release();
                    Log.d(TAG, "dkPlayer url = " + bean.getLink());
                    dkPlayer.setUrl(bean.getLink());
                    dkPlayer.setVideoController(controller);
                }
            } else {
                dkPlayer.release();
                Log.d(TAG, "dkPlayer url = " + bean.getLink());
                dkPlayer.setUrl(bean.getLink());
                dkPlayer.setVideoController(controller);
            }
            currVideoImg.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
            icPlayBtn.setVisibility(View.VISIBLE);

            // The index is stored only after the player has been set up; the title is added to the
            // controller, and dkStart hides the cover overlay.
            this.currentPosition = currentPosition;
            controller.addDefaultControlComponent(bean.getTitle(), false);
            dkStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @OnClick({R.id.iv_back, R.id.ic_play_btn, R.id.menu, R.id.jianjie, R.id.comment, R.id.video_detail_container, R.id.btn_collect, R.id.add_stu})
    public void onClick(View view) {
        // Ids 0, 1 and 2 passed to cleanStyle select the menu list, the description and the
        // comment tab.
        switch (view.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.ic_play_btn:
                dkStart();
                break;
            case R.id.menu:
                cleanStyle(0);
                break;
            case R.id.jianjie:
                cleanStyle(1);
                break;
            case R.id.comment:
                cleanStyle(2);
                break;
            // Tapping the container hides the cover overlay, the same three views dkStart hides.
            case R.id.video_detail_container:
                currVideoImg.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);
                icPlayBtn.setVisibility(View.GONE);
                break;
            case R.id.btn_collect:
                //收藏操作
                if (mbean != null) {
                    // The icon, the stored record and isCollect change together, so the next tap
                    // undoes this one.
                    if (isCollect) {
                        img_collect.setImageResource(R.mipmap.heart_icon);
                        DbUtil.deleteByCollect(App.getDaoSession(), mbean);
                    } else {
                        img_collect.setImageResource(R.mipmap.heart_icon_red);
                        // Saves the current video under type "collect".
                        DbUtil.insert(App.getDaoSession(), mbean, "collect");
                    }
                    isCollect = !isCollect;
                }
                break;
            case R.id.add_stu:
                try {
                    //判断是否存在
                    // Saves the current video under the source item id as "INDEX". It then fetches
                    // and saves the category's videos as "CHILD" entries.
                    if (!DbUtil.stuExists(paramsBean.getSourceItemId())) {
                        // If otherList has no row at currentPosition, the exception lands in the
                        // catch below and the failure toast is shown.
                        DbUtil.saveStu(otherList.get(currentPosition), paramsBean.getSourceItemId(), getIntent().getStringExtra("categoryTitle"), "INDEX", 0);

                        // insertData sends its request and returns, so the success toast shows
                        // before the category's videos are saved.
                        insertData(paramsBean.getSourceItemId());

                        Toast.makeText(this, "已成功加入学习", Toast.LENGTH_SHORT).show();
                        add_stu.setText("已加入学习");
                        add_stu.setBackgroundResource(R.drawable.btn_stu1);
                    } else {
                        Toast.makeText(this, "已经在学习任务了，无需重复添加", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "add_stu: " + e);
                    Toast.makeText(this, "加入学习失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Every tab label and count is reset to grey and every tab body is hidden, then the selected
     * tab is lit in orange. A position other than 0 to 2 leaves all three hidden.
     */
    private void cleanStyle(int position) {
        btn_jianjie.setTextColor(Color.parseColor("#999999"));
        btn_menu.setTextColor(Color.parseColor("#999999"));
        btn_comment.setTextColor(Color.parseColor("#999999"));

        comment_num.setTextColor(Color.parseColor("#999999"));
        course_num.setTextColor(Color.parseColor("#999999"));

        line_one.setVisibility(View.GONE);
        line_two.setVisibility(View.GONE);
        line_three.setVisibility(View.GONE);

        comment_view.setVisibility(View.GONE);
        detail_jianjie.setVisibility(View.GONE);
        otherRecView.setVisibility(View.GONE);
        switch (position) {
            case 2:
                line_three.setVisibility(View.VISIBLE);
                comment_view.setVisibility(View.VISIBLE);
                comment_num.setTextColor(Color.parseColor("#FF6604"));
                btn_comment.setTextColor(Color.parseColor("#FF6604"));
                break;
            case 1:
                detail_jianjie.setVisibility(View.VISIBLE);
                line_two.setVisibility(View.VISIBLE);
                btn_jianjie.setTextColor(Color.parseColor("#FF6604"));
                break;
            case 0:
                line_one.setVisibility(View.VISIBLE);
                otherRecView.setVisibility(View.VISIBLE);
                course_num.setTextColor(Color.parseColor("#FF6604"));
                btn_menu.setTextColor(Color.parseColor("#FF6604"));
                break;
        }
    }


    /**
     * Only the cover image, its container and the play button are hidden; dkPlayer itself is not
     * called here.
     */
    private void dkStart() {
        currVideoImg.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground and stays paused on resume, since
        // onResume only logs.
        dkPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // The player is released when the activity is destroyed.
        dkPlayer.release();
    }

    private void initRecyView() {
        // The first page is requested here, before the adapter is made; later pages come from the
        // scroll listener below.
        setCourseVideoList(paramsBean.getSourceItemId());
        // A one-column grid gives a single vertical list of videos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        otherDataAdapter = new CourseDetailDataAdapter(this, otherList);
        otherRecView.setLayoutManager(gridLayoutManager);
        otherRecView.setAdapter(otherDataAdapter);
        otherRecView.setFocusable(false);
        otherRecView.setNestedScrollingEnabled(false);
        NestedScrollView scrollView = findViewById(R.id.detail_scroll);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // 滑到底部且还有下一页时加载
            if (y >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && loadFlag && pageIndex < totalPage) {
                // loadFlag is cleared before the request, so scroll events that arrive while it is
                // in flight send no duplicate request.
                loadFlag = false;
                pageIndex++;
                setCourseVideoList(paramsBean.getSourceItemId());
            }
        });
        otherDataAdapter.setOnItemClickListener(new CourseDetailDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // The tapped row becomes the current video: title, heart, collect and study.
                    updateVideoInfo(position);
                    // After updateVideoInfo the player is released again and given a URL. Bilibili
                    // rows with a source link use urlMap's entry for that link, and every other
                    // row uses its own link, then playback starts.
                    dkPlayer.release();
                    String sourceLink = otherList.get(position).getSourceLink();
                    if ("bilibili".equals(otherList.get(position).getAuthor())) {
                        if (!EmptyUtils.isEmpty(sourceLink)) {
                            String url = urlMap.get(sourceLink);
                            dkPlayer.setUrl(url);
                            dkPlayer.start();
                        } else {
                            String link = otherList.get(position).getLink();
                            dkPlayer.setUrl(link);
                            dkPlayer.start();
                        }
                    } else {
                        String link = otherList.get(position).getLink();
                        dkPlayer.setUrl(link);
                        dkPlayer.start();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "报错: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载该目录下的课程视频列表
     *
     * @param categoryId
     */
    public void setCourseVideoList(String categoryId) {
        try {
            // The loading dialog is dismissed in onError, in onResponse and in the catch below.
            promptDialog.showLoading("加载中...");
            ReqVideoBean requestBean = new ReqVideoBean();
            requestBean.setCategoryId(categoryId);
            requestBean.setOrderBy("1");
            requestBean.setAppId("manage");
            requestBean.setPageSize(String.valueOf(pageSize));
            requestBean.setPageIndex(String.valueOf(pageIndex));

            RequestGetVideo.getData(requestBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The reply is unwrapped before the success check; a reply that fails the
                    // check leaves the list and paging state unchanged.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    promptDialog.dismiss();
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            // total is read only on the first page, so later pages keep the page
                            // count set then.
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(respVideoBean.getTotal());
                                // A ceiling division: total 101 with pageSize 50 gives 2 + 1 = 3
                                // pages, while total 100 gives exactly 2.
                                totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            loadFlag = true;
                            if (respVideoBean.getRows() != null) {
                                if (pageIndex == 1) {
                                    // The first page replaces both the list and the adapter data,
                                    // then picks the starting video; later pages append to both.
                                    otherList = respVideoBean.getRows();
                                    otherDataAdapter.updateData(respVideoBean.getRows());
                                    if (StringUtils.isEmpty(mPosition)) {
                                        updateVideoInfo(0);
                                        // Only the default start at row 0 is written to history. A
                                        // start from "vid", or an empty page, writes nothing here.
                                        if (!otherList.isEmpty()) DbUtil.insert(App.getDaoSession(), respVideoBean.getRows().get(0), "history");
                                    } else {
                                        // The "vid" extra is taken as a row index on the first
                                        // page, highlighted in the adapter and made current.
                                        int i = Integer.parseInt(mPosition);
                                        otherDataAdapter.updatePos(i);
                                        updateVideoInfo(i);
                                    }
                                } else {
                                    otherList.addAll(respVideoBean.getRows());
                                    otherDataAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        } else {
                            // A parsed reply whose code is not "0" shows this notice, and loadFlag
                            // is left unchanged.
                            promptDialog.showInfo("没有更多数据...");
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }


    /**
     * Fetches up to 60 videos of the category in one request with no page index, shows no dialog
     * and only logs failures.
     */
    private void insertData(String categoryId) {
        try {
            ReqVideoBean requestBean = new ReqVideoBean();
            requestBean.setCategoryId(categoryId);
            requestBean.setPageSize("60");
            requestBean.setOrderBy("1");
            requestBean.setAppId("manage");

            RequestGetVideo.getData(requestBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            List<VideoInfoBean> rows = respVideoBean.getRows();
                            // Each row is saved as "CHILD" under its own category id, with the
                            // category title taken from the starting intent.
                            if (rows.size() > 0) {
                                for (VideoInfoBean bean : rows) {
                                    // Every saved row carries the server total, or the rows'
                                    // count when the reply has none.
                                    DbUtil.saveStu(bean, bean.getCategoryId(), getIntent().getStringExtra("categoryTitle"), "CHILD", EmptyUtils.isNotEmpty(respVideoBean.getTotal()) ? Integer.valueOf(respVideoBean.getTotal()) : rows.size());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "insertData: " + e);
        }
    }
}
