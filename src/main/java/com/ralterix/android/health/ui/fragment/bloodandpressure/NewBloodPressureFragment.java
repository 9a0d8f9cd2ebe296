/*
 * Shows a combined blood pressure and blood sugar screen. It inflates its binding, stamps today's
 * date into fields and a header, and wires click handlers. It loads both measures at start and
 * again whenever a refresh event arrives. Each measure has two loads, both run as coroutines in
 * the matching view model's scope: a month summary keyed by year and month, and a records load
 * over a 7, 30 or 90 day window picked by bpTab or bsTab. The static tab helpers repaint one
 * measure's three tab buttons from its tab field and then reload that measure's records, so the
 * field must be set before calling them.
 */
package com.ralterix.android.health.ui.fragment.bloodandpressure;

import app.health.prirarix.KoinViewModelProvider;

import tasks.BpDataLoader;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentNewBloodPressureBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;

import ads.AdLoader;

import app.util.time.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import dispatch.DispatchLambda;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;

import tasks.BpRecordsLoader;
import tasks.BsDataLoader;
import tasks.BsRecordsLoader;
import tasks.ViewClickAction;
import util.CoroutineUtils;
import util.ViewUtils;

public final class NewBloodPressureFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; every other method reaches its views through it, so none of them
     * may run before onCreateView.
     */
    public FragmentNewBloodPressureBinding mDataBinding;
    /**
     * SYNCHRONIZED mode builds each value once, on the first getValue call, even if several
     * threads ask at once; the providers differ only in their integer argument.
     */
    public final Lazy bpViewModel$delegate = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 16));
    public final Lazy bsViewModel$delegate = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 17));
    public final Lazy userDataStore = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 18));

    {
        // 该延迟对象创建后不保存
        c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 19));
    }

    /**
     * Read only in initView, where its channel decides whether one layout block is hidden.
     */
    public final Lazy channelProvider$delegate = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 20));
    /**
     * Index 0 maps to the 7-day window in both the records loaders and the tab styling.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * 血压当前Tab: 0=近7天, 1=近30天, 2=近90天
     */
    public int bpTab = DEFAULT_TAB;

    /**
     * 血糖当前Tab: 0=近7天, 1=近30天, 2=近90天
     */
    public int bsTab = DEFAULT_TAB;

    /**
     * Set from the current time in initView and 0 before that; month runs 1 to 12 because the "M"
     * pattern yields the calendar month number.
     */
    public int month;
    public int year;
    public int day;

    /**
     * 处理血压Tab的样式切换
     */
    public static void applyBpTabStyle(NewBloodPressureFragment fragment) {
        // The background for unselected tabs is fully transparent, since the alpha byte is 00, and
        // their text is grey; despite its name, tvColorDisable is the selected tab's white
        // background, and its text is blue.
        int bgColorDisable = Color.parseColor("#00000000");
        int bgHeightColor = Color.parseColor("#999999");
        int tvColorDisable = Color.parseColor("#FFFFFF");
        int tvColorEnable = Color.parseColor("#009DFF");

        // All three tabs are first reset to the unselected look, so only one is highlighted after
        // the switch below; a tab without a shape builder keeps its background but still gets the
        // text color.
        ShapeTextView bp7 = fragment.mDataBinding.mustBp7Tv;
        com.allen.library.helper.ShapeBuilder shapeBuilder = bp7.getShapeBuilder();
        if (shapeBuilder != null) {
            shapeBuilder.setShapeSolidColor(bgColorDisable);
            shapeBuilder.into(bp7);
        }
        bp7.setTextColor(bgHeightColor);

        ShapeTextView bp30 = fragment.mDataBinding.mustBp30Tv;
        com.allen.library.helper.ShapeBuilder shapeBuilder2 = bp30.getShapeBuilder();
        if (shapeBuilder2 != null) {
            shapeBuilder2.setShapeSolidColor(bgColorDisable);
            shapeBuilder2.into(bp30);
        }
        bp30.setTextColor(bgHeightColor);

        ShapeTextView bp90 = fragment.mDataBinding.mustBp90Tv;
        com.allen.library.helper.ShapeBuilder shapeBuilder3 = bp90.getShapeBuilder();
        if (shapeBuilder3 != null) {
            shapeBuilder3.setShapeSolidColor(bgColorDisable);
            shapeBuilder3.into(bp90);
        }
        bp90.setTextColor(bgHeightColor);

        // Any value other than 0 or 1, such as 2 or -1, highlights the 90-day tab, matching the
        // 90-day default in loadBpRecords.
        switch (fragment.bpTab) {
            case 0: {
                com.allen.library.helper.ShapeBuilder shapeBuilder4 = bp7.getShapeBuilder();
                if (shapeBuilder4 != null) {
                    shapeBuilder4.setShapeSolidColor(tvColorDisable);
                    shapeBuilder4.into(bp7);
                }
                bp7.setTextColor(tvColorEnable);
                break;
            }
            case 1: {
                com.allen.library.helper.ShapeBuilder shapeBuilder5 = bp30.getShapeBuilder();
                if (shapeBuilder5 != null) {
                    shapeBuilder5.setShapeSolidColor(tvColorDisable);
                    shapeBuilder5.into(bp30);
                }
                bp30.setTextColor(tvColorEnable);
                break;
            }
            default: {
                com.allen.library.helper.ShapeBuilder shapeBuilder6 = bp90.getShapeBuilder();
                if (shapeBuilder6 != null) {
                    shapeBuilder6.setShapeSolidColor(tvColorDisable);
                    shapeBuilder6.into(bp90);
                }
                bp90.setTextColor(tvColorEnable);
                break;
            }
        }

        // 加载血压记录
        fragment.loadBpRecords();
    }

    /**
     * 处理血糖Tab的样式切换
     */
    public static void applyBsTabStyle(NewBloodPressureFragment fragment) {
        // Same colors and steps as applyBpTabStyle, applied to the blood sugar tabs and driven by
        // bsTab.
        int bgColorDisable = Color.parseColor("#00000000");
        int bgHeightColor = Color.parseColor("#999999");
        int tvColorDisable = Color.parseColor("#FFFFFF");
        int tvColorEnable = Color.parseColor("#009DFF");

        ShapeTextView bs7 = fragment.mDataBinding.mustBs7Tv;
        com.allen.library.helper.ShapeBuilder shapeBuilder = bs7.getShapeBuilder();
        if (shapeBuilder != null) {
            shapeBuilder.setShapeSolidColor(bgColorDisable);
            shapeBuilder.into(bs7);
        }
        bs7.setTextColor(bgHeightColor);

        ShapeTextView bs30 = fragment.mDataBinding.mustBs30Tv;
        com.allen.library.helper.ShapeBuilder shapeBuilder2 = bs30.getShapeBuilder();
        if (shapeBuilder2 != null) {
            shapeBuilder2.setShapeSolidColor(bgColorDisable);
            shapeBuilder2.into(bs30);
        }
        bs30.setTextColor(bgHeightColor);

        ShapeTextView bs90 = fragment.mDataBinding.mustBs90Tv;
        com.allen.library.helper.ShapeBuilder shapeBuilder3 = bs90.getShapeBuilder();
        if (shapeBuilder3 != null) {
            shapeBuilder3.setShapeSolidColor(bgColorDisable);
            shapeBuilder3.into(bs90);
        }
        bs90.setTextColor(bgHeightColor);

        // As with blood pressure, any bsTab outside 0 and 1 selects the 90-day tab, matching
        // loadBsRecords.
        switch (fragment.bsTab) {
            case 0: {
                com.allen.library.helper.ShapeBuilder shapeBuilder4 = bs7.getShapeBuilder();
                if (shapeBuilder4 != null) {
                    shapeBuilder4.setShapeSolidColor(tvColorDisable);
                    shapeBuilder4.into(bs7);
                }
                bs7.setTextColor(tvColorEnable);
                break;
            }
            case 1: {
                com.allen.library.helper.ShapeBuilder shapeBuilder5 = bs30.getShapeBuilder();
                if (shapeBuilder5 != null) {
                    shapeBuilder5.setShapeSolidColor(tvColorDisable);
                    shapeBuilder5.into(bs30);
                }
                bs30.setTextColor(tvColorEnable);
                break;
            }
            default: {
                com.allen.library.helper.ShapeBuilder shapeBuilder6 = bs90.getShapeBuilder();
                if (shapeBuilder6 != null) {
                    shapeBuilder6.setShapeSolidColor(tvColorDisable);
                    shapeBuilder6.into(bs90);
                }
                bs90.setTextColor(tvColorEnable);
                break;
            }
        }

        // 加载血糖记录
        fragment.loadBsRecords();
    }

    /**
     * The first call creates the view model through its lazy delegate; later calls return the same
     * instance.
     */
    private BloodPressureViewModel getBpViewModel() {
        return (BloodPressureViewModel) this.bpViewModel$delegate.getValue();
    }

    private BloodSugarViewModel getBsViewModel() {
        return (BloodSugarViewModel) this.bsViewModel$delegate.getValue();
    }

    /**
     * 加载血压数据
     */
    public void loadBpData() {
        // Built from the year and month fields, so it names the month that initView captured, or 0
        // and 0 if initView has not run.
        String m = DateFormatUtil.formatYearMonth(year, month);

        // The job runs in the view model's scope, so it is cancelled when that view model is
        // cleared, not when this fragment's view goes away.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(getBpViewModel()), null, 0,
                new BpDataLoader(this, m, null), 3);
        // 同时加载血压记录
        loadBpRecords();
    }

    /**
     * 加载血压记录
     */
    public void loadBpRecords() {

        // Maps the tab to a window length: bpTab 0 gives 7 days, 1 gives 30, and anything else
        // gives 90.
        int days = 7;
        switch (bpTab) {
            case 0:
                days = 7;
                break;
            case 1:
                days = 30;
                break;
            default:
                days = 90;
        }
        // For example, bpTab 1 asks for a 30-day window, and the pair's first and second values
        // become the start and end strings passed to BpRecordsLoader.
        kotlin.Pair range =
                DateFormatUtil.recentDaysRange(days);
        // The Pair is used without type arguments, so both parts need a cast to String.
        String startDate = (String) range.getFirst();
        String endDate = (String) range.getSecond();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(getBpViewModel()), null, 0,
                new BpRecordsLoader(this, startDate, endDate, null), 3);
    }

    /**
     * 加载血糖数据
     */
    public void loadBsData() {
        // Same month key as loadBpData, but the summary load runs in the blood sugar view model's
        // scope.
        String m = DateFormatUtil.formatYearMonth(year, month);
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(getBsViewModel()), null, 0,
                new BsDataLoader(this, m, null), 3);
        // 同时加载血糖记录
        loadBsRecords();
    }

    /**
     * 加载血糖记录
     */
    public void loadBsRecords() {

        // Same mapping as loadBpRecords, driven by bsTab: 0 gives 7 days, 1 gives 30, and any
        // other value gives 90.
        int days = 7;
        switch (bsTab) {
            case 0:
                days = 7;
                break;
            case 1:
                days = 30;
                break;
            default:
                days = 90;
        }
        kotlin.Pair range =
                DateFormatUtil.recentDaysRange(days);
        String startDate = (String) range.getFirst();
        String endDate = (String) range.getSecond();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(getBsViewModel()), null, 0,
                new BsRecordsLoader(this, startDate, endDate, null), 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated view out of the container; the fragment framework
        // attaches the returned root itself.
        mDataBinding = FragmentNewBloodPressureBinding.inflate(inflater, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void initView() {
        // One timestamp feeds all four formats, so year, month, day and the header describe the
        // same instant even if the clock passes midnight in between.
        long nowMillis = System.currentTimeMillis();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        String year = inputFormat.format(nowMillis);
        this.year = Integer.parseInt(year);

        SimpleDateFormat inputFormat2 = new SimpleDateFormat("M", Locale.getDefault());
        String month = inputFormat2.format(nowMillis);
        this.month = Integer.parseInt(month);

        SimpleDateFormat inputFormat3 = new SimpleDateFormat("d", Locale.getDefault());
        String day = inputFormat3.format(nowMillis);
        this.day = Integer.parseInt(day);

        // Unlike the fields above, the header pads month and day to two digits and adds the
        // Chinese year, month and day suffixes.
        SimpleDateFormat inputFormat4 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        String data = inputFormat4.format(nowMillis);
        mDataBinding.mustDateTv.setText(data);

        // findViewById returns null if the layout has no such id, which is why the check below
        // tests touristLl before using it.
        View touristLl = mDataBinding.getRoot().findViewById(R.id.mustTouristLl);
        // Objects.equals yields false for a null channel instead of throwing.
        boolean isTourist = Objects.equals(
                ((VasdollyChannelProvider) channelProvider$delegate.getValue()).getChannel(), "003");
        if (isTourist && touristLl != null) {
            // INVISIBLE keeps the block's space in the layout, unlike GONE.
            touristLl.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initAd() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = requireActivity();
        FrameLayout viewGroup = mDataBinding.mustAdFl;
        
        AdLoader.load(activity, viewGroup, null, 28);
    }

    @Override
    public void initData() {
        loadBpData();
        loadBsData();
    }

    @Override
    public void showAd() {
        // Makes the container visible again, then repeats the same load call as initAd.
        mDataBinding.mustAdFl.setVisibility(View.VISIBLE);
        AdLoader.load(requireActivity(), mDataBinding.mustAdFl, null, 28);
    }

    @Override
    public void hideAd() {
        // Removing the child views as well as hiding the container means a later showAd loads into
        // an empty container.
        mDataBinding.mustAdFl.setVisibility(View.GONE);
        mDataBinding.mustAdFl.removeAllViews();
    }

    @Override
    public void initListener() {
        // Each ViewClickAction gets this fragment and an index that selects its action; the
        // indices 0 to 14 are each used exactly once across the listeners below.
        ShapeFrameLayout bpAddAny = mDataBinding.mustBpAddAny;
        ViewUtils.setOnClick(bpAddAny, new ViewClickAction(this, 6));

        ShapeFrameLayout bsAddAny = mDataBinding.mustBsAddAny;
        ViewUtils.setOnClick(bsAddAny, new ViewClickAction(this, 7));

        ShapeTextView bpTypeAny = mDataBinding.mustBpTypeAny;
        ViewUtils.setOnClick(bpTypeAny, new ViewClickAction(this, 8));

        ShapeTextView bsTypeAny = mDataBinding.mustBsTypeAny;
        ViewUtils.setOnClick(bsTypeAny, new ViewClickAction(this, 9));

        ShapeTextView bpTestAny = mDataBinding.mustBpTestAny;
        ViewUtils.setOnClick(bpTestAny, new ViewClickAction(this, 10));

        ShapeTextView bsTestAny = mDataBinding.mustBsTestAny;
        ViewUtils.setOnClick(bsTestAny, new ViewClickAction(this, 11));

        // Tab点击事件：血压
        ShapeTextView bp7Tv = mDataBinding.mustBp7Tv;
        ViewUtils.setOnClick(bp7Tv, new ViewClickAction(this, 12));
        ShapeTextView bp30Tv = mDataBinding.mustBp30Tv;
        ViewUtils.setOnClick(bp30Tv, new ViewClickAction(this, 13));
        ShapeTextView bp90Tv = mDataBinding.mustBp90Tv;
        ViewUtils.setOnClick(bp90Tv, new ViewClickAction(this, 14));

        // Tab点击事件：血糖
        ShapeTextView bs7Tv = mDataBinding.mustBs7Tv;
        ViewUtils.setOnClick(bs7Tv, new ViewClickAction(this, 0));
        ShapeTextView bs30Tv = mDataBinding.mustBs30Tv;
        ViewUtils.setOnClick(bs30Tv, new ViewClickAction(this, 1));
        ShapeTextView bs90Tv = mDataBinding.mustBs90Tv;
        ViewUtils.setOnClick(bs90Tv, new ViewClickAction(this, 2));

        // "更多"点击事件
        TextView bpMoreAny = mDataBinding.mustBpMoreAny;
        ViewUtils.setOnClick(bpMoreAny, new ViewClickAction(this, 3));

        TextView bsMoreAny = mDataBinding.mustBsMoreAny;
        ViewUtils.setOnClick(bsMoreAny, new ViewClickAction(this, 4));

        FrameLayout vipAny = mDataBinding.mustVipAny;
        ViewUtils.setOnClick(vipAny, new ViewClickAction(this, 5));

        ImageView vipCloseAny = mDataBinding.mustVipCloseAny;
        // This handler receives the binding rather than the fragment, so it works only with the
        // bound views.
        ViewUtils.setOnClick(vipCloseAny, new DispatchLambda(mDataBinding, 29));
    }

    /**
     * MAIN thread mode delivers the event on the main thread whatever thread posted it, so the
     * loads below start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBloodPressureSugarEvent(BloodPressureSugarRefreshEvent event) {
        // Reloads both month summaries and, through them, the records for whichever tabs are
        // currently selected.
        loadBpData();
        loadBsData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
