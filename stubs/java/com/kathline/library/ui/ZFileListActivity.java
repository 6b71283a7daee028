/*
 * Stand-in for ZFile's browser screen (com.kathline.library), its views built in code: the
 * configured folder's entries (folders only where asked), sorted as configured; a tap opens a
 * folder, the boxes pick entries, and the picks go back to the caller.
 */
package com.kathline.library.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.content.ZFileContent;
import com.kathline.library.content.ZFileManageHelp;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZFileListActivity extends Activity {

    private static final List<String> IMAGES = List.of("png", "jpg", "jpeg", "gif", "webp", "bmp");

    private final ZFileManageHelp help = ZFileContent.getZFileHelp();
    private final ZFileConfiguration config = help.getConfiguration();
    private final Deque<File> opened = new ArrayDeque<>();
    private final Map<String, ZFileBean> picked = new LinkedHashMap<>();
    private TextView title;
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        bar.addView(barText("返回"), new LinearLayout.LayoutParams(-2, -2));
        title = barText("");
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView confirm = barText("确定");
        bar.addView(confirm, new LinearLayout.LayoutParams(-2, -2));
        bar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        confirm.setOnClickListener(v -> finishWith(new ArrayList<>(picked.values())));
        page.addView(bar);
        ScrollView scroll = new ScrollView(this);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        page.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(page);
        show();
    }

    @Override
    public void onBackPressed() {
        if (opened.isEmpty()) {
            super.onBackPressed();
        } else {
            opened.pop();
            show();
        }
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setSingleLine(true);
        view.setPadding(32, 32, 32, 32);
        return view;
    }

    /** The open folder's entries, or at the top those of every root folder. */
    private void show() {
        List<File> folders = opened.isEmpty() ? help.getRoots() : List.of(opened.peek());
        title.setText(opened.isEmpty() && folders.size() == 1 ? folders.get(0).getPath()
                : opened.isEmpty() ? "" : opened.peek().getName());
        List<File> entries = new ArrayList<>();
        for (File folder : folders) {
            File[] files = folder.listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.isDirectory() || !config.isOnlyFolder()) {
                    entries.add(file);
                }
            }
        }
        Comparator<File> order = config.getSortordBy() == ZFileConfiguration.BY_DATE ? Comparator.comparingLong(File::lastModified)
                : config.getSortordBy() == ZFileConfiguration.BY_SIZE ? Comparator.comparingLong(File::length)
                : Comparator.comparing(file -> file.getName().toLowerCase(Locale.ROOT));
        if (config.getSortord() == ZFileConfiguration.DESC) {
            order = order.reversed();
        }
        entries.sort(Comparator.comparing((File file) -> file.isFile()).thenComparing(order));
        rows.removeAllViews();
        for (File file : entries) {
            rows.addView(row(new ZFileBean(file), file));
        }
    }

    private LinearLayout row(ZFileBean bean, File file) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(24, 16, 24, 16);
        CheckBox box = new CheckBox(this);
        box.setChecked(picked.containsKey(bean.getFilePath()));
        box.setOnCheckedChangeListener((view, checked) -> {
            if (config.getBoxStyle() == ZFileConfiguration.STYLE_2 && checked) {
                picked.clear();
            }
            if (checked) {
                picked.put(bean.getFilePath(), bean);
            } else {
                picked.remove(bean.getFilePath());
            }
            if (config.getBoxStyle() == ZFileConfiguration.STYLE_2) {
                show();
            }
        });
        row.addView(box);
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(new ColorDrawable(bean.isFile() ? Color.LTGRAY : Color.rgb(0xF9, 0xA8, 0x25)));
        String name = bean.getFileName();
        if (bean.isFile() && IMAGES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
            help.loadImage(icon, file);
        }
        row.addView(icon, new LinearLayout.LayoutParams(96, 96));
        TextView text = new TextView(this);
        text.setPadding(24, 0, 0, 0);
        text.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        text.setText(name + "\n" + (bean.isFile() ? help.getFileType(bean.getFilePath()) + "  " + bean.getSize() + "  " : "")
                + bean.getDate());
        row.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        row.setOnClickListener(v -> {
            if (!bean.isFile()) {
                opened.push(file);
                show();
            } else if (config.getBoxStyle() == ZFileConfiguration.STYLE_2) {
                finishWith(List.of(bean));
            } else {
                box.toggle();
            }
        });
        if (config.isNeedLongClick()) {
            row.setOnLongClickListener(v -> {
                new AlertDialog.Builder(this).setTitle(name)
                        .setMessage(bean.getFilePath() + "\n" + bean.getSize() + "\n" + bean.getDate())
                        .setPositiveButton("确定", null).show();
                return true;
            });
        }
        return row;
    }

    private void finishWith(List<ZFileBean> beans) {
        setResult(RESULT_OK, new Intent().putExtra(ZFileContent.ZFILE_SELECT_DATA_KEY, new ArrayList<>(beans)));
        finish();
    }
}
