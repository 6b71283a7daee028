/*
 * Lists search results scraped from a web search page in a single-column RecyclerView and loads
 * more pages as the user scrolls to the end. setDataList fetches and parses one page on a
 * background thread and posts the parsed list through mHandler, whose handleMessage hands it to
 * the adapter. The first page replaces the adapter's data and later pages are appended, as
 * pageView tells apart.
 */
package com.belnozo.file.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnozo.file.R;
import com.belnozo.file.ui.adapter.AtlasAdapter;
import com.belnozo.file.util.RandomUntil;
import com.belnozo.file.util.StatusBarUtil;
import com.belnozo.file.view.BaseFragment;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AtlasFragment extends BaseFragment {
    private static String TAG = AtlasFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores its text argument.
     */
    private static final String SECTION_STRING = "fragment_string";
    private View view;
    @BindView(R.id.myTopBar)
    View myTopBar;
    @BindView(R.id.atlasView)
    RecyclerView atlasView;

    private AtlasAdapter adapter;

    /**
     * pageIndex is the last page requested; pageView copies it for the handler, which treats 1 as
     * a fresh load and anything higher as an append.
     */
    private int pageIndex = 1;
    private int pageView = 1;

    /**
     * The page number is appended to the trailing "page=", so page 2 requests the same query with
     * page=2.
     */
    private String searchUrl = "https://search.cctv.com/search.php?qtext=%E6%88%8F%E6%9B%B2&sort=date&type=web&vtime=&datepid=1&channel=&page=";

    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    public static AtlasFragment newInstance(String text) {
        AtlasFragment fragment = new AtlasFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.atlas_fragment_itme, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(myTopBar, getContext());
        initView();
    }

    private GridLayoutManager gridLayoutManager;

    private void initView() {
        // The first fetch starts before the adapter exists, but its result comes back only as a
        // later handler message, which handleMessage passes to the adapter assigned below.
        setDataList(searchUrl, pageIndex);
        // A span count of 1 makes the grid a single-column list.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        adapter = new AtlasAdapter(getActivity(), videoInfoList);
        atlasView.setLayoutManager(gridLayoutManager);
        atlasView.setAdapter(adapter);
        atlasView.setFocusable(false);
        atlasView.setNestedScrollingEnabled(false);
        atlasView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + videoInfoList.size());
                // With 10 items, position 9 being visible when scrolling stops requests the next
                // page, once per stop. currentPos > 0 keeps a one-item list from paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && currentPos > 0 && currentPos + 1 == videoInfoList.size()) {
                    //提交请求
                    pageIndex += 1;
                    // Setting pageView above 1 makes the handler append this page instead of
                    // replacing the list.
                    pageView = pageIndex;
                    setDataList(searchUrl, pageIndex);
                }
            }
        });

        adapter.setOnItemClickListener(position -> {
        });
    }

    private void setDataList(String url, int page) {
        // Network access and parsing run on a new thread for each call, since Android rejects
        // network I/O on the main thread; results reach the list only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh list for each request, handed to the handler with its message.
                List<VideoInfoBean> pageList = new ArrayList<>();
                Document doc;
                try {
                    doc = Jsoup.connect(url + page).get();
                    Log.d(TAG, "doc---------" + doc);
                    // Items are the li elements inside the first .outer element; if the page has
                    // none, first() returns null and the exception is caught below, so no message
                    // is sent.
                    Elements itemElements = doc.select(".outer").first().select("li");
                    for (Element element : itemElements) {
                        VideoInfoBean bean = new VideoInfoBean();
                        //获取标题
                        Element tit = element.select(".tit").first();
                        String title = tit.text();
                        //获取链接
                        Elements spans = tit.select("span");
                        // An item lacking a .tit, a span inside it, or a .bre throws here or just
                        // below, and the catch drops the whole page, not just that item.
                        String link = spans.first().attr("lanmu1");

                        //获取详情
                        Element bre = element.select(".bre").first();
                        //获取封面
                        Element img = bre.select("img").first();
                        String describe = bre.text();

                        // The cover is optional: without an img inside .bre the URL stays empty.
                        String imgUrl = "";
                        if (img != null) {
                            imgUrl = img.attr("src");
                        }
                        //获取时间
                        String tim = element.select(".tim").text();

                        bean.setTitle(title);
                        bean.setLink(link);
                        bean.setKeywords(describe);
                        bean.setCoverImage(imgUrl);
                        bean.setAvatar(tim);
                        //随机点赞量
                        bean.setUpVote(String.valueOf(RandomUntil.getNums(1000, 50000)));

                        pageList.add(bean);
                    }
                    // what = 2 is the code handleMessage checks, and the list travels in obj.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = pageList;
                    mHandler.sendMessage(msg);

                } catch (Exception e) {
                    Log.d(TAG, "run: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created without a Looper, the handler runs handleMessage on the looper of the thread that
     * constructed the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                try {
                    List<VideoInfoBean> pageList = (List<VideoInfoBean>) msg.obj;
                    // An empty or missing list changes nothing. Otherwise page 1 replaces the
                    // adapter's data through updateData, while page 3, reached after two scrolls
                    // to the end, goes to addData.
                    if (pageList != null && pageList.size() > 0) {
                        Log.d(TAG, "pageView:----- " + pageView);
                        if (pageView == 1) {
                            adapter.updateData(pageList);
                        } else {
                            adapter.addData(pageList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


}
