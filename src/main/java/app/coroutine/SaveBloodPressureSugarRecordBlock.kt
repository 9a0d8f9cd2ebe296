package app.coroutine

import com.ralterix.android.health.ui.activity.AddRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the combined form's filled fields (see [saveBloodPressureSugar]). */
class SaveBloodPressureSugarRecordCoroutine(
    private val activity: AddRecordActivity,
    private val params: HashMap<String, String>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.saveBloodPressureSugar(HashMap<Any?, Any?>(params))
}
