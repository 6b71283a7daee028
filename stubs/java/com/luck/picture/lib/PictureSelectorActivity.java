/*
 * Stand-in for the picture-selector library's 2.x picker screen (com.luck.picture.lib), built in
 * code: the images on the device's storage, newest first, in a grid of imageSpanCount columns; a
 * tap selects or deselects one (at most maxSelectNum), "完成" hands the choice to the listener and
 * back cancels.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PictureSelectorActivity extends Activity {

    private static final Pattern IMAGE = Pattern.compile("(?i).+\\.(jpe?g|png|webp|gif|bmp)");

    /** The pick that started this screen. */
    static PictureSelectionModel pick;

    private final List<File> images = new ArrayList<>();
    private final List<File> selected = new ArrayList<>();
    private PictureSelectionModel model;
    private BaseAdapter adapter;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = pick;
        int padding = dp(12);
        done = new TextView(this);
        done.setGravity(Gravity.END);
        done.setPadding(padding, padding, padding, padding);
        done.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        done.setOnClickListener(v -> {
            List<LocalMedia> result = new ArrayList<>();
            for (File file : selected) {
                result.add(new LocalMedia(file.getPath()));
            }
            model.listener.onResult(result);
            finish();
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(model.imageSpanCount);
        adapter = new Cells();
        grid.setAdapter(adapter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
        // This stub finds images by walking the external storage folders by file name, skipping
        // hidden entries and any entry named Android, rather than by querying MediaStore as the
        // library does.
        File storage = Environment.getExternalStorageDirectory();
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            scan(storage, found);
            found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            runOnUiThread(() -> {
                images.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    @Override
    public void onBackPressed() {
        model.listener.onCancel();
        super.onBackPressed();
    }

    private static void scan(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".") || file.getName().equals("Android")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, found);
            } else if (IMAGE.matcher(file.getName()).matches()) {
                found.add(file);
            }
        }
    }

    private void toggle(File file) {
        if (selected.contains(file)) {
            selected.remove(file);
        } else if (selected.size() < model.maxSelectNum) {
            selected.add(file);
        } else {
            Toast.makeText(this, "你最多可以选择" + model.maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
        }
        showCount();
        adapter.notifyDataSetChanged();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + model.maxSelectNum + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One square image a cell, framed in blue while selected. */
    private class Cells extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(PictureSelectorActivity.this);
            File file = images.get(position);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(100)));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));
            cell.setBackgroundColor(selected.contains(file) ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
            cell.setContentDescription(file.getName());
            cell.setOnClickListener(v -> toggle(file));
            model.imageEngine.loadGridImage(PictureSelectorActivity.this, file.getPath(), cell);
            return cell;
        }
    }
}
