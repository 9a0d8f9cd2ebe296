/*
 * Turns clicks on the settings screen into confirmation dialogs. Type 2 shows a dialog with no
 * text whose confirmation runs SettingAction type 3 (logout). Other types show a dialog with a
 * fixed prompt that runs SettingAction type 4.
 */
package app.coroutine

import android.view.View
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.SettingActivity

class SettingClickHandler(
    val activity: SettingActivity,
    val type: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(v: View) {
        when (type) {
            2 -> DialogHelper.showOptionalTextDialog(activity, null, SettingAction(activity, 3), 6)
            else -> DialogHelper.showOptionalTextDialog(activity, "是否退出登录？", SettingAction(activity, 4), 4)
        }
    }
}
