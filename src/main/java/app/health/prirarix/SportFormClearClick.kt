/*
 * Handles the clear buttons of the sport form's five input rows by index. Index 4, any higher
 * index and negative indices all act on the fifth row.
 */
package app.health.prirarix

import android.view.View
import com.ralterix.android.health.databinding.FragmentSportBinding
import kotlin.jvm.internal.Lambda

// 清空对应输入框并把热量重置为 0kcal
class SportFormClearClick(
    private val binding: FragmentSportBinding,
    private val index: Int
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(v: View) {
        when (index) {
            // `text.clear()` empties the EditText's editable in place instead of assigning new
            // text.
            0 -> { binding.etFirstInput.text.clear(); binding.tvFirstKcal.text = "0kcal" }
            1 -> { binding.etSecondInput.text.clear(); binding.tvSecondKcal.text = "0kcal" }
            2 -> { binding.etThirdInput.text.clear(); binding.tvThirdKcal.text = "0kcal" }
            3 -> { binding.etFourthInput.text.clear(); binding.tvFourthKcal.text = "0kcal" }
            else -> { binding.etFifthInput.text.clear(); binding.tvFifthKcal.text = "0kcal" }
        }
    }
}
