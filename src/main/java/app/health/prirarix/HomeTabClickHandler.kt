/*
 * Handles a click on one of the six range tabs of HomeFragment, three for blood sugar and three
 * for blood pressure, picked by caseIndex. Each case stores a range from 0 to 2 on the fragment,
 * restyles all three tabs of that group so only the chosen one has the highlighted look, and then
 * reloads that group's data. Sugar uses caseIndex 0, 1 and any other value for ranges 1, 2 and 0;
 * pressure uses 2, 3 and 4 for ranges 0, 1 and 2. invoke only forwards to onClick.
 */
package app.health.prirarix

import android.view.View
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentHomeBinding
import com.ralterix.android.health.ui.fragment.HomeFragment
import extensions.getColorInt

/** Range tab clicks of [HomeFragment]: selects a range, restyles the three tabs and reloads the data. **/
internal class HomeTabClickHandler(private val fragment: HomeFragment, private val binding: FragmentHomeBinding, private val caseIndex: Int) : (View) -> Unit {
  override fun invoke(view: View) {
    onClick(view)
  }

  /**
   * Range N always highlights tab N+1 of its group: the highlighted tab gets ic_background_empty
   * assigned to its shape builder's b and window_background text, while the other two get
   * window_background and md_theme_light_primary text. For example, caseIndex 3 sets
   * bloodPressureRange to 1 and highlights tvPressureRangeSecond.
   */
  fun onClick(view: View) {
    when(caseIndex) {
      // Sugar range 1: the second sugar tab is highlighted, and the first and third are plain.
      0 -> {
        // The range is stored before any restyling and the reload is the last step, so the load is
        // issued only after the new value is on the fragment.
        fragment.bloodSugarRange = 1
        // 更新UI, 重置所有分页状态
        binding.tvSugarRangeFirst.shapeBuilder?.apply {
          // Text colors here come from both fragment.getColorInt and context.getColor; the color
          // resource chosen, not the lookup used, decides each tab's look.
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvSugarRangeFirst.apply {
          setTextColor(fragment.getColorInt(R.color.md_theme_light_primary))
        }
        // For each tab, b is assigned first and c is then called with that same tab, so the call
        // comes after the new color is set; the shapeBuilder?. chain skips both when the tab has
        // no shape builder.
        binding.tvSugarRangeFirst.shapeBuilder?.c(binding.tvSugarRangeFirst)
        binding.tvSugarRangeSecond.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.ic_background_empty)
        }
        binding.tvSugarRangeSecond.apply {
          // context!! throws NullPointerException if the fragment has no context when the click
          // arrives.
          setTextColor(fragment.context!!.getColor(R.color.window_background))
        }
        binding.tvSugarRangeSecond.shapeBuilder?.c(binding.tvSugarRangeSecond)
        binding.tvSugarRangeThird.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvSugarRangeThird.apply {
          setTextColor(fragment.context!!.getColor(R.color.md_theme_light_primary))
        }
        binding.tvSugarRangeThird.shapeBuilder?.c(binding.tvSugarRangeThird)
        // ✅ 关键：重新加载血糖数据
        fragment.loadBloodSugarData()
      }
      // Sugar range 2: the third sugar tab is highlighted.
      1 -> {
        fragment.bloodSugarRange = 2
        // 更新UI, 重置所有分页状态
        binding.tvSugarRangeFirst.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvSugarRangeFirst.apply {
          setTextColor(fragment.getColorInt(R.color.md_theme_light_primary))
        }
        binding.tvSugarRangeFirst.shapeBuilder?.c(binding.tvSugarRangeFirst)
        binding.tvSugarRangeSecond.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvSugarRangeSecond.apply {
          setTextColor(fragment.context!!.getColor(R.color.md_theme_light_primary))
        }
        binding.tvSugarRangeSecond.shapeBuilder?.c(binding.tvSugarRangeSecond)
        binding.tvSugarRangeThird.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.ic_background_empty)
        }
        binding.tvSugarRangeThird.apply {
          setTextColor(fragment.context!!.getColor(R.color.window_background))
        }
        binding.tvSugarRangeThird.shapeBuilder?.c(binding.tvSugarRangeThird)
        // ✅ 关键：重新加载血糖数据
        fragment.loadBloodSugarData()
      }
      // Pressure range 0: the first pressure tab is highlighted; only pressure views are touched
      // here, and the sugar tabs keep their look.
      2 -> {
        // Setting bloodPressureRange leaves bloodSugarRange unchanged; each group keeps its own
        // range on the fragment.
        fragment.bloodPressureRange = 0
        // 更新UI, 重置所有分页状态
        binding.tvPressureRangeFirst.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.ic_background_empty)
        }
        binding.tvPressureRangeFirst.apply {
          setTextColor(fragment.getColorInt(R.color.window_background))
        }
        binding.tvPressureRangeFirst.shapeBuilder?.c(binding.tvPressureRangeFirst)
        binding.tvPressureRangeSecond.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvPressureRangeSecond.apply {
          setTextColor(fragment.context!!.getColor(R.color.md_theme_light_primary))
        }
        binding.tvPressureRangeSecond.shapeBuilder?.c(binding.tvPressureRangeSecond)
        binding.tvPressureRangeThird.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvPressureRangeThird.apply {
          setTextColor(fragment.context!!.getColor(R.color.md_theme_light_primary))
        }
        binding.tvPressureRangeThird.shapeBuilder?.c(binding.tvPressureRangeThird)
        // ✅ 关键：重新加载血压数据
        fragment.loadBloodPressureData()
      }
      // Pressure range 1: the second pressure tab is highlighted.
      3 -> {
        fragment.bloodPressureRange = 1
        // 更新UI, 重置所有分页状态
        binding.tvPressureRangeFirst.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvPressureRangeFirst.apply {
          setTextColor(fragment.getColorInt(R.color.md_theme_light_primary))
        }
        binding.tvPressureRangeFirst.shapeBuilder?.c(binding.tvPressureRangeFirst)
        binding.tvPressureRangeSecond.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.ic_background_empty)
        }
        binding.tvPressureRangeSecond.apply {
          setTextColor(fragment.context!!.getColor(R.color.window_background))
        }
        binding.tvPressureRangeSecond.shapeBuilder?.c(binding.tvPressureRangeSecond)
        binding.tvPressureRangeThird.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvPressureRangeThird.apply {
          setTextColor(fragment.context!!.getColor(R.color.md_theme_light_primary))
        }
        binding.tvPressureRangeThird.shapeBuilder?.c(binding.tvPressureRangeThird)
        // ✅ 关键：重新加载血压数据
        fragment.loadBloodPressureData()
      }
      // Pressure range 2: the third pressure tab is highlighted.
      4 -> {
        fragment.bloodPressureRange = 2
        // 更新UI, 重置所有分页状态
        binding.tvPressureRangeFirst.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvPressureRangeFirst.apply {
          setTextColor(fragment.getColorInt(R.color.md_theme_light_primary))
        }
        binding.tvPressureRangeFirst.shapeBuilder?.c(binding.tvPressureRangeFirst)
        binding.tvPressureRangeSecond.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvPressureRangeSecond.apply {
          setTextColor(fragment.context!!.getColor(R.color.md_theme_light_primary))
        }
        binding.tvPressureRangeSecond.shapeBuilder?.c(binding.tvPressureRangeSecond)
        binding.tvPressureRangeThird.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.ic_background_empty)
        }
        binding.tvPressureRangeThird.apply {
          setTextColor(fragment.context!!.getColor(R.color.window_background))
        }
        binding.tvPressureRangeThird.shapeBuilder?.c(binding.tvPressureRangeThird)
        // ✅ 关键：重新加载血压数据
        fragment.loadBloodPressureData()
      }
      else -> {
        // Reached by caseIndex 5 and any other value not matched above; it sets sugar range 0 and
        // highlights the first sugar tab.
        fragment.bloodSugarRange = 0
        // 更新UI, 重置所有分页状态
        binding.tvSugarRangeFirst.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.ic_background_empty)
        }
        binding.tvSugarRangeFirst.apply {
          setTextColor(fragment.getColorInt(R.color.window_background))
        }
        binding.tvSugarRangeFirst.shapeBuilder?.c(binding.tvSugarRangeFirst)
        binding.tvSugarRangeSecond.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvSugarRangeSecond.apply {
          setTextColor(fragment.context!!.getColor(R.color.md_theme_light_primary))
        }
        binding.tvSugarRangeSecond.shapeBuilder?.c(binding.tvSugarRangeSecond)
        binding.tvSugarRangeThird.shapeBuilder?.apply {
          b = fragment.getColorInt(R.color.window_background)
        }
        binding.tvSugarRangeThird.apply {
          setTextColor(fragment.context!!.getColor(R.color.md_theme_light_primary))
        }
        binding.tvSugarRangeThird.shapeBuilder?.c(binding.tvSugarRangeThird)
        // ✅ 关键：重新加载血糖数据
        fragment.loadBloodSugarData()
      }
    }
  }
}
