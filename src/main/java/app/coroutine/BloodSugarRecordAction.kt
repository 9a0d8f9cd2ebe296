/*
 * Runs the export action for the blood-sugar record screen; the type decides how much checking
 * happens before activity.exportRecords. Types 0 and 6 export at once, and types 2 and 4 export
 * only when canExport allows it. Any other type also needs canExport, then consults the user store
 * and the data source. When neither gives the required value, it shows a VIP benefits dialog
 * instead of exporting.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.health.dialog.VipBenefitsDialog

class BloodSugarRecordAction(
    val activity: BloodSugarRecordActivity,
    val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> activity.exportRecords()
            2 -> if (activity.canExport()) activity.exportRecords()
            4 -> if (activity.canExport()) activity.exportRecords()
            6 -> activity.exportRecords()
            else -> {
                if (activity.canExport()) {
                    val vipStatus = (activity.userDataStore.value as UserDataStoreImpl).c()
                    // A null result counts the same as false, so only a true result from c() skips
                    // the next check.
                    if (vipStatus == null || !vipStatus) {
                        val hasRecords = (activity.dataSource.value as AppDataSourceImpl).a()
                        // A null or any value other than 1, for example 0 or 2, leads to the
                        // dialog. The dialog's two buttons are handled by
                        // BloodSugarRecordClickHandler types 15 and 16.
                        if (hasRecords == null || hasRecords.toInt() != 1) {
                            VipBenefitsDialog(
                                activity,
                                BloodSugarRecordClickHandler(activity, 15),
                                BloodSugarRecordClickHandler(activity, 16)
                            ).show()
                            // Returning here keeps exportRecords from running while the dialog is
                            // shown.
                            return
                        }
                    }
                    activity.exportRecords()
                }
            }
        }
    }
}
