/*
 * Sells a VIP membership: the screen shows a horizontally scrolling benefits list, two payment
 * options with checkboxes, an agreement line with links and a confirm button. Two view models are
 * created lazily through KoinViewModelFactory, and initData and addBackButton each launch a
 * coroutine job in the lifecycle scope. initListeners hands the binding and this activity to
 * VipPaymentClickHandler instances for the payment rows, checkboxes and confirm button.
 * createContentView must run first, since every later step reads the binding and throws without
 * it, and addBackButton must precede initListeners, which needs the adapter it creates.
 */
package com.ralterix.android.health.ui.activity;

import click.ListItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import coroutine.VipLifecycleJob;
import coroutine.VipInitDataJob;
import app.coroutine.VipPaymentClickHandler;
import app.coroutine.KoinViewModelFactory;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.ralterix.android.health.adapter.VipBenefitsAdapter;
import com.ralterix.android.health.databinding.ActivityVipBenefitsBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel;

import util.CoroutineUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import listener.PayClickListener;
import util.ViewUtils;

public final class VipBenefitsActivity extends BaseActivity {
    /**
     * SYNCHRONIZED mode means the view model is built once, on the first getViewModel call, even
     * if several threads ask at the same time.
     */
    public final Lazy viewModelLazy = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 15));
    public VipBenefitsAdapter adapter;
    public ActivityVipBenefitsBinding binding;
    public final Lazy userInfoViewModelLazy = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 16));
    /**
     * Public, so code holding this activity can read and change the payment state; payChannel
     * starts as "1", selectedPayType as 0 and tipText empty.
     */
    public String payChannel = "1";
    public int selectedPayType;
    public String tipText = "";

    public static final int DEFAULT_FLAG = 0;

    /**
     * Answers false; the back arrow used here is the layout's ivBack, wired in initListeners.
     */
    @Override
    public final boolean showsBackButton() {
        return false;
    }

    @Override
    public final View createContentView() {
        ActivityVipBenefitsBinding inflate = ActivityVipBenefitsBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        c.D(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void initData() {
        // Launched in this activity's lifecycle scope, so the job is cancelled when the activity is
        // destroyed; a recreated activity loads again from its own initData.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new VipInitDataJob(this, null), 3);
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.init();
    }

    @Override
    public final void addBackButton() {
        super.addBackButton();
        VipBenefitsAdapter vipBenefitsAdapter = new VipBenefitsAdapter();
        this.adapter = vipBenefitsAdapter;
        ActivityVipBenefitsBinding activityVipBenefitsBinding = this.binding;
        if (activityVipBenefitsBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the benefits scroll sideways; false
        // keeps items in order rather than reversed.
        activityVipBenefitsBinding.rvBenefits.setLayoutManager(new LinearLayoutManager(this, 0, false));
        RecyclerView recyclerView = activityVipBenefitsBinding.rvBenefits;
        VipBenefitsAdapter vipBenefitsAdapter2 = this.adapter;
        if (vipBenefitsAdapter2 == null) {
            c.j0("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(vipBenefitsAdapter2);
        // cbCheckWx starts checked; setChecked fires no click listener, and those are only
        // attached later in initListeners.
        activityVipBenefitsBinding.cbCheckWx.setChecked(true);
        // Without LinkMovementMethod, link spans in the agreement text would be drawn but taps on
        // them would do nothing.
        activityVipBenefitsBinding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        ActivityVipBenefitsBinding activityVipBenefitsBinding2 = this.binding;
        if (activityVipBenefitsBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        activityVipBenefitsBinding2.cbAgreement.setText(getViewModel().getAgreementText(this));
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new VipLifecycleJob(this, null), 3);
    }

    @Override
    public final void initListeners() {
        ActivityVipBenefitsBinding activityVipBenefitsBinding = this.binding;
        if (activityVipBenefitsBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        activityVipBenefitsBinding.ivBack.setOnClickListener(new PayClickListener(this, 13));
        RelativeLayout rlPayWx = activityVipBenefitsBinding.rlPayWx;
        c.D(rlPayWx, "rlPayWx");
        // Each VipPaymentClickHandler gets this activity and the binding; the trailing 0 to 3
        // tells the one handler class which of the four views was tapped, while btnConfirm uses a
        // separate constructor.
        ViewUtils.setOnClick(rlPayWx, new VipPaymentClickHandler(this, activityVipBenefitsBinding, 0));
        RelativeLayout rlPayAli = activityVipBenefitsBinding.rlPayAli;
        c.D(rlPayAli, "rlPayAli");
        ViewUtils.setOnClick(rlPayAli, new VipPaymentClickHandler(this, activityVipBenefitsBinding, 1));
        AppCompatCheckBox cbCheckWx = activityVipBenefitsBinding.cbCheckWx;
        c.D(cbCheckWx, "cbCheckWx");
        ViewUtils.setOnClick(cbCheckWx, new VipPaymentClickHandler(this, activityVipBenefitsBinding, 2));
        AppCompatCheckBox cbCheckAli = activityVipBenefitsBinding.cbCheckAli;
        c.D(cbCheckAli, "cbCheckAli");
        ViewUtils.setOnClick(cbCheckAli, new VipPaymentClickHandler(this, activityVipBenefitsBinding, 3));
        ShapeTextView btnConfirm = activityVipBenefitsBinding.btnConfirm;
        c.D(btnConfirm, "btnConfirm");
        ViewUtils.setOnClick(btnConfirm, new VipPaymentClickHandler(activityVipBenefitsBinding, this));
        // The adapter exists only after addBackButton; reaching here without it throws.
        VipBenefitsAdapter vipBenefitsAdapter = this.adapter;
        if (vipBenefitsAdapter != null) {
            vipBenefitsAdapter.setOnItemClickListener(new ListItemClickListener(this, 14));
        } else {
            c.j0("mAdapter");
            throw null;
        }
    }

    /**
     * Null until createContentView has run.
     */
    public final ActivityVipBenefitsBinding getMDataBinding() {
        return binding;
    }

    public final VipBenefitsViewModel getViewModel() {
        return (VipBenefitsViewModel) this.viewModelLazy.getValue();
    }
}
