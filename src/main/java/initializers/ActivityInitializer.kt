/*
 * Returns the owner's ViewModelSource from ViewModelProvider, which creates it once per store and
 * reuses it afterwards.
 */
package initializers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import viewmodel.ViewModelSource

class ActivityInitializer(private val owner: ViewModelStoreOwner, private val kind: Int) : () -> Any {
    override fun invoke(): Any = ViewModelProvider(owner)[ViewModelSource::class.java]
}
