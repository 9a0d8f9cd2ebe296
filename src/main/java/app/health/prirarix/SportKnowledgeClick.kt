/*
 * Opens the knowledge screen, passing the tapped item's type in the "ad" extra.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.KnowledgeActivity
import com.ralterix.android.health.ui.fragment.SportFragment
import kotlin.jvm.internal.Lambda

class SportKnowledgeClick(
    private val fragment: SportFragment,
    private val index: Int
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(v: View) {
        // Indices 0..3 map to types 1..4, and any other index maps to 5; for example, index 2
        // sends type 3.
        val type = when (index) {
            0 -> 1; 1 -> 2; 2 -> 3; 3 -> 4; else -> 5
        }
        Intent(fragment.requireContext(), KnowledgeActivity::class.java)
            .putExtra("ad", type)
            .let(fragment::startActivity)
    }
}
