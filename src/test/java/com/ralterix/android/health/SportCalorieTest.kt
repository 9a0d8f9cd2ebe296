package com.ralterix.android.health

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.health.prirarix.CalorieTextWatcher
import app.health.prirarix.SportFormClearClick
import com.ralterix.android.health.databinding.FragmentSportBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SportCalorieTest {
    @Test
    fun twoAmountsGiveTheirKcalAndClear() {
        val binding = FragmentSportBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()))
        binding.etFirstInput.addTextChangedListener(CalorieTextWatcher(binding, 0))
        binding.etFifthInput.addTextChangedListener(CalorieTextWatcher(binding, 4))
        binding.etFirstInput.setText("2")
        binding.etFifthInput.setText("2")
        assertEquals("240 kcal", binding.tvCalorie1.text.toString())
        assertEquals("15.4 kcal", binding.tvCalorie5.text.toString())
        SportFormClearClick(binding, 0).invoke(binding.etFirstInput)
        assertEquals("", binding.etFirstInput.text.toString())
        assertEquals("0kcal", binding.tvFirstKcal.text.toString())
    }
}
