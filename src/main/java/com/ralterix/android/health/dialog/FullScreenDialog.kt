package com.ralterix.android.health.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

/** Dialog that fills the screen. */
open class FullScreenDialog(context: Context) : Dialog(context) {
    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
