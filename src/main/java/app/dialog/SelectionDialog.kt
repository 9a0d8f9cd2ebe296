package app.dialog

import android.app.Dialog
import android.content.Context

/** Dialog offering a choice. */
open class SelectionDialog(context: Context) : Dialog(context)
