package listener

import android.view.View
import com.ralterix.android.health.adapter.MedicineRecordAdAdapter

/** Long press on a list card; 3 hands the card's medicine to the adapter's item action. */
class ItemLongClickListener(private val kind: Int, private val adapter: Any, private val item: Any?) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (kind == 3) (adapter as MedicineRecordAdAdapter).onItemAction.invoke(item)
        if (kind == 4) (adapter as com.ralterix.android.health.adapter.MedicineRecordAdapter).actionHandler.invoke(item)
        return true
    }
}
