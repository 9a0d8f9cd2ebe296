/*
 * Helpers that give a RecyclerView a vertical LinearLayoutManager or add a DefaultDecoration set
 * up by a callback. Each configure call adds another decoration, and earlier ones stay.
 */
package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.health.views.decoration.DefaultDecoration

object RecyclerViewUtils {
    @JvmStatic
    fun prepare(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    @JvmStatic
    fun configure(recyclerView: RecyclerView, block: (DefaultDecoration) -> Unit) {
        recyclerView.addItemDecoration(DefaultDecoration(recyclerView.context).apply(block))
    }
}
