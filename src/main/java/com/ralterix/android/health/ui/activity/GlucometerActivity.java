/*
 * Lists the glucometer models from the devices_glucometer_models string array in a vertical
 * RecyclerView. initData builds one GlucometerItem per model, all with the same placeholder
 * drawable, and hands the list to GlucometerAdapter. The adapter gets two GlucometerCallback
 * instances for this activity, with codes 0 and 1. initListeners sends back-icon clicks to
 * DispatchLambda.
 */
package com.ralterix.android.health.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.coroutine.GlucometerCallback;
import dispatch.DispatchLambda;
import model.GlucometerItem;

import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.GlucometerAdapter;
import com.ralterix.android.health.databinding.ActivityGlucometerBinding;
import com.ralterix.android.health.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import util.ViewUtils;

/** Supported glucometer models, each with its glucose-level and unit buttons. */
public final class GlucometerActivity extends BaseActivity {
    public ActivityGlucometerBinding binding;
    public GlucometerAdapter adapter;

    @Override
    public boolean showsBackButton() {
        return false;
    }

    @Override
    public View createContentView() {
        binding = ActivityGlucometerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListeners() {
        ViewUtils.setOnClick(binding.ivBack, new DispatchLambda(this, 16));
    }

    @Override
    public void initData() {
        // The layout manager and adapter are attached before setList, so the items go into a
        // RecyclerView that is ready to show them.
        adapter = new GlucometerAdapter(new GlucometerCallback(this, 0), new GlucometerCallback(this, 1));
        binding.rvGlucometer.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGlucometer.setAdapter(adapter);
        List<GlucometerItem> items = new ArrayList<>();
        // The array order becomes the display order; an empty array gives an empty list.
        for (String model : getResources().getStringArray(R.array.devices_glucometer_models)) {
            items.add(new GlucometerItem(model, R.drawable.res_placeholder));
        }
        adapter.setList(items);
    }
}
