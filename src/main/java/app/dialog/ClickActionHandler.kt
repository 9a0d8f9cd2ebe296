/*
 * Dispatches one Function1 callback to one of many screen actions, chosen by the integer kind
 * given at construction, with owner and target cast to whatever that kind's branch expects. invoke
 * decides how to read its argument. A clicked View goes to onClick, a numeric dialog result goes
 * to onDialogResult, and a Date adds a medicine reminder to the system calendar. The handler holds
 * no state beyond its three constructor values, so callers must pass owner and target of the exact
 * types each branch casts to, or the cast throws a ClassCastException when the callback runs.
 * Branches start exports, save records or feedback in view-model coroutines, toggle view
 * visibility, and show popups or tips.
 */
package app.dialog

import ads.AdLoader
import android.view.View
import app.cache.cacheStore
import app.callback.BluetoothStatusCallback
import app.coroutine.SaveBloodPressureSugarRecordCoroutine
import app.coroutine.SubmitFeedbackCoroutine
import app.dialog2.showFragmentTipWithType
import app.dialog2.showTipWithDefaults
import app.handler.ActionHandler
import app.model.StatusOption
import app.util.time.DialogHelper
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.CalendarContract
import androidx.lifecycle.viewModelScope
import com.ralterix.android.health.databinding.ActivityAddRecordBinding
import com.ralterix.android.health.databinding.FragmentPhoneBloodPressureSugarBinding
import com.ralterix.android.health.ui.activity.AddRecordActivity
import com.ralterix.android.health.ui.fragment.phonebloodpressuresugar.PhoneBloodPressureSugarFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * kind selects the branch in every method. owner and target are untyped so that one class can
 * serve all branches, and their real types differ per kind; for example, kind 4 needs an
 * AddRecordActivity owner and an ActivityAddRecordBinding target.
 */
