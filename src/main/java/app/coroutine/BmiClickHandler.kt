/*
 * Gates BMI calculation on the user store. The main path calculates at once when c() returns true,
 * and otherwise shows a login dialog whose second callback is another handler of type 0.
 */
package app.coroutine

import app.callback.BluetoothStatusCallback
import app.login.LoginDialogHelper
import com.ralterix.android.health.ui.activity.BmiActivity
import com.ralterix.android.repository.datastore.UserDataStoreImpl

class BmiClickHandler(
    val activity: BmiActivity,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            // Type 0 is that login callback: it calculates only for a negative result code such as
            // -1 and ignores 0 and positive values.
            0 -> if ((p1 as Number).toInt() < 0) activity.calculateBmi()
            else -> {
                val dataStore = activity.dataStoreLazy
                // Comparing with true sends a null result down the login path, the same as false.
                if ((dataStore as UserDataStoreImpl).c() == true) {
                    activity.calculateBmi()
                } else {
                    LoginDialogHelper.showLoginDialog(
                        2, activity,
                        BluetoothStatusCallback(activity, 10),
                        BmiClickHandler(activity, 0)
                    )
                }
            }
        }
    }
}
