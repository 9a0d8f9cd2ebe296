/*
 * Hosts a single BloodPressureRecordFragment in a FrameLayout built in code and titles the screen.
 * The range comes from the "dateChoose" extra and is given only to a newly created fragment.
 * Launcher builds the intent; the companion's start and launch both delegate to it. exportRecords
 * forwards to the fragment when one is attached.
 */
package com.ralterix.android.health.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment

/** 血压记录: hosts the paged, filterable record fragment for the range it is started with. */
class BloodPressureRecordActivity : BaseActivity() {
    var fragment: BloodPressureRecordFragment? = null
    private lateinit var container: FrameLayout

    /**
     * A generated id lets the fragment manager find this container and restore the fragment after
     * recreation.
     */
    override fun createContentView(): View = FrameLayout(this).apply { id = View.generateViewId() }.also { container = it }

    override fun addBackButton() {
        super.addBackButton()
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "血压记录")
    }

    override fun initData() {
        // Reuses a fragment the manager restored, such as after rotation, so no second copy is
        // added and its rangeIndex is kept.
        val found = supportFragmentManager.findFragmentById(container.id) as? BloodPressureRecordFragment
        fragment = found ?: BloodPressureRecordFragment().also {
            // A missing extra gives -1.
            it.rangeIndex = intent.getIntExtra("dateChoose", -1)
            // commitNow attaches the fragment before initData returns.
            supportFragmentManager.beginTransaction().replace(container.id, it).commitNow()
        }
    }

    class Launcher {
        fun launch(range: Int, context: Context) {
            val intent = Intent(context, BloodPressureRecordActivity::class.java).putExtra("dateChoose", range)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
            // context such as an application context.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        @JvmField
        val launcher = Launcher()

        @JvmStatic
        fun start(range: Int, context: Context) = launcher.launch(range, context)

        @JvmStatic
        fun launch(range: Int, context: Context) = launcher.launch(range, context)

        @JvmStatic
        fun exportRecords(activity: BloodPressureRecordActivity) {
            // Does nothing when fragment is still null, that is before initData has run.
            activity.fragment?.let { BloodPressureRecordFragment.exportRecords(it) }
        }
    }
}
