/*
 * Three suspend function objects, each returning one level table (blood pressure, sugar or oxygen)
 * from the status store bound in Koin's global context. Each invoke looks the store up anew
 * through store(), so Koin must be started before any loader runs.
 */
package com.ralterix.android.health.record

import app.store.BloodPressureStatusStore
import com.ralterix.android.health.views.BloodTopView
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/**
 * Looks the store up on every call and casts it to BloodPressureSuagrStatusStoreImpl, the type the
 * getters below are called on; a store bound to another type fails here with ClassCastException.
 */
private fun store() = GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl

/** Blood-pressure level table of the top menu's level button. */
class BloodPressureLevelsLoader(private val view: BloodTopView, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    /**
     * Suspends until the store returns the blood-pressure rows; the scope argument plays no part
     * in the lookup.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> = store().getBloodPressureStatus()
}

/** Blood-sugar level table of the top menu's level button. */
class BloodSugarLevelsLoader(private val view: BloodTopView, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    /**
     * Same lookup, returning the blood-sugar rows.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> = store().getBloodSugarStatus()
}

/** Blood-oxygen level table of the top menu's level button. */
class BloodOxygenLevelsLoader(private val view: BloodTopView, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    /**
     * Same lookup, returning the blood-oxygen rows.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> = store().getBloodOxygenStatus()
}
