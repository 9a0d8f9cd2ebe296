/*
 * Handles clicks on the classroom screen. A tab switch records the new tab type, marks and bolds
 * only the chosen tab label, restarts paging at page 1, and asks the activity to load data.
 */
package app.coroutine

import android.graphics.Typeface
import android.view.View
import com.ralterix.android.health.ui.activity.KnowledgeClassroomActivity

/** Classroom clicks: 0 back, 1 and 2 switch to that tab and reload its first page. */
class ClassroomClickAction(private val activity: KnowledgeClassroomActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 0) {
            activity.finish()
            return
        }
        // Clicking the tab that is already selected does nothing, so the list is not reloaded.
        if (activity.tabType == kind) return
        activity.tabType = kind
        val binding = activity.dataBinding
        binding.tvTab1.isSelected = kind == 1
        binding.tvTab2.isSelected = kind == 2
        binding.tvTab1.typeface = if (kind == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.tvTab2.typeface = if (kind == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Paging starts over, so the new tab's list begins at its first page.
        activity.currentPage = 1
        activity.loadData()
    }
}
