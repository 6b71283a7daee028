/*
 * Lists download records with an image and a title, and adds a multi-select mode for deleting
 * them. Two maps are keyed by row position: map holds each row's checked flag, and selectMap holds
 * the record id of every checked row. Clicking a row's select area toggles both maps. selectAll
 * sets or clears them for every row. delSelect deletes the chosen ids from the database, reloads
 * the list through BaseMapper.findByType and resets both maps. The select area is shown while edit
 * mode (isShow) or select-all (isAll) is on.
 */
package com.belnozo.file.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.entity.BaseMapper;
import com.belnozo.file.entity.DownloadRecord;
import com.belnozo.file.entity.dao.DownloadRecordDao;
import com.shehuan.niv.NiceImageView;

import java.util.HashMap;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.RecyclerViewHolder> {
    private static String TAG = MyCollectionAdapter.class.getSimpleName();
    private Activity mActivity;
    private Context mContext;
    private List<DownloadRecord> mList;
    /**
     * Position of the row tapped last, passed on to onItemClickListener.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    private OnSwitchListener onSwitchListener;
    private int mSwitch = 0;
    /**
     * Edit-mode flag, set through updateData(boolean).
     */
    private boolean isShow = false;
    /**
     * Position to checked flag. onBindViewHolder reads it to choose the check icon.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Position to record id for checked rows only. isSelect reads its size, and delSelect deletes
     * by its values.
     */
    private HashMap<Integer, Long> selectMap = new HashMap<>();
    /**
     * Set by selectAll. While true, the select area is shown even outside edit mode.
     */
    private boolean isAll = false;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnSwitchListener {
        void onItemClick(int index);
    }


    /**
     * Seeds map with false for each initial row. An empty list leaves map empty. The list
     * reference is kept, so addData appends to the caller's list.
     */
    public MyCollectionAdapter(Activity mActivity, Context context, List<DownloadRecord> mList) {
        Log.d("TAG--", "" + mList.size());
        this.mActivity = mActivity;
        this.mContext = context;
        this.mList = mList;
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                map.put(i, false);
            }
        }

    }


    @NonNull
    @Override
    public MyCollectionAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_my_collection, null);
        MyCollectionAdapter.RecyclerViewHolder holder = new MyCollectionAdapter.RecyclerViewHolder(view);
        try {
            holder.itemContainer.setOnClickListener(view1 -> {
                // Rebinds all rows; their check icons follow map.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
            Log.d(TAG, "onCreateViewHolder: 1");
            // Toggles one row. A checked row is unchecked and its id removed. Otherwise the row is
            // checked and its record id stored. The icon is changed directly on this holder
            // without a rebind.
            holder.linSelect.setOnClickListener(view1 -> {
                try {
                    // Read when the click happens, so the value matches the row the holder
                    // currently shows.
                    int position = holder.getAdapterPosition();
                    // A row without a flag in map, such as one added by addData, is picked on
                    // its first click.
                    if (map != null) {
                        Log.d(TAG, "--pos:--" + " " + map.containsKey(position) + "--get--:" + String.valueOf(map.get(position)));
                        if (map.containsKey(position)) {
                            if (map.get(position)) {
                                holder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
                                map.put(position, false);
                                selectMap.remove(position);
                            } else {
                                holder.imageSelect.setImageResource(R.mipmap.collection_select);
                                map.put(position, true);
                                selectMap.put(position, mList.get(position).getId());
                            }
                        } else {
                            holder.imageSelect.setImageResource(R.mipmap.collection_select);
                            map.put(position, true);
                            selectMap.put(position, mList.get(position).getId());
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    /**
     * Caches the row's views. linSelect is the tappable area around the check icon imageSelect.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView imageView;
        private ImageView imageSelect;
        private TextView titleView, descView, sizeView;
        private RelativeLayout itemContainer;
        private LinearLayout linSelect;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_templet_img);
            titleView = itemView.findViewById(R.id.item_templet_title);
            descView = itemView.findViewById(R.id.item_templet_desc);
            itemContainer = itemView.findViewById(R.id.templet_item_container);
            imageSelect = itemView.findViewById(R.id.imageSelect);
            linSelect = itemView.findViewById(R.id.linSelect);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyCollectionAdapter.RecyclerViewHolder holder, int position) {
        Log.d("TAG---index", String.valueOf(position));
        try {
            // A record with a null or empty image URL shows the no_record placeholder instead.
            if (TextUtils.isEmpty(mList.get(position).getImageUrl())) {
                Glide.with(mActivity).load(R.mipmap.no_record).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getImageUrl()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getTitle());
            // The icon follows the row's own flag in map, which selectAll sets for every row.
            if (Boolean.TRUE.equals(map.get(position))) {
                holder.imageSelect.setImageResource(R.mipmap.collection_select);
            } else {
                holder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
            }
            // selectAll(false) resets isAll, after which only isShow decides whether the select
            // area is shown.
            if (isShow || isAll) {
                holder.linSelect.setVisibility(View.VISIBLE);
            } else {
                holder.linSelect.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches edit mode only. The list and both selection maps stay as they are.
     */
    public void updateData(boolean isShow) {
        try {
            this.isShow = isShow;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Appends to the shared list and rebinds. Neither map gains entries for the new positions.
     */
    public void addData(List<DownloadRecord> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * True once at least one row's id is in selectMap.
     */
    public boolean isSelect() {
        return selectMap.size() > 0;
    }

    /**
     * With true, both maps are rebuilt for every current row, including rows from addData. For
     * example, three rows give map {0:true, 1:true, 2:true} and selectMap {0:id0, 1:id1, 2:id2}.
     * With false, every row is flagged unchecked and all ids are dropped.
     */
    public void selectAll(boolean isAll) {
        {
            this.isAll = isAll;
            Log.d(TAG, "selectAll---1:" + this.isAll);
            try {
                if (isAll) {
                    selectMap.clear();
                    map.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        map.put(i, true);
                        selectMap.put(i, mList.get(i).getId());
                    }

                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        map.put(i, false);
                    }
                    selectMap.clear();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            notifyDataSetChanged();
        }
    }

    public void delSelect() {
        try {
            // With nothing selected, the method returns before any deletion or reload.
            if (selectMap.size() <= 0) return;
            for (HashMap.Entry<Integer, Long> entry : selectMap.entrySet()) {
                // For each selected id, deletes the DownloadRecord rows with that Id and then
                // deletes the entry with the same key through the video bean DAO.
                App.getDaoSession().queryBuilder(DownloadRecord.class).where(DownloadRecordDao.Properties.Id.eq(entry.getValue()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                App.getDaoSession().getVideoBeanDao().deleteByKey(entry.getValue());
            }
            // Replaces the adapter's list reference with a freshly loaded list, so the list passed
            // to the constructor is no longer the one shown.
            mList=   BaseMapper.findByType();
            // the reloaded list has new positions, so the old selection no longer applies
            selectMap.clear();
            map.clear();
            // Every reloaded row starts unchecked, which keeps map in step with the new row count.
            for (int i = 0; i < mList.size(); i++) {
                map.put(i, false);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
