@file:JvmName("KoinScope")

package W

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** R8-renamed Koin getKoinScope(): the scope a component resolves from. */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.n(): Scope = getKoinScope()

object b {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun n(callbacks: ComponentCallbacks): Scope = callbacks.getKoinScope()
}