class ClickActionHandler(val kind: Int, val owner: Any, val target: Any) : kotlin.Function1<Any?, Unit> {
    /**
     * The argument's type depends on kind: the first arm's kinds must pass a View, kinds 5 to 7 a
     * Number, and kind 10 a Date. Any other kind falls to the empty else and nothing happens.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            1, 2, 3, 4, 8, 9, 11, 12, 13, 14, 15, 16 -> (this).onClick(p1 as android.view.View)
            // The number is truncated to Int, so a value such as -100.0 still matches the -100
            // check in onDialogResult.
            5, 6, 7 -> (this).onDialogResult((p1 as kotlin.Number).toInt())
            10 -> {
                val androidDate = p1 as java.util.Date
                val medicine = (owner as com.ralterix.android.repository.network.api.model.MedicineBean)
                val medicineName = medicine.cate

                // With no cate on the medicine, nothing happens at all, not even a tip.
                if (medicineName != null) {
                    val medicineCate = medicineName.toString()
                    val fragment = (target as com.ralterix.android.health.ui.activity.MedicineRecordFragment)

                    // 获取上下文
                    val context = fragment.requireContext()

                    // 将Date对象转换为时间戳
                    val calendar = Calendar.getInstance()
                    calendar.time = androidDate
                    // startTime is in epoch milliseconds, the unit DTSTART and DTEND take.
                    val startTime = calendar.timeInMillis

                    // 创建日历事件
                    val contentResolver = context.contentResolver
                    val values = ContentValues().apply {
                        put(CalendarContract.Events.TITLE, "用药提醒")
                        put(CalendarContract.Events.DESCRIPTION, medicineCate)
                        put(CalendarContract.Events.DTSTART, startTime)
                        put(CalendarContract.Events.DTEND, startTime + 5 * 60 * 1000) // 事件持续时间为5分钟
                        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    }

                    // Takes the _ID of the first row among all calendars the provider returns. A
                    // null cursor or an empty result gives -1, which leads to creating a local
                    // calendar below.
                    val calId = (context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)?.use { cursor ->
                        if (cursor.count <= 0) return@use -1L
                        cursor.moveToFirst()
                        cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID)).toLong()
                    } ?: -1L).let { var id = it
                        // For a negative id a local calendar is built. The provider accepts
                        // inserts into Calendars from a sync adapter, hence the
                        // CALLER_IS_SYNCADAPTER flag with matching account name and type on the
                        // URI.
                        if (id < 0) {
                            val values = ContentValues()
                            values.put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
                            values.put(CalendarContract.Calendars.NAME, "DemoC")
                            values.put(CalendarContract.Calendars.ACCOUNT_NAME, "DEMO")
                            values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "DEMO的账户")
                            values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#515bd4"))
                            values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Events.CAL_ACCESS_OWNER)
                            values.put(CalendarContract.Calendars.VISIBLE, 1)
                            values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
                            values.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1)
                            values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                            values.put(CalendarContract.Calendars.OWNER_ACCOUNT, "DEMO")
                            values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1)
                            values.put(CalendarContract.Calendars.MAX_REMINDERS, 8)
                            values.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4")
                            values.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2")
                            values.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2")
                            // appendQueryParameter changes the builder in place, so the account
                            // parameters stay on the URI even though the results of the last two
                            // calls are not assigned.
                            var builder = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                            builder = builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                            builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "DEMO")
                            builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
                            val calendarUri = builder.build()
                            // The permission is checked here only for creating the calendar;
                            // without it calId stays negative and the event insert below is skipped.
                            id = if (context.checkSelfPermission(android.Manifest.permission.WRITE_CALENDAR)
                                == PackageManager.PERMISSION_GRANTED) {
                                // A null insert result maps to -1 and a missing permission to -2.
                                // Both are negative, so the event step below treats them alike.
                                context.contentResolver.insert(calendarUri, values)?.let {
                                    ContentUris.parseId(it)
                                } ?: -1L
                            } else {
                                // 不具备写入日历权限
                                -2L
                            }
                        }
                        id
                    }
                    // CALENDAR_ID is added after the lookup because values was built before calId
                    // was known; a negative calId means there is no calendar, so no event is written.
                    values.put(CalendarContract.Events.CALENDAR_ID, calId)
                    values.put(CalendarContract.Events.STATUS, 1)
                    // Example: with no calendar and no WRITE_CALENDAR permission, calId is -2, uri
                    // stays null, no reminder is inserted and the failure tip is shown.
                    val uri = if (calId < 0) null else contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

                    // 获取事件ID
                    val eventId = uri?.lastPathSegment?.toLongOrNull()
                    // The alert reminder is set 5 minutes before the start; an event at 08:00
                    // alerts at 07:55 and ends at 08:05.
                    eventId?.let {
                        // 设置事件提醒时间
                        val reminderValues = ContentValues().apply {
                            put(CalendarContract.Reminders.EVENT_ID, eventId)
                            put(CalendarContract.Reminders.MINUTES, 5) // 提醒提前5分钟
                            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                        }
                        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
                    }

                    // Success is told only when the event was written.
                    showFragmentTipWithType(fragment, if (uri != null) "设置成功，请到系统日历查看！" else "设置失败，请检查日历权限！")

                }
            }
            else -> {}
        }
    }
    /**
     * Acts on the result -100 and ignores every other value. In each branch the export call runs
     * before the target, cast to a no-argument function, is invoked. Kind 7, and any other kind
     * reaching this method, takes the else branch and exports blood sugar records.
     */
    fun onDialogResult(i: Int) {
        when (kind) {
            5 -> {
                if (i == -100) {
                    com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity.exportFile(owner as com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity)
                    (target as Function0<*>).invoke()
                }
            }
            6 -> {
                if (i == -100) {
                    com.ralterix.android.health.ui.activity.BloodPressureRecordActivity.exportRecords(owner as com.ralterix.android.health.ui.activity.BloodPressureRecordActivity)
                    (target as Function0<*>).invoke()
                }

            }
            else -> {
                if (i == -100) {
                    com.ralterix.android.health.ui.activity.BloodSugarRecordActivity.exportRecords(owner as com.ralterix.android.health.ui.activity.BloodSugarRecordActivity)
                    (target as Function0<*>).invoke()
                }

            }
        }
    }
    fun onClick(view: android.view.View) {
        when (kind) {
            1 -> {
                // The progress layout is shown before the host check. When no usable host is
                // cached, no export starts and the layouts stay as set here.
                val binding = owner as com.ralterix.android.health.databinding.DialogFileExportBinding
                binding.formLayout.setVisibility(android.view.View.GONE)
                binding.actionLayout.setVisibility(android.view.View.GONE)
                binding.progressLayout.setVisibility(android.view.View.VISIBLE)
                var host: String? = null
                val dialog = (target as com.ralterix.android.health.dialog.FileExportDialog)
                val cacheMap = cacheStore()
                val cacheHost = cacheMap.get(("host"))
                // A cached empty string is treated the same as no host.
                if (cacheHost != null) {
                    host = cacheHost as String
                    if (host.isEmpty()) {
                        host = null
                    }
                }
                if (host != null) {
                    val type = dialog.exportType
                    // exportType picks the path appended to the host; for example, host value H
                    // with type 1 gives "H/bloodSugar/export". A type outside 0 to 2 starts
                    // nothing.
                    when (type) {
                        0 -> com.ralterix.android.health.dialog.FileExportDialog.startExport(dialog, "$host/bloodPressure/export")
                        1 -> com.ralterix.android.health.dialog.FileExportDialog.startExport(dialog, "$host/bloodSugar/export")
                        2 -> com.ralterix.android.health.dialog.FileExportDialog.startExport(dialog, "$host/bloodOxygen/export")
                    }
                }
            }
            // The dialog is dismissed before the target callback runs.
            2 -> {
                (owner as com.ralterix.android.health.dialog.FullScreenDialog).dismiss()
                (target as Function0<*>).invoke()
            }
            3 -> {
                owner as SelectionDialog
                throw NullPointerException()
            }
            4 -> {
                val activity = owner as AddRecordActivity
                // The four inputs are read as text, with null text counted as empty. Saving goes
                // ahead only when at least one of them is non-blank.
                val sbp = activity.mDataBinding.sbpTv.text?.toString() ?: ""
                val dbp = activity.mDataBinding.dbpTv.text?.toString() ?: ""
                val sugar = activity.mDataBinding.sugarTv.text?.toString() ?: ""
                val pulse = activity.mDataBinding.pulseEt.text?.toString() ?: ""
                if (sbp.isBlank() && dbp.isBlank() && sugar.isBlank() && pulse.isBlank()) {
                    showTipWithDefaults(activity, "填写完至少一项后，才能保存数据")
                } else {
                    // Pulse is range-checked only when it parses as an Int. Values 50 to 150
                    // inclusive pass, while 49 or 151 show the range tip and stop the save.
                    // Non-numeric text skips the check.
                    if (!pulse.isBlank() && pulse.toIntOrNull() != null) {
                        val pulseValue = pulse.toInt()
                        if (50 > pulseValue || pulseValue >= 151) {
                            showTipWithDefaults(activity, "脉搏填写范围50-150")
                            return
                        }
                    }
                    // The values actually sent are read again from the target binding, and each
                    // enters the map only when non-empty.
                    val binding = target as ActivityAddRecordBinding
                    val sbpNum = binding.sbpTv.text?.toString() ?: ""
                    val dbpNum = binding.dbpTv.text?.toString() ?: ""
                    val mmolNum = binding.sugarTv.text?.toString() ?: ""
                    val pulseNum = binding.pulseEt.text?.toString() ?: ""
                    // Example: sbp "120", pulse "72", other fields empty, afterMealType -1 and
                    // diabetesType 0 give the entries sbpNum=120, isDiabetes=0 and pulse=72. The
                    // map goes to SaveBloodPressureSugarRecordCoroutine, launched in the view
                    // model's scope, so the save is cancelled if that view model is cleared.
                    val map = HashMap<String, String>()
                    if (sbpNum.isNotEmpty()) {
                        map["sbpNum"] = sbpNum
                    }
                    if (dbpNum.isNotEmpty()) {
                        map["dbpNum"] = dbpNum
                    }
                    if (mmolNum.isNotEmpty()) {
                        map["mmolNum"] = mmolNum
                    }
                    val afterMeal = activity.afterMealType
                    // A negative afterMealType or diabetesType is left out of the map; a
                    // non-negative one is sent as its decimal text.
                    if (afterMeal >= 0) {
                        map["isAfterMeal"] = afterMeal.toString()
                    }
                    val diabetes = activity.diabetesType
                    if (diabetes >= 0) {
                        map["isDiabetes"] = diabetes.toString()
                    }
                    if (pulseNum.isNotEmpty()) {
                        map["pulse"] = pulseNum
                    }
                    (activity.viewModelLazy.value as BloodPressureSugarViewModel).viewModelScope
                        .launch(block = SaveBloodPressureSugarRecordCoroutine(activity, map, null))
                }
            }
            8 -> {
                val activity = (owner as com.ralterix.android.health.ui.activity.BmiActivity)
                val input = ((target as com.ralterix.android.health.databinding.ActivityBmiCalBinding).mustWeightEt)
                // The keyboard is hidden through the weight input before the activity finishes.
                com.ralterix.android.health.ui.activity.BmiActivity.hideKeyboard(input)
                activity.finish()
            }
            9 -> {
                val binding = (owner as com.ralterix.android.health.databinding.ActivityFeedbackBinding)
                // Content is checked before phone, so with both empty only the content tip shows.
                // Feedback is submitted in the UserInfoViewModel scope only when both are
                // non-empty.
                if (binding.contentEt.getText().toString().isEmpty()) {
                    showTipWithDefaults(target as com.ralterix.android.health.ui.activity.FeedBackActivity, "请描述您所遇到的问题")
                } else if (binding.phoneEt.getText().toString().isEmpty()) {
                    showTipWithDefaults(target as com.ralterix.android.health.ui.activity.FeedBackActivity, "请输入您的手机号码")
                } else {
                    val activity = (target as com.ralterix.android.health.ui.activity.FeedBackActivity)
                    val viewModel = (activity.viewModelLazy.value as com.ralterix.android.health.veiwmodel.UserInfoViewModel)
                    viewModel.viewModelScope.launch(block = SubmitFeedbackCoroutine(binding, activity, null))
                }
            }
            11 -> {
                // Resets the camera test screen: the completion tip and restart views are hidden,
                // and the tip, background and loading views are shown. Camera permission is
                // checked last, after the views are set.
                val binding = (owner as com.ralterix.android.health.databinding.ActivityBloodPressureTestNewCameraBinding)
                val tipCompleteView = (binding.mustTipCompleteAny)
                tipCompleteView.visibility = View.GONE
                val tipView = (binding.mustTipAny)
                tipView.setVisibility(android.view.View.VISIBLE)
                val restartView = (binding.mustRestartAny)
                restartView.visibility = View.GONE
                val backgroundView = (binding.mustBackgroundAny)
                backgroundView.setVisibility(android.view.View.VISIBLE)
                val loadingView = binding.mustLoadingAny
                loadingView.setVisibility(android.view.View.VISIBLE)
                val activity = (target as com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity)
                activity.checkCameraPermission()
            }
            12 -> {
                val fragment = (owner as com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment)
                 // The option list is rebuilt from fragment.records on each click, and each option
                 // is marked selected when the popup's selectedValues contains its value. A null
                 // selectedValues leaves every option unselected.
                 val bloodStatusOptionsPopup = (fragment.statusOptions.value as BloodPressureStatusPopup)
                val bloodStatusList = ArrayList<StatusOption>()
                for (bloodStatus in fragment.records) {
                    val adapterTitle = bloodStatus.desc
                    val adapterValue = bloodStatus.value
                     val selectedList = bloodStatusOptionsPopup.selectedValues
                    if (selectedList != null && selectedList.contains(adapterValue)) {
                        bloodStatusList.add(StatusOption(adapterTitle, adapterValue, true))
                    } else {
                        bloodStatusList.add( StatusOption(adapterTitle, adapterValue,false))
                    }
                }
                bloodStatusOptionsPopup.statusAdapter.submitList(bloodStatusList)
                val binding = (target as com.ralterix.android.health.databinding.FragmentBloodRecordBinding)
                val maskView = binding.viewMask
                maskView.setVisibility(android.view.View.VISIBLE)
                // The mask becomes visible and is animated to alpha 0.6 over 300 ms.
                val animate = binding.viewMask.animate()
                animate.alpha(0.6f).setDuration(300).start()
                val bloodStatusOptionsPopup2 = (fragment.statusOptions.value as BloodPressureStatusPopup)
                // The popup is shown under its anchorView only when not already showing, so a
                // repeated click refreshes the list without opening it twice.
                if (!bloodStatusOptionsPopup2.isShowing()) {
                    bloodStatusOptionsPopup2.showAsDropDown(bloodStatusOptionsPopup2.anchorView)
                }
            }
            13 -> {
                val fragment = (owner as com.ralterix.android.health.ui.fragment.BloodSugarRecordFragment)
                // Same flow as kind 12, but the options come from statusList cast to a list of
                // BloodStatusBean and the popup is a BloodSugarStatusPopup. The mask is again
                // taken from a FragmentBloodRecordBinding.
                val bloodStatusOptionsPopup = (fragment.statusOptions.value as BloodSugarStatusPopup)
                val bloodStatusList = ArrayList<StatusOption>()
                for (bloodStatus in fragment.statusList as List<com.ralterix.android.repository.network.api.model.BloodStatusBean>) {
                    val adapterTitle = bloodStatus.desc
                    val adapterValue = bloodStatus.value
                    val selectedList = bloodStatusOptionsPopup.selectedValues
                    if (selectedList != null && selectedList.contains(adapterValue)) {
                        bloodStatusList.add(StatusOption(adapterTitle, adapterValue, true))
                    } else {
                        bloodStatusList.add(StatusOption(adapterTitle, adapterValue, false))
                    }
                }
                bloodStatusOptionsPopup.statusAdapter.submitList(bloodStatusList)
                val binding = (target as com.ralterix.android.health.databinding.FragmentBloodRecordBinding)
                val maskView = binding.viewMask
                maskView.setVisibility(android.view.View.VISIBLE)
                val animate = binding.viewMask.animate()
                animate.alpha(0.6f).setDuration(300).start()
                val bloodStatusOptionsPopup2 = (fragment.statusOptions.value as BloodSugarStatusPopup)
                if (!bloodStatusOptionsPopup2.isShowing()) {
                    bloodStatusOptionsPopup2.showAsDropDown(bloodStatusOptionsPopup2.anchorView)
                }
            }
            14 -> {
                (target as com.ralterix.android.health.databinding.FragmentKsBloodSugarBinding).pickerView.show()
            }
            15 -> {
                val binding = (owner as com.ralterix.android.health.databinding.FragmentLoginMainBinding)
                // Login starts only with the agreement box checked. Otherwise the agreement text
                // is shown in a rich-text dialog, whose action is an ActionHandler of kind 12
                // built with the same binding and fragment.
                if (binding.agreeCheckBox.isChecked()) {
                    (target as com.ralterix.android.health.ui.fragment.LoginMainFragment).loginViewModel.startLogin()
                } else {
                    val fragment = (target as com.ralterix.android.health.ui.fragment.LoginMainFragment)
                    DialogHelper.showRichTextDialog(
                        fragment.requireContext(),
                        fragment.loginViewModel.agreementText(fragment.requireContext()),
                        ActionHandler(12, binding, fragment)
                    )
                }
            }
            else -> {
                // Kind 16 arrives here from invoke, as would any unlisted kind if onClick were
                // called directly. It loads through AdLoader with the fragment's activity,
                // reporting to a BluetoothStatusCallback that wraps the target binding.
                val activity = (owner as PhoneBloodPressureSugarFragment).requireActivity()
                val adLoadingCallback = BluetoothStatusCallback((target as FragmentPhoneBloodPressureSugarBinding), 25)
                AdLoader.load(10, activity, adLoadingCallback, null)
            }
        }
    }
}
