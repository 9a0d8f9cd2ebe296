/*
 * Configures list dividers or text spans according to an integer type fixed at construction.
 * invoke picks the target by type, casting its argument to DefaultDecoration for 0 to 26 or to
 * SpanBuilder for 27 and 28. It then calls a private extension that branches on the same type to
 * choose the concrete settings. Every divider type ends in grid layout mode and differs only in
 * the size and flag passed to setDivider, while any other type expects a Number and changes
 * nothing.
 */
package app.dialog

import android.graphics.Color

import com.ralterix.android.health.R
import com.ralterix.android.health.views.decoration.DefaultDecoration

import divider.GridMode

import textspan.SpanBuilder

import util.AppContextHolder

/**
 * type is the only state and is matched twice: first in invoke to pick the cast, then in
 * applyDivider or applySpanStyle to pick the values. A new type therefore needs a branch in both
 * places.
 */
class DecorationConfigurator(private val type: Int) : (Any?) -> Unit {



    companion object {
        /**
         * 29 matches none of the typed branches in invoke, so this shared instance always takes
         * the else path; it must be given a non-null Number, and any other argument fails the
         * cast.
         */
        @JvmField
        val DEFAULT_INSTANCE = DecorationConfigurator(29)
    }

    /**
     * A type of 0 to 26 needs a DefaultDecoration and 27 or 28 a SpanBuilder; any other object, or
     * null, fails the cast with an exception before any setting is applied.
     */
    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                (o as DefaultDecoration).applyDivider()
            }

            1 -> {
                (o as DefaultDecoration).applyDivider()
            }

            2 -> {
                (o as DefaultDecoration).applyDivider()
            }

            3 -> {
                (o as DefaultDecoration).applyDivider()
            }

            4 -> {
                (o as DefaultDecoration).applyDivider()
            }

            5 -> {
                (o as DefaultDecoration).applyDivider()
            }

            6 -> {
                (o as DefaultDecoration).applyDivider()
            }

            7 -> {
                (o as DefaultDecoration).applyDivider()
            }

            8 -> {
                (o as DefaultDecoration).applyDivider()
            }

            9 -> {
                (o as DefaultDecoration).applyDivider()
            }

            10 -> {
                (o as DefaultDecoration).applyDivider()
            }

            11 -> {
                (o as DefaultDecoration).applyDivider()
            }

            12 -> {
                (o as DefaultDecoration).applyDivider()
            }

            13 -> {
                (o as DefaultDecoration).applyDivider()
            }

            14 -> {
                (o as DefaultDecoration).applyDivider()
            }

            15 -> {
                (o as DefaultDecoration).applyDivider()
            }

            16 -> {
                (o as DefaultDecoration).applyDivider()
            }

            17 -> {
                (o as DefaultDecoration).applyDivider()
            }

            18 -> {
                (o as DefaultDecoration).applyDivider()
            }

            19 -> {
                (o as DefaultDecoration).applyDivider()
            }

            20 -> {
                (o as DefaultDecoration).applyDivider()
            }

            21 -> {
                (o as DefaultDecoration).applyDivider()
            }

            22 -> {
                (o as DefaultDecoration).applyDivider()
            }

            23 -> {
                (o as DefaultDecoration).applyDivider()
            }

            24 -> {
                (o as DefaultDecoration).applyDivider()
            }

            25 -> {
                (o as DefaultDecoration).applyDivider()
            }

            // Each constant appears once, so branches 28, 27 and 26 match the same whatever their
            // order; both span types go to applySpanStyle.
            28 -> {
                (o as SpanBuilder).applySpanStyle()
            }

            27 -> {
                (o as SpanBuilder).applySpanStyle()
            }

            26 -> {
                (o as DefaultDecoration).applyDivider()
            }

            else -> {
                // Accepts a number and does nothing with it
                (o as Number).toLong()
            }
        }
    }

    /**
     * Only 27 and 28 reach here from invoke: 27 sets the color to black, while 28 falls to the
     * else branch, which reads the first_blue color through AppContextHolder, so that context must
     * be available when the style is applied.
     */
    private fun SpanBuilder.applySpanStyle() {
        when (type) {
            27 -> {
                this.color = Color.parseColor("#000000")
            }


            else -> {
                this.color = AppContextHolder.context().getColor(R.color.first_blue)
                this.fontWeight = "bold"
            }
        }
    }

    /**
     * Four settings are shared out among the types, each with grid layout. The qb_px_20 dimension
     * with false goes to 0, 2, 4, 9, 14, 19 and 23, and the qb_px_3 dimension with false to 5, 8,
     * 10, 13, 15, 18, 20 and 24. The literal 13 with true goes to 1, 3, 6, 11, 16, 21 and 25, and
     * 9 with true to 7, 12, 17 and 22. For example, type 11 reaches the branch that calls
     * setDivider(13, true).
     */
    private fun DefaultDecoration.applyDivider() {
        when (type) {
            0 -> {
                // getDimensionPixelSize turns the dimension resource into whole pixels for the
                // current screen, whereas the literals 13 and 9 in other branches are passed as
                // they are.
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_20), false)
                this.layoutMode = GridMode.GRID
            }

            25 -> {
                this.setDivider(13, true)
                this.layoutMode = GridMode.GRID
            }

            24 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_3), false)
                this.layoutMode = GridMode.GRID
            }

            23 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_20), false)
                this.layoutMode = GridMode.GRID
            }

            22 -> {
                this.setDivider(9, true)
                this.layoutMode = GridMode.GRID
            }

            21 -> {
                this.setDivider(13, true)
                this.layoutMode = GridMode.GRID
            }

            20 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_3), false)
                this.layoutMode = GridMode.GRID
            }

            19 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_20), false)
                this.layoutMode = GridMode.GRID
            }

            18 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_3), false)
                this.layoutMode = GridMode.GRID
            }

            17 -> {
                this.setDivider(9, true)
                this.layoutMode = GridMode.GRID
            }

            16 -> {
                this.setDivider(13, true)
                this.layoutMode = GridMode.GRID
            }

            15 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_3), false)
                this.layoutMode = GridMode.GRID
            }

            14 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_20), false)
                this.layoutMode = GridMode.GRID
            }

            13 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_3), false)
                this.layoutMode = GridMode.GRID
            }

            12 -> {
                this.setDivider(9, true)
                this.layoutMode = GridMode.GRID
            }

            11 -> {
                this.setDivider(13, true)
                this.layoutMode = GridMode.GRID
            }

            10 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_3), false)
                this.layoutMode = GridMode.GRID
            }

            9 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_20), false)
                this.layoutMode = GridMode.GRID
            }

            8 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_3), false)
                this.layoutMode = GridMode.GRID
            }

            7 -> {
                this.setDivider(9, true)
                this.layoutMode = GridMode.GRID
            }

            6 -> {
                this.setDivider(13, true)
                this.layoutMode = GridMode.GRID
            }

            5 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_3), false)
                this.layoutMode = GridMode.GRID
            }

            4 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_20), false)
                this.layoutMode = GridMode.GRID
            }

            3 -> {
                this.setDivider(13, true)
                this.layoutMode = GridMode.GRID
            }

            2 -> {
                this.setDivider(AppContextHolder.context().resources.getDimensionPixelSize(R.dimen.qb_px_20), false)
                this.layoutMode = GridMode.GRID
            }

            1 -> {
                this.setDivider(13, true)
                this.layoutMode = GridMode.GRID
            }

            else -> {
                // Of the types invoke sends here, only 26 lands in this branch, giving it the same
                // setting as 7, 12, 17 and 22.
                this.setDivider(9, true)
                this.layoutMode = GridMode.GRID
            }
        }
    }

}
