/*
 * Handles clicks on the add-medicine screen, with the behavior fixed by the mode given at
 * construction. Mode 2 asks for camera permission. Modes 3 and 4 open wheel pickers for the
 * medicine type and the intake time, each starting at the activity's current selection. Any other
 * mode validates the form and saves it. With no photo the save goes straight to
 * AddMedicineRecordActivity.saveRecord; otherwise it shows a blocking loading dialog and starts
 * UploadMedicinePictureJob in the medicine view model's scope.
 */
package app.coroutine

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog2.PermissionRequests
import app.dialog2.showTipWithDefaults
import app.listener.WheelDialogClickListener
import app.util.time.DialogClickListener
import app.util.time.WheelPickerConfirmListener
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity
import com.ralterix.android.health.veiwmodel.MedicineViewModel
import com.ralterix.android.health.views.wheelview.WheelView
import dora.widget.DoraLoadingDialog
import kotlinx.coroutines.launch
import java.io.File

/**
 * Implements (View) -> Unit so an instance can be passed wherever a click lambda is expected;
 * invoke only forwards to onClick.
 */
class AddMedicineClickHandler(
    private val activity: AddMedicineRecordActivity,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        when (mode) {
            // The request carries a title, a reason for needing the camera and a message to show
            // if the permission was denied, and PermissionCallback receives the outcome.
            2 -> PermissionRequests.requestPermissionsWithDialog(
                activity,
                arrayListOf("android.permission.CAMERA"),
                "相机权限说明",
                "获取相机权限是为了拍照上传图片",
                "相机权限已被拒绝，如需使用拍照上传图片功能请去开启该权限",
                PermissionCallback(activity)
            )
            3 -> {
                val typeIndex = activity.typeIndex
                val cb = WheelSelectionHandler(activity, 0)
                val dialog = Dialog(activity, R.style.app_Dialog3)
                val v = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_single, null)
                val wv = v.findViewById<WheelView>(R.id.wheelView)
                // The four entries are oral, injection, inhalation and spray, and typeIndex is
                // used as a position in this list to preselect one.
                wv.setEntries(arrayListOf("口服", "注射", "吸入", "喷雾剂"))
                wv.setCurrentIndex(typeIndex)
                v.findViewById<View>(R.id.btnCancel).setOnClickListener(
                    DialogClickListener(dialog, 22)
                )
                // Only the OK button gets the wheel and the WheelSelectionHandler, so a selection
                // is handed on only on confirm; both cancel buttons get just the dialog.
                v.findViewById<View>(R.id.btnOk).setOnClickListener(
                    WheelDialogClickListener(5, wv, cb, dialog)
                )
                v.findViewById<View>(R.id.btnCancel2).setOnClickListener(
                    DialogClickListener(dialog, 23)
                )
                dialog.setContentView(v)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
            4 -> {
                val hour = activity.hour
                val min = activity.minute
                val cb = TimeSelectionHandler(activity, 0)
                val dialog = Dialog(activity, R.style.app_Dialog3)
                val v = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_time_slots, null)
                val wheelHour = v.findViewById<WheelView>(R.id.wheelViewHour)
                val wheelMinute = v.findViewById<WheelView>(R.id.wheelViewMinute)
                // Labels are zero-padded to two digits, so 7 becomes "07" and 15 stays "15". List
                // position equals the value, so hour and minute serve directly as indices: hour 8
                // and minute 5 preselect "08" and "05".
                val hours = (0 until 24).map {
                    if (it <= 9) "0$it" else it.toString()
                }
                val minutes = (0 until 60).map {
                    if (it <= 9) "0$it" else it.toString()
                }
                wheelHour.setEntries(hours)
                wheelMinute.setEntries(minutes)
                wheelHour.setCurrentIndex(hour)
                wheelMinute.setCurrentIndex(min)
                v.findViewById<View>(R.id.btnTimeCancel).setOnClickListener(
                    DialogClickListener(dialog, 13)
                )
                // The confirm listener gets both wheels and the TimeSelectionHandler, while the
                // cancel buttons get only the dialog.
                v.findViewById<View>(R.id.btnSure).setOnClickListener(
                    WheelPickerConfirmListener(wheelHour, wheelMinute, cb, dialog)
                )
                v.findViewById<View>(R.id.btnCancel2).setOnClickListener(
                    DialogClickListener(dialog, 14)
                )
                dialog.setContentView(v)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
            else -> {
                val name = activity.mDataBinding.medicineNameEdit.text?.toString() ?: ""
                val type = activity.mDataBinding.medicineTypeText.text?.toString() ?: ""
                val dose = activity.mDataBinding.medicineDoseEdit.text?.toString() ?: ""
                val time = activity.mDataBinding.medicineTimeText.text?.toString() ?: ""
                // Fields are checked in form order and only the first blank one gets a tip, so an
                // empty name plus an empty dose shows only the name prompt; isBlank also rejects
                // input that is only whitespace.
                when {
                    name.isBlank() -> {
                        showTipWithDefaults(activity, "请输入药品名称")
                    }
                    type.isBlank() -> {
                        showTipWithDefaults(activity, "请选择药品种类")
                    }
                    dose.isBlank() -> {
                        showTipWithDefaults(activity, "请输入药品剂量")
                    }
                    time.isBlank() -> {
                        showTipWithDefaults(activity, "请选择服药时间")
                    }
                    else -> {
                        val medPhotPath = activity.photoPath
                        // A null or empty photo path saves at once with an empty path and shows no
                        // loading dialog.
                        if (medPhotPath == null || medPhotPath.isNullOrEmpty()) {
                            AddMedicineRecordActivity.saveRecord(activity, "")
                        } else {
                            val file = File(medPhotPath)
                            // The dialog is made non-cancelable and stored on the activity, so the
                            // user cannot dismiss it during the upload and it stays reachable
                            // after this method returns.
                            val dialog = DoraLoadingDialog(activity)
                            dialog.messageText = "保存中..."
                            dialog.create()
                            dialog.show()
                            activity.loadingDialog = dialog
                            dialog.setCancelable(false)
                            val medicineViewModel: MedicineViewModel = activity.medicineViewModel.value
                            // viewModelScope ties the upload job to the view model's lifetime
                            // rather than to this handler.
                            medicineViewModel.viewModelScope.launch(
                                block = UploadMedicinePictureJob(activity, file)
                            )
                        }
                    }
                }
            }
        }
    }
}
