package com.ralterix.android.health.dash

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.health.tools.JobKit
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AppServer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** J05: dashboard variants hosted in a bare FragmentActivity show readings saved through the app's ViewModels. */
@RunWith(RobolectricTestRunner::class)
class DashboardsTest {
    @Before
    fun server() {
        AppServer.start(AppServer.DEFAULT_PORT)
    }

    private fun saveReadings() = runBlocking {
        val bp = KoinJavaComponent.get<BloodPressureViewModel>(BloodPressureViewModel::class.java)
        assertTrue(bp.addBloodPressureRecord("150", "95", "72") is ApiResult.Success)
        assertTrue(bp.addBloodPressureRecord("118", "76", "66") is ApiResult.Success)
        val bs = KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java)
        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        assertTrue(bs.addBloodSugarRecord("6.4", "0", date, "0") is ApiResult.Success)
    }

    private fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun shows(view: View, vararg texts: String) = JobKit.idleUntil { JobKit.texts(view).let { all -> texts.all { t -> all.any { it.contains(t) } } } }

    private fun clickOpens(view: View, type: Class<*>) {
        JobKit.nextStarted()
        view.performClick()
        assertEquals(type.name, JobKit.nextStarted()?.component?.className)
    }

    @Test
    fun bloodPressureSugarShowsLatestCountsAndRows() {
        saveReadings()
        val f = host(BloodPressureSugarFragment())
        val b = f.dataBinding
        assertTrue(JobKit.texts(f.requireView()).toString(), shows(f.requireView(), "118", "76", "6.4", "共2次"))
        assertTrue(JobKit.idleUntil { (b.rvBloodPressureRecycler.adapter?.itemCount ?: 0) >= 2 })
        clickOpens(b.sllBloodPressureAddRecordContainer, AddBloodPressureRecordActivity::class.java)
        clickOpens(b.sllBloodSugarAddRecordContainer, AddBloodSugarRecordActivity::class.java)
    }
}
