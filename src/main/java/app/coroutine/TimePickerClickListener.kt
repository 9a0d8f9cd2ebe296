/*
 * Forwards a click to a time picker held in a shared reference cell, so the listener can be
 * created before the picker exists and still reach it once it has been stored there.
 */
package app.coroutine

import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import kotlin.jvm.internal.Ref

class TimePickerClickListener(
    val type: Int,
    val pickerHolder: Ref.ObjectRef<*>
) : View.OnClickListener {

    // Types 0, 2 and 4 call d() on the picker before a(); the other types only call a().
    override fun onClick(view: View) {
        // The picker is read from the holder at click time. A null element turns every branch into
        // a no-op through the safe calls, and an element of another type throws
        // ClassCastException.
        when (type) {
            0 -> {
                (pickerHolder.element as TimePickerView?)?.d()
                (pickerHolder.element as TimePickerView?)?.a()
            }
            1 -> (pickerHolder.element as TimePickerView?)?.a()
            2 -> {
                (pickerHolder.element as TimePickerView?)?.d()
                (pickerHolder.element as TimePickerView?)?.a()
            }
            3 -> (pickerHolder.element as TimePickerView?)?.a()
            4 -> {
                (pickerHolder.element as TimePickerView?)?.d()
                (pickerHolder.element as TimePickerView?)?.a()
            }
            else -> (pickerHolder.element as TimePickerView?)?.a()
        }
    }
}
