/*
 * Map of the Koin host property, with an empty string when Koin or the property is missing.
 */
package app.cache

import org.koin.core.context.GlobalContext

fun cacheStore(): Map<String, String> =
    mapOf("host" to (GlobalContext.getOrNull()?.getProperty<String>("host") ?: ""))
