/*
 * Switches the device torch on and off from a full-screen page. addBackButton gets the
 * CameraManager, takes the first camera reporting a flash from findFlashCameraId, and wires two
 * views to the same toggle. flashOn is the shared state both toggles flip. onDestroy switches the
 * torch off whenever a camera was found. With no flash camera, cameraId stays null and both taps
 * do nothing.
 */
package com.ralterix.android.health.ui.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.ActivityFlashLightBinding
import com.ralterix.android.health.ui.BaseActivity
import app.dialog2.showTipWithDefaults
import util.ViewUtils

/** 手电筒 */
class FlashLightActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(android.content.Intent(context, FlashLightActivity::class.java))
        }
    }

    lateinit var mDataBinding: ActivityFlashLightBinding
    /**
     * Set in addBackButton. Null before that.
     */
    var cameraManager: CameraManager? = null
    /**
     * Id of the flash camera, or null when none was found or the lookup failed.
     */
    var cameraId: String? = null
    var flashOn: Boolean = false

    /**
     * Turns the torch off and restores the off-state background and icon whenever a camera was
     * found, whatever flashOn holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // 尝试关闭闪关灯
            if (cameraId != null && cameraManager != null) {
                cameraManager?.setTorchMode(cameraId!!, false)
                // 翻转背景
                mDataBinding.clRoot.setBackgroundResource(R.color.flash_bg)

                mDataBinding.ivFlashLight.setImageResource(R.drawable.flash_light_turn_on)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private val statusHeight: Int
    /**
     * Reads the status bar height by resource name from the system resources during construction.
     */
    init {
        val resources: Resources = Resources.getSystem()
        val identifier: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusHeight = resources.getDimensionPixelSize(identifier)
    }
    override fun createContentView(): View {
        mDataBinding = ActivityFlashLightBinding.inflate(layoutInflater)

        return mDataBinding.root
    }

    override fun showsBackButton(): Boolean {
        return true
    }

    override fun addBackButton() {
        super.addBackButton()
        ViewUtils.setOnClick(mDataBinding.ivBack) {
            finish()
        }
        // Gives the status bar a transparent colour with light icons, and uses clRoot as the title
        // bar so its content sits below the status bar.
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.statusBarColorInt(Color.TRANSPARENT)
        bar.titleBar(mDataBinding.clRoot)
        bar.init()
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // 检查设备是否支持闪光灯
        try {
            // On failure the tip is shown and cameraId stays null, which disables both toggles.
            cameraId = findFlashCameraId()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            showTipWithDefaults("没有发现带手电筒的相机")
        }
        mDataBinding.let { binding ->
            ViewUtils.setOnClick(binding.ivTurn) {
                // ivTurn runs the same toggle as ivFlashLight below, so both share flashOn and
                // stay in step.
                if (cameraId == null) return@setOnClick
                flashOn = !flashOn
                try {
                    cameraManager?.setTorchMode(cameraId!!, flashOn)
                    if (flashOn) {
                        mDataBinding.clRoot.setBackgroundResource(R.color.flash_bg_on)
                        mDataBinding.ivFlashLight.setImageResource(R.drawable.flash_light_turn_off)
                    } else {
                        mDataBinding.clRoot.setBackgroundResource(R.color.flash_bg)
                        mDataBinding.ivFlashLight.setImageResource(R.drawable.flash_light_turn_on)
                    }
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                    // 处理无法打开/关闭闪光灯的异常
                    flashOn = !flashOn
                }
            }
            // Each tap flips flashOn, then sets the torch. On shows the flash_bg_on background
            // with the turn-off icon, off shows flash_bg with the turn-on icon. Without a flash
            // camera the tap does nothing, and a failed call flips flashOn back.
            ViewUtils.setOnClick(binding.ivFlashLight) {
                if (cameraId == null) return@setOnClick
                flashOn = !flashOn
                try {
                    cameraManager?.setTorchMode(cameraId!!, flashOn)
                    if (flashOn) {
                        mDataBinding.clRoot.setBackgroundResource(R.color.flash_bg_on)
                        mDataBinding.ivFlashLight.setImageResource(R.drawable.flash_light_turn_off)
                    } else {
                        mDataBinding.clRoot.setBackgroundResource(R.color.flash_bg)
                        mDataBinding.ivFlashLight.setImageResource(R.drawable.flash_light_turn_on)
                    }
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                    // 处理无法打开/关闭闪光灯的异常
                    flashOn = !flashOn
                }
            }

        }


    }

    @Throws(CameraAccessException::class)
    private fun findFlashCameraId(): String {
        // Scans the ids in the order cameraIdList returns them. A null FLASH_INFO_AVAILABLE counts
        // as no flash.
        for (id in cameraManager?.cameraIdList.orEmpty()) {
            val characteristics = cameraManager!!.getCameraCharacteristics(id)
            val hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            if (hasFlash == true) {
                return id
            }
        }
        // Throwing instead of returning null routes the no-flash case into addBackButton's catch,
        // which shows the tip.
        throw CameraAccessException(
            CameraAccessException.CAMERA_ERROR,
            "No camera with flashlight found"
        )
    }
}
