/*
 * Uploads a picture file through the view model and updates the medicine form with the result.
 * Every branch dismisses the progress dialog. On success, the returned URL goes to setPictureUrl;
 * on failure, the error message is shown as a tip. UploadMedicinePictureJob binds an activity and
 * a file into a suspend lambda that runs this upload.
 */
package app.coroutine

import app.dialog2.showTip
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity
import com.ralterix.android.repository.network.api.model.UploadMedicinePictureResponse
import kotlinx.coroutines.CoroutineScope
import java.io.File

//------------------------------------------------------------------------------------------
// 【数据回调】: 上传药品图片，并根据结果更新页面
//------------------------------------------------------------------------------------------
suspend fun AddMedicineRecordActivity.uploadImage(file: File) {
    val mActivity = this
    val result = mViewModel.uploadMedicinePicture(file)
    when (result) {
        is ApiResult.Success -> {
            mActivity.dismissProgressDialog()
            val d = result.data as UploadMedicinePictureResponse
            // A null url is stored as the empty string rather than as null.
            mActivity.setPictureUrl(d.url ?: "")
        }
        is ApiResult.Failure -> {
            mActivity.dismissProgressDialog()
            showTip(mActivity, result.error.message)
        }
        else -> {
            // Any other result type only dismisses the dialog and leaves the picture unchanged.
            mActivity.dismissProgressDialog()
        }
    }
}

class UploadMedicinePictureJob(private val activity: AddMedicineRecordActivity, private val file: File) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.uploadImage(file)
}
