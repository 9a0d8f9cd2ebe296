/*
 * Handles a travel-memo list action chosen by kind. Kind 0 opens the query page, and kind 1 opens
 * the add page with page_type 1; both carry the memo as "key_data". Any other kind deletes the
 * memo through the view model and reloads the list.
 */
package app.health.prirarix

import android.content.Intent
import com.ralterix.android.health.bean.TravelMemoBean
import com.ralterix.android.health.ui.activity.TravelMemoAddActivity
import com.ralterix.android.health.ui.activity.TravelMemoQueryActivity
import com.ralterix.android.health.ui.fragment.TravelMemoFragment
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel

/** Travel-memo item actions: 0 opens the memo, 1 edits it, 2 deletes it. */
class ActionCallback(private val fragment: TravelMemoFragment, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, position: Any?) {
        // The item must be a TravelMemoBean, or the cast throws ClassCastException; position is
        // not read.
        val memo = item as TravelMemoBean
        when (kind) {
            0 -> fragment.startActivity(Intent(fragment.requireActivity(), TravelMemoQueryActivity::class.java).putExtra("key_data", memo))
            1 -> fragment.startActivity(
                Intent(fragment.requireActivity(), TravelMemoAddActivity::class.java).putExtra("page_type", 1).putExtra("key_data", memo)
            )
            else -> {
                TraveMemoViewModel.deleteMemo(memo)
                fragment.loadMemos()
            }
        }
    }
}
