/*
 * Builds the launcher screen from ActivityLauncherBinding and can drive its progress bar.
 * createView must run before startProgressAnimation, since the animation reads binding, a lateinit
 * that stays unset until then. createView also fills a TextView, looked up by numeric id, with the
 * business ID from AdConfigCache. When the cached value is empty, it reads the value again in a
 * coroutine on AppScope.
 */
package app.launcher

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.health.databinding.ActivityLauncherBinding

import coroutine.AppScope

import kotlinx.coroutines.launch

import splash.LauncherContent

class LauncherLayout : LauncherContent {

    lateinit var binding: ActivityLauncherBinding

    lateinit var progressAnimator: ObjectAnimator

    override fun createView(context: Context): ConstraintLayout {
        binding = ActivityLauncherBinding.inflate(LayoutInflater.from(context))
        // findViewById returns null when the inflated layout has no view with this id, and the
        // business ID is then skipped.
        val businessIdView: TextView? = binding.root.findViewById(2131298517)
        if (businessIdView != null) {
            var businessId = AdConfigCache.businessId
            if (businessId.isNotEmpty()) {
                businessIdView.text = businessId
            } else {
                // The business ID is not cached yet, so it is shown once it can be read
                AppScope.get().launch {
                    businessId = AdConfigCache.businessId
                    businessIdView.text = businessId
                }
            }
        }
        return binding.root
    }

    fun startProgressAnimation() {
        // The animator sets the bar's progress property from 0 to 100 over each cycle, restarting
        // at 0 every time.
        progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).apply {
            duration = 10000 // 10 seconds
            repeatMode = ValueAnimator.RESTART // Animation repeats in the same direction
            repeatCount = ObjectAnimator.INFINITE // Animation repeats infinitely
            start()
        }
    }


}
