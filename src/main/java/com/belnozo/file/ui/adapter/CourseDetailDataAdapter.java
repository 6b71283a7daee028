/*
 * Lists videos by title, coloring the row at currentPosition with color_FF6604 and all others with
 * color_333333. A tap calls updatePos, which redraws every row, then passes the new current index
 * to the listener. The constructor copies the incoming list, so later changes to the caller's list
 * do not reach the adapter; only updateData and addData change what it shows.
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
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of a course; the current one is marked. A tap makes it current and tells the listener.
 */
public class CourseDetailDataAdapter extends RecyclerView.Adapter<CourseDetailDataAdapter.ViewHolder> {
    private final Context mContext;
    private final List<VideoInfoBean> mList;
    /**
     * The first video is marked before any tap because this starts at 0.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CourseDetailDataAdapter(Context context, List<VideoInfoBean> list) {
        this.mContext = context;
        this.mList = new ArrayList<>(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The list is replaced and its first video is current. */
    public void updateData(List<VideoInfoBean> data) {
        mList.clear();
        mList.addAll(data);
        currentPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * currentPosition is kept because appended items land after every existing index.
     */
    public void addData(List<VideoInfoBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A full refresh rebinds both the old and new highlighted rows. There is no bounds check, so
     * an index outside the list simply leaves no row marked.
     */
    public void updatePos(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_detail, parent, false));
        // The click handler is set once per holder, not on every bind, and reads the holder's
        // adapter position at tap time, so it follows whichever item the holder currently shows.
        holder.itemView.setOnClickListener(view -> {
            updatePos(holder.getAdapterPosition());
            if (onItemClickListener != null) {
                // This is the index just set from the tap: tapping the third row passes 2.
                onItemClickListener.onItemClick(currentPosition);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(mList.get(position).getTitle());
        // The color is chosen on every bind, so a recycled row drops a stale highlight.
        holder.title.setTextColor(mContext.getResources().getColor(position == currentPosition ? R.color.color_FF6604 : R.color.color_333333));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_course_title);
        }
    }
}
