/*
 * Handles every callback of the blood-sugar record screen in one class; the type set at
 * construction decides how the untyped argument is read and what happens. The generic invoke casts
 * the argument to a View for types 1, 2, 3 and 14, to a number for types 11 and 13, and to a
 * function for every other type. It then hands the argument to the matching overload. Click types
 * close the screen, open the filter dialog or show a two-line prompt. Numeric types export on
 * result code -100, and function types show a login dialog or start the VIP or login activity.
 */
package app.coroutine

import android.content.Intent
import android.view.View
import app.action.ActivityDismissAction
import app.login.LoginDialogHelper
import app.prompt.PromptHelper
import app.result.ActivityDismissCallback
import com.ralterix.android.health.dialog.BloodSugarFilterDialog
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.repository.datastore.UserDataStoreImpl

class BloodSugarRecordClickHandler(
    val activity: BloodSugarRecordActivity,
    val type: Int
) : (Any?) -> Unit {

    // The argument is a clicked view, a result code or a dismiss callback, depending on type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            1 -> onClick(p1 as View)
            2 -> onClick(p1 as View)
            3 -> onClick(p1 as View)
            // toInt() selects the Int overload, so this does not call the Any? method again.
            11 -> invoke((p1 as Number).toInt())
            13 -> invoke((p1 as Number).toInt())
            14 -> onClick(p1 as View)
            // Types 15 and 16 are the two callbacks that BloodSugarRecordAction gives the VIP
            // benefits dialog.
            15 -> invoke(p1 as () -> Unit)
            else -> invoke(p1 as () -> Unit)
        }
    }

    fun invoke(p1: Int) {
        when (type) {
            // Both branches behave the same: only -100 triggers an export, and any other code,
            // such as 0 or -1, is ignored.
            11 -> if (p1 == -100) activity.exportRecords()
            else -> if (p1 == -100) activity.exportRecords()
        }
    }

    fun onClick(v: View) {
        when (type) {
            1 -> activity.finish()
            2 -> {
                // The dialog is created once and then reused. Later opens keep that instance, the
                // filter values it was built with and the callback chosen when it was first
                // created.
                if (activity.filterDialog == null) {
                    activity.filterDialog = BloodSugarFilterDialog(
                        activity, activity.dateChoose, activity.statusFilter, activity.isAfterMeal,
                        BloodSugarFilterCallback(activity, 1)
                    )
                }
                // Status options are refreshed from the current records on every open, even when
                // the dialog is reused, so they include records loaded after it was created.
                activity.filterDialog!!.setStatusOptions(activity.records)
                activity.filterDialog?.show()
            }
            3 -> {
                if (activity.filterDialog == null) {
                    activity.filterDialog = BloodSugarFilterDialog(
                        activity, activity.dateChoose, activity.statusFilter, activity.isAfterMeal,
                        BloodSugarFilterCallback(activity, 2)
                    )
                }
                activity.filterDialog!!.setStatusOptions(activity.records)
                activity.filterDialog?.show()
            }
            else -> PromptHelper.showTwoLineDialog(activity, BloodSugarRecordAction(activity, 9))
        }
    }

    fun invoke(p1: () -> Unit) {
        // Type 15 passes the received function to both login-dialog callbacks; the other branch
        // calls the function itself after starting an activity.
        if (type == 15) {
            LoginDialogHelper.showLoginDialog(
                2, activity,
                ActivityDismissAction(5, activity, p1),
                ActivityDismissCallback(7, activity, p1)
            )
        } else {
            val vipStatus = (activity.userDataStore.value as UserDataStoreImpl).b()
            // Only an explicit false opens the VIP benefits screen; true and null both open the
            // login screen.
            if (vipStatus != null && !vipStatus) {
                activity.startActivity(Intent(activity, VipBenefitsActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            // startActivity only queues the new screen, so p1 runs before that screen appears.
            p1()
        }
    }
}
