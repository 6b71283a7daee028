package com.belnozo.file.util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the app's object store (OSS), whose addresses take its image processing.
 */
public class UploadHelper {

    private static final String BUCKET_URL = "http://oss.example:8089/manage/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Uploads the file under a new name and returns its address in the store. */
    public static String uploadFile(String path) throws IOException {
        File file = new File(path);
        String url = BUCKET_URL + "image/" + UUID.randomUUID() + "." + FileUtils.getFileExtension(file);
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
        }
        return url;
    }
}
