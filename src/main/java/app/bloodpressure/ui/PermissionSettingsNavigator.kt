package app.bloodpressure.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Opens the app's system settings page, where a permanently denied permission can be turned on. */
class PermissionSettingsNavigator(private val fragment: Fragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}
