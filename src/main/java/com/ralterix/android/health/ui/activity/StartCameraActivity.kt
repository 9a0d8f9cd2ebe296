/*
 * Takes a preview photo with the system camera and shows it full screen in a plain ImageView; a
 * tap on the photo closes the screen. The TakePicturePreview launcher is registered as a property,
 * so it exists before the activity is started. Starter.launch starts this activity on the UI
 * thread of the activity passed in.
 */
package com.ralterix.android.health.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/** 拍照: opens the system camera and shows the photo taken; closes when none is taken. */
class StartCameraActivity : AppCompatActivity() {
    /**
     * A null bitmap from a cancelled or failed capture finishes the activity instead of leaving an
     * empty screen.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap == null) finish() else photo.setImageBitmap(bitmap)
    }
    private lateinit var photo: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photo = ImageView(this)
        photo.setOnClickListener { finish() }
        setContentView(photo)
        // Runs only on first creation. After recreation the registered launcher still delivers the
        // pending result, so launching again would open a second camera.
        if (savedInstanceState == null) {
            // If no app can handle the capture intent, the screen closes at once.
            if (Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null) takePicture.launch(null) else finish()
        }
    }

    class Starter {
        fun launch(activity: Activity) {
            activity.runOnUiThread { activity.startActivity(Intent(activity, StartCameraActivity::class.java)) }
        }
    }

    companion object {
        @JvmField
        val starter = Starter()
    }
}
