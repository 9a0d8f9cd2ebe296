/*
 * Hands out Koin-managed objects as no-argument functions: each instance fixes a
 * ComponentCallbacks and an index, and calling it looks up the type for that index in the
 * callbacks' Koin scope. Twenty-six indices map onto seven types, several of them repeated. The
 * result comes back as Any?, so the caller must cast it to the type its index maps to. Whether
 * repeated indices return the same instance depends on how each type is declared in the Koin
 * modules.
 */
package app.health.prirarix

import android.content.ComponentCallbacks
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import app.repository.MedicineRecordRepository
import app.store.BloodPressureStatusStore
import app.store.BloodPressureStatusStore2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

// Resolves the dependency selected by index from the Koin container
@OptIn(KoinInternalApi::class)
class KoinViewModelProvider(private val callbacks:ComponentCallbacks,private val index:Int):()->Any?{
    /**
     * Indices by type: BloodPressureStatusStore 0, 9, 11, 19; MedicineRecordRepository 1, 2, 20;
     * TraveMemoViewModel 3; BloodPressureSugarViewModel 4, 6, 12, 14; BloodSugarViewModel 7, 10,
     * 15, 17, 23, 25; BloodPressureStatusStore2 18, 21, 24; BloodPressureViewModel 5, 8, 13, 16,
     * 22 and any other value, including negatives.
     */
    override fun invoke(): Any? {
        return when(index){
            // The null qualifier and null parameters request the class's default definition. If
            // none is registered, Koin's get throws instead of returning null.
            0-> callbacks.getKoinScope().get(BloodPressureStatusStore::class, null, null)
            1-> callbacks.getKoinScope().get(MedicineRecordRepository::class, null, null)
            2-> callbacks.getKoinScope().get(MedicineRecordRepository::class, null, null)
            3-> callbacks.getKoinScope().get(TraveMemoViewModel::class, null, null)
            4-> callbacks.getKoinScope().get(BloodPressureSugarViewModel::class, null, null)
            5-> callbacks.getKoinScope().get(BloodPressureViewModel::class, null, null)
            6-> callbacks.getKoinScope().get(BloodPressureSugarViewModel::class, null, null)
            7-> callbacks.getKoinScope().get(BloodSugarViewModel::class, null, null)
            8-> callbacks.getKoinScope().get(BloodPressureViewModel::class, null, null)
            9-> callbacks.getKoinScope().get(BloodPressureStatusStore::class, null, null)
            10-> callbacks.getKoinScope().get(BloodSugarViewModel::class, null, null)
            11-> callbacks.getKoinScope().get(BloodPressureStatusStore::class, null, null)
            12-> callbacks.getKoinScope().get(BloodPressureSugarViewModel::class, null, null)
            13-> callbacks.getKoinScope().get(BloodPressureViewModel::class, null, null)
            14-> callbacks.getKoinScope().get(BloodPressureSugarViewModel::class, null, null)
            15-> callbacks.getKoinScope().get(BloodSugarViewModel::class, null, null)
            16-> callbacks.getKoinScope().get(BloodPressureViewModel::class, null, null)
            17-> callbacks.getKoinScope().get(BloodSugarViewModel::class, null, null)
            18-> callbacks.getKoinScope().get(BloodPressureStatusStore2::class, null, null)
            19-> callbacks.getKoinScope().get(BloodPressureStatusStore::class, null, null)
            20-> callbacks.getKoinScope().get(MedicineRecordRepository::class, null, null)
            21-> callbacks.getKoinScope().get(BloodPressureStatusStore2::class, null, null)
            22-> callbacks.getKoinScope().get(BloodPressureViewModel::class, null, null)
            23-> callbacks.getKoinScope().get(BloodSugarViewModel::class, null, null)
            24-> callbacks.getKoinScope().get(BloodPressureStatusStore2::class, null, null)
            25-> callbacks.getKoinScope().get(BloodSugarViewModel::class, null, null)
            else->callbacks.getKoinScope().get(BloodPressureViewModel::class, null, null)
        }
    }

}
