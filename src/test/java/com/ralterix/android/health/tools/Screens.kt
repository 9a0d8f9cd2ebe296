/*
 * Helpers shared by the screen tests for driving activities and fragments under Robolectric. Loads
 * finish off the main thread, so callers poll with idleUntil, which advances the paused main
 * looper step by step and rechecks a condition; idle is the same loop with a condition that never
 * holds. The text helpers collect visible TextView strings from a view tree or from the latest
 * dialog. nextStarted and follow turn an activity start requested by a click into a created,
 * started and resumed activity.
 */
package com.ralterix.android.health.tools

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives screens under Robolectric: idles the main looper while IO coroutines finish. */
object Screens {
    /**
     * Each round runs 100 ms of looper time and then sleeps 10 ms of real time so background
     * threads can progress. The deadline is wall-clock time, and a final check after it catches a
     * condition met during the last round.
     */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    fun idle(ms: Long = 300) = idleUntil(ms) { false }

    fun texts(view: View, out: MutableList<String> = ArrayList()): MutableList<String> {
        // A view that is not VISIBLE is skipped along with its whole subtree, and empty texts are
        // left out.
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && !view.text.isNullOrEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    fun screenTexts(activity: Activity) = texts(activity.window.decorView)

    fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        // A dismissed dialog gives no texts, so a stale dialog from an earlier step never matches.
        return if (dialog.isShowing) texts(dialog.window!!.decorView) else emptyList()
    }

    /**
     * Takes the next start request recorded by the shadow application off its queue, or returns
     * null when none is queued.
     */
    fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    /** Hosts a fragment no screen hosts in a bare FragmentActivity. */
    fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Each wanted string only has to appear as a substring of some collected text.
     */
    fun shows(view: View, vararg wanted: String) = idleUntil { texts(view).let { all -> wanted.all { t -> all.any { it.contains(t) } } } }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(ApplicationProvider.getApplicationContext(), type)).setup().get()

    /** Starts the activity that the last click asked for. */
    fun follow(): Activity {
        // Throws when nothing was started; the activity class is loaded by the name of the
        // intent's component.
        val next = nextStarted() ?: error("no activity started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }
}
