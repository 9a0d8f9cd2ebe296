/*
 * Koin wiring for the app: one shared instance each of the user store, Retrofit, the services, the
 * stores and the repositories, plus a view model factory per screen type. Classes built with
 * inject() receive Lazy handles, so their dependencies are resolved on first use, while get()
 * resolves them as the instance is built.
 */
package di

import app.prirarix.data.BloodPressureRepository
import app.prirarix.data.BloodPressureSugarRepository
import app.prirarix.data.BloodSugarRepository
import app.repository.MedicineRecordRepository
import app.record.BloodPressureRecordStore
import app.store.BloodPressureStatusStore
import app.store.BloodPressureStatusStore2
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.health.veiwmodel.*
import com.ralterix.android.repository.UserRepository
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.ApiClient
import com.ralterix.android.repository.network.api.*
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules {
    val appModule = module {
        // bind also serves this instance wherever BloodPressureStatusStore2 is requested.
        single { UserDataStoreImpl(androidContext()) } bind BloodPressureStatusStore2::class
        // The host comes from the Koin property host, which must be set before Retrofit is first
        // resolved; the user store is what TokenInterceptor reads.
        single { ApiClient.retrofit(getProperty("host"), get()) }
        // Each service is a Retrofit proxy created once from the shared instance.
        single { get<Retrofit>().create(BloodPressureService::class.java) }
        single { get<Retrofit>().create(BloodSugarService::class.java) }
        single { get<Retrofit>().create(BloodOxygenService::class.java) }
        single { get<Retrofit>().create(BloodPressureSugarService::class.java) }
        single { get<Retrofit>().create(UserService::class.java) }
        single { get<Retrofit>().create(MedicineService::class.java) }
        single { get<Retrofit>().create(FoodService::class.java) }
        single { get<Retrofit>().create(VipService::class.java) }
        single { BloodPressureSuagrStatusStoreImpl(androidContext(), inject(), inject(), inject()) } bind BloodPressureStatusStore::class
        single { AppDataSourceImpl(androidContext(), inject()) }
        // Also served as BloodPressureRecordStore, whose fetchRecords is the guest sign-in.
        single { UserRepository(inject(), inject()) } bind BloodPressureRecordStore::class
        // The type argument picks the status store through its bound interface.
        single { BloodPressureRepository(inject(), inject<BloodPressureStatusStore>()) }
        single { BloodSugarRepository(inject(), inject<BloodPressureStatusStore>()) }
        single { BloodPressureSugarRepository(inject()) }
        // Requests for MedicineRecordRepository receive this channel provider.
        single { VasdollyChannelProvider(androidContext()) } bind MedicineRecordRepository::class
        // viewModel definitions give each owner its own instance, with get() filling constructor
        // arguments by type.
        viewModel { BloodPressureViewModel(get()) }
        viewModel { BloodSugarViewModel(get()) }
        viewModel { BloodPressureSugarViewModel(get(), get(), get()) }
        viewModel { BloodOxygenViewModel() }
        viewModel { FoodViewModel(get()) }
        viewModel { MedicineViewModel(get()) }
        viewModel { UserInfoViewModel(get(), get()) }
        viewModel { LoginViewModel(get()) }
        viewModel { TraveMemoViewModel() }
        viewModel { VipBenefitsViewModel(get(), get()) }
        viewModel { KnowledgeViewModel() }
    }
}
