/*
 * Shows dialog_add_record_tip and wires four of its views. Three start an add-record activity and
 * then close the dialog, and one only closes it. No generated binding class is used:
 * inflateBinding wraps the inflated view in a ViewBinding whose getRoot always returns it.
 */
package com.ralterix.android.health.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.BaseDialogFragment
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity

/** Asks which reading to record and opens its add screen. */
class AddRecordTipDialog : BaseDialogFragment<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.dialog_add_record_tip, null, false)
        // ViewBinding has a single method, so this lambda becomes its getRoot.
        return ViewBinding { root }
    }

    override fun initData() {
        val root = viewBinding.root
        mapOf(
            R.id.add_tip_bp to AddBloodPressureRecordActivity::class.java,
            R.id.add_tip_bs to AddBloodSugarRecordActivity::class.java,
            R.id.add_tip_bo to AddBloodOxygenRecordActivity::class.java
        ).forEach { (id, target) ->
            root.findViewById<View>(id).setOnClickListener {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached. The activity is started before dismiss closes the dialog.
                startActivity(Intent(requireContext(), target))
                dismiss()
            }
        }
        root.findViewById<View>(R.id.add_tip_close).setOnClickListener { dismiss() }
    }
}
