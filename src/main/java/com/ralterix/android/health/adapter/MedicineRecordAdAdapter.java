/*
 * Fills medication-record rows inside BaseListAdAdapter with load-more support. The overrides hand
 * the base class the item layout, an ad position of -1 and an ad type of 1. convertItem writes the
 * drug's category, weight and name, prefixes the service time with a 上午 or 下午 label, loads the
 * image with Glide, and attaches a long-click listener to the row container. The
 * MedicineRecordCallback passed at construction is kept as a public Function1.
 */
package com.ralterix.android.health.adapter;

import app.coroutine.MedicineRecordCallback;

import listener.ItemLongClickListener;

import text.StringUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.allen.library.shape.ShapeConstraintLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.MedicineBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 *  文件说明: 首页-药品记录-列表适配器
 */
public final class MedicineRecordAdAdapter extends BaseListAdAdapter<MedicineBean> implements LoadMoreModule {

    public final Function1 onItemAction;

    public MedicineRecordAdAdapter(FragmentActivity activity, MedicineRecordCallback onItemAction) {
        super(activity);

        this.onItemAction = onItemAction;
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.adapter_home_medication_record;
    }

    @Override
    public final void convertItem(BaseViewHolder holder, MedicineBean item) {
        holder.setText(R.id.tvDosageForm, item.getCate());
        holder.setText(R.id.tvWight, item.getWeight());
        holder.setText(R.id.tvNameDrug, item.getName());
        // tvEffect is given the same cate value as tvDosageForm.
        holder.setText(R.id.tvEffect, item.getCate());

        // service_time is read as "H:m". Hours before 12, or exactly 12:00, get 上午 and all others
        // 下午: "08:30" gives "上午08:30" and "12:05" gives "下午12:05". Non-numeric parts throw
        // NumberFormatException. A missing time or one without ":" leaves tvServiceTime empty, not
        // as the recycled row had it.
        String serviceTime = item.getService_time();
        holder.setText(R.id.tvServiceTime, "");
        if (serviceTime != null && serviceTime.length() != 0) {
            if (StringUtils.contains(serviceTime, ":")) {
                // Only the first two parts are read, so any part after the minutes is ignored.
                List parts = StringUtils.split(serviceTime, new String[]{":"});
                int hour = Integer.parseInt((String) parts.get(0));
                int minute = Integer.parseInt((String) parts.get(1));
                // && binds tighter than ||, so this reads hour < 12 || (hour == 12 && minute ==
                // 0). The raw time is kept, so "13:00" becomes "下午13:00", not a 12-hour time.
                String period = hour < 12 || hour == 12 && minute == 0 ? "上午" : "下午";
                period = period + serviceTime;
                holder.setText(R.id.tvServiceTime, period);
            }

        }

        AppCompatImageView mImg = (AppCompatImageView) holder.getView(R.id.ivImg);
        // Glide ties the request to the row's itemView and loads the image URL or path from
        // getImage into ivImg.
        Glide.with(holder.itemView).load(item.getImage()).into(mImg);
        ShapeConstraintLayout container = (ShapeConstraintLayout) holder.getView(R.id.threeLayout);
        // The long-press listener is given 3, the adapter and the item, and is set on threeLayout
        // rather than on the whole itemView.
        container.setOnLongClickListener(new ItemLongClickListener(3, this, item));
    }

    @Override
    public final int getAdPosition() {
        return -1;
    }

    @Override
    public final int getAdType() {
        return 1;
    }

}
