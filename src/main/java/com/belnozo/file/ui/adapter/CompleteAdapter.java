/*
 * Binds StudyBean rows to complete_item views: the course title comes from getCategoryTitle, the
 * video line from getTitle, and the cover is loaded by Glide. No taps are handled. The given list
 * is held as is, so the caller notifies the adapter after changing it.
 */
package com.belnozo.file.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.R;
import com.belnozo.file.entity.StudyBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The courses added to study: cover, course title and the video watched last.
 */
public class CompleteAdapter extends RecyclerView.Adapter<CompleteAdapter.Holder> {

    private final Context context;
    private final List<StudyBean> list;

    public CompleteAdapter(Context context, List<StudyBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.complete_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StudyBean bean = list.get(position);
        holder.title.setText(bean.getCategoryTitle());
        holder.video.setText(bean.getTitle());
        // Glide's into replaces any request still pending for this ImageView, so a recycled row
        // does not end up showing the previous course's cover once the new image has loaded.
        Glide.with(context).load(bean.getCoverImage()).into(holder.cover);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView video;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.complete_item_cover);
            title = view.findViewById(R.id.complete_item_title);
            video = view.findViewById(R.id.complete_item_video);
        }
    }
}
