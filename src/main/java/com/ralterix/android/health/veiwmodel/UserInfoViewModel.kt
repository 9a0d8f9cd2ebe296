package com.ralterix.android.health.veiwmodel

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import com.ralterix.android.repository.UserRepository
import com.ralterix.android.repository.apiCall
import com.ralterix.android.repository.network.api.UserService
import com.ralterix.android.repository.network.api.model.DiscoverResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoViewModel(private val repository: UserRepository, private val service: UserService) : ViewModel() {
    suspend fun getUserInfo() = repository.getUserInfo()

    suspend fun saveBodyData(height: String, weight: String, shoulderWidth: String, waist: String, hip: String, bust: String) =
        apiCall({ it: Any -> it }) {
            service.saveBodyData(hashMapOf("height" to height, "weight" to weight, "shoulderWidth" to shoulderWidth, "waist" to waist, "hip" to hip, "bust" to bust))
        }

    suspend fun submitFeedback(content: String, phone: String) = apiCall({ it: Any -> it }) { service.submitFeedback(content, phone) }

    suspend fun getDiscoverList(params: Map<*, *>) = apiCall({ it: DiscoverResponse -> it }) { service.getDiscoverList(params.toQuery()) }

    /** Saves the page as shown (the service contact card) to the gallery. */
    suspend fun saveAvatar(activity: Activity, fileName: String): Uri? {
        val view = withContext(Dispatchers.Main) { activity.window.decorView }
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = withContext(Dispatchers.Main) {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        return withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val resolver = activity.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext null
            val ok = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } ?: false
            if (ok) uri else { resolver.delete(uri, null, null); null }
        }
    }
}
