/*
 * Draws a blood oxygen trend in a View painted by hand, without using BaseActivity. onCreate
 * builds a one-page query from the date extras, fetches the rows through BloodOxygenViewModel, and
 * reverses their order. It then turns each row into a value and a time label for
 * ChartView.setData. ChartView plots the values on a fixed 80 to 100 scale and skips any axis
 * label that would overlap the one before it.
 */
package com.ralterix.android.health.ui.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.health.prirarix.StringAxisFormatter
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.repository.network.api.model.BloodOxygenBean
import kotlinx.coroutines.launch

/** 血氧趋势: line chart of the readings between the beginDate and endDate extras. */
class ChartActivity : AppCompatActivity() {
    lateinit var chart: ChartView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chart = ChartView(this)
        setContentView(chart)
        title = "血氧趋势"
        // Missing extras become empty strings. A page size of 999 fetches all rows in one request.
        val query = hashMapOf(
            "beginDate" to intent.getStringExtra("beginDate").orEmpty(),
            "endDate" to intent.getStringExtra("endDate").orEmpty(),
            "page" to "1",
            "pageSize" to "999"
        )
        val viewModel = ViewModelProvider(this)[BloodOxygenViewModel::class.java]
        lifecycleScope.launch {
            // filterIsInstance drops any element that is not a BloodOxygenBean, and reversed plots
            // the rows in the opposite order to how they arrive.
            val rows = viewModel.fetchBloodPressureRecords(query).filterIsInstance<BloodOxygenBean>().reversed()
            // A null or non-numeric rate becomes 0f, which the scale clamps to the 80 line.
            // take(16).drop(5) keeps characters 5 to 15, so a "yyyy-MM-dd HH:mm:ss" time becomes
            // "MM-dd HH:mm". The "chartData" extra defaults to 1.
            chart.setData(
                rows.map { it.rate?.toFloatOrNull() ?: 0f },
                StringAxisFormatter(ArrayList(rows.map { it.created_time.orEmpty().take(16).drop(5) }), intent.getIntExtra("chartData", 1))
            )
        }
    }

    class ChartView(context: Context) : View(context) {
        var values: List<Float> = emptyList()
        var axis: StringAxisFormatter? = null
            /**
             * Written only through setData, so values and axis change together.
             */
            private set
        private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#01C1C4"); strokeWidth = 4f }
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textSize = 24f }

        fun setData(values: List<Float>, axis: StringAxisFormatter) {
            this.values = values
            this.axis = axis
            // invalidate asks for a redraw with the new data.
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            val left = 80f
            val bottom = height - 60f
            canvas.drawLine(left, 20f, left, bottom, text)
            canvas.drawLine(left, bottom, width - 20f, bottom, text)
            // With no values only the axes and a placeholder are drawn.
            if (values.isEmpty()) {
                canvas.drawText("暂无数据", width / 2f - 48f, height / 2f, text)
                return
            }
            val min = 80f
            val max = 100f
            // Spreads the points across the width minus the left margin and 40 px. For example, a
            // width of 1080 with 5 values gives (1080-80-40)/4 = 240 px. A single value gets step
            // 0 and sits on the y axis.
            val step = if (values.size > 1) (width - left - 40f) / (values.size - 1) else 0f
            // Maps 80 to bottom and 100 to y = 40; 90 lands halfway. Values outside 80 to 100 are
            // clamped to the edge.
            fun y(v: Float) = bottom - (v.coerceIn(min, max) - min) / (max - min) * (bottom - 40f)
            listOf(80f, 90f, 95f, 100f).forEach { canvas.drawText(it.toInt().toString(), 20f, y(it), text) }
            // Right edge of the last drawn label plus an 8 px gap; a label that would start before
            // it is skipped.
            var labelEnd = -1f
            values.forEachIndexed { i, v ->
                val x = left + i * step
                if (i > 0) canvas.drawLine(left + (i - 1) * step, y(values[i - 1]), x, y(v), line)
                canvas.drawCircle(x, y(v), 6f, line)
                val label = axis?.formatValue(i.toFloat()).orEmpty()
                val labelWidth = text.measureText(label)
                // Puts the label 30 px left of its point, but pulls it left when it would run past
                // the right edge.
                val start = (x - 30f).coerceAtMost(width - labelWidth)
                if (start > labelEnd) {
                    canvas.drawText(label, start, height - 20f, text)
                    labelEnd = start + labelWidth + 8f
                }
            }
        }
    }
}
