package app.handler

import com.ralterix.android.health.databinding.FragmentLoginMainBinding
import com.ralterix.android.health.ui.fragment.LoginMainFragment

/** Kind 12: the agreement dialog was accepted, so tick the box and log in. */
class ActionHandler(val kind: Int, val owner: Any, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> {
                (owner as FragmentLoginMainBinding).agreeCheckBox.isChecked = true
                (target as LoginMainFragment).loginViewModel.startLogin()
            }
        }
    }
}
