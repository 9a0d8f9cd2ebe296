package app.health.prirarix

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.KnowledgeViewModel
import com.ralterix.android.health.veiwmodel.LoginViewModel
import v5.a_2
import W.b

/**
 * Index picks the class: 0 and 2 give BloodPressureViewModel, 1 and 3 BloodSugarViewModel, 4 and 5
 * KnowledgeViewModel, and any other value LoginViewModel. The store comes from the provider, so
 * the instance belongs to whichever owner it returns.
 */
class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val storeOwnerProvider: FragmentOrActivityProvider,
    private val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            // Every branch calls the provider again, and its result must be a ViewModelStoreOwner
            // or the cast throws.
            0 -> a_2.a(
                BloodPressureViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                fragment.defaultViewModelCreationExtras,
                b.n(fragment)
            )

            1 -> a_2.a(
                BloodSugarViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                fragment.defaultViewModelCreationExtras,
                b.n(fragment)
            )

            2 -> a_2.a(
                BloodPressureViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                fragment.defaultViewModelCreationExtras,
                b.n(fragment)
            )

            3 -> a_2.a(
                BloodSugarViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                fragment.defaultViewModelCreationExtras,
                b.n(fragment)
            )

            4 -> a_2.a(
                KnowledgeViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                fragment.defaultViewModelCreationExtras,
                b.n(fragment)
            )

            5 -> a_2.a(
                KnowledgeViewModel::class,
                (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                fragment.defaultViewModelCreationExtras,
                b.n(fragment)
            )

            else -> {
                val owner = storeOwnerProvider() as ViewModelStoreOwner
                // An activity owner supplies its own creation extras, otherwise the fragment's are used
                a_2.a(
                    LoginViewModel::class,
                    owner.viewModelStore,
                    (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                        ?: fragment.defaultViewModelCreationExtras,
                    b.n(fragment)
                )
            }
        }
    }
}
