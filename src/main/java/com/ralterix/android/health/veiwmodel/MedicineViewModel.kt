package com.ralterix.android.health.veiwmodel

import androidx.lifecycle.ViewModel
import com.ralterix.android.repository.apiCall
import com.ralterix.android.repository.network.api.MedicineService
import com.ralterix.android.repository.network.api.model.MedicineResponse
import com.ralterix.android.repository.network.api.model.UploadMedicinePictureResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class MedicineViewModel(private val service: MedicineService) : ViewModel() {
    suspend fun uploadMedicinePicture(file: File) = apiCall({ it: UploadMedicinePictureResponse -> it }) {
        service.uploadPicture(MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType())))
    }
    suspend fun saveMedicine(body: Map<*, *>) = apiCall({ it: Any -> it }) { service.saveMedicine(body.toQuery()) }
    suspend fun getMedicineList(params: Map<*, *>) = apiCall({ it: MedicineResponse -> it }) { service.getMedicineList(params.toQuery()) }
    suspend fun deleteMedicine(id: Long) = apiCall({ it: Any -> it }) { service.deleteMedicine(id.toString()) }
}
