/*
 * Builds a login-required dialog in code, without a layout file, and connects it to LoginActivity
 * through the activity's ActivityResultRegistry. The confirm button registers a one-off launcher
 * keyed by kind, starts LoginActivity, and unregisters the launcher once the result arrives. The
 * cancel button only dismisses the dialog and calls onCancel.
 */
package app.login

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.health.ui.activity.LoginActivity

/** "Log in first" prompt: 去登录 opens LoginActivity and hands its result code to onResult; 取消 runs onCancel. */
object LoginDialogHelper {

    @JvmStatic
    fun showLoginDialog(kind: Int, activity: FragmentActivity, onCancel: () -> Unit, onResult: (Any?) -> Unit) {
        val dialog = Dialog(activity)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 32)
        }
        root.addView(TextView(activity).apply { text = "该功能需要登录后使用，是否去登录？"; textSize = 16f })
        val buttons = LinearLayout(activity).apply { gravity = Gravity.END }
        buttons.addView(TextView(activity).apply {
            text = "取消"
            setPadding(32, 32, 32, 0)
            setOnClickListener { dialog.dismiss(); onCancel() }
        })
        buttons.addView(TextView(activity).apply {
            text = "去登录"
            setPadding(32, 32, 32, 0)
            setOnClickListener {
                dialog.dismiss()
                // The launcher is declared before registering so the result callback can reach it
                // and unregister itself. Registering on the registry directly, instead of with
                // registerForActivityResult, works even after the activity has started, but the
                // launcher must then be unregistered by hand.
                var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
                // The registry delivers the result by this key; for example, kind 3 gives
                // login_dialog_3.
                launcher = activity.activityResultRegistry.register(
                    "login_dialog_$kind", ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    launcher?.unregister()
                    // Only the result code is forwarded, such as RESULT_OK (-1) or RESULT_CANCELED
                    // (0); the returned Intent is dropped.
                    onResult(result.resultCode)
                }
                launcher.launch(Intent(activity, LoginActivity::class.java))
            }
        })
        root.addView(buttons)
        dialog.setContentView(root)
        // Because the dialog is cancelable, Back closes it without running onCancel or onResult.
        dialog.setCancelable(true)
        dialog.show()
    }
}
