/*
 * Turns a count typed into one of the sport screen's input fields into a calorie estimate,
 * refreshed after every edit. The mode given at construction picks both the per-unit factor and
 * the target text view. Mode 0 uses 120 and writes tvCalorie1, 1 uses 500 and writes tvCalorie2, 2
 * uses 10 and writes tvCalorie3, and 3 uses 8 and writes tvCalorie4. Any other mode uses 7.7 and
 * writes tvCalorie5. Each watcher instance drives exactly one output view.
 */
package app.health.prirarix;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralterix.android.health.databinding.FragmentSportBinding;

public final class CalorieTextWatcher implements TextWatcher {
    /**
     * Selects both the factor and the output view; every value outside 0 to 3 falls to the 7.7
     * branch.
     */
    public final int mode;
    public final FragmentSportBinding binding;

    public CalorieTextWatcher(FragmentSportBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {
                // Empty input shows "0kcal" without the space that computed values get; typing "3"
                // gives 3 times 120, shown as "360 kcal".
                String input = String.valueOf(s);
                if (input.length() > 0) {
                    // Input must be a plain integer string, otherwise parseInt throws
                    // NumberFormatException; the fields take six digits at most, so the value
                    // and its product fit an int.
                    int inputValue = Integer.parseInt(input);
                    int calorieAmount = inputValue * 120;
                    binding.tvCalorie1.setText(calorieAmount + " kcal");
                } else {
                    binding.tvCalorie1.setText("0kcal");
                }
                return;
            }
            case 1: {
                String input = String.valueOf(s);
                if (input.length() > 0) {
                    int inputValue = Integer.parseInt(input);
                    int calorieAmount = inputValue * 500;
                    binding.tvCalorie2.setText(calorieAmount + " kcal");
                } else {
                    binding.tvCalorie2.setText("0kcal");
                }
                return;
            }
            case 2: {
                String input = String.valueOf(s);
                if (input.length() > 0) {
                    int inputValue = Integer.parseInt(input);
                    int calorieAmount = inputValue * 10;
                    binding.tvCalorie3.setText(calorieAmount + " kcal");
                } else {
                    binding.tvCalorie3.setText("0kcal");
                }
                return;
            }
            case 3: {
                String input = String.valueOf(s);
                if (input.length() > 0) {
                    int inputValue = Integer.parseInt(input);
                    int calorieAmount = inputValue * 8;
                    binding.tvCalorie4.setText(calorieAmount + " kcal");
                } else {
                    binding.tvCalorie4.setText("0kcal");
                }
                return;
            }
            default: {
                String input = String.valueOf(s);
                if (input.length() > 0) {
                    // Only this branch works in double, so its text always carries a decimal part:
                    // "2" gives 2 times 7.7, shown as "15.4 kcal", and "0" shows "0.0 kcal".
                    double calorieAmount = Integer.parseInt(input) * 7.7;
                    binding.tvCalorie5.setText(calorieAmount + " kcal");
                } else {
                    binding.tvCalorie5.setText("0kcal");
                }
                return;
            }
        }
    }
}
