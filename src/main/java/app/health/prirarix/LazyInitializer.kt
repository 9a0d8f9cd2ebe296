/*
 * Builds lazily created dependencies for several fragments, one class for all of them, with an
 * integer kind choosing the result. View models are obtained through Koin's getViewModel on the
 * fragment. Stores, data sources and the channel provider are resolved from the global Koin
 * container.
 */
package app.health.prirarix

import androidx.fragment.app.Fragment
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext

/** Lazy fields of the record, board, food, discover and export fragments, by kind. */
class LazyInitializer(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // GlobalContext.get() needs Koin to be started before the first invoke. It is read again
        // on every call rather than kept.
        val koin = GlobalContext.get()
        return when (kind) {
            // View models come from the fragment, so they belong to its view-model store. Several
            // kinds share one type: 0, 5 and 21 all give BloodPressureViewModel.
            0, 5, 21 -> fragment.getViewModel<BloodPressureViewModel>()
            // Stores are resolved by their concrete class, so the container must hold a definition
            // for exactly that class.
            1, 16 -> koin.get<BloodPressureSuagrStatusStoreImpl>()
            2, 22 -> koin.get<AppDataSourceImpl>()
            3, 17 -> fragment.getViewModel<UserInfoViewModel>()
            // Kind 4 is the only kind that gives BloodPressureSugarViewModel, and 6 the only one
            // that gives BloodSugarViewModel.
            4 -> fragment.getViewModel<BloodPressureSugarViewModel>()
            6 -> fragment.getViewModel<BloodSugarViewModel>()
            18, 19, 20 -> fragment.getViewModel<FoodViewModel>()
            // Any kind not listed here, including negative ones, falls to the else branch and gets
            // the VasdollyChannelProvider.
            23 -> koin.get<UserDataStoreImpl>()
            else -> koin.get<VasdollyChannelProvider>()
        }
    }
}
