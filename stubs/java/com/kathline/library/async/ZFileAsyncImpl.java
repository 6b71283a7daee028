/*
 * Stand-in for ZFile's file scan (com.kathline.library): walks external storage on a thread of its
 * own for files with the extensions asked, and hands the list back on the main thread.
 */
package com.kathline.library.async;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ZFileAsyncImpl {

    public interface ZFileAsyncListener {
        void onResult(List<ZFileBean> list);
    }

    private final Handler handler;
    private final ZFileAsyncListener listener;

    public ZFileAsyncImpl(Context context, ZFileAsyncListener listener) {
        this.handler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    /** Extensions without the dot, in any case. */
    public void start(String[] types) {
        List<String> wanted = new ArrayList<>();
        for (String type : types) {
            wanted.add(type.toLowerCase(Locale.ROOT));
        }
        new Thread(() -> {
            List<ZFileBean> found = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), wanted, found);
            handler.post(() -> listener.onResult(found));
        }, "zfile-scan").start();
    }

    private static void scan(File folder, List<String> wanted, List<ZFileBean> found) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, wanted, found);
            } else {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && wanted.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    found.add(new ZFileBean(file));
                }
            }
        }
    }
}
