/*
 * Builds filter dialogs in code, without a layout file. A vertical white LinearLayout becomes the
 * content, beginning with a header row of title and close views. Subclasses set the title, call
 * addSection once per option list, then call addButtons. Views stack in call order, so the reset
 * and confirm row sits at the bottom only when added last. timeAdapter and statusOptions produce
 * the StatusOption lists the sections show.
 */
package com.ralterix.android.health.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.StatusOption
import com.ralterix.android.repository.network.api.model.BloodStatusBean

/** Shared frame of the record filter dialogs: title, option sections, reset / confirm / close. */
open class BaseFilterDialog(context: Context) : Dialog(context) {
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // setPadding takes raw pixels, so 32 is not scaled for screen density.
        setPadding(32, 32, 32, 32)
        setBackgroundColor(Color.WHITE)
    }
    val titleView = TextView(context).apply { textSize = 17f; gravity = Gravity.CENTER }
    val closeView = TextView(context).apply { text = "×"; textSize = 20f }
    val resetView = TextView(context).apply { text = "重置"; gravity = Gravity.CENTER }
    val confirmView = TextView(context).apply { text = "确定"; gravity = Gravity.CENTER }

    init {
        val head = LinearLayout(context)
        // Width 0 with weight 1 gives the title all the width the close view leaves, which keeps
        // the close mark at the right end.
        head.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        head.addView(closeView)
        content.addView(head)
        setContentView(content)
    }

    /**
     * Ticks only the entry whose index equals position, and each option's value is its index. For
     * example, position 1 ticks the second of the three TIME_RANGES entries, and -1 ticks none.
     */
    fun timeAdapter(position: Int): OptionAdapter = OptionAdapter(true).apply {
        submitList(TIME_RANGES.mapIndexed { i, s -> StatusOption(s, i, i == position) })
    }

    fun statusOptions(beans: List<BloodStatusBean>?, selected: List<String>?): List<StatusOption> =
        beans.orEmpty().map { StatusOption(it.desc, it.value, selected?.contains(it.value.toString()) == true) }

    fun addSection(label: String, adapter: OptionAdapter) {
        content.addView(TextView(context).apply { text = label; setPadding(0, 24, 0, 12) })
        val list = RecyclerView(context)
        // Options are laid out three per row.
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = adapter
        content.addView(list)
    }

    fun addButtons() {
        val row = LinearLayout(context)
        row.setPadding(0, 32, 0, 0)
        row.addView(resetView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(confirmView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        content.addView(row)
    }

    /**
     * setOnClickListener keeps one listener per view, so a later call on the same view replaces
     * the earlier action.
     */
    fun onClick(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }

    companion object {
        val TIME_RANGES = listOf("近7天", "近30天", "近90天")
    }
}
