/*
 * Fetches the food categories through the fragment's view model and, on success, builds the tab
 * pager on the main dispatcher. Each category gets one FoodAdapter page, the tabs are linked by
 * TabLayoutMediator, each tab gets a custom title view, and a listener handles later selections. A
 * failed fetch leaves the pager and tabs untouched.
 */
package app.health.prirarix

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.coroutine.FoodTabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.FoodAdapter
import com.ralterix.android.health.ui.fragment.FoodHomeFragment
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads the food categories into the home page's tabs, one food list page per category. */
class FoodHomeLoadCoroutine(private val fragment: FoodHomeFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.`viewModel$delegate`.value as FoodViewModel).getFoodTypes()
        if (result !is ApiResult.Success) return
        val items = result.data.list
        withContext(Dispatchers.Main) {
            val binding = fragment.dataBinding
            binding.viewPager2.adapter = FoodAdapter(fragment, items)
            // Keeps one built page on each side of the current one.
            binding.viewPager2.offscreenPageLimit = 1
            // attach() creates the tabs, so the loop below must run after it, or getTabAt would
            // find no tabs.
            TabLayoutMediator(binding.tabLayout, binding.viewPager2, FoodTabConfigurator(items, 1)).attach()
            for (i in items.indices) {
                val tab = binding.tabLayout.getTabAt(i) ?: continue
                // The title view gets the id tvTitle, and a null category name shows as empty
                // text.
                val view = TextView(fragment.requireContext()).apply { id = R.id.tvTitle; text = items[i].name ?: "" }
                tab.customView = view
                FoodHomeFragment.updateTabStyle(fragment, tab, binding.tabLayout.selectedTabPosition == i)
            }
            binding.tabLayout.addOnTabSelectedListener(FoodHomeTabListener(fragment))
        }
    }
}
