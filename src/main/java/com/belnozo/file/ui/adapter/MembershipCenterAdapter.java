/*
 * Shows a list of recharge offers as price cards in which exactly one position, held in
 * currentPosition, is drawn as the highlighted card. Tapping a card's container stores that card's
 * adapter position, passes it to the click listener and rebinds every row, so the highlight moves
 * to the tapped card. Each card shows the name, the struck-through original price, the sale price
 * and the amount saved. updateData clears and refills the same list object given to the
 * constructor, so the caller's list changes with it.
 */
package com.belnozo.file.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class MembershipCenterAdapter extends RecyclerView.Adapter<MembershipCenterAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<RechageBean> mList;
    /**
     * Index of the highlighted card. It starts at 0, so the first offer is highlighted before any
     * tap, and updateData does not reset it.
     */
    private int currentPosition = 0;
    private String type;
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the adapter position of the tapped card, read when the tap happens.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The list must not be null because its size is read at once. The reference is kept, not
     * copied.
     */
    public MembershipCenterAdapter(Activity activity, List<RechageBean> list) {
        Log.d("TAG--", "" + list.size());
        this.mActivity = activity;
        this.mList = list;
    }

    /**
     * Caches the card's views once per holder. onCreateViewHolder needs itemContainer to be
     * present because it attaches the click handler there.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, priceView, salePriceView, tvGoldCoin, tvPtonts;
        private LinearLayout linProvince, tvSonter;
        private RelativeLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.rechage_item_title);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            salePriceView = itemView.findViewById(R.id.rechage_item_sale_price);
            tvGoldCoin = itemView.findViewById(R.id.tvGoldCoin);
            itemContainer = itemView.findViewById(R.id.rechage_item_container);
            tvPtonts = itemView.findViewById(R.id.tvPtonts);
            linProvince = itemView.findViewById(R.id.linProvince);
            tvSonter = itemView.findViewById(R.id.tvSonter);

        }
    }


    @NonNull
    @Override
    public MembershipCenterAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.membership_center_vip_item, null);
        MembershipCenterAdapter.RecyclerViewHolder holder = new MembershipCenterAdapter.RecyclerViewHolder(view);
        // The handler is attached once per holder, and getAdapterPosition is read inside it, so it
        // still reports the right row after the holder is bound to another position.
        holder.itemContainer.setOnClickListener(view1 -> {
            currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            // Rebinding all rows is what clears the old highlight and draws the new one, since
            // each bind compares its position with currentPosition.
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MembershipCenterAdapter.RecyclerViewHolder holder, int position) {
        // Keeps this holder out of RecyclerView's recycling pool, so it is not reused for another
        // position.
        holder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(position));
        try {
            // Both branches fill in the same text. They differ only in the card background, the
            // label background and the text colours.
            if (currentPosition == position) {
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价:¥" + mList.get(position).getPrice());
                holder.salePriceView.setText("" + mList.get(position).getSalePrice());
                // setFlags replaces the paint's flags, so only strike-through and anti-aliasing
                // stay on for the original-price text.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The saving is the price minus the sale price. For example, 30 and 18 give a
                // difference of 12, shown after the 立省 prefix in the format String.valueOf gives
                // for the getters' type.
                String st = String.valueOf(mList.get(position).getPrice() - mList.get(position).getSalePrice());
                holder.tvPtonts.setText("立省" + st);
                if (position == 0) {
                    holder.tvSonter.setVisibility(View.GONE);
                } else {
                    holder.tvSonter.setVisibility(View.GONE);
                }


                //背景颜色
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.membership_center_rel_itme));
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                holder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_333333));

                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));



                holder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_off));
                holder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.white));

            } else {
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价:¥" + mList.get(position).getPrice());
                holder.salePriceView.setText("" + mList.get(position).getSalePrice());
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String st = String.valueOf(mList.get(position).getPrice() - mList.get(position).getSalePrice());
                holder.tvPtonts.setText("立省" + st);
                //背景颜色
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                holder.tvSonter.setVisibility(View.GONE);

                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                holder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_666666));

                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_666666));



                holder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_no));
                holder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.color_666666));


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        return mList.size();
    }


    /**
     * The list is refilled in place, and currentPosition is kept, so the highlight stays at the
     * same index even if that index now holds a different offer.
     */
    public void updateData(List<RechageBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }
}
