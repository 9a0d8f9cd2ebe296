/*
 * Handles two click paths on the health board. Kind 14 toggles the option list and its arrow.
 * Every other kind reads the static HealthyBoardFragment.recordType, loads that record type's
 * status list from the Koin store, and opens the matching dialog.
 */
package click;

import android.view.View;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentHealthyBoardBinding;
import com.ralterix.android.health.ui.fragment.HealthyBoardFragment;

import java.util.List;

import app.util.time.DialogHelper;
import app.store.BloodPressureStatusStore;
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.koin.java.KoinJavaComponent;

/** Health board clicks: 14 opens or closes the page dropdown, 15 shows the level table of the page shown. */
public final class ClickActionListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 14) {
            FragmentHealthyBoardBinding binding = (FragmentHealthyBoardBinding) target;
            // The list opens whenever it is anything but VISIBLE, so a GONE or INVISIBLE list
            // opens and a visible one closes to GONE.
            boolean open = binding.optionList.getVisibility() != View.VISIBLE;
            binding.optionList.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.selectedArrow.setBackgroundResource(open ? R.drawable.board_arrow_up : R.drawable.ic_board_arrow_down);
            return;
        }
        HealthyBoardFragment fragment = (HealthyBoardFragment) target;
        // The store is fetched from Koin on each click.
        BloodPressureSuagrStatusStoreImpl store = (BloodPressureSuagrStatusStoreImpl) KoinJavaComponent.get(BloodPressureStatusStore.class);
        int type = HealthyBoardFragment.recordType;
        // recordType is read once, before the call: 0 picks blood pressure, 1 blood sugar, and any
        // other value, e.g. 2, blood oxygen; the same value chooses the dialog below.
        List list = (List) util.CoroutineUtils.runBlocking((scope, c) ->
                type == 0 ? store.getBloodPressureStatus(c) : type == 1 ? store.getBloodSugarStatus(c) : store.getBloodOxygenStatus(c));
        if (type == 0) {
            DialogHelper.showBloodPressureDialog(fragment.requireContext(), list);
        } else if (type == 1) {
            DialogHelper.showBloodSugarDialog(fragment.requireContext(), list);
        } else {
            DialogHelper.showBloodOxygenDialog(fragment.requireContext(), list);
        }
    }
}
