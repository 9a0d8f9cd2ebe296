/*
 * Checks repository and data-store rules against the local server with no screen involved, so the
 * Robolectric application is the plain android.app.Application. Each test instance builds a
 * UserDataStoreImpl, a Retrofit client from TestServer that uses that store, and a UserRepository
 * over both. Logins and orders in a test therefore update the same store that the assertions read.
 * The tests cover the guest, login and logout sequence, the status dictionaries for each
 * measurement kind, the export switch for a non-VIP user, and an order whose payment never
 * completes.
 */
package com.ralterix.android.repository

import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.api.BloodOxygenService
import com.ralterix.android.repository.network.api.BloodPressureService
import com.ralterix.android.repository.network.api.BloodSugarService
import com.ralterix.android.repository.network.api.UserService
import app.common.PayFailed
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel
import com.ralterix.android.repository.network.api.VipService
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerRulesTest {
    private val store = UserDataStoreImpl(TestServer.context())
    private val retrofit = TestServer.retrofit(store)
    private val users = UserRepository(lazyOf(retrofit.create(UserService::class.java)), lazyOf(store))

    @Test
    fun guestThenLoginThenLogout() = runBlocking {
        // Before anything is saved, the guest flag is null rather than false; logout must return
        // it and needLogin to that null state.
        assertNull(store.isGuest())
        val guest = users.fetchRecords() as ApiResult.Success
        // Saving the first fetched record with the guest flag set must make both isGuest and
        // needLogin true.
        store.saveLoginResponse(guest.data, true)
        assertEquals(true, store.isGuest())
        assertEquals(true, store.needLogin())
        assertTrue(users.login() is ApiResult.Success)
        assertEquals(false, store.b())
        assertEquals(false, store.needLogin())
        assertTrue(users.logout() is ApiResult.Success)
        assertNull(store.isGuest())
        assertNull(store.needLogin())
    }

    @Test
    fun statusStoreLooksUpEachKindsDictionary() = runBlocking {
        val statuses = BloodPressureSuagrStatusStoreImpl(
            TestServer.context(), lazyOf(retrofit.create(BloodPressureService::class.java)),
            lazyOf(retrofit.create(BloodSugarService::class.java)), lazyOf(retrofit.create(BloodOxygenService::class.java))
        )
        // The first dictionary must include a goDoctor code; the other two lookups return their
        // codes in the listed order.
        assertTrue(statuses.getStatus().any { it.code == "goDoctor" })
        assertEquals(listOf("low", "normal", "high"), statuses.readStatus().map { it.code })
        assertEquals(listOf("low", "normal"), statuses.getBloodOxygenStatus().map { it.code })
    }

    @Test
    fun exportSwitchStaysOffForNonVip() = runBlocking {
        val source = AppDataSourceImpl(TestServer.context(), lazyOf(retrofit.create(UserService::class.java)))
        // refresh must answer 0 for this user.
        assertEquals(0, source.refresh())
        assertNotEquals(1, source.a()?.toInt())
    }

    @Test
    fun orderWithoutCompletedPaymentKeepsUserNonVip() = runBlocking {
        val vip = VipBenefitsViewModel(retrofit.create(VipService::class.java), users)
        val plan = (vip.getVipList() as ApiResult.Success).data.list.first()
        val order = vip.createOrder(plan, "2") as ApiResult.Success
        // The collector starts first, and yield lets it reach first() before handlePayResponse
        // emits; because the payment never completes, the event must be a PayFailed.
        val event = async { vip.eventFlow.first() }
        yield()
        vip.handlePayResponse(order.data)
        assertTrue(event.await() is PayFailed)
        assertEquals(false, store.c())
    }
}
