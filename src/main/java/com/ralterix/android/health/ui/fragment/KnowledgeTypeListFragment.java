/*
 * Shows one category of health knowledge articles in a two-column grid, alongside a banner ad
 * container. The constructor only prepares lazy holders for the view model and the adapter.
 * onCreateView builds the binding, initView reads the "type" argument and attaches the adapter,
 * and loadData fills that adapter with a fixed list chosen by the type. The binding and the type
 * field are the state these steps share, so onCreateView must come before initView and initView
 * before loadData. The ad methods reuse the same binding to load, show or clear the banner
 * container.
 */
package com.ralterix.android.health.ui.fragment;

import com.ralterix.android.health.R;
import lambdas.FragmentLazyInitializer;
import app.health.prirarix.FragmentOrActivityProvider;
import app.health.prirarix.FragmentViewModelFactory;

import kotlin.collections.CollectionsKt;

import recycler.RecyclerViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentKownledgeTypeListBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.KnowledgeViewModel;

import model.KnowledgeItem;

import ads.AdLoader;

import factories.LazyValueFactory;

import dispatch.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


public final class KnowledgeTypeListFragment extends BaseFragment {

    /**
     * Category read from the fragment arguments. loadData knows 0 (blood pressure), 1 (blood
     * sugar) and 2 (blood oxygen) and sets no data for any other value.
     */
    public int type;

    /**
     * Created on the first getValue with LazyThreadSafetyMode.NONE. It has no locking, so that
     * first access should come from a single thread.
     */
    public final Lazy viewModel;

    /**
     * Resolved on the first getValue and cached after that, so initView and loadData work on the
     * same adapter instance.
     */
    public final Lazy adapter;

    public FragmentKownledgeTypeListBinding dataBinding;

