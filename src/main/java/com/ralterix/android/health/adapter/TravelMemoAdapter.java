/*
 * Renders TravelMemoBean items in a list whose layout, view type and span count are fixed by the
 * BaseListAdAdapter overrides. Each bind writes the title and attaches ItemClickListener instances
 * with indexes 0, 1 and 2 to the whole row and to two optional child views. Each listener is built
 * with the adapter, the bean and the holder, which puts the adapter's three public action fields
 * within its reach. setListData hands any list to the base setList without checks.
 */
package com.ralterix.android.health.adapter;

import click.ItemClickListener;

import com.ralterix.android.health.R;
import kotlin.jvm.functions.Function2;

import app.health.prirarix.ActionCallback;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.bean.TravelMemoBean;

import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class TravelMemoAdapter extends BaseListAdAdapter<TravelMemoBean> {
    public final Function2 primaryAction;
    public final Function2 tertiaryAction;
    public final Function2 secondaryAction;

    /**
     * The three callbacks are stored in the order primary, secondary, tertiary. ActionCallback
     * must be assignable to Function2 for these assignments to compile.
     */
    public TravelMemoAdapter(FragmentActivity act, ActionCallback ac, ActionCallback ac2, ActionCallback ac3) {
        super(act);
        this.primaryAction = ac;
        this.secondaryAction = ac2;
        this.tertiaryAction = ac3;
    }

    @Override // com.ralterix.android.health.adapter.BaseListAdAdapter
    public final int getViewType() {
        return 2;
    }

    @Override // com.ralterix.android.health.adapter.BaseListAdAdapter
    public final int getLayoutId() {
        return R.layout.item_travel_memo;
    }

    @Override // com.ralterix.android.health.adapter.BaseListAdAdapter
    public final int getSpanCount() {
        return 2;
    }

    @Override // com.ralterix.android.health.adapter.BaseListAdAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        TravelMemoBean travelMemoBean = (TravelMemoBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // getViewOrNull returns null when the layout lacks the id, so each child view below is
        // touched only after a null check. itemView always exists and needs no check.
        TextView textView = (TextView) baseViewHolder.getViewOrNull(2131298566);
        View viewOrNull = baseViewHolder.getViewOrNull(2131297652);
        View viewOrNull2 = baseViewHolder.getViewOrNull(2131297651);
        if (textView != null) {
            textView.setText(travelMemoBean.getTitle());
        }
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Index 0 marks the whole-row click. The two optional views get indexes 1 and 2, so each
        // of the three click targets reaches the listener with its own index.
        ViewUtils.setOnClick(view, new ItemClickListener(this, travelMemoBean, baseViewHolder, 0));
        if (viewOrNull != null) {
            ViewUtils.setOnClick(viewOrNull, new ItemClickListener(this, travelMemoBean, baseViewHolder, 1));
        }
        if (viewOrNull2 != null) {
            ViewUtils.setOnClick(viewOrNull2, new ItemClickListener(this, travelMemoBean, baseViewHolder, 2));
        }
    }

    @SuppressWarnings("unchecked")
    public void setListData(java.util.List<?> list) {
        // The list is cast without checking element types. A non-TravelMemoBean element fails
        // later with ClassCastException at the cast in convert.
        setList((java.util.List) list);
    }
}
