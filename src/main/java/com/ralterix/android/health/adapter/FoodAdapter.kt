/*
 * ViewPager2 pages, one per food category: getItemCount is the size of the list given at
 * construction, and each page is a new FoodFragment whose arguments carry the category's uuid
 * under "uuid".
 */
package com.ralterix.android.health.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralterix.android.health.ui.fragment.FoodFragment
import com.ralterix.android.repository.network.api.model.FoodTypeBean

/** One FoodFragment page per food category, keyed by the category's uuid. */
class FoodAdapter : FragmentStateAdapter {
    private val types: List<FoodTypeBean>

    constructor(activity: FragmentActivity, types: List<FoodTypeBean>) : super(activity) {
        this.types = types
    }

    /**
     * This constructor hosts the pages in a fragment instead of an activity.
     */
    constructor(fragment: Fragment, types: List<FoodTypeBean>) : super(fragment) {
        this.types = types
    }

    override fun getItemCount(): Int = types.size

    override fun createFragment(position: Int): Fragment = FoodFragment().apply {
        arguments = Bundle().apply { putString("uuid", types[position].uuid) }
    }
}
