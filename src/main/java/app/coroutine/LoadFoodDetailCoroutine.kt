/*
 * Fetches one food's detail through the view model and fills the detail screen's bound views. If
 * the result is not ApiResult.Success, or its data is null, nothing on the screen is changed. The
 * toolbar title, the name and the sugar rating are always set. Each optional nutrient row is
 * hidden when its field is null or blank, and otherwise shown with the text. The two prompt texts
 * are split into a title and a body, but only when they are present.
 */
package app.coroutine

import android.view.View
import android.widget.TextView
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.FoodDetailActivity
import com.ralterix.android.repository.network.api.model.FoodDetailResponse

//------------------------------------------------------------------------------------------
// 【数据回调】: 加载食物详情并绑定到页面
//------------------------------------------------------------------------------------------
suspend fun FoodDetailActivity.loadFoodDetail(foodName: String?) {
    val mActivity = this
    // The call suspends until the view model returns; a null foodName is passed through unchanged.
    val result = mActivity.foodViewModel.getFoodDetail(foodName)
    if (result is ApiResult.Success) {
        // The cast targets a nullable type, so a null payload is skipped by let, while a payload
        // of any other type throws.
        val d = result.data as FoodDetailResponse?
        d?.let {
            val binding = mActivity.mDataBinding
            // The title view is found by id rather than through the binding, and ?. means a
            // missing view just leaves the title unset; for example, calory 120 shows "120千卡".
            val toolbar = mActivity.findViewById<TextView>(R.id.toolbar_title)
            toolbar?.text = "${it.calory}千卡"
            // 只绑定非空的字段，空的字段统一隐藏
            val foodName = it.name
            binding.tvFoodName.setText(foodName)

            // 含糖控制
            val sugarStar = it.sugar_control
            val rbSugarControl = binding.rbSugarControl
            rbSugarControl.setStar(sugarStar)
            rbSugarControl.setmClickable(false)

            // gi
            if (it.gi.isNullOrBlank()) {
                // GONE, unlike INVISIBLE, removes the row from the layout, so the rows below it
                // move up.
                binding.clGiContainer.visibility = View.GONE
            } else {
                // VISIBLE is set explicitly, so the row's outcome does not depend on the state it
                // was in before this call.
                binding.clGiContainer.visibility = View.VISIBLE
                binding.tvGi.text = it.gi
            }

            // 碳水化合物
            if (it.carbohydrate.isNullOrBlank()) {
                binding.clCarbohydrateContainer.visibility = View.GONE
            } else {
                binding.clCarbohydrateContainer.visibility = View.VISIBLE
                binding.tvCarbohydrate.text = it.carbohydrate
            }

            // purine, 嘌呤含量
            if (it.purine.isNullOrBlank()) {
                binding.clPurineContainer.visibility = View.GONE
            } else {
                binding.clPurineContainer.visibility = View.VISIBLE
                binding.tvPurine.text = it.purine
            }

            // 蛋白质
            if (it.protein.isNullOrBlank()) {
                binding.clProteinContainer.visibility = View.GONE
            } else {
                binding.clProteinContainer.visibility = View.VISIBLE
                binding.tvProtein.text = it.protein
            }

            // 脂肪
            if (it.fat.isNullOrBlank()) {
                binding.clFatContainer.visibility = View.GONE
            } else {
                binding.clFatContainer.visibility = View.VISIBLE
                binding.tvFat.text = it.fat
            }

            // sfa
            if (it.sfa.isNullOrBlank()) {
                binding.clSfaContainer.visibility = View.GONE
            } else {
                binding.clSfaContainer.visibility = View.VISIBLE
                binding.tvSfa.text = it.sfa
            }

            // natrium
            if (it.natrium.isNullOrBlank()) {
                binding.clNatriumContainer.visibility = View.GONE
            } else {
                binding.clNatriumContainer.visibility = View.VISIBLE
                binding.tvNatrium.text = it.natrium
            }

            // calcium
            if (it.calcium.isNullOrBlank()) {
                binding.clCalciumContainer.visibility = View.GONE
            } else {
                binding.clCalciumContainer.visibility = View.VISIBLE
                binding.tvCalcium.text = it.calcium
            }

            // alcohol
            if (it.alcohol.isNullOrBlank()) {
                binding.clAlcoholContainer.visibility = View.GONE
            } else {
                binding.clAlcoholContainer.visibility = View.VISIBLE
                binding.tvAlcohol.text = it.alcohol
            }

            // standard_portion
            if (it.standard_portion.isNullOrBlank()) {
                binding.clStandardPortionContainer.visibility = View.GONE
            } else {
                binding.clStandardPortionContainer.visibility = View.VISIBLE
                binding.tvStandardPortion.text = it.standard_portion
            }

            // nutritive_value
            if (!it.nutritive_value.isNullOrBlank()) {
                val nutritiveValue1 = it.nutritive_value
                // The same string gives the title before ": " and the body text after it; the
                // null check above already rules out null here.
                val key1 = nutritiveValue1?.substringBefore(": ")
                val nutritiveValue2 = it.nutritive_value
                val value1 = nutritiveValue2?.substringAfter(": ")
                binding.tvNutritiveValueTitle.text = key1
                binding.tvNutritiveValue.text = value1
            }

            // sugar_control_prompt 血糖控制提示
            if (!it.sugar_control_prompt.isNullOrBlank()) {
                val sugarControlPrompt1 = it.sugar_control_prompt
                // Only the first ": " splits the text: "Tip: a: b" gives the title "Tip" and the
                // body "a: b". With no ": " in the text, both the title and the body show the
                // whole string.
                val key1 = sugarControlPrompt1?.substringBefore(": ")
                val sugarControlPrompt2 = it.sugar_control_prompt
                val value1 = sugarControlPrompt2?.substringAfter(": ")
                binding.tvSugarControlPromptTitle.text = key1
                binding.tvSugarControlPrompt.text = value1
            }
        }
    }
}
