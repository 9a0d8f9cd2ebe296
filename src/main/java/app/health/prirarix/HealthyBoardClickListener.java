/*
 * Click handler for the three options of a picker on a health board screen. Each instance holds an
 * index fixed at construction. onClick chooses the matching helper, which closes the option list,
 * copies that option's label into the selected field, resets the arrow drawable, and asks the
 * fragment to show the page with the same index.
 */
package app.health.prirarix;

import android.view.View;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentHealthyBoardBinding;
import com.ralterix.android.health.ui.fragment.HealthyBoardFragment;

public final class HealthyBoardClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select the first two options; every other value, including a negative one, falls
     * through to the third.
     */
    public final int index;
    public final FragmentHealthyBoardBinding binding;
    public final HealthyBoardFragment fragment;

    public HealthyBoardClickListener(FragmentHealthyBoardBinding binding, HealthyBoardFragment fragment, int index) {
        this.index = index;
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        if (index == 0) {
            selectFirstOption(binding, fragment, v);

        } else if (index == 1) {
            selectSecondOption(binding, fragment, v);

        } else {
            selectThirdOption(binding, fragment, v);
        }

    }

    /**
     * The clicked view is never read; the label always comes from the binding.
     */
    private static void selectFirstOption(FragmentHealthyBoardBinding boardBinding, HealthyBoardFragment owner, View it) {
        boardBinding.optionList.setVisibility(View.GONE);
        CharSequence text = boardBinding.tvOptionFirst.getText();
        boardBinding.tvSelected.setText(text);
        boardBinding.selectedArrow.setBackgroundResource(R.drawable.ic_board_arrow_down);
        // The page number equals the option position (0 here), so the order of options and pages
        // must stay aligned.
        owner.selectPage(0);
    }

    private final void selectSecondOption(FragmentHealthyBoardBinding boardBinding, HealthyBoardFragment owner, View it) {
        boardBinding.optionList.setVisibility(View.GONE);
        CharSequence text = boardBinding.tvOptionSecond.getText();
        boardBinding.tvSelected.setText(text);
        boardBinding.selectedArrow.setBackgroundResource(R.drawable.ic_board_arrow_down);
        owner.selectPage(1);
    }

    private final void selectThirdOption(FragmentHealthyBoardBinding boardBinding, HealthyBoardFragment owner, View it) {
        boardBinding.optionList.setVisibility(View.GONE);
        CharSequence text = boardBinding.tvOptionThird.getText();
        boardBinding.tvSelected.setText(text);
        boardBinding.selectedArrow.setBackgroundResource(R.drawable.ic_board_arrow_down);
        owner.selectPage(2);
    }


}
