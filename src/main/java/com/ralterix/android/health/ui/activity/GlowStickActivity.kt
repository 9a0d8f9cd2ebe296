/*
 * Turns the screen into a glow light. A tap on the switch text calls toggleGlow, which flips
 * isGlowOn. Switching on paints the panel neon green and starts an endless alpha pulse. Switching
 * off returns the panel to a steady, fully opaque black. The animator is kept in a field so that
 * each toggle and onDestroy can cancel the running pulse.
 */
package com.ralterix.android.health.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.BaseActivity
import dispatch.DispatchLambda

/** 荧光棒: a full-screen colour that pulses while switched on. */
class GlowStickActivity : BaseActivity() {
    lateinit var glowView: FrameLayout
    lateinit var tvGlowSwitch: TextView
    var isGlowOn = false
    /**
     * Null until the light is first switched on; after that it holds the last animator started,
     * even once it has been cancelled.
     */
    private var pulse: ObjectAnimator? = null

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.activity_glow_stick, null, false)
        glowView = root.findViewById(R.id.glowView)
        tvGlowSwitch = root.findViewById(R.id.tvGlowSwitch)
        root.findViewById<ImageView>(R.id.ivGlowBack).setOnClickListener { DispatchLambda(this, 15).invoke(it) }
        tvGlowSwitch.setOnClickListener { toggleGlow() }
        return root
    }

    override fun showsBackButton(): Boolean = false

    fun toggleGlow() {
        isGlowOn = !isGlowOn
        // Cancels before either branch, so an old pulse never keeps running next to a new one or
        // over the black off state.
        pulse?.cancel()
        if (isGlowOn) {
            glowView.setBackgroundColor(Color.parseColor("#39FF14"))
            // Alpha goes from 1 to 0.35 over 800 ms and back again, repeating until cancelled.
            pulse = ObjectAnimator.ofFloat(glowView, "alpha", 1f, 0.35f).apply {
                duration = 800
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
            tvGlowSwitch.text = "关闭"
        } else {
            // Cancelling leaves alpha wherever the pulse stopped, for example 0.6, so it is set
            // back to fully opaque.
            glowView.alpha = 1f
            glowView.setBackgroundColor(Color.BLACK)
            tvGlowSwitch.text = "打开"
        }
    }

    override fun onDestroy() {
        pulse?.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GlowStickActivity::class.java))
        }
    }
}
