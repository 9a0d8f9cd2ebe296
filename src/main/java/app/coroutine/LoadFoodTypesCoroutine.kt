/*
 * Loads the food categories and builds a tabbed pager with one FoodAdapter page per category.
 * TabLayoutMediator links the TabLayout to the ViewPager2, and each tab's view is then replaced
 * with an inflated title styled as either selected or normal. Finally, FoodTabSelectionListener is
 * registered to restyle tabs on later changes. Any result other than success leaves the pager
 * without an adapter. LoadFoodTypesCoroutine wraps the call on Dispatchers.Main because every step
 * touches views.
 */
package app.coroutine

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralterix.android.repository.ApiResult
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.FoodAdapter
import com.ralterix.android.health.ui.activity.FoodActivity
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.repository.network.api.model.FoodTypeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

//------------------------------------------------------------------------------------------
// 【数据回调】: 加载食物分类，并初始化 ViewPager 与 TabLayout
//------------------------------------------------------------------------------------------
suspend fun FoodActivity.loadFoodTypes() {
    val mActivity = this
    // Here foodViewModel is read through .value and cast to FoodViewModel, and a value of another
    // type throws.
    val result = (mActivity.foodViewModel.value as FoodViewModel).getFoodTypes()
    var isempty = result is ApiResult.Failure

    if (result is ApiResult.Success) {
        val fragmentsListData = result.data as FoodTypeResponse
        val items = fragmentsListData.list

        val w = mActivity.mDataBinding.tabLayout
        val vp2 = mActivity.mDataBinding.viewPager
        vp2.adapter = FoodAdapter(this, items)
        // A limit of 1 keeps one page on each side of the current page created.
        vp2.offscreenPageLimit = 1
        vp2.currentItem = 0
        val mediator = TabLayoutMediator(w, vp2, FoodTabConfigurator(items, 0))
        // attach() creates the tabs from the adapter, so it must run before the loop, because
        // getTabAt returns null for positions that have no tab yet.
        mediator.attach()
        var i = 0
        val itemsSize = items.size
        while (i < itemsSize) {
            val tab = w.getTabAt(i)
            tab?.text = items[i].name
            if (tab != null) {
                var itemCount = items[i].name ?: ""
                // 自定义布局
                val tabTextView = mActivity.layoutInflater.inflate(R.layout.food_tab_title, null, false)
                val mTitle = tabTextView.findViewById<TextView>(R.id.tv_tab_title)
                mTitle.text = itemCount
                // 当前选中的 tab 使用选中样式
                if (mActivity.mDataBinding.tabLayout.selectedTabPosition == i) {
                    mTitle.setBackgroundResource(R.drawable.tab_item_select)
                    mTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFFFF))
                } else {
                    mTitle.setBackgroundResource(R.drawable.tab_item_normal)
                    mTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_3347AA))
                }
                tab.customView = tabTextView
            }
            i++
        }

        // The listener is added after the initial styling, so it handles only later selection
        // changes.
        w.addOnTabSelectedListener(FoodTabSelectionListener(mActivity))
    }
}

class LoadFoodTypesCoroutine(private val activity: FoodActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * withContext(Dispatchers.Main) runs the view work on the main thread, whatever dispatcher the
     * caller is using.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { activity.loadFoodTypes() }
}
