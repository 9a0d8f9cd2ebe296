package action

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.health.adapter.GlucometerAdapter
import model.GlucometerItem

/** Glucose-level (kind 0) or unit (kind 1) button of a glucometer row: hands the row to the adapter's callback. */
class GlucometerClickAction(
    private val adapter: GlucometerAdapter,
    private val item: GlucometerItem,
    private val holder: BaseViewHolder,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        (if (kind == 0) adapter.glucoseLevelSource else adapter.unitSource).invoke(item, holder)
    }
}
