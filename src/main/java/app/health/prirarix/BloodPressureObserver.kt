/*
 * Collects the fragment's user data flow through CoroutineUtils.collectWith and, for each value,
 * runs a new BloodPressureVipVisibility for the fragment with that value and the current
 * continuation, which may suspend collection.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import util.CoroutineUtils
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Hands the user data flow of [BloodPressureFragment] to [BloodPressureDataCollector]. */
internal class BloodPressureObserver(private val fragment: BloodPressureFragment) {
  suspend fun observe() {
    CoroutineUtils.collectWith(fragment.userDataStore.userDataFlow()) { info ->
      suspendCoroutineUninterceptedOrReturn<Any?> { c -> BloodPressureVipVisibility(fragment, null).invoke(info, c) }
    }
  }
}
