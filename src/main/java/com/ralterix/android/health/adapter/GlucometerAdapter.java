package com.ralterix.android.health.adapter;

import action.GlucometerClickAction;

import model.GlucometerItem;

import function.SuspendFunction2;

import app.coroutine.GlucometerCallback;

import M0.k_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.b;
import com.bumptech.glide.f;
import com.bumptech.glide.q_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;

import f1.a_2;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import provider.ItemKindProvider;

/**
 * 文件说明: 血糖仪列表适配器
 */
public final class GlucometerAdapter extends BaseQuickAdapter<GlucometerItem, BaseViewHolder> implements ItemKindProvider {

    /**
     * Both callbacks are kept for GlucometerClickAction, which gets kind 0 for the glucose level
     * and 1 for the unit.
     */
    public final SuspendFunction2 glucoseLevelSource;

    public final SuspendFunction2 unitSource;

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
        // The image resource is loaded with a signature that combines the night-mode bits with a
        // per-package version key.
        q_2 requestManager = b.d(mIvImage);
        Integer imageRes = item.imageRes;
        com.bumptech.glide.o_2 drawableRequest = requestManager.i(Drawable.class);
        com.bumptech.glide.o_2 imageRequest = drawableRequest.B(imageRes);
        // signature from the app version and the night mode, so cached resource images are refreshed
        Context context = drawableRequest.A;
        String packageName = context.getPackageName();
        ConcurrentHashMap versionKeys = f1.b.a;
        k_2 versionKey = (k_2) versionKeys.get(packageName);
        // The version key is built once per package name. If two threads race, putIfAbsent keeps
        // the first key and the other thread uses the stored one.
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ex) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), ex);
                packageInfo = null;
            }
            // If the package info cannot be read, a random UUID is used as the version, so the key
            // matches no key made in another run.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            f1.d_2 newKey = new f1.d_2(version);
            versionKey = (k_2) versionKeys.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Masks with UI_MODE_NIGHT_MASK (0x30). For example, uiMode 0x21 gives 0x20, which is
        // night mode.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        a_2 signature = new a_2(nightMode, versionKey);
        ((com.bumptech.glide.o_2) imageRequest.a((c1.e) new c1.e().p(signature)).g()).z(mIvImage);
        // Tapping the glucose level passes kind 0 and tapping the unit passes kind 1 to the same
        // item and holder.
        f.F(mStvGlucoseLevel, new GlucometerClickAction(this, item, holder, 0));
        f.F(mStvUnit, new GlucometerClickAction(this, item, holder, 1));
    }


}
