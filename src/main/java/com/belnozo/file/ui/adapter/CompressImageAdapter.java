/*
 * Shows LocalMedia items from the picture picker library as center-cropped images loaded from each
 * item's real path. A tap on an image is passed to an optional listener as the item's current
 * adapter position, which indexes the list given to the constructor.
 */
package com.belnozo.file.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The grid of images picked for compression; a tap on one is handed to the listener.
 */
public class CompressImageAdapter extends RecyclerView.Adapter<CompressImageAdapter.ViewHolder> {

    private final Context context;
    private final List<LocalMedia> list;
    private OnItemClickListener onItemClickListener;

    public CompressImageAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_compress_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // centerCrop fills the whole cell and trims the overflow, so images of any aspect ratio
        // take the same space in the grid.
        Glide.with(context).load(list.get(position).getRealPath()).centerCrop().into(holder.image);
        // The click is attached to the image rather than the row. The listener and position are
        // read at tap time, so a listener set later still fires and the position follows list
        // changes, or is -1 for a removed row.
        holder.image.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.compress_item_img);
        }
    }

    /**
     * The callback receives an index into the list the adapter was built with.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
