/*
 * Resolves a Koin-managed view model whose class is chosen by index and stores it in the
 * ViewModelStore of whatever owner the provider returns. Indices 0 and 2 yield
 * BloodPressureViewModel, 1 and 3 yield BloodSugarViewModel, 4 and 5 yield KnowledgeViewModel, and
 * any other value yields LoginViewModel. Every branch uses the fragment's Koin scope. Every branch
 * except the last also uses the fragment's creation extras. Implementing () -> Any? lets an
 * instance be passed wherever a plain no-argument function value is expected.
 */
package app.health.prirarix

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.KnowledgeViewModel
import com.ralterix.android.health.veiwmodel.LoginViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in is required because resolveViewModel is marked as internal Koin API.
 */
@OptIn(KoinInternalApi::class)
class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val storeOwnerProvider: FragmentOrActivityProvider,
    private val index: Int
) : () -> Any? {

    /**
     * The provider is called again on every invocation, so the store used is that of whichever
     * owner it returns at that moment. Repeated calls with the same owner and class get back the
     * instance that store already holds.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> resolveViewModel(
                BloodPressureViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                extras = fragment.defaultViewModelCreationExtras,
                scope = fragment.getKoinScope()
            )

            1 -> resolveViewModel(
                BloodSugarViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                extras = fragment.defaultViewModelCreationExtras,
                scope = fragment.getKoinScope()
            )

            2 -> resolveViewModel(
                BloodPressureViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                extras = fragment.defaultViewModelCreationExtras,
                scope = fragment.getKoinScope()
            )

            3 -> resolveViewModel(
                BloodSugarViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                extras = fragment.defaultViewModelCreationExtras,
                scope = fragment.getKoinScope()
            )

            4 -> resolveViewModel(
                KnowledgeViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                extras = fragment.defaultViewModelCreationExtras,
                scope = fragment.getKoinScope()
            )

            5 -> resolveViewModel(
                KnowledgeViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                extras = fragment.defaultViewModelCreationExtras,
                scope = fragment.getKoinScope()
            )

            else -> {
                val owner = storeOwnerProvider() as ViewModelStoreOwner
                // An activity owner supplies its own creation extras, otherwise the fragment's are used
                resolveViewModel(
                    LoginViewModel::class,
                    owner.viewModelStore,
                    extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                        ?: fragment.defaultViewModelCreationExtras,
                    scope = fragment.getKoinScope()
                )
            }
        }
    }
}
