/*
 * Serves one dialog both as a click handler and as a span styler, choosing the role by the type
 * given at construction. invoke treats types 7 and 8 as clicks on a View, which dismiss the
 * dialog, and every other type as styling of a SpanBuilder. In applySpanStyle, types 0, 2, 4, 9,
 * 11 and 13 set the color and font of the builder itself, while any other type appends text spans
 * to it.
 */
package app.dialog

import android.graphics.Color
import android.view.View

import com.ralterix.android.health.dialog.FileExportDialog

import textspan.SpanBuilder

import util.ResourceUtils
import textspan.span

class FileExportSpanClick(private val dialog: FileExportDialog, private val type: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (type) {
            7, 8 -> {
                onClick(o as View)
            }

            0, 2, 4, 9, 11, 13 -> {
                applySpanStyle(o as SpanBuilder)
            }

            else -> {
                applySpanStyle(o as SpanBuilder)
            }
        }
    }

    /**
     * Both branches dismiss, so types 7 and 8 behave the same.
     */
    fun onClick(view: View) {
        when (type) {
            7 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    fun applySpanStyle(b1: SpanBuilder) {
        when (type) {
            0 -> {
                b1.color = Color.parseColor("#2F2F2F")
                b1.fontFamily = ResourceUtils.getFontFamily(dialog.context)
            }

            2 -> {
                b1.color = Color.parseColor("#2F2F2F")
                b1.fontFamily = ResourceUtils.getFontFamily(dialog.context)
            }

            4 -> {
                b1.color = Color.parseColor("#2F2F2F")
                b1.fontFamily = ResourceUtils.getFontFamily(dialog.context)
            }

            9 -> {
                b1.color = Color.parseColor("#2F2F2F")
                b1.fontFamily = ResourceUtils.getFontFamily(dialog.context)
            }

            11 -> {
                b1.color = Color.parseColor("#2F2F2F")
                b1.fontFamily = ResourceUtils.getFontFamily(dialog.context)
            }

            13 -> {
                b1.color = Color.parseColor("#2F2F2F")
                b1.fontFamily = ResourceUtils.getFontFamily(dialog.context)
            }

            else -> {
                // Only this first span is colored and given the dialog's font; the line break and
                // the second label are added with empty blocks, so they get no style of their own
                // here.
                b1.span("导出日期") {
                    color = Color.parseColor("#2F2F2F")
                    fontFamily = ResourceUtils.getFontFamily(dialog.context)
                }
                b1.span("\n") {

                }
                b1.span("近3个月") {

                }
            }
        }
    }
}
