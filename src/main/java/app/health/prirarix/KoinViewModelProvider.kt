package app.health.prirarix

import W.n
import android.content.ComponentCallbacks
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import repository.MedicineRecordRepository
import store.BloodPressureStatusStore
import store.BloodPressureStatusStore2

// Resolves the dependency selected by index from the Koin container
class KoinViewModelProvider(private val callbacks:ComponentCallbacks,private val index:Int):()->Any?{
    /**
     * Indices 0–25 each pick one class, and several share a class (e.g. 4, 6, 12 and 14). Any
     * index outside that range resolves BloodPressureViewModel. Changing an index changes which
     * object every caller holding that index receives.
     */
    override fun invoke(): Any? {
        return when(index){
            0-> callbacks.n().a(null, BloodPressureStatusStore::class, null)
            1-> callbacks.n().a(null, MedicineRecordRepository::class, null)
            2-> callbacks.n().a(null, MedicineRecordRepository::class, null)
            3-> callbacks.n().a(null, TraveMemoViewModel::class, null)
            4-> callbacks.n().a(null, BloodPressureSugarViewModel::class, null)
            5-> callbacks.n().a(null, BloodPressureViewModel::class, null)
            6-> callbacks.n().a(null, BloodPressureSugarViewModel::class, null)
            7-> callbacks.n().a(null, BloodSugarViewModel::class, null)
            8-> callbacks.n().a(null, BloodPressureViewModel::class, null)
            9-> callbacks.n().a(null, BloodPressureStatusStore::class, null)
            10-> callbacks.n().a(null, BloodSugarViewModel::class, null)
            11-> callbacks.n().a(null, BloodPressureStatusStore::class, null)
            12-> callbacks.n().a(null, BloodPressureSugarViewModel::class, null)
            13-> callbacks.n().a(null, BloodPressureViewModel::class, null)
            14-> callbacks.n().a(null, BloodPressureSugarViewModel::class, null)
            15-> callbacks.n().a(null, BloodSugarViewModel::class, null)
            16-> callbacks.n().a(null, BloodPressureViewModel::class, null)
            17-> callbacks.n().a(null, BloodSugarViewModel::class, null)
            18-> callbacks.n().a(null, BloodPressureStatusStore2::class, null)
            19-> callbacks.n().a(null, BloodPressureStatusStore::class, null)
            20-> callbacks.n().a(null, MedicineRecordRepository::class, null)
            21-> callbacks.n().a(null, BloodPressureStatusStore2::class, null)
            22-> callbacks.n().a(null, BloodPressureViewModel::class, null)
            23-> callbacks.n().a(null, BloodSugarViewModel::class, null)
            24-> callbacks.n().a(null, BloodPressureStatusStore2::class, null)
            25-> callbacks.n().a(null, BloodSugarViewModel::class, null)
            else->callbacks.n().a(null, BloodPressureViewModel::class, null)
        }
    }

}
