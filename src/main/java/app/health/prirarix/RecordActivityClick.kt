/*
 * Opens a record entry screen from the record fragment.
 */
package app.health.prirarix

import android.view.View
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.fragment.RecordFragment
import kotlin.jvm.internal.Lambda

class RecordActivityClick(
    private val fragment: RecordFragment,
    private val index: Int
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(v: View) {
        val context = fragment.requireContext()
        // Index 0 opens the blood pressure record screen and any other index opens the blood sugar
        // one. Both calls pass -1 as the first argument.
        if (index == 0) BloodPressureRecordActivity.start(-1, context)
        else BloodSugarRecordActivity.start(-1, context)
    }
}
