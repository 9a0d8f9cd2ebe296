/*
 * Shows a blood pressure screen with a record list, three range tabs, an ad slot and a VIP banner.
 * onCreateView inflates the layout and builds the binding, which the view-related methods then
 * read. initView selects the week tab and sets up the list, bindClickListeners wires the buttons,
 * and initData loads the ad and starts three coroutines. selectedRange is the shared state: the
 * tab methods set it, and loadRecords turns it into a window of 7, 30 or 90 days. A refresh event
 * reruns both record loads and keeps the current range.
 */
package com.ralterix.android.health.ui.fragment;

import app.health.prirarix.BloodPressureLoadCoroutine2;
import app.health.prirarix.FreeBloodPressureClickListener;
import app.health.prirarix.InitDataAction;
import app.health.prirarix.LazyInitializer;
import app.health.prirarix.LoadRecordsAction;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.BloodPressureStatusAdapter;
import com.ralterix.android.health.databinding.FragmentFreeBloodPressureBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;

import dispatch.DispatchLambda;

import ads.AdLoader;

import app.util.time.DateFormatUtil;

import util.CoroutineUtils;

import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import util.ViewUtils;

/**
 * The overridden hooks read binding. If one runs before onCreateView has assigned it, it takes the
 * null branch and throws instead of touching views.
 */
