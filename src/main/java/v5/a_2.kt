package v5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** R8-renamed Koin resolveViewModel with the null key, qualifier and parameters dropped. */
object a_2 {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> a(vmClass: KClass<T>, viewModelStore: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        resolveViewModel(vmClass, viewModelStore, null, extras, null, scope, null)
}
