/*
 * Adds isNumeric to String by deferring the test to DateFormatUtil.
 */
package util

import app.util.time.DateFormatUtil

fun String.isNumeric(): Boolean = DateFormatUtil.isNumeric(this)
