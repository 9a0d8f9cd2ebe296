package click

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.health.adapter.TravelMemoAdapter

/** Click on a travel-memo row (0) or its child views (1, 2): runs the adapter's matching action with the item and its position. */
class ItemClickListener(private val adapter: TravelMemoAdapter, private val item: Any?, private val holder: BaseViewHolder, private val index: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        val action = when (index) {
            0 -> adapter.primaryAction
            1 -> adapter.secondaryAction
            else -> adapter.tertiaryAction
        }
        action.invoke(item, holder.bindingAdapterPosition)
    }
}
