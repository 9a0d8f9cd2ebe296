package app.health.prirarix

import W.n
import android.content.ComponentCallbacks
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import app.repository.MedicineRecordRepository
import app.store.BloodPressureStatusStore
import app.store.BloodPressureStatusStore2

// Resolves the dependency selected by index from the Koin container
class KoinViewModelProvider(private val callbacks:ComponentCallbacks,private val index:Int):()->Any?{
    /**
     * Indices 0–25 each pick one class, and several share a class (e.g. 4, 6, 12 and 14). Any
     * index outside that range resolves BloodPressureViewModel. Changing an index changes which
     * object every caller holding that index receives.
     */
    override fun invoke(): Any? {
        return when(index){
            0-> callbacks.n().get(BloodPressureStatusStore::class, null, null)
            1-> callbacks.n().get(MedicineRecordRepository::class, null, null)
            2-> callbacks.n().get(MedicineRecordRepository::class, null, null)
            3-> callbacks.n().get(TraveMemoViewModel::class, null, null)
            4-> callbacks.n().get(BloodPressureSugarViewModel::class, null, null)
            5-> callbacks.n().get(BloodPressureViewModel::class, null, null)
            6-> callbacks.n().get(BloodPressureSugarViewModel::class, null, null)
            7-> callbacks.n().get(BloodSugarViewModel::class, null, null)
            8-> callbacks.n().get(BloodPressureViewModel::class, null, null)
            9-> callbacks.n().get(BloodPressureStatusStore::class, null, null)
            10-> callbacks.n().get(BloodSugarViewModel::class, null, null)
            11-> callbacks.n().get(BloodPressureStatusStore::class, null, null)
            12-> callbacks.n().get(BloodPressureSugarViewModel::class, null, null)
            13-> callbacks.n().get(BloodPressureViewModel::class, null, null)
            14-> callbacks.n().get(BloodPressureSugarViewModel::class, null, null)
            15-> callbacks.n().get(BloodSugarViewModel::class, null, null)
            16-> callbacks.n().get(BloodPressureViewModel::class, null, null)
            17-> callbacks.n().get(BloodSugarViewModel::class, null, null)
            18-> callbacks.n().get(BloodPressureStatusStore2::class, null, null)
            19-> callbacks.n().get(BloodPressureStatusStore::class, null, null)
            20-> callbacks.n().get(MedicineRecordRepository::class, null, null)
            21-> callbacks.n().get(BloodPressureStatusStore2::class, null, null)
            22-> callbacks.n().get(BloodPressureViewModel::class, null, null)
            23-> callbacks.n().get(BloodSugarViewModel::class, null, null)
            24-> callbacks.n().get(BloodPressureStatusStore2::class, null, null)
            25-> callbacks.n().get(BloodSugarViewModel::class, null, null)
            else->callbacks.n().get(BloodPressureViewModel::class, null, null)
        }
    }

}
