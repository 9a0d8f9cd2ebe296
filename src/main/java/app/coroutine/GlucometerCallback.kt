package app.coroutine

import app.dialog2.showTipWithDefaults
import com.ralterix.android.health.ui.activity.GlucometerActivity
import model.GlucometerItem

/** Row buttons of the glucometer list: kind 0 tells the model's measuring range, kind 1 its unit. */
class GlucometerCallback(private val activity: GlucometerActivity, private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(item: Any?, holder: Any?) {
        val model = (item as GlucometerItem).modelNo
        val text = if (kind == 0) "$model 测量范围：1.1-33.3 mmol/L" else "$model 血糖单位：mmol/L"
        showTipWithDefaults(activity, text)
    }
}
