/*
 * Stand-in for ZFile's helper (com.kathline.library): keeps the app's hooks and the configuration,
 * starts the browser (ui.ZFileListActivity) and reads back what was picked.
 */
package com.kathline.library.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.kathline.library.listener.ZFileImageListener;
import com.kathline.library.listener.ZFileTypeListener;
import com.kathline.library.listener.ZQWFileLoadListener;
import com.kathline.library.ui.ZFileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ZFileManageHelp {

    static final ZFileManageHelp HELP = new ZFileManageHelp();

    private ZFileImageListener imageListener;
    private ZFileTypeListener fileTypeListener;
    private ZQWFileLoadListener qwFileLoadListener;
    private ZFileConfiguration configuration = new ZFileConfiguration();

    public ZFileManageHelp init(ZFileImageListener imageListener) {
        this.imageListener = imageListener;
        return this;
    }

    public ZFileManageHelp setFileTypeListener(ZFileTypeListener fileTypeListener) {
        this.fileTypeListener = fileTypeListener;
        return this;
    }

    public ZFileManageHelp setQWFileLoadListener(ZQWFileLoadListener qwFileLoadListener) {
        this.qwFileLoadListener = qwFileLoadListener;
        return this;
    }

    public ZFileManageHelp setConfiguration(ZFileConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public ZFileConfiguration getConfiguration() {
        return configuration;
    }

    /** Opens the browser; an activity gets the picks in its onActivityResult. */
    public void start(Context context) {
        Intent intent = new Intent(context, ZFileListActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, ZFileContent.ZFILE_REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens the browser; the fragment gets the picks in its onActivityResult. */
    public void start(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ZFileListActivity.class),
                ZFileContent.ZFILE_REQUEST_CODE);
    }

    /** What the browser handed back, or an empty list for any other result. */
    @SuppressWarnings("unchecked")
    public List<ZFileBean> getSelectData(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode == ZFileContent.ZFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
                && data.getSerializableExtra(ZFileContent.ZFILE_SELECT_DATA_KEY) != null) {
            return (List<ZFileBean>) data.getSerializableExtra(ZFileContent.ZFILE_SELECT_DATA_KEY);
        }
        return new ArrayList<>();
    }

    /** The folders the browser opens: the configured path, or the QQ / WeChat ones. */
    public List<File> getRoots() {
        File storage = Environment.getExternalStorageDirectory();
        String path = configuration.filePath;
        List<File> roots = new ArrayList<>();
        if (ZFileContent.QQ.equals(path) || ZFileContent.WECHAT.equals(path)) {
            String[] folders = qwFileLoadListener != null ? qwFileLoadListener.getQWFilePath(path)
                    : ZFileContent.QQ.equals(path)
                    ? new String[] {"tencent/QQfile_recv", "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"}
                    : new String[] {"tencent/MicroMsg/Download", "Android/data/com.tencent.mm/MicroMsg/Download"};
            for (String folder : folders) {
                roots.add(new File(storage, folder));
            }
        } else {
            roots.add(path == null || path.isEmpty() ? storage : new File(path));
        }
        return roots;
    }

    public String getFileType(String filePath) {
        if (fileTypeListener != null) {
            return fileTypeListener.getFileType(filePath);
        }
        int dot = filePath.lastIndexOf('.');
        return dot < 0 ? "" : filePath.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    /** Has the app's image loader show an image file, when it gave one. */
    public void loadImage(ImageView imageView, File file) {
        if (imageListener != null) {
            imageListener.loadImage(imageView, file);
        }
    }
}
