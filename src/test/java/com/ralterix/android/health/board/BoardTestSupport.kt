/*
 * Helpers shared by the board tests. startServer starts AppServer on its default port. waitUntil
 * drives Robolectric's main looper while polling a condition. texts and latestDialogTexts collect
 * the strings shown in the latest dialog. pressureReadings and sugarReadings block on view models
 * obtained from Koin and cast the result to ApiResult.Success, so a failed request throws
 * ClassCastException there.
 */
package com.ralterix.android.health.board

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.BloodPressureBean
import com.ralterix.android.repository.network.api.model.BloodSugarBean
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppServer

/** Starts the server stand-in at the host the app's host.properties names, and waits on the app's coroutines. */
object BoardTestSupport {
    fun startServer() {
        AppServer.start(AppServer.DEFAULT_PORT)
    }

    /**
     * Each round advances the looper clock by 100 ms and then sleeps 10 ms of real time, so work
     * on other threads can post back. The timeout counts wall-clock time. Once it expires, the
     * looper is idled one last time and the condition's final value is returned. Callers pass {
     * false } to run the looper for a set time.
     */
    fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    /**
     * Walks the view tree depth first, taking children in index order; a null view or one that is
     * neither a TextView nor a ViewGroup gives an empty list.
     */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun latestDialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog()?.window?.decorView)

    /**
     * Only the first page of up to 50 records is read.
     */
    fun pressureReadings(): List<BloodPressureBean> = runBlocking {
        val vm = KoinJavaComponent.get<BloodPressureViewModel>(BloodPressureViewModel::class.java)
        (vm.getRecordList(hashMapOf("page" to "1", "pageSize" to "50")) as ApiResult.Success).data.list
    }

    fun sugarReadings(): List<BloodSugarBean> = runBlocking {
        val vm = KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java)
        (vm.fetchBloodSugarList(hashMapOf("page" to "1", "pageSize" to "50")) as ApiResult.Success).data.list
    }
}
