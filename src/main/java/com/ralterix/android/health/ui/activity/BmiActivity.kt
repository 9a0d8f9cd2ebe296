/*
 * Computes body mass index from a height in centimetres and a weight, and shows it rounded to one
 * decimal. The calculate button set up in addBackButton calls the companion's calculateBmi with
 * the activity. That method reads both inputs from the binding, checks they are present, writes
 * the result, reveals the result row and hides the keyboard. The back button also hides the
 * keyboard before finishing.
 */
package com.ralterix.android.health.ui.activity

import ads.AdLoader
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.health.databinding.ActivityBmiCalBinding
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import java.math.RoundingMode
import java.text.DecimalFormat
import app.store.BloodPressureStatusStore2
import app.dialog2.showTipWithDefaults
import util.ViewUtils

/** bmi */
class BmiActivity : BaseActivity() {
    companion object {
        /**
         * Passed as the flags argument to hideSoftInputFromWindow.
         */
        private const val defaultFlag = 0
        /**
         * Any exception from the service lookup or the hide call is caught and printed, so it does
         * not escape.
         */
        fun hideKeyboard(editText: EditText) {
            try {
                (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    editText.windowToken,
                    defaultFlag
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        /**
         * Example: height 170 and weight 65 give 1.7 m and 65 / 2.89 = 22.49…, which is shown as
         * 22.5.
         */
        private fun calculateBmi(ctx: BmiActivity) {
            val input1 = ctx.mDataBinding.mustHeight
            val input1Value: String = input1.getEditableText().toString()
            val input2 = ctx.mDataBinding.mustWeight
            val input2Float = input2.getEditableText().toString()
            // Height is checked before weight, so with both fields empty only the height tip
            // shows.
            if (TextUtils.isEmpty(input1Value)) {
                ctx.showTipWithDefaults("请输入身高！")
                return
            }
            if (TextUtils.isEmpty(input2Float)) {
                ctx.showTipWithDefaults("请输入体重！")
                return
            }
            // Height is parsed as a whole number of centimetres and divided by 100 to get metres.
            // Weight is parsed as a float.
            val height = Integer.parseInt(input1Value) / 100.0f
            val weight = java.lang.Float.parseFloat(input2Float)
            val bmi = weight / (height * height)
            // The "#.#" pattern drops a trailing zero, so 22.0 shows as 22.
            val decimalFormat = DecimalFormat("#.#")
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            val result = decimalFormat.format(bmi)
            ctx.mDataBinding.mustBmiValue.setText(result)
            ctx.mDataBinding.llBmiResult.visibility = View.VISIBLE
            hideKeyboard(input1)
            hideKeyboard(input2)
        }
    }

    private lateinit var mDataBinding: ActivityBmiCalBinding
    override fun createContentView(): View {
        mDataBinding = ActivityBmiCalBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    /**
     * Built as UserDataStoreImpl and cast back to that type in addBackButton to call isVip.
     */
    val dataStoreLazy: BloodPressureStatusStore2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UserDataStoreImpl(this)
    }

    fun calculateBmi() = calculateBmi(this)

    override fun initData() {
        AdLoader.loadAd(this)

    }

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.titleBarMarginTop(mDataBinding.titleBar)
        bar.statusBarColorInt(Color.parseColor("#6966FB"))
        bar.init()
    }

    override fun addBackButton() {
        super.addBackButton()
        mDataBinding.let { binding ->
            ViewUtils.setOnClick(binding.ivBack) {
                hideKeyboard(binding.mustHeight)
                hideKeyboard(binding.mustWeight)
                finish()
            }
            ViewUtils.setOnClick(binding.mustStartBmiAny) {
                calculateBmi(this)
            }
            // The play icon shows only when isVip() returns false.
            binding.ivPlayIcon.isVisible = (dataStoreLazy as UserDataStoreImpl).isVip() == false
        }
    }
}
