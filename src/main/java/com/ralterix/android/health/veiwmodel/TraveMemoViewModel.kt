package com.ralterix.android.health.veiwmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.android.health.bean.TravelMemoBean
import org.koin.core.context.GlobalContext

/** Travel memos, kept on the device only. */
class TraveMemoViewModel : ViewModel() {
    @JvmField
    val memos = MutableLiveData<List<TravelMemoBean>>()

    companion object {
        private fun prefs() = GlobalContext.get().get<Context>().getSharedPreferences("travel_memo", Context.MODE_PRIVATE)

        @JvmStatic
        fun queryMemos(): Collection<TravelMemoBean>? {
            val json = prefs().getString("memos", null) ?: return null
            return Gson().fromJson<List<TravelMemoBean>>(json, object : TypeToken<List<TravelMemoBean>>() {}.type)
                .sortedByDescending { it.time }
        }

        @JvmStatic
        fun saveMemo(memo: TravelMemoBean) {
            val list = queryMemos().orEmpty().filter { it.id != memo.id || memo.id == 0L }.toMutableList()
            if (memo.id == 0L) memo.id = (list.maxOfOrNull { it.id } ?: 0L) + 1
            memo.time = System.currentTimeMillis()
            list.add(memo)
            prefs().edit().putString("memos", Gson().toJson(list)).apply()
        }

        @JvmStatic
        fun deleteMemo(memo: TravelMemoBean) {
            val list = queryMemos().orEmpty().filter { it.id != memo.id }
            prefs().edit().putString("memos", Gson().toJson(list)).apply()
        }
    }
}
