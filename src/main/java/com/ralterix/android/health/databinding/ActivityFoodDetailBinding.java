/*
 * Inflates activity_food_detail, whose root is a ScrollView, and binds a name label, a rating bar
 * and a set of LinearLayout containers, each paired with a TextView value. Two more title and text
 * pairs are bound at the end. The constructor finds all twenty-six views once by id. Callers fill
 * the value labels and can show or hide a whole row through its container without touching its
 * label.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.hedgehog.ratingbar.RatingBar;
import com.ralterix.android.health.R;

/** View binding of layout activity_food_detail. */
public final class ActivityFoodDetailBinding implements ViewBinding {
    /**
     * The root is a ScrollView rather than a LinearLayout, so getRoot returns that type and
     * inflate casts to it.
     */
    public final ScrollView rootView;
    public final TextView tvFoodName;
    /**
     * RatingBar is com.hedgehog.ratingbar.RatingBar, not the platform widget. Its API comes from
     * that library, so platform RatingBar methods do not apply.
     */
    public final RatingBar rbSugarControl;
    /**
     * Each cl...Container field is typed as LinearLayout. The id prefix cl does not decide the
     * type; the class declared in the layout must be LinearLayout for the implicit cast to work.
     */
    public final LinearLayout clGiContainer;
    /**
     * Each tv... label lies in the container declared just above it in this list. Hiding a
     * container, for example setting clGiContainer to GONE, also hides its label.
     */
    public final TextView tvGi;
    public final LinearLayout clCarbohydrateContainer;
    public final TextView tvCarbohydrate;
    public final LinearLayout clPurineContainer;
    public final TextView tvPurine;
    public final LinearLayout clProteinContainer;
    public final TextView tvProtein;
    public final LinearLayout clFatContainer;
    public final TextView tvFat;
    public final LinearLayout clSfaContainer;
    public final TextView tvSfa;
    public final LinearLayout clNatriumContainer;
    public final TextView tvNatrium;
    public final LinearLayout clCalciumContainer;
    public final TextView tvCalcium;
    public final LinearLayout clAlcoholContainer;
    public final TextView tvAlcohol;
    /**
     * Ninth container and label pair, following gi, carbohydrate, purine, protein, fat, sfa,
     * natrium, calcium and alcohol.
     */
    public final LinearLayout clStandardPortionContainer;
    public final TextView tvStandardPortion;
    /**
     * The two trailing title and text pairs have no container field, so each title and its text
     * must be shown or hidden on its own.
     */
    public final TextView tvNutritiveValueTitle;
    public final TextView tvNutritiveValue;
    public final TextView tvSugarControlPromptTitle;
    public final TextView tvSugarControlPrompt;

    /**
     * Twenty-six lookups on one tree. Any id missing from the layout leaves its field null without
     * any error at this point.
     */
    public ActivityFoodDetailBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.tvFoodName = rootView.findViewById(R.id.tvFoodName);
        this.rbSugarControl = rootView.findViewById(R.id.rbSugarControl);
        this.clGiContainer = rootView.findViewById(R.id.clGiContainer);
        this.tvGi = rootView.findViewById(R.id.tvGi);
        this.clCarbohydrateContainer = rootView.findViewById(R.id.clCarbohydrateContainer);
        this.tvCarbohydrate = rootView.findViewById(R.id.tvCarbohydrate);
        this.clPurineContainer = rootView.findViewById(R.id.clPurineContainer);
        this.tvPurine = rootView.findViewById(R.id.tvPurine);
        this.clProteinContainer = rootView.findViewById(R.id.clProteinContainer);
        this.tvProtein = rootView.findViewById(R.id.tvProtein);
        this.clFatContainer = rootView.findViewById(R.id.clFatContainer);
        this.tvFat = rootView.findViewById(R.id.tvFat);
        this.clSfaContainer = rootView.findViewById(R.id.clSfaContainer);
        this.tvSfa = rootView.findViewById(R.id.tvSfa);
        this.clNatriumContainer = rootView.findViewById(R.id.clNatriumContainer);
        this.tvNatrium = rootView.findViewById(R.id.tvNatrium);
        this.clCalciumContainer = rootView.findViewById(R.id.clCalciumContainer);
        this.tvCalcium = rootView.findViewById(R.id.tvCalcium);
        this.clAlcoholContainer = rootView.findViewById(R.id.clAlcoholContainer);
        this.tvAlcohol = rootView.findViewById(R.id.tvAlcohol);
        this.clStandardPortionContainer = rootView.findViewById(R.id.clStandardPortionContainer);
        this.tvStandardPortion = rootView.findViewById(R.id.tvStandardPortion);
        this.tvNutritiveValueTitle = rootView.findViewById(R.id.tvNutritiveValueTitle);
        this.tvNutritiveValue = rootView.findViewById(R.id.tvNutritiveValue);
        this.tvSugarControlPromptTitle = rootView.findViewById(R.id.tvSugarControlPromptTitle);
        this.tvSugarControlPrompt = rootView.findViewById(R.id.tvSugarControlPrompt);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false. A non-null parent only supplies layout params unless
        // attachToParent triggers addView below.
        View v = inflater.inflate(R.layout.activity_food_detail, parent, false);
        if (attachToParent) parent.addView(v);
        // The cast requires the root of activity_food_detail to be a ScrollView, or a
        // ClassCastException is thrown.
        return new ActivityFoodDetailBinding((ScrollView) v);
    }
}
