package com.ralterix.android.health.dialog

import ads.AdLoader
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Environment
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dialog.ClickActionHandler
import app.dialog.FileExportSpanClick
import app.store.BloodPressureStatusStore2
import app.util.time.DateFormatUtil
import com.ralterix.android.health.databinding.DialogFileExportBinding
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.TokenInterceptor
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 导出: shows the chosen filters, then downloads the file the server builds for them. */
class FileExportDialog(
    context: Context,
    val exportType: Int,
    val range: Int,
    val statuses: List<String>,
    val kind: Int,
    val records: List<BloodStatusBean>
) : Dialog(context) {
    val binding = DialogFileExportBinding.inflate(layoutInflater)
    /** Set by the export a reward ad paid for: it passes the VIP gate once. */
    var rewarded = false

    init {
        setContentView(binding.root)
        binding.progressLayout.visibility = android.view.View.GONE
        val form = binding.formLayout as ViewGroup
        form.addView(TextView(context).apply { text = "导出日期：" + (BaseFilterDialog.TIME_RANGES.getOrNull(range) ?: "全部") })
        val labels = records.map { it.desc }.ifEmpty { statuses }
        form.addView(TextView(context).apply { text = "导出状态：" + (if (labels.isEmpty()) "全部" else labels.joinToString("、")) })
        if (kind >= 0) form.addView(TextView(context).apply { text = "测量时段：" + BloodSugarFilterDialog.KINDS.getOrElse(kind) { "" } })
        val actions = binding.actionLayout as ViewGroup
        val cancel = TextView(context).apply { text = "取消" }
        val confirm = TextView(context).apply { text = "确定导出" }
        actions.addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        actions.addView(confirm, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        cancel.setOnClickListener { FileExportSpanClick(this, 7).invoke(it) }
        confirm.setOnClickListener { ClickActionHandler(1, binding, this).invoke(it) }
    }

    companion object {
        val names = listOf("血压记录", "血糖记录", "血氧记录")

        /**
         * Export needs VIP, the server's export switch or a reward ad watched for it; otherwise the
         * VIP dialog: 免费导出一次 plays the reward ad (closed with -100 it pays), 开通会员 opens the VIP page.
         */
        @JvmStatic
        fun startExport(dialog: FileExportDialog, url: String) {
            val ctx = dialog.context
            val koin = GlobalContext.get()
            val users = koin.get<BloodPressureStatusStore2>() as UserDataStoreImpl
            if (!dialog.rewarded && users.isVip() != true && koin.get<AppDataSourceImpl>().exportSwitch() != 1) {
                dialog.dismiss()
                val free = { if (!dialog.rewarded) { dialog.rewarded = true; startExport(dialog, url) } }
                val activity = (ctx as ContextWrapper).baseContext as Activity
                VipBenefitsDialog(ctx, { close -> close(); AdLoader.showAd(2, activity, free, { code: Any? -> if (code == AdLoader.CLOSED) free() }) },
                    { close -> close(); ctx.startActivity(Intent(ctx, VipBenefitsActivity::class.java)) }).show()
                return
            }
            val query = url.toHttpUrl().newBuilder()
            if (dialog.range >= 0) {
                val dates = DateFormatUtil.getDateRange(if (dialog.range == 0) 7L else if (dialog.range == 1) 30L else 90L)
                query.addQueryParameter("dateChoose", dialog.range.toString())
                query.addQueryParameter("beginDate", dates.first)
                query.addQueryParameter("endDate", dates.second)
            }
            if (dialog.statuses.isNotEmpty()) query.addQueryParameter("status", dialog.statuses.toString())
            if (dialog.kind >= 0) query.addQueryParameter("isAfterMeal", dialog.kind.toString())
            val scope = (ctx as? LifecycleOwner)?.lifecycleScope ?: GlobalScope
            scope.launch(Dispatchers.Main) {
                val file = withContext(Dispatchers.IO) {
                    runCatching {
                        val client = OkHttpClient.Builder().addInterceptor(TokenInterceptor(users)).build()
                        client.newCall(Request.Builder().url(query.build()).build()).execute().use { response ->
                            val type = response.header("Content-Type").orEmpty()
                            if (!response.isSuccessful || type.contains("json")) return@use null
                            val dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: ctx.filesDir
                            dir.mkdirs()
                            val stamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
                            val out = File(dir, names.getOrElse(dialog.exportType) { "记录" } + "_" + stamp + ".csv")
                            out.outputStream().use { response.body!!.byteStream().copyTo(it) }
                            out
                        }
                    }.getOrNull()
                }
                dialog.dismiss()
                Toast.makeText(ctx, if (file != null) "导出成功：" + file.absolutePath else "导出失败，请稍后重试", Toast.LENGTH_LONG).show()
            }
        }
    }
}
