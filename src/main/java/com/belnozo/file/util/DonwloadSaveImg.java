/*
 * donwloadImg runs save on a new background thread. On success it posts to the main looper, asks
 * the media scanner to index the new file and shows a toast; an IOException from save shows a
 * failure toast instead. save uses one shared OkHttpClient, creates the Pictures/compress folder
 * when needed, and writes the response bytes unchanged.
 */
package com.belnozo.file.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image and saves it, as it came, to the gallery: the Pictures folder, where the
 * media scanner enters it into the MediaStore.
 */
public class DonwloadSaveImg {

    /**
     * One client serves every download, so its connection pool and threads are reused across
     * calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void donwloadImg(Context context, String url) {
        // The thread and the posted task hold only the application context, not the caller's.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                File file = save(url);
                new Handler(Looper.getMainLooper()).post(() -> {
                    MediaScannerConnection.scanFile(app, new String[] {file.getPath()}, new String[] {"image/jpeg"}, null);
                    ToastUtils.showShort("图片已保存到相册");
                });
            } catch (IOException e) {
                ToastUtils.showShort("图片保存失败");
            }
        }).start();
    }

    private static File save(String url) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no folder " + dir);
        }
        // The name comes from the URL's last path segment, keeping everything up to and including
        // the last dot and adding "jpg". For .../photo.png this gives photo.jpg. With no dot,
        // lastIndexOf returns -1, the kept part is empty and the name is just "jpg".
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, name.substring(0, name.lastIndexOf('.') + 1) + "jpg");
        byte[] image;
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("download failed: HTTP " + response.code());
            }
            // The whole body is read into memory before the file is opened, so a failed download
            // creates no file. An existing file of the same name is overwritten.
            image = response.body().bytes();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        return file;
    }
}
