package com.ralterix.android.health.dialog

interface BloodSugarSelectionListener {
    fun onSelectionCanceled(isDialogCloseButtonClick: Boolean)

    fun onSelectionChanged(mealTypes: List<String>, timeRange: Int, kind: Int)
}
