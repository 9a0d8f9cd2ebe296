/*
 * Kotlin wrappers that forward to the TipDialogKt statics with fixed or default arguments; the
 * file-level JvmName makes Java see them in a class named TipDialog.
 */
@file:JvmName("TipDialog")

package app.dialog2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.health.ui.BaseActivity

/** Kotlin forms of the TipDialogKt statics, with their default arguments. */
fun showTipWithDefaults(activity: FragmentActivity, text: String?, durationMs: Long = 1500L, callback: Function0<Unit>? = null, mask: Int = 0) =
    TipDialogKt.showTipWithDefaults(activity, text, durationMs, callback, mask)

/**
 * Calls the top-level form with this activity, so the tip shows for 1500 ms with no callback and
 * mask 0.
 */
@JvmName("showTipWithDefaultsOn")
fun FragmentActivity.showTipWithDefaults(text: String?) = showTipWithDefaults(this, text)

fun showFragmentTipWithType(fragment: Fragment, text: String?) = TipDialogKt.showFragmentTipWithType(fragment, text, 0, 1500L, 6)

/**
 * Both this extension and the function above compile to a static taking a Fragment and a String,
 * so the distinct JVM name keeps them apart.
 */
@JvmName("showFragmentTipWithTypeOn")
fun Fragment.showFragmentTipWithType(text: String?) = showFragmentTipWithType(this, text)

fun showTip(activity: BaseActivity, message: String?) = TipDialogKt.showActivityTip(activity, message)

fun showTipWithDuration(activity: FragmentActivity, text: CharSequence?, durationMs: Long, callback: Function0<Unit>?) =
    TipDialogKt.showTipWithCallback(activity, text, durationMs, callback)
