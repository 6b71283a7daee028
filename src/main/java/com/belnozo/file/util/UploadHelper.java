package com.belnozo.file.util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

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

    /**
     * Uploads the file under a new name and returns its address in the store. The PUT runs on
     * one of the client's worker threads, since Android refuses network calls on the main thread;
     * this waits for it.
     */
    public static String uploadFile(String path) throws IOException {
        File file = new File(path);
        String url = BUCKET_URL + "image/" + UUID.randomUUID() + "." + FileUtils.getFileExtension(file);
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Future<?> upload = CLIENT.dispatcher().executorService().submit(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("upload failed: HTTP " + response.code());
                }
            }
            return null;
        });
        try {
            upload.get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
        } catch (InterruptedException e) {
            throw new InterruptedIOException("upload interrupted");
        }
        return url;
    }
}
