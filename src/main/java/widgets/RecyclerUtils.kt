/*
 * Applies a RecyclerStyle to a list by passing only its decoration to RecyclerViewUtils.configure.
 */
package widgets

import androidx.recyclerview.widget.RecyclerView
import handlers.RecyclerStyle
import recycler.RecyclerViewUtils

object RecyclerUtils {
    @JvmStatic
    fun applyStyle(recyclerView: RecyclerView, style: RecyclerStyle) = RecyclerViewUtils.configure(recyclerView, style.decoration)
}
