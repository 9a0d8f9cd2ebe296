package app.coroutine

import androidx.activity.ComponentActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Lazy view model of an activity; 7 is the user-info model. */
class ViewModelLazyInit(private val activity: ComponentActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = activity.getViewModel<UserInfoViewModel>()
}
