package com.ralterix.android.health.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Recent-record lists inside a scrolling dashboard: the page scrolls, not the list. */
open class RecordLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}

class BloodSugarRecordLayoutManager(context: Context) : RecordLayoutManager(context)
