/*
 * Binds each MedicineBean to one row of a record list. The row's text views get category, weight,
 * name and a time label, an image view gets the bean's image through Glide, and the row container
 * gets a long-click listener built from the adapter and the bean. The constructor keeps the
 * caller's callback in actionHandler and starts with no data. Implementing LoadMoreModule lets the
 * list use the base adapter's load-more support.
 */
package com.ralterix.android.health.adapter;

import app.coroutine.MedicineRecordCallback;

import com.ralterix.android.health.R;
import text.StringUtils;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.MedicineBean;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listener.ItemLongClickListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class MedicineRecordAdapter extends BaseQuickAdapter<MedicineBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Holds the callback given to the constructor, typed as a Kotlin Function1, so
     * MedicineRecordCallback must be assignable to it.
     */
    public final Function1 actionHandler;

    public MedicineRecordAdapter(MedicineRecordCallback recordActionCallback) {
        // Passing null data gives the base adapter an empty list until items are set.
        super(R.layout.item_medicine_record, null);
        this.actionHandler = recordActionCallback;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MedicineBean obj) {
        MedicineBean medicineBean = (MedicineBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(medicineBean, "item");
        baseViewHolder.setText(2131298544, medicineBean.getCate());
        baseViewHolder.setText(2131298542, medicineBean.getWeight());
        baseViewHolder.setText(2131298543, medicineBean.getName());
        baseViewHolder.setText(2131298545, medicineBean.getCate());
        String service_time = medicineBean.getService_time();
        // The time view is filled only when service_time holds a colon. Otherwise it is left
        // empty, so a recycled holder does not keep the text from the item it last showed.
        baseViewHolder.setText(2131298546, "");
        if (service_time != null && !service_time.isEmpty() && StringUtils.contains(service_time, ":")) {
            List<String> timeParts = StringUtils.split(service_time, new String[]{":"});
            // Both parts must be decimal integers, or parseInt throws NumberFormatException.
            // Example: "12:30" gives 12 and 30, so it takes the afternoon marker; "12:00" and
            // "08:15" take the morning one.
            int parseInt = Integer.parseInt((String) timeParts.get(0));
            int parseInt2 = Integer.parseInt((String) timeParts.get(1));
            // Prefix the time with a morning or afternoon marker
            baseViewHolder.setText(2131298546, ((parseInt < 12 || (parseInt == 12 && parseInt2 == 0)) ? "上午" : "下午") + service_time);
        }
        AppCompatImageView imageView = (AppCompatImageView) baseViewHolder.getView(2131296866);
        Context context = getContext();
        // The Glide request is tied to the adapter's context, so it follows that context's
        // lifecycle.
        Glide.with(context).load(medicineBean.getImage()).into(imageView);
        ((ShapeConstraintLayout) baseViewHolder.getView(2131298142)).setOnLongClickListener(new ItemLongClickListener(4, this, medicineBean));
    }
}
