/*
 * Binds VideoInfoBean items to atlas_item rows and reports a tap by adapter position to an
 * optional listener. updateData swaps the whole contents and redraws every row. addData appends
 * and announces only the new range, so the rows already shown are not rebound. Because the adapter
 * works on the caller's list object, that list must not be changed elsewhere without notifying the
 * adapter.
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
import com.bumptech.glide.Glide;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * The atlas tab's results: title, cover, text, time and up-votes. It shows the list it was given,
 * which updateData and addData change in place, so the fragment's list stays the one shown.
 */
public class AtlasAdapter extends RecyclerView.Adapter<AtlasAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<VideoInfoBean> list;
    private OnItemClickListener listener;

    public AtlasAdapter(Context context, List<VideoInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * data must not be the held list itself, since clear would empty it before addAll copies from
     * it.
     */
    public void updateData(List<VideoInfoBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> data) {
        // The old size is where the new rows begin: with 10 rows and 5 added, positions 10 to 14
        // are announced as inserted.
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.atlas_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VideoInfoBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.text.setText(bean.getKeywords());
        holder.time.setText(bean.getAvatar());
        holder.upVote.setText(context.getString(R.string.atlas_up_vote, bean.getUpVote()));
        // A null or empty cover URL hides the image with GONE so the row collapses. Visibility is
        // set on every bind because a recycled holder keeps the previous row's state.
        boolean hasCover = bean.getCoverImage() != null && !bean.getCoverImage().isEmpty();
        holder.cover.setVisibility(hasCover ? View.VISIBLE : View.GONE);
        if (hasCover) {
            Glide.with(context).load(bean.getCoverImage()).into(holder.cover);
        }
        // The listener is read at tap time, so one set after binding still fires.
        // getAdapterPosition gives the row's current index even after inserts shifted it, and -1
        // if the row has been removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The five views are looked up once, when the holder is created, and reused for every item
     * bound to it.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView cover;
        final TextView text;
        final TextView time;
        final TextView upVote;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.atlas_item_title);
            cover = view.findViewById(R.id.atlas_item_cover);
            text = view.findViewById(R.id.atlas_item_text);
            time = view.findViewById(R.id.atlas_item_time);
            upVote = view.findViewById(R.id.atlas_item_up_vote);
        }
    }
}
