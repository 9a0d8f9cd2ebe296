/*
 * Redirects a click to another control in the history binding: it clicks an entry, moves a
 * switcher forward or back, or hides the VIP container.
 */
package app.health.prirarix

import android.view.View
import com.ralterix.android.health.databinding.FragmentHistoryBinding
import kotlin.jvm.internal.Lambda

class HistoryBindingClick(
    private val binding: FragmentHistoryBinding,
    private val index: Int
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(v: View) {
        // Index 6, negative indices and any index above 6 all fall through to
        // `secondSwitcher.previous()`.
        when (index) {
            0 -> binding.firstEntry.performClick()
            1 -> binding.firstSwitcher.next()
            2 -> binding.firstSwitcher.previous()
            3 -> binding.llHistoryVipContainer.visibility = View.GONE
            4 -> binding.secondEntry.performClick()
            5 -> binding.secondSwitcher.next()
            else -> binding.secondSwitcher.previous()
        }
    }
}