public final class FreeBloodPressureFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null until onCreateView finds every required view. Each use checks it for null first
     * and ends in a throw when it is unset.
     */
    public FragmentFreeBloodPressureBinding binding;
    /**
     * Created in initView and null until then. Each run of initView replaces it with a fresh
     * instance.
     */
    public BloodPressureStatusAdapter adapter;
    // 0 = one week, 1 = one month, anything else = three months
    public int selectedRange;
    /**
     * Each Lazy wraps an initializer in SYNCHRONIZED mode and resolves on its first getValue().
     * loadRecords and loadAllRecords cast viewModel to BloodPressureViewModel to reach its scope.
     */
    public final Lazy viewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 21));
    public final Lazy adHelper = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 22));
    public final Lazy userInfo = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 23));
    public final Lazy vipHelper = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 24));
    /**
     * Read in initView and cast to VasdollyChannelProvider to get the channel string that decides
     * whether tv_vip stays visible.
     */
    public final Lazy channelProvider = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 25));

    @Override
    public final void bindClickListeners() {
        // Views held as binding fields are wired first. The views looked up by id further down may
        // be absent and only get a listener when the layout has them.
        FragmentFreeBloodPressureBinding binding = this.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        LinearLayout linearLayout = binding.llBloodPressureVipContainer;
        c.D(linearLayout, "llBloodPressureVipContainer");
        ViewUtils.setOnClick(linearLayout, new FreeBloodPressureClickListener(this, 2));
        ImageView imageView = binding.ivBloodPressureCloseVipWindow;
        c.D(imageView, "ivBloodPressureCloseVipWindow");
        // This handler receives the binding rather than the fragment, so it can only act on the
        // bound views.
        ViewUtils.setOnClick(imageView, new DispatchLambda(binding, 25));
        TextView textView = binding.sllBloodPressureAddRecordContainer;
        c.D(textView, "sllBloodPressureAddRecordContainer");
        ViewUtils.setOnClick(textView, new FreeBloodPressureClickListener(this, 3));
        TextView textView2 = binding.tvBloodPressureViewDetails;
        c.D(textView2, "tvBloodPressureViewDetails");
        ViewUtils.setOnClick(textView2, new FreeBloodPressureClickListener(this, 4));
        // Each of the three range tabs gets its own listener. selectWeekTab and selectMonthTab
        // keep selectedRange and the tab styling in step.
        TextView textView3 = binding.stvBloodPressureNearlyAWeek;
        c.D(textView3, "stvBloodPressureNearlyAWeek");
        ViewUtils.setOnClick(textView3, new FreeBloodPressureClickListener(this, 5));
        TextView textView4 = binding.stvBloodPressureNearlyAMonth;
        c.D(textView4, "stvBloodPressureNearlyAMonth");
        ViewUtils.setOnClick(textView4, new FreeBloodPressureClickListener(this, 6));
        TextView textView5 = binding.stvBloodPressureNearlyThreeMonths;
        c.D(textView5, "stvBloodPressureNearlyThreeMonths");
        ViewUtils.setOnClick(textView5, new FreeBloodPressureClickListener(this, 7));
        FragmentFreeBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        ShapeConstraintLayout shapeConstraintLayout = binding2.clDetection;
        c.D(shapeConstraintLayout, "clDetection");
        ViewUtils.setOnClick(shapeConstraintLayout, new FreeBloodPressureClickListener(this, 8));
        FragmentFreeBloodPressureBinding binding3 = this.binding;
        if (binding3 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // sll_back, tv_record and tv_vip are not binding fields, so they are found under the root
        // at run time. A null result just skips that listener.
        TextView findViewById = binding3.getRoot().findViewById(R.id.sll_back);
        if (findViewById != null) {
            ViewUtils.setOnClick(findViewById, new FreeBloodPressureClickListener(this, 9));
        }
        FragmentFreeBloodPressureBinding binding4 = this.binding;
        if (binding4 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        View findViewById2 = binding4.getRoot().findViewById(R.id.tv_record);
        if (findViewById2 != null) {
            ViewUtils.setOnClick(findViewById2, new FreeBloodPressureClickListener(this, 10));
        }
        FragmentFreeBloodPressureBinding binding5 = this.binding;
        if (binding5 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        View findViewById3 = binding5.getRoot().findViewById(R.id.tv_vip);
        if (findViewById3 != null) {
            ViewUtils.setOnClick(findViewById3, new FreeBloodPressureClickListener(this, 11));
        }
    }

    // 选择第二个标签（一个月）
    public static final void selectMonthTab(FreeBloodPressureFragment freeBloodPressureFragment) {
        freeBloodPressureFragment.selectedRange = 1;
        FragmentFreeBloodPressureBinding binding = freeBloodPressureFragment.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Colours are resolved through requireContext, which throws IllegalStateException when the
        // fragment is not attached.
        int unselectedColor = ContextCompat.getColor(freeBloodPressureFragment.requireContext(), R.color.color_tab_text_normal);
        TextView textView = binding.stvBloodPressureNearlyAWeek;
        textView.setTextColor(unselectedColor);
        textView.setBackgroundResource(R.drawable.bg_range_tab_normal);
        int selectedColor = ContextCompat.getColor(freeBloodPressureFragment.requireContext(), R.color.color_range_tab_selected);
        TextView textView2 = binding.stvBloodPressureNearlyAMonth;
        textView2.setTextColor(selectedColor);
        textView2.setBackgroundResource(R.drawable.bg_range_tab_selected);
        int unselectedColor2 = ContextCompat.getColor(freeBloodPressureFragment.requireContext(), R.color.color_tab_text_normal);
        TextView textView3 = binding.stvBloodPressureNearlyThreeMonths;
        textView3.setTextColor(unselectedColor2);
        textView3.setBackgroundResource(R.drawable.bg_range_tab_normal);
    }

    @Override
    public final void initView() {
        // Runs first and reads binding, so onCreateView must already have assigned it. It also
        // resets selectedRange to 0, so a load after initView covers a week.
        selectWeekTab();

        FragmentFreeBloodPressureBinding binding = this.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }

        // 初始化血压适配器
        this.adapter = new BloodPressureStatusAdapter();

        // 配置RecyclerView
        RecyclerView recyclerView = binding.recyclerView;

        // 创建并配置线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates do
        // not trigger a relayout of the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);

        // Inflated with the RecyclerView as parent so it gets matching layout params. It is not
        // attached (false) and is instead handed to the adapter as its empty view.
        View inflatedView = LayoutInflater.from(requireContext()).inflate(R.layout.item_empty, recyclerView, false);
        c.D(inflatedView, "inflate(...)");
        adapter.setEmptyView(inflatedView);

        FragmentFreeBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        View findViewById = binding2.getRoot().findViewById(R.id.tv_vip);

        // Hide if channel is "003"
        if (c.s(((VasdollyChannelProvider) this.channelProvider.getValue()).getChannel(), "003") && findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }

        // Bind calendar click
        FragmentFreeBloodPressureBinding binding3 = this.binding;
        if (binding3 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // The calendar and select-data clicks are bound here rather than in bindClickListeners, so
        // they are wired only once initView has run.
        ShapeConstraintLayout shapeConstraintLayout = binding3.clCalendar;
        c.D(shapeConstraintLayout, "clCalendar");
        ViewUtils.setOnClick(shapeConstraintLayout, new FreeBloodPressureClickListener(this, 0));

        // Bind select data click
        FragmentFreeBloodPressureBinding binding4 = this.binding;
        if (binding4 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        ShapeLinearLayout shapeLinearLayout = binding4.llSelectData;
        c.D(shapeLinearLayout, "llSelectData");
        ViewUtils.setOnClick(shapeLinearLayout, new FreeBloodPressureClickListener(this, 1));
    }

    @Override
    public final void initData() {
        // 加载广告
        FragmentActivity activity = requireActivity();
        c.D(activity, "requireActivity(...)");
        FragmentFreeBloodPressureBinding binding = this.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout frameLayout = binding.flAd;
        c.D(frameLayout, "flAd");
        AdLoader.loadAd(activity, frameLayout, null, 28);

        // 加载数据
        loadRecords();
        loadAllRecords();

        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineUtils.launch(lifecycleScope, null, 0, new InitDataAction(this, null), 3);
    }

    /**
     * Does nothing. No LiveData or flow is observed in this fragment.
     */
    @Override
    public final void initObserve() {
    }

    @Override
    public final void showAd() {
        // flAd is made visible first, since hideAd sets it to GONE. Each call then runs
        // AdLoader.loadAd again into the same container.
        FragmentFreeBloodPressureBinding binding = this.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout frameLayout = binding.flAd;
        c.D(frameLayout, "flAd");
        frameLayout.setVisibility(View.VISIBLE);
        FragmentActivity requireActivity = requireActivity();
        c.D(requireActivity, "requireActivity(...)");
        FragmentFreeBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout frameLayout2 = binding2.flAd;
        c.D(frameLayout2, "flAd");
        AdLoader.loadAd(requireActivity, frameLayout2, null, 28);
    }

    @Override
    public final void hideAd() {
        FragmentFreeBloodPressureBinding binding = this.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Hides the container and removes all its child views, so a later showAd starts from an
        // empty flAd.
        FrameLayout frameLayout = binding.flAd;
        c.D(frameLayout, "flAd");
        frameLayout.setVisibility(View.GONE);
        FragmentFreeBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        binding2.flAd.removeAllViews();
    }

    @Override
    public final boolean shouldShowTitle() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c.E(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_free_blood_pressure, viewGroup, false);
        // Look up every required child view; the first one missing ends the lookup with its id.
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the id that failed.
        // For example, if the fourth lookup returns null, the exception names that view. Views
        // that are only checked and not kept in a local are still required, so a layout without
        // them fails here as well.
        missingView:
        {
            missingId = 2131296500;
            ShapeConstraintLayout clCalendar = ViewBindings.findChildViewById(view, 2131296500);
            if (clCalendar == null) {
                break missingView;
            }
            missingId = 2131296503;
            ShapeConstraintLayout clDetection = ViewBindings.findChildViewById(view, 2131296503);
            if (clDetection == null) {
                break missingView;
            }
            missingId = 2131296537;
            if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, 2131296537) == null) {
                break missingView;
            }
            missingId = 2131296538;
            if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, 2131296538) == null) {
                break missingView;
            }
            missingId = 2131296688;
            FrameLayout flAd = ViewBindings.findChildViewById(view, 2131296688);
            if (flAd == null) {
                break missingView;
            }
            missingId = 2131296807;
            ImageView ivBloodPressureCloseVipWindow = ViewBindings.findChildViewById(view, 2131296807);
            if (ivBloodPressureCloseVipWindow == null) {
                break missingView;
            }
            missingId = 2131296854;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131296854) == null) {
                break missingView;
            }
            missingId = 2131296855;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131296855) == null) {
                break missingView;
            }
            missingId = 2131297599;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297599) == null) {
                break missingView;
            }
            missingId = 2131297600;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297600) == null) {
                break missingView;
            }
            missingId = 2131297601;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297601) == null) {
                break missingView;
            }
            missingId = 2131297622;
            LinearLayout llBloodPressureVipContainer = ViewBindings.findChildViewById(view, 2131297622);
            if (llBloodPressureVipContainer == null) {
                break missingView;
            }
            missingId = 2131297655;
            ShapeLinearLayout llSelectData = ViewBindings.findChildViewById(view, 2131297655);
            if (llSelectData == null) {
                break missingView;
            }
            missingId = 2131298065;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131298065);
            if (recyclerView == null) {
                break missingView;
            }
            missingId = 2131298109;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131298109) == null) {
                break missingView;
            }
            missingId = 2131298194;
            TextView sllBloodPressureAddRecordContainer = ViewBindings.findChildViewById(view, 2131298194);
            if (sllBloodPressureAddRecordContainer == null) {
                break missingView;
            }
            missingId = 2131298254;
            TextView stvBloodPressureNearlyAMonth = ViewBindings.findChildViewById(view, 2131298254);
            if (stvBloodPressureNearlyAMonth == null) {
                break missingView;
            }
            missingId = 2131298255;
            TextView stvBloodPressureNearlyAWeek = ViewBindings.findChildViewById(view, 2131298255);
            if (stvBloodPressureNearlyAWeek == null) {
                break missingView;
            }
            missingId = 2131298256;
            TextView stvBloodPressureNearlyThreeMonths = ViewBindings.findChildViewById(view, 2131298256);
            if (stvBloodPressureNearlyThreeMonths == null) {
                break missingView;
            }
            missingId = 2131298414;
            if ((TextView) ViewBindings.findChildViewById(view, 2131298414) == null) {
                break missingView;
            }
            missingId = 2131298415;
            if ((TextView) ViewBindings.findChildViewById(view, 2131298415) == null) {
                break missingView;
            }
            missingId = 2131298416;
            TextView headerText = ViewBindings.findChildViewById(view, 2131298416);
            if (headerText == null) {
                break missingView;
            }
            missingId = 2131298417;
            ShapeTextView leftTag = ViewBindings.findChildViewById(view, 2131298417);
            if (leftTag == null) {
                break missingView;
            }
            missingId = 2131298419;
            ShapeTextView centerTag = ViewBindings.findChildViewById(view, 2131298419);
            if (centerTag == null) {
                break missingView;
            }
            missingId = 2131298420;
            ShapeTextView rightTag = ViewBindings.findChildViewById(view, 2131298420);
            if (rightTag == null) {
                break missingView;
            }
            missingId = 2131298425;
            TextView summaryText = ViewBindings.findChildViewById(view, 2131298425);
            if (summaryText == null) {
                break missingView;
            }
            missingId = 2131298427;
            TextView tvBloodPressureViewDetails = ViewBindings.findChildViewById(view, 2131298427);
            if (tvBloodPressureViewDetails == null) {
                break missingView;
            }
            missingId = 2131298440;
            TextView footerText = ViewBindings.findChildViewById(view, 2131298440);
            if (footerText == null) {
                break missingView;
            }
            missingId = 2131298613;
            if ((TextView) ViewBindings.findChildViewById(view, 2131298613) == null) {
                break missingView;
            }
            missingId = 2131302051;
            if ((TextView) ViewBindings.findChildViewById(view, 2131302051) == null) {
                break missingView;
            }
            missingId = 2131302053;
            if ((TextView) ViewBindings.findChildViewById(view, 2131302053) == null) {
                break missingView;
            }
            missingId = 2131302074;
            if ((TextView) ViewBindings.findChildViewById(view, 2131302074) == null) {
                break missingView;
            }
            missingId = 2131302076;
            if ((TextView) ViewBindings.findChildViewById(view, 2131302076) == null) {
                break missingView;
            }
            missingId = 2131302077;
            TextView tipText = ViewBindings.findChildViewById(view, 2131302077);
            if (tipText == null) {
                break missingView;
            }
            missingId = 2131302078;
            if ((TextView) ViewBindings.findChildViewById(view, 2131302078) == null) {
                break missingView;
            }
            // The layout's top element must be a RelativeLayout, or this cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            // The binding is built only after every lookup has succeeded, so this method never
            // leaves binding holding a partly found layout.
            this.binding = new FragmentFreeBloodPressureBinding(root,
                    clCalendar, clDetection, flAd, ivBloodPressureCloseVipWindow,
                    llBloodPressureVipContainer, llSelectData, recyclerView, sllBloodPressureAddRecordContainer,
                    stvBloodPressureNearlyAMonth, stvBloodPressureNearlyAWeek, stvBloodPressureNearlyThreeMonths,
                    headerText, leftTag, centerTag, rightTag, summaryText, tvBloodPressureViewDetails,
                    footerText, tipText);
            c.D(root, "getRoot(...)");
            return root;
        }
        // getResourceName turns the id into its full resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * EventBus delivers the event on the main thread. The handler reloads both the ranged list and
     * the full list, keeping whatever selectedRange the user last chose.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(Build.VERSION_CODES.O)
    public final void onRefreshBloodPressureSugarEvent(BloodPressureSugarRefreshEvent event) {
        c.E(event, "event");
        loadRecords();
        loadAllRecords();
    }

    public final void loadRecords() {
        // A negative selectedRange skips loading. Otherwise 0 gives 7 days and 1 gives 30. Any
        // other value, such as 2, fails both tests and gives 90.
        if (selectedRange >= 0) {
            long daysToSubtract = 7;
            if (selectedRange != 0) {
                daysToSubtract = (selectedRange != 1) ? 90 : 30;
            }
            // The pair's first and second date strings are passed, in that order, with this
            // fragment to LoadRecordsAction in the view model's scope.
            Pair<String, String> pair = DateFormatUtil.getDateRange(daysToSubtract);
            String firstDate = pair.getFirst();
            String secondDate = pair.getSecond();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(((BloodPressureViewModel) viewModel.getValue()));
            CoroutineUtils.launch(viewModelScope, null, 0, new LoadRecordsAction(this, firstDate, secondDate, null), 3);
        }
    }

    public final void loadAllRecords() {
        // The params ask for page 1 with a page size of 999, both as strings. One call therefore
        // covers at most the first 999 records, and no further page is requested here.
        HashMap params = new HashMap();
        params.put("page", "1");
        params.put("pageSize", "999");

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope((BloodPressureViewModel) viewModel.getValue());
        CoroutineUtils.launch(viewModelScope, null, 0, new BloodPressureLoadCoroutine2(this, params, null), 3);
    }

    // 选择第一个标签（一周）
    public final void selectWeekTab() {
        selectedRange = 0;

        FragmentFreeBloodPressureBinding binding = this.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        int selectedColor = ContextCompat.getColor(requireContext(), R.color.color_range_tab_selected);
        TextView textView = binding.stvBloodPressureNearlyAWeek;
        textView.setTextColor(selectedColor);
        textView.setBackgroundResource(R.drawable.bg_range_tab_selected);
        int unselectedColor = ContextCompat.getColor(requireContext(), R.color.color_tab_text_normal);
        TextView textView2 = binding.stvBloodPressureNearlyAMonth;
        textView2.setTextColor(unselectedColor);
        textView2.setBackgroundResource(R.drawable.bg_range_tab_normal);
        int unselectedColor2 = ContextCompat.getColor(requireContext(), R.color.color_tab_text_normal);
        TextView textView3 = binding.stvBloodPressureNearlyThreeMonths;
        textView3.setTextColor(unselectedColor2);
        textView3.setBackgroundResource(R.drawable.bg_range_tab_normal);
    }
}
