/*
 * Hosts the blood pressure and blood sugar calendars in a ViewPager2 with swiping turned off. The
 * tab texts and the level icon send their clicks to CalendarClickHandler with codes 0–2. selectTab
 * stores the chosen index in mode and colours the two tabs.
 */
package com.ralterix.android.health.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.health.prirarix.CalendarClickHandler
import com.ralterix.android.health.databinding.FragmentCalendarBinding
import com.ralterix.android.health.ui.BaseFragment

/** Calendars page: tabs 血压 / 血糖 over a pager of the two month calendars; "?" shows the tab's level table. */
class CalendarFragment : BaseFragment() {

    lateinit var mDataBinding: FragmentCalendarBinding
    /**
     * 0 means blood pressure and 1 means blood sugar; selectTab is the only code here that sets
     * it.
     */
    @JvmField var mode = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentCalendarBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun initView() {
        // Built once per initView; createFragment returns these same instances instead of fresh
        // ones.
        val pages = listOf<Fragment>(CalendarBPFragment(), CalendarBSFragment())
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
        // With swiping off, pages change only from code.
        mDataBinding.viewPager.isUserInputEnabled = false
        // Highlights tab 0 and sets mode to 0; the pager itself stays at its default page 0.
        selectTab(0)
    }

    override fun initListener() {
        mDataBinding.ivLevel.setOnClickListener { CalendarClickHandler(this, 0)(it) }
        mDataBinding.tvTabPressure.setOnClickListener { CalendarClickHandler(this, 1)(it) }
        mDataBinding.tvTabSugar.setOnClickListener { CalendarClickHandler(this, 2)(it) }
    }

    /** Marks tab 0 (blood pressure) or 1 (blood sugar) and keeps [mode] on it. */
    fun selectTab(index: Int) {
        mode = index
        // The selected tab turns #199FF9 and the other grey; an index outside 0–1 turns both grey.
        mDataBinding.tvTabPressure.setTextColor(if (index == 0) Color.parseColor("#199FF9") else Color.GRAY)
        mDataBinding.tvTabSugar.setTextColor(if (index == 1) Color.parseColor("#199FF9") else Color.GRAY)
    }
}
