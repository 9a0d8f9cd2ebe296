/*
 * Resolves a dependency from Koin when invoked, picking its class from a fixed index table; the
 * result comes back as Any, so the caller must cast it. Several indices map to the same class, and
 * any index outside 0 to 28 falls back to MedicineRecordRepository.
 */
package app.coroutine

import android.content.ComponentCallbacks
import app.record.BloodPressureRecordStore
import app.repository.MedicineRecordRepository
import app.store.BloodPressureStatusStore
import app.store.BloodPressureStatusStore2
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.health.veiwmodel.LoginViewModel
import com.ralterix.android.health.veiwmodel.MedicineViewModel
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel
import org.koin.android.ext.android.getKoin

class KoinViewModelFactory(
    private val owner: ComponentCallbacks,
    private val index: Int
) : () -> Any {
    // Resolves the dependency selected by index from Koin
    override fun invoke(): Any {
        // For example, indices 2, 3, 4, 7 and 16 all yield UserInfoViewModel, while 29 or -1 reach
        // the else branch and yield MedicineRecordRepository.
        val clazz = when (index) {
            0 -> BloodSugarViewModel::class
            1 -> BloodPressureStatusStore::class
            2 -> UserInfoViewModel::class
            3 -> UserInfoViewModel::class
            4 -> UserInfoViewModel::class
            5 -> FoodViewModel::class
            6 -> FoodViewModel::class
            7 -> UserInfoViewModel::class
            8 -> MedicineViewModel::class
            9 -> MedicineViewModel::class
            10 -> BloodPressureStatusStore2::class
            11 -> BloodPressureStatusStore2::class
            12 -> BloodPressureRecordStore::class
            13 -> LoginViewModel::class
            14 -> TraveMemoViewModel::class
            15 -> VipBenefitsViewModel::class
            16 -> UserInfoViewModel::class
            17 -> BloodPressureStatusStore2::class
            18 -> BloodPressureRecordStore::class
            19 -> LoginViewModel::class
            20 -> MedicineRecordRepository::class
            21 -> BloodOxygenViewModel::class
            22 -> BloodPressureStatusStore2::class
            23 -> BloodPressureStatusStore::class
            24 -> BloodPressureViewModel::class
            25 -> BloodOxygenViewModel::class
            26 -> BloodSugarViewModel::class
            27 -> BloodPressureStatusStore2::class
            28 -> BloodPressureStatusStore::class
            else -> MedicineRecordRepository::class
        }
        // Resolves through the owner's Koin instance with no qualifier and no parameters. Whether
        // a new or shared object comes back depends on how the class is declared in the Koin
        // module, and Koin throws if the class has no definition.
        return owner.getKoin().get<Any>(clazz, null, null)
    }
}
