/*
 * Runs the confirmed action for kind; only 21 does anything.
 */
package callbacks

import com.ralterix.android.health.ui.fragment.TravelMemoFragment
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel

/** Confirmed actions of a fragment; 21 clears every travel memo. */
class FragmentCallback(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> {
                val memoFragment = fragment as TravelMemoFragment
                // A null memo list deletes nothing, but the fragment still reloads its memos
                // below.
                TraveMemoViewModel.queryMemos()?.forEach { TraveMemoViewModel.deleteMemo(it) }
                memoFragment.loadMemos()
            }
        }
    }
}
