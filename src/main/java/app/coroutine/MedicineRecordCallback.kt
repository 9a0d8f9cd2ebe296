/*
 * Medicine list actions. Kind 1 ignores its argument. Kind 0 asks for calendar read and write
 * permission, with an explanation dialog, before letting the user pick a reminder date.
 */
package app.coroutine

import android.Manifest
import android.content.Intent
import app.dialog.ClickActionHandler
import app.dialog2.PermissionRequests
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity
import com.ralterix.android.health.ui.activity.MedicineRecordFragment
import com.ralterix.android.repository.network.api.model.MedicineBean
import java.util.Date

/** Medicine list actions: kind 1 opens the add screen; kind 0 sets a calendar reminder for the given medicine after the calendar permission. */
class MedicineRecordCallback(private val fragment: MedicineRecordFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 1) {
            fragment.startActivity(Intent(fragment.requireContext(), AddMedicineRecordActivity::class.java))
            return
        }
        // Anything other than a MedicineBean, including null, ends the call without a dialog.
        val medicine = p1 as? MedicineBean ?: return
        // The three texts are the dialog title, the reason for the request, and the message shown
        // after a denial.
        PermissionRequests.requestPermissionsWithDialog(
            fragment.requireActivity(),
            arrayListOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            "日历权限说明",
            "获取日历权限是为了添加用药提醒",
            "日历权限已被拒绝，如需使用此功能请去开启该权限",
        ) {
            // The picker opens on today's date, and ClickActionHandler kind 10 handles the chosen
            // date with this medicine and fragment.
            DialogHelper.showDatePickerDialog(fragment.requireContext(), Date(), ClickActionHandler(10, medicine, fragment))
        }
    }
}
