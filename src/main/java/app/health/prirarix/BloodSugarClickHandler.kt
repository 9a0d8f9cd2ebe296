/*
 * Runs one action on a blood sugar fragment for a click, chosen by the integer clickId fixed when
 * the handler is built, so one class can serve many views. Ids 1 and 2 set the fragment's
 * selectedType and restyle its three meal-period tabs before refreshing the data. Ids 4 and 7
 * later read that selectedType to open the record list. Ids 5 and 8 load data inside the
 * fragment's lifecycle scope before showing a dialog, and every other id starts an activity.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentBloodSugarBinding
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.BloodSugarFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util.time.DialogHelper

/**
 * Implements the function type (View) -> Unit, so an instance can be passed wherever a click
 * lambda is expected; invoke only forwards to onClick.
 */
class BloodSugarClickHandler(val fragment: BloodSugarFragment, val clickId: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        // An id that matches no branch falls to else and opens CalendarBSActivity, so an
        // unexpected id still starts a screen rather than doing nothing.
        when (clickId) {
            0 -> {
                // Id 0 leaves selectedType as it was, so after resetTabs the refresh still loads
                // data for the last chosen type.
                fragment.resetTabs()
                fragment.refreshData()
            }
            1 -> {
                // selectedType has to be set before refreshData, because the refresh and ids 4 and
                // 7 rely on it. For type 1, only tvAfterMeal gets the blue_199FF9 colour and
                // bg_blue_19_r20 background; the other two tabs get the green resources.
                fragment.selectedType = 1
                val binding: FragmentBloodSugarBinding = fragment.mDataBinding
                val beforeMeal: TextView = binding.tvBeforeMeal
                val beforeMealColor = ContextCompat.getColor(fragment.requireContext(), R.color.green_43D27A)
                beforeMeal.setTextColor(beforeMealColor)
                beforeMeal.setBackgroundResource(R.drawable.bg_green_44_r20)
                val afterMeal: TextView = binding.tvAfterMeal
                val afterMealColor = ContextCompat.getColor(fragment.requireContext(), R.color.blue_199FF9)
                afterMeal.setTextColor(afterMealColor)
                afterMeal.setBackgroundResource(R.drawable.bg_blue_19_r20)
                val empty: TextView = binding.tvEmptyStomach
                val emptyColor = ContextCompat.getColor(fragment.requireContext(), R.color.green_43D27A)
                empty.setTextColor(emptyColor)
                empty.setBackgroundResource(R.drawable.bg_green_44_r20)
                fragment.refreshData()
            }
            2 -> {
                // Mirror of id 1: for type 2, tvEmptyStomach takes the blue resources, and
                // tvBeforeMeal and tvAfterMeal take the green ones.
                fragment.selectedType = 2
                val binding: FragmentBloodSugarBinding = fragment.mDataBinding
                val beforeMeal: TextView = binding.tvBeforeMeal
                val beforeMealColor = ContextCompat.getColor(fragment.requireContext(), R.color.green_43D27A)
                beforeMeal.setTextColor(beforeMealColor)
                beforeMeal.setBackgroundResource(R.drawable.bg_green_44_r20)
                val afterMeal: TextView = binding.tvAfterMeal
                val afterMealColor = ContextCompat.getColor(fragment.requireContext(), R.color.green_43D27A)
                afterMeal.setTextColor(afterMealColor)
                afterMeal.setBackgroundResource(R.drawable.bg_green_44_r20)
                val empty: TextView = binding.tvEmptyStomach
                val emptyColor = ContextCompat.getColor(fragment.requireContext(), R.color.blue_199FF9)
                empty.setTextColor(emptyColor)
                empty.setBackgroundResource(R.drawable.bg_blue_19_r20)
                fragment.refreshData()
            }
            3 -> {
                val vip = fragment.userDataStore.isVip()

                // Only an explicit false opens VipBenefitsActivity; a null or true result from
                // isVip both lead to LoginActivity.
                return if (vip != null && !vip) {
                    fragment.startActivity(Intent(fragment.activity, VipBenefitsActivity::class.java))
                } else {
                    fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
                }
            }
            4 -> {
                // Ids 4 and 7 do the same thing: they open the record list for whatever
                // selectedType currently holds.
                BloodSugarRecordActivity.launch(fragment.selectedType, fragment.requireContext())
            }
            // The list loads in the fragment's lifecycle scope, so the click returns at once and the
            // dialog opens with the loaded data.
            5 -> fragment.lifecycleScope.launch { DialogHelper.showBloodSugarDialog(fragment.requireContext(), fragment.loadBloodSugarList()) }
            6 -> return fragment.startActivity(Intent(fragment.activity, AddBloodSugarRecordActivity::class.java))
            7 -> BloodSugarRecordActivity.launch(fragment.selectedType, fragment.requireContext())
            // Same pattern as id 5, except that the dialog receives the result of
            // loadBloodPressureStatus.
            8 -> fragment.lifecycleScope.launch { DialogHelper.showBloodSugarDialog(fragment.requireContext(), fragment.loadBloodPressureStatus()) }
            else -> return fragment.startActivity(Intent(fragment.requireContext(), CalendarBSActivity::class.java))

        }
    }
}