    public KnowledgeTypeListFragment() {
        FragmentOrActivityProvider ownerProvider = new FragmentOrActivityProvider(this, 5);
        viewModel = c.d0(LazyThreadSafetyMode.NONE, new FragmentViewModelFactory(this, ownerProvider, 5));
        // Created but never stored
        c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new FragmentLazyInitializer(this, 19));
        adapter = c.e0(new LazyValueFactory(this, 20));
    }

    @Override
    public final void initView() {
        // Missing arguments and a missing "type" key both fall back to 0, the blood pressure list.
        Bundle arguments = getArguments();
        type = arguments != null ? arguments.getInt("type", 0) : 0;

        FragmentKownledgeTypeListBinding binding = dataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        c.B(recyclerView);
        RecyclerViewUtils.prepare(recyclerView);
        // A GridLayoutManager with span count 2 lays items out in two columns, so items 0 and 1
        // share the first row and item 2 starts the second.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        RecyclerViewUtils.configure(recyclerView, new DispatchLambda(recyclerView, 28));
        // The adapter is attached here, so the later setNewInstance calls in loadData update a
        // list that is already on screen.
        recyclerView.setAdapter((KnowledgeTypeAdapter) adapter.getValue());

    }

    @Override
    public final void loadData() {
        // The first KnowledgeItem argument keeps counting across categories (0–6, 7–14, 15–19), so
        // it is unique over all three lists. There is no default branch, so an unknown type leaves
        // the adapter's data as it was.
        switch (type) {
            case 0: {
                // The view model is only read to force its lazy creation; its result is unused,
                // and the list below is built inline.
                KnowledgeTypeAdapter value = (KnowledgeTypeAdapter) adapter.getValue();
                ((KnowledgeViewModel) viewModel.getValue()).getClass();
                // setNewInstance replaces the adapter's whole data set, so calling loadData again
                // swaps the list instead of appending to it.
                value.setNewInstance(
                        CollectionsKt.listOf(new KnowledgeItem[]{
                                new KnowledgeItem(0, "什么是血压？", R.drawable.knowledge_what_is_bp, "knowledge/what_is_bp.txt"),
                                new KnowledgeItem(1, "如何预防高血压？", R.drawable.knowledge_prevent_high_bp, "knowledge/prevent_high_bp.txt"),
                                new KnowledgeItem(2, "高血压会引起什么问题？", R.drawable.knowledge_problems_high_bp, "knowledge/problems_high_bp.txt"),
                                new KnowledgeItem(3, "如何管理高血压？", R.drawable.knowledge_manager_high_bp, "knowledge/manager_high_bp.txt"),
                                new KnowledgeItem(4, "哪些原因会增加高血压？", R.drawable.knowledge_cause_high_bp, "knowledge/cause_high_bp.txt"),
                                new KnowledgeItem(5, "关于高血压的几个惊人问题？", R.drawable.knowledge_questions_high_bp, "knowledge/questions_high_bp.txt"),
                                new KnowledgeItem(6, "孕前，孕中高血压怎么办？", R.drawable.knowledge_pregnancy_high_bp, "knowledge/pregnancy_high_bp.txt")
                        })
                );
                break;
            }
            case 1: {
                KnowledgeTypeAdapter value = (KnowledgeTypeAdapter) adapter.getValue();
                ((KnowledgeViewModel) viewModel.getValue()).getClass();
                value.setNewInstance(
                        CollectionsKt.listOf(new KnowledgeItem[]{
                                new KnowledgeItem(7, "什么是血糖？", R.drawable.knowledge_what_is_bs, "knowledge/what_is_bs.txt"),
                                new KnowledgeItem(8, "关于血糖的一些事儿", R.drawable.knowledge_something_bs, "knowledge/something_bs.txt"),
                                new KnowledgeItem(9, "血糖超标怎么办？", R.drawable.knowledge_exceeds_bs, "knowledge/exceeds_bs.txt"),
                                new KnowledgeItem(10, "饮食中应避开哪些高糖食物？", R.drawable.knowledge_avoided_bs, "knowledge/avoided_bs.txt"),
                                new KnowledgeItem(11, "如何预防血糖超标？", R.drawable.knowledge_prevent_bs, "knowledge/prevent_bs.txt"),
                                new KnowledgeItem(12, "高血糖适合吃哪些食物？", R.drawable.knowledge_food_bs, "knowledge/food_bs.txt"),
                                new KnowledgeItem(13, "多久测一次血糖为宜？", R.drawable.knowledge_test_bs, "knowledge/test_bs.txt"),
                                new KnowledgeItem(14, "血糖波动大如何应对？", R.drawable.knowledge_wave_bs, "knowledge/wave_bs.txt")
                        })
                );
                break;
            }
            case 2: {
                KnowledgeTypeAdapter value = (KnowledgeTypeAdapter) adapter.getValue();
                ((KnowledgeViewModel) viewModel.getValue()).getClass();
                value.setNewInstance(
                        CollectionsKt.listOf(new KnowledgeItem[]{
                                new KnowledgeItem(15, "什么是血氧？", R.drawable.knowledge_what_is_bo, "knowledge/what_is_bo.txt"),
                                new KnowledgeItem(16, "血氧低有哪些日常预防方法？", R.drawable.knowledge_prevent_bo, "knowledge/prevent_bo.txt"),
                                new KnowledgeItem(17, "血氧低会有什么严重后果？", R.drawable.knowledge_problems_bo, "knowledge/problems_bo.txt"),
                                new KnowledgeItem(18, "哪些食物可以提高血氧？", R.drawable.knowledge_increase_bo, "knowledge/increase_bo.txt"),
                                new KnowledgeItem(19, "哪些疾病容易导致血氧低？", R.drawable.knowledge_diseases_low_bo, "knowledge/diseases_low_bo.txt")
                        })
                );
                break;
            }
        }

    }

    @Override
    public final boolean shouldLoadAd() {
        return true;
    }

    /**
     * requireActivity throws when the fragment is not attached, so this must run while it is
     * attached. The banner is loaded into the card container taken from the binding.
     */
    @Override
    public final void loadAd() {
        FragmentActivity requireActivity = requireActivity();
        c.D(requireActivity, "requireActivity(...)");

        FragmentKownledgeTypeListBinding binding = dataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        CardView adContainer = binding.adContainer;
        c.D(adContainer, "adContainer");
        AdLoader.loadBanner(requireActivity, adContainer, null, 28);
    }

    /**
     * Makes the container visible first and then loads a banner into it. Each call therefore
     * starts a new load, even if a banner was already shown.
     */
    @Override
    public final void showAd() {
        FragmentKownledgeTypeListBinding binding = dataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        View adContainer = binding.adContainer;
        c.D(adContainer, "adContainer");
        adContainer.setVisibility(View.VISIBLE);
        FragmentActivity requireActivity = requireActivity();
        c.D(requireActivity, "requireActivity(...)");
        FragmentKownledgeTypeListBinding binding1 = dataBinding;
        if (binding1 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        CardView adContainer1 = binding1.adContainer;
        c.D(adContainer1, "adContainer");
        AdLoader.loadBanner(requireActivity, adContainer1, null, 28);
    }

    /**
     * Besides being set GONE, the container's children are removed, so a hidden banner keeps no views
     * attached.
     */
    @Override
    public final void hideAd() {
        FragmentKownledgeTypeListBinding binding = dataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        CardView adContainer = binding.adContainer;
        c.D(adContainer, "adContainer");
        adContainer.setVisibility(View.GONE);
        FragmentKownledgeTypeListBinding binding1 = dataBinding;
        if (binding1 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        binding1.adContainer.removeAllViews();
    }

    /**
     * Only two views are required: the ad card and the list. i tracks the ID being checked, so the
     * exception names whichever one is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.E(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_kownledge_type_list, container, false);
        int i = 2131296335;
        CardView cardView = (CardView) ViewBindings.findChildViewById(root, i);
        if (cardView != null) {
            i = 2131298124;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, i);
            if (recyclerView != null) {
                // The layout's root must be a NestedScrollView or this cast fails. The same view
                // is stored in the binding and returned as the fragment's view.
                NestedScrollView root2 = (NestedScrollView) root;
                dataBinding = new FragmentKownledgeTypeListBinding(root2, cardView, recyclerView);
                c.D(root2, "getRoot(...)");
                return root2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
