/*
 * Resolves a colour resource to a colour int; requireContext throws if the fragment is detached.
 */
package extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getColorInt(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)
