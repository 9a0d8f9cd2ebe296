/*
 * Collects user info on a MineFragment only while it is resumed. repeatOnLifecycle starts
 * observeUserInfo on each resume and cancels it when the fragment drops below RESUMED, and
 * collectMineState itself suspends until the lifecycle is destroyed.
 */
package app.health.prirarix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.ralterix.android.health.ui.fragment.MineFragment

suspend fun MineFragment.collectMineState() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeUserInfo()
    }
}

/**
 * Wraps collectMineState as a suspend (CoroutineScope) -> Unit so it can be handed to a coroutine
 * builder.
 */
class CollectMineState(private val fragment: MineFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.collectMineState()
}
