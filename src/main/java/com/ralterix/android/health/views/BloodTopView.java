package com.ralterix.android.health.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.bloodpressure.ui.BloodPressureCallbacks;
import app.model.BloodPressureMenuItem;

/** Top menu of blood pressure, blood sugar and blood oxygen cards. */
public final class BloodTopView extends RecyclerView {
    public static final int DEFAULT_FLAG = 0;
    public final BloodTopContentAdapter adapter;

    public BloodTopView(Context context) {
        this(context, null);
    }

    public BloodTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new BloodTopContentAdapter(Arrays.asList(
                new BloodPressureMenuItem(0, "血压"), new BloodPressureMenuItem(1, "血糖"), new BloodPressureMenuItem(2, "血氧")));
        adapter.setOnItemChildClickListener(new BloodPressureCallbacks(adapter, this, context)::onItemChildClick);
        setAdapter(adapter);
    }
}
