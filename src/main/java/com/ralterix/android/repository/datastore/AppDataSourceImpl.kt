/*
 * Caches the server's export switch in SharedPreferences. A refresh starts on the IO dispatcher as
 * soon as the object is built, and later reads come from the cache.
 */
package com.ralterix.android.repository.datastore

import android.content.Context
import com.ralterix.android.repository.network.api.UserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** App switches served by the server; exportSwitch 1 lets non-VIP users export. */
class AppDataSourceImpl(context: Context, private val service: Lazy<UserService>) {
    private val sp = context.applicationContext.getSharedPreferences("app_data_source", Context.MODE_PRIVATE)

    init {
        CoroutineScope(Dispatchers.IO).launch { refresh() }
    }

    suspend fun refresh(): Int? {
        // On a network error or null data the cached value is returned instead, which is null if
        // nothing was ever stored.
        val value = try { service.value.getConfig().data?.exportSwitch } catch (e: Exception) { null } ?: return exportSwitch()
        sp.edit().putInt(KEY_EXPORT, value).apply()
        return value
    }

    /**
     * Null means never fetched, which keeps it apart from a stored 0.
     */
    fun exportSwitch(): Int? = if (sp.contains(KEY_EXPORT)) sp.getInt(KEY_EXPORT, 0) else null

    fun a(): Number? = exportSwitch()

    private companion object {
        const val KEY_EXPORT = "exportSwitch"
    }
}
