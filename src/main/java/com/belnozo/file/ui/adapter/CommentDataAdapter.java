/*
 * Shows CommentBean items in item_comment rows, one row per list entry, with no click handling.
 * The adapter reads the list it was given on every bind and count, so a caller that changes that
 * list must notify the adapter before the change appears.
 */
package com.belnozo.file.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.R;
import com.belnozo.file.entity.CommentBean;

import java.util.List;

/**
 * A course's comments: name, text and date.
 */
public class CommentDataAdapter extends RecyclerView.Adapter<CommentDataAdapter.ViewHolder> {
    private final Context mContext;
    private final List<CommentBean> mList;

    public CommentDataAdapter(Context context, List<CommentBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row takes the name, content and time of the comment at its position, so a recycled
        // row has all three texts overwritten.
        CommentBean comment = mList.get(position);
        holder.name.setText(comment.getName());
        holder.content.setText(comment.getContent());
        holder.time.setText(comment.getTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The holder resolves its three text views once, on creation, and reuses them for every
     * comment bound to it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name, content, time;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_comment_name);
            content = itemView.findViewById(R.id.item_comment_content);
            time = itemView.findViewById(R.id.item_comment_time);
        }
    }
}
