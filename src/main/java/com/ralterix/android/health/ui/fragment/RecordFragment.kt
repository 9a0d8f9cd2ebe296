/*
 * Builds a vertical list in code, one tappable text row per title, with the row's position passed
 * to RecordActivityClick.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.health.prirarix.RecordActivityClick

/** Record entries: blood pressure records (index 0) and blood sugar records (index 1). */
class RecordFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // List order sets the index each row hands RecordActivityClick, 0 for the first title
            // and 1 for the second; padding is in pixels and text size in sp.
            listOf("血压记录", "血糖记录").forEachIndexed { index, title ->
                addView(TextView(context).apply {
                    text = title
                    textSize = 18f
                    setPadding(48, 48, 48, 48)
                    val click = RecordActivityClick(this@RecordFragment, index)
                    setOnClickListener { click(it) }
                })
            }
        }
}
