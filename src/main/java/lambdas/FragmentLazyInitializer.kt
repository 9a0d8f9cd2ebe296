/*
 * Supplies a lazily created value chosen by kind. The value is either a view model scoped to the
 * fragment or an object taken from Koin's global container.
 */
package lambdas

import androidx.fragment.app.Fragment
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.health.veiwmodel.KnowledgeViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext

/** Lazy fields of the knowledge list (19) and mine (20-27) fragments. */
class FragmentLazyInitializer(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    /**
     * Kind 19 gives KnowledgeViewModel, 26 the user data store and 27 the channel provider. Every
     * other kind, 20 to 25 included, falls back to UserInfoViewModel.
     */
    override fun invoke(): Any? = when (kind) {
        19 -> fragment.getViewModel<KnowledgeViewModel>()
        26 -> GlobalContext.get().get<UserDataStoreImpl>()
        27 -> GlobalContext.get().get<VasdollyChannelProvider>()
        else -> fragment.getViewModel<UserInfoViewModel>()
    }
}
