// Stand-in for the maker's Vasdolly channel module: the channel comes from the manifest meta-data "channel" (default "001").
package com.ralterix.android.channel.vasdolly

import android.content.Context
import android.content.pm.PackageManager
import app.repository.MedicineRecordRepository

class VasdollyChannelProvider(private val context: Context) : MedicineRecordRepository {

    fun getChannel(): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("channel")?.toString() ?: "001"
    }
}
