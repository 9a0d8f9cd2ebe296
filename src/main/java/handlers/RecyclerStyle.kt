/*
 * Wraps a callback that configures a DefaultDecoration. DEFAULT_STYLE is one shared instance,
 * visible to Java as a static field.
 */
package handlers

import app.dialog.DecorationConfigurator
import com.ralterix.android.health.views.decoration.DefaultDecoration

/** A list's divider settings. */
class RecyclerStyle(val decoration: (DefaultDecoration) -> Unit) {
    companion object {
        @JvmField
        val DEFAULT_STYLE = RecyclerStyle(DecorationConfigurator(26))
    }
}
