/*
 * Shows the details of one food whose name arrives as an Intent extra. start puts the name under
 * "name". initData sets the bold title, reads the extra back and launches loadFoodDetail in
 * lifecycleScope, so the load is cancelled when the activity is destroyed. The view model comes
 * lazily from KoinViewModelFactory and is cast to FoodViewModel each time the getter is read.
 */
package com.ralterix.android.health.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.KoinViewModelFactory
import app.coroutine.loadFoodDetail
import com.ralterix.android.health.databinding.ActivityFoodDetailBinding
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.veiwmodel.FoodViewModel
import kotlinx.coroutines.launch

/** Values of one food, looked up by the "name" extra. */
class FoodDetailActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityFoodDetailBinding
    /**
     * SYNCHRONIZED mode runs the factory at most once, even if the first access happens on several
     * threads at once.
     */
    private val foodViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinViewModelFactory(this, 6))
    val foodViewModel: FoodViewModel get() = foodViewModelLazy.value as FoodViewModel

    override fun createContentView(): View {
        mDataBinding = ActivityFoodDetailBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun showsBackButton(): Boolean = true

    override fun initData() {
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "食物详情")
        // This is null when the activity is started without the extra, and the null is passed to
        // loadFoodDetail unchanged.
        val name = intent.getStringExtra("name")
        lifecycleScope.launch { loadFoodDetail(name) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, name: String?) {
            context.startActivity(Intent(context, FoodDetailActivity::class.java).putExtra("name", name))
        }
    }
}
