/*
 * Mutable travel memo with id, title, content and time; Serializable for Bundles.
 */
package com.ralterix.android.health.bean

import java.io.Serializable

class TravelMemoBean(var id: Long = 0, var title: String? = null, var content: String? = null, var time: Long = 0) : Serializable
