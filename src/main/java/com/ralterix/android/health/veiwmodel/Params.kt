package com.ralterix.android.health.veiwmodel

internal fun Map<*, *>.toQuery(): HashMap<String, String> {
    val out = HashMap<String, String>()
    for ((k, v) in this) if (k != null && v != null) out[k.toString()] = v.toString()
    return out
}
