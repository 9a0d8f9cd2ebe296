/*
 * Wires five sport input fields so that each text change goes to a CalorieTextWatcher holding the
 * binding and the field's index. It also links the matching clear and tip views by that same
 * index. CLEAR_IDS, TIP_IDS and the input array are parallel, so position i in each refers to one
 * sport.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.health.prirarix.CalorieTextWatcher;
import app.health.prirarix.SportFormClearClick;
import app.health.prirarix.SportKnowledgeClick;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentSportBinding;
import com.ralterix.android.health.ui.BaseFragment;

/** Calorie calculator for five sports, with a clear button and a tips page per sport. */
public final class SportFragment extends BaseFragment {
    public FragmentSportBinding binding;

    /**
     * Must hold at least as many ids as there are inputs, otherwise indexing at i throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] CLEAR_IDS = {R.id.sportClear1, R.id.sportClear2, R.id.sportClear3, R.id.sportClear4, R.id.sportClear5};
    private static final int[] TIP_IDS = {R.id.sportTip1, R.id.sportTip2, R.id.sportTip3, R.id.sportTip4, R.id.sportTip5};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void initView() {
        EditText[] inputs = {binding.etFirstInput, binding.etSecondInput, binding.etThirdInput, binding.etFourthInput, binding.etFifthInput};
        for (int i = 0; i < inputs.length; i++) {
            inputs[i].addTextChangedListener(new CalorieTextWatcher(binding, i));
            // Clear and tip views may be absent from the layout and are then skipped, but every
            // input field is required.
            View clear = binding.getRoot().findViewById(CLEAR_IDS[i]);
            if (clear != null) {
                SportFormClearClick click = new SportFormClearClick(binding, i);
                clear.setOnClickListener(click::invoke);
            }
            View tip = binding.getRoot().findViewById(TIP_IDS[i]);
            if (tip != null) {
                // The tip handler is given the fragment rather than the binding, unlike the
                // watcher and the clear handler.
                SportKnowledgeClick click = new SportKnowledgeClick(this, i);
                tip.setOnClickListener(click::invoke);
            }
        }
    }
}
