/*
 * Reads the raw comments JSON on every call, takes the array stored under the course id, and turns
 * each element into a CommentBean with Gson. Nothing is cached, so each call parses the whole file
 * again.
 */
package com.belnozo.file.util;

import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.entity.CommentBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments the app holds (res/raw/comments.json), by course.
 */
public class CommentDataUtil {

    /** The course's comments, none for a course without any. */
    public static List<CommentBean> findAll(String sourceItemId) {
        List<CommentBean> comments = new ArrayList<>();
        Gson gson = new Gson();
        JsonArray rows = null;
        try (Reader in = new InputStreamReader(App.context.getResources().openRawResource(R.raw.comments), StandardCharsets.UTF_8)) {
            JsonObject all = gson.fromJson(in, JsonObject.class);
            // A null id skips the lookup, and an id that is not in the object makes getAsJsonArray
            // return null. Both cases end with an empty list.
            rows = sourceItemId == null ? null : all.getAsJsonArray(sourceItemId);
        } catch (IOException e) {
            // If reading fails, the error is printed and rows stays null, so the caller also gets
            // an empty list.
            e.printStackTrace();
        }
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                comments.add(gson.fromJson(rows.get(i), CommentBean.class));
            }
        }
        return comments;
    }
}
