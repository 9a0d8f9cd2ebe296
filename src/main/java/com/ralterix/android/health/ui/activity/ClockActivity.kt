/*
 * Shows the current time and date full screen and redraws them once a second. createContentView
 * binds the two text views and hands back-icon clicks to DispatchLambda. initData posts the
 * repeating tick to a Handler on the main looper. Each tick redraws through showTime and reposts
 * itself, and onDestroy removes the pending tick so the loop ends with the activity.
 */
package com.ralterix.android.health.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.BaseActivity
import dispatch.DispatchLambda
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Full-screen clock: the time and date, refreshed every second. */
class ClockActivity : BaseActivity() {
    lateinit var tvClockTime: TextView
    lateinit var tvClockDate: TextView
    /**
     * Bound to the main looper, so tick and the view writes in showTime run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            showTime()
            // The tick reposts itself from inside run, which keeps the loop going. The one-second
            // delay counts from the end of each pass, not from a fixed grid.
            handler.postDelayed(this, 1000L)
        }
    }

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.activity_clock, null, false)
        tvClockTime = root.findViewById(R.id.tvClockTime)
        tvClockDate = root.findViewById(R.id.tvClockDate)
        root.findViewById<ImageView>(R.id.ivClockBack).setOnClickListener { DispatchLambda(this, 11).invoke(it) }
        return root
    }

    override fun showsBackButton(): Boolean = false

    override fun initData() {
        // Posts the first tick straight away, so the first time shows without a one-second wait.
        handler.post(tick)
    }

    fun showTime() {
        val now = Date()
        // New formatters are built on each call. The time uses the device locale, while the date
        // with its weekday name always uses Locale.CHINA.
        tvClockTime.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now)
        tvClockDate.text = SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA).format(now)
    }

    override fun onDestroy() {
        // Without this, the handler would keep reposting tick and writing to the views of a
        // destroyed activity.
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ClockActivity::class.java))
        }
    }
}
