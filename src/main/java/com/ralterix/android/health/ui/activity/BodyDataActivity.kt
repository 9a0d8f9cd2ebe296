/*
 * Shows the body-data form and saves it when its button is tapped. The view model comes lazily
 * from KoinViewModelFactory with code 7. The button is wired in addBackButton after the title is
 * set, and each tap starts saveBodyData in the lifecycle scope.
 */
package com.ralterix.android.health.ui.activity

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.KoinViewModelFactory
import app.coroutine.saveBodyData
import com.ralterix.android.health.databinding.ActivityBodyDataBinding
import com.ralterix.android.health.ui.BaseActivity
import kotlinx.coroutines.launch

/** Body measurements: height, weight, shoulder width, waist, hip and bust, saved to the account. */
class BodyDataActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityBodyDataBinding
    /**
     * The factory object itself is the lazy initializer, called once on first access.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinViewModelFactory(this, 7))

    override fun createContentView(): View {
        mDataBinding = ActivityBodyDataBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun showsBackButton(): Boolean = true

    override fun addBackButton() {
        super.addBackButton()
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "身体数据")
        // Needs mDataBinding already inflated, since lateinit throws otherwise. lifecycleScope
        // cancels a running save if the activity is destroyed.
        mDataBinding.btnSaveBodyData.setOnClickListener { lifecycleScope.launch { saveBodyData(this@BodyDataActivity) } }
    }
}
