package app.health.prirarix

import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import coroutine.CoroutineHelper

/** Hands the user data flow of [BloodPressureFragment] to [BloodPressureDataCollector]. */
internal class BloodPressureObserver(private val fragment: BloodPressureFragment) {
  /**
   * Suspends the caller while the flow is collected. Every user data value goes to
   * BloodPressureDataCollector.
   */
  suspend fun observe() {
    CoroutineHelper.collectWith(fragment.userDataStore.userDataFlow(), BloodPressureDataCollector(fragment, null))
  }
}
