package com.belnozo.file.util;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.belnozo.file.entity.my_cache.VideoCacheView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.util.EmptyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bilibili videos are listed by their page link (sourceLink); what the player plays is looked up
 * from bilibili's web api: the video's cid by its bvid, then the play address for both.
 */
public class bilibiliUtil {
    private static final String TAG = "bilibiliUtil";
    private static final String API = "https://api.bilibili.com/x/";

    private final OkHttpClient client = new OkHttpClient();
    /** Lookups begun, on the main thread: only the latest one's answer may play. */
    private int lookups;

    /**
     * Looks up, off the main thread, the play address of each bilibili video in the list that has
     * a source link, into urlMap under that link; then, if play is set, plays the one at position,
     * unless a later lookup has begun or the player has been given another address since.
     */
    public void upBiliDate(Activity activity, List<VideoInfoBean> list, Map<String, String> urlMap, boolean play,
                           VideoCacheView player, int position) {
        List<VideoInfoBean> videos = new ArrayList<>(list);
        int lookup = ++lookups;
        String held = player.getUrl();
        new Thread(() -> {
            Map<String, String> found = new HashMap<>();
            for (VideoInfoBean bean : videos) {
                String link = bean.getSourceLink();
                if ("bilibili".equals(bean.getAuthor()) && !EmptyUtils.isEmpty(link)) {
                    try {
                        found.put(link, playUrl(link));
                    } catch (IOException | RuntimeException e) {
                        Log.d(TAG, "no play address for " + link + ": " + e);
                    }
                }
            }
            activity.runOnUiThread(() -> {
                urlMap.putAll(found);
                String url = urlMap.get(videos.get(position).getSourceLink());
                String now = player.getUrl();
                if (play && url != null && lookup == lookups && (now == null || now.equals(held))) {
                    player.release();
                    player.setUrl(url);
                    player.start();
                }
            });
        }).start();
    }

    /** The link ends in the video's bvid, as in https://www.bilibili.com/video/BV... */
    private String playUrl(String link) throws IOException {
        String bvid = Uri.parse(link).getLastPathSegment();
        String cid = get("web-interface/view?bvid=" + bvid).get("cid").getAsString();
        JsonObject play = get("player/playurl?bvid=" + bvid + "&cid=" + cid + "&qn=16&platform=html5");
        return play.getAsJsonArray("durl").get(0).getAsJsonObject().get("url").getAsString();
    }

    /** The data of an api answer whose code is 0. */
    private JsonObject get(String path) throws IOException {
        Request request = new Request.Builder().url(API + path).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (json.get("code").getAsInt() != 0) {
                throw new IOException(path + ": " + json.get("message"));
            }
            return json.getAsJsonObject("data");
        }
    }
}
