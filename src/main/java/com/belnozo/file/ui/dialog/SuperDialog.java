/*
 * A DialogFragment that lists ZFileBean entries in a ListView through a SimpleAdapter, under a
 * title showing the file count. onCreateView inflates the layout and keeps the title and list
 * views. onViewCreated then calls onInit, and before that point title and listView are still null,
 * so setList cannot run earlier. setList can also move the window so that it starts at the top of
 * a given view and matches its width.
 */
package com.belnozo.file.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belnozo.file.R;
import com.kathline.library.content.ZFileBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the files a scan found: name, then size, time and path. Its views exist from onInit on,
 * which is where the caller hands it the list.
 */
public class SuperDialog extends DialogFragment {

    public interface OnListener {
        void onInit();
    }

    /**
     * This must be set before the dialog is shown. Without it onViewCreated does nothing and no
     * one fills the list.
     */
    private OnListener listener;
    private TextView title;
    private ListView listView;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.super_dialog, container, false);
        title = view.findViewById(R.id.super_dialog_title);
        listView = view.findViewById(R.id.super_dialog_list);
        view.findViewById(R.id.super_dialog_close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.onInit();
        }
    }

    /** Shows the files, from the top of the page's file area (fileView) where that is laid out. */
    public void setList(List<ZFileBean> list, View fileView, Context context) {
        // The file count is the title's format argument: three files fill super_dialog_title with
        // 3.
        title.setText(context.getString(R.string.super_dialog_title, list.size()));
        List<Map<String, String>> rows = new ArrayList<>();
        for (ZFileBean bean : list) {
            // Each file becomes one map. The SimpleAdapter below maps its "name" key to text1 and
            // its "info" key to text2 of the platform's two-line row. info joins size and date
            // with two spaces and puts the path on a second line.
            Map<String, String> row = new HashMap<>();
            row.put("name", bean.getFileName());
            row.put("info", bean.getSize() + "  " + bean.getDate() + "\n" + bean.getFilePath());
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(context, rows, android.R.layout.simple_list_item_2,
                new String[] {"name", "info"}, new int[] {android.R.id.text1, android.R.id.text2}));
        // A width of 0 means fileView has not been laid out yet, and getDialog is null when no
        // dialog has been created. In either case the window keeps its default placement.
        if (fileView != null && fileView.getWidth() > 0 && getDialog() != null) {
            int[] at = new int[2];
            fileView.getLocationOnScreen(at);
            // getLocationOnScreen fills the array with x then y, and only y is used. With gravity
            // TOP, a file view at y 300 and 1080 wide gives a window whose top is offset 300 and
            // whose width is 1080.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.TOP;
            params.y = at[1];
            params.width = fileView.getWidth();
            getDialog().getWindow().setAttributes(params);
        }
    }
}
