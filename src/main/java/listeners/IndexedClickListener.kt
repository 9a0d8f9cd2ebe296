package listeners

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import androidx.fragment.app.Fragment

/** Floating add button of the Whct dashboards: 22 adds a blood-pressure reading, 23 a blood-sugar one. */
class IndexedClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val target = if (index == 22) AddBloodPressureRecordActivity::class.java else AddBloodSugarRecordActivity::class.java
        fragment.startActivity(Intent(fragment.requireContext(), target))
    }
}
