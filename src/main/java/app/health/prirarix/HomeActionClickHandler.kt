/*
 * Routes a click on a HomeFragment action by the caseIndex fixed at construction: 1 opens
 * AddRecordActivity, 2 requests step permission, 0 shows a dialog of blood pressure and blood
 * sugar status levels, 3 opens the pressure records and any other value the sugar records, each
 * with the fragment's current range. invoke only forwards to onClick, so the handler serves as a
 * (View) -> Unit listener, and the clicked view is never read.
 */
package app.health.prirarix

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.BloodPressureTypeAdapter
import com.ralterix.android.health.adapter.BloodSugarTypeAdapter
import com.ralterix.android.health.ui.activity.AddRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.fragment.HomeFragment
import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Click handlers for the actions of [HomeFragment]. **/
internal class HomeActionClickHandler(private val fragment: HomeFragment, private val caseIndex: Int) : (View) -> Unit {
  override fun invoke(view: View) {
    onClick(view)
  }

  fun onClick(view: View) {
    when(caseIndex) {
      1 -> {
        fragment.startActivity(Intent(fragment.activity, AddRecordActivity::class.java))
      }
      2 -> {
        fragment.requestStepPermission()
      }
      // The dialog work runs in lifecycleScope because the loaders are suspend calls, and the
      // coroutine is cancelled when the fragment's lifecycle is destroyed.
      0 -> fragment.lifecycleScope.launch {
        val context = fragment.requireContext()
        // Both status lists are fetched one after the other before the dialog is built, in the
        // fragment's lifecycle scope, so the click returns at once.
        val pressureLevels = BloodPressureStatusLoader(fragment, null).invoke(this)
        val sugarLevels = BloodSugarStatusLoader(fragment, null).invoke(this)

        val dialog = Dialog(context, R.style.CustomDialog)
        // Inflated without a parent; the dialog becomes its container at setContentView below.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_blood_pressure_list, null)
        val ivClose = inflate.findViewById<ImageView>(R.id.id_iv_close)
        ivClose.setOnClickListener {
          dialog.dismiss()
        }

        // 初始化血压数据
        val rvBP = inflate.findViewById<RecyclerView>(R.id.id_recycler_view)
        val bpAdapter = BloodPressureTypeAdapter()
        rvBP.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvBP.adapter = bpAdapter
        // The adapter gets a new mutable copy of the loaded levels, not the list itself.
        bpAdapter.setNewInstance(pressureLevels.toMutableList())

        // 初始化血糖数据
        val rvBS = inflate.findViewById<RecyclerView>(R.id.second)
        val bsAdapter = BloodSugarTypeAdapter()
        rvBS.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvBS.adapter = bsAdapter
        bsAdapter.setNewInstance(sugarLevels.toMutableList())

        dialog.setContentView(inflate)

        // Besides the close icon, a touch outside or the back key also dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
      }
      3 -> {
        BloodPressureRecordActivity.start(fragment.bloodPressureRange, fragment.requireContext())
      }
      else -> {
        // Reached by any caseIndex other than 0 to 3.
        BloodSugarRecordActivity.start(fragment.bloodSugarRange, fragment.requireContext())
      }
    }
  }
}
