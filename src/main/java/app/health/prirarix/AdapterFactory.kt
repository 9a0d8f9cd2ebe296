/*
 * Builds list adapters on demand. Each companion instance holds a type code, and invoking it as a
 * () -> Any factory constructs a fresh adapter for that code. Only pressureFilter and foodAdapter
 * carry @JvmField, so Java reaches the other two through getters.
 */
package app.health.prirarix

import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.BloodSugarRecordAdapter
import com.ralterix.android.health.adapter.FoodInfoAdapter
import com.ralterix.android.health.ui.fragment.BloodPressureRecordFilterAdapter
import com.ralterix.android.health.ui.fragment.BloodSugarRecordFilterAdapter

internal class AdapterFactory(private val type: Int) : () -> Any {
    override fun invoke() = when (type) {
        0 -> BloodPressureRecordFilterAdapter(R.layout.item_calendar_day_click_left_menu, null)
        1 -> BloodSugarRecordFilterAdapter(R.layout.item_calendar_day_click_left_menu, null)
        2 -> FoodInfoAdapter()
        // Code 3 and any other unlisted code yield Unit instead of an adapter, which is why the
        // result type is Any.
        4 -> BloodSugarRecordAdapter(0)
        else -> Unit
    }

    companion object {
        @JvmField
        val pressureFilter = AdapterFactory(0)
        val sugarFilter = AdapterFactory(1)
        @JvmField
        val foodAdapter = AdapterFactory(2)
        val sugarRecordAdapter = AdapterFactory(4)
    }
}
