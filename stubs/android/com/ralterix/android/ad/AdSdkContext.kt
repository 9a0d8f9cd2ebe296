// Stand-in for the maker's ad SDK (com.ralterix.android.ad, not served): its context and flag store.
package com.ralterix.android.ad

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext
import java.util.Properties

object AdSdkContext {
    val context: Context get() = GlobalContext.get().get()

    fun prefs(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun config(context: Context): Properties = Properties().apply {
        runCatching { context.assets.open("ad.properties").use { load(it) } }
    }
}
