package com.ralterix.android.health.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.StatusOption

/** Chip list of a filter dialog or popup; single keeps at most one option ticked. */
class OptionAdapter(private val single: Boolean, private val onChanged: () -> Unit = {}) :
    RecyclerView.Adapter<OptionAdapter.Holder>() {
    val items = ArrayList<StatusOption>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submitList(list: List<StatusOption>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun selectedIndex(): Int = items.indexOfFirst { it.selected }

    fun selectedValues(): MutableList<String> = items.filter { it.selected }.map { it.value.toString() }.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val tv = TextView(parent.context)
        tv.gravity = Gravity.CENTER
        tv.setPadding(16, 20, 16, 20)
        tv.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(tv)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.title
        holder.text.setTextColor(if (item.selected) Color.WHITE else Color.parseColor("#2F2F2F"))
        holder.text.setBackgroundColor(Color.parseColor(if (item.selected) "#0E7AFF" else "#F3F5F9"))
        holder.text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos < 0) return@setOnClickListener
            if (single) items.forEachIndexed { i, o -> o.selected = i == pos && !o.selected } else items[pos].selected = !items[pos].selected
            notifyDataSetChanged()
            onChanged()
        }
    }
}
