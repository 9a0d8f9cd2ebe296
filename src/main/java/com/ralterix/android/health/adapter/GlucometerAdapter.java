/*
 * Lists glucometer models with load-more support. Each row shows the model number and a
 * Glide-loaded image, and gets click handlers on its glucose-level and unit views. The adapter
 * keeps the two callbacks given at construction in public fields and passes itself to every click
 * action, together with the item and holder.
 */
package com.ralterix.android.health.adapter;

import action.GlucometerClickAction;

import model.GlucometerItem;

import kotlin.jvm.functions.Function2;

import app.coroutine.GlucometerCallback;



import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;



import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.chad.library.adapter.base.module.LoadMoreModule;
import util.ViewUtils;

/**
 * 文件说明: 血糖仪列表适配器
 */
public final class GlucometerAdapter extends BaseQuickAdapter<GlucometerItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds the GlucometerCallback passed as glucoseLevelSource; the constructor assigns it as a
     * Function2.
     */
    public final Function2 glucoseLevelSource;

    public final Function2 unitSource;

    public GlucometerAdapter(GlucometerCallback glucoseLevelSource,
                             GlucometerCallback unitSource) {
        super(R.layout.item_glucometer, null);
        this.glucoseLevelSource = glucoseLevelSource;
        this.unitSource = unitSource;
    }

    @Override
    public final void convert(BaseViewHolder holder, GlucometerItem item) {
        holder.setText(R.id.tvModelNo, item.modelNo);
        ImageView mIvImage = holder.getView(R.id.mIvImage);
        ShapeTextView mStvGlucoseLevel = holder.getView(R.id.mStvGlucoseLevel);
        ShapeTextView mStvUnit = holder.getView(R.id.mStvUnit);
        // Glide loads item.imageRes into the row image, with the request tied to that ImageView.
        Glide.with(mIvImage).load(item.imageRes).into(mIvImage);
        // Each click action gets the adapter, the item, the holder and a tag: 0 for the
        // glucose-level view and 1 for the unit view.
        ViewUtils.setOnClick(mStvGlucoseLevel, new GlucometerClickAction(this, item, holder, 0));
        ViewUtils.setOnClick(mStvUnit, new GlucometerClickAction(this, item, holder, 1));
    }


}
