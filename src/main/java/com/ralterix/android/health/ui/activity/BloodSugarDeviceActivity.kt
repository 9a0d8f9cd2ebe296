/*
 * Searches for a glucometer as soon as the screen opens. startScan resets the views to a searching
 * state, starts Bluetooth discovery, cancels any running scan job and starts a new one. That job
 * polls on Dispatchers.IO, then runs BloodSugarDeviceSuspend on the main thread to update the
 * screen. Both buttons are wired to BloodSugarDeviceClickListener with codes 1 and 2;
 * connectAttempts and maxConnectAttempts are exposed as plain fields.
 */
package com.ralterix.android.health.ui.activity

import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.coroutine.BloodSugarDeviceClickListener
import app.coroutine.BloodSugarDeviceSuspend
import app.coroutine.pollBloodSugarDevice
import com.ralterix.android.health.databinding.ActivityBloodSugarDeviceBinding
import com.ralterix.android.health.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewUtils

/** Glucometer search: scans over Bluetooth, waits for a device, and offers limited reconnects. */
class BloodSugarDeviceActivity : BaseActivity() {
    /**
     * Set in createContentView; the !! in later methods depends on that having run first.
     */
    @JvmField var mDataBinding: ActivityBloodSugarDeviceBinding? = null
    @JvmField var connectAttempts = 0
    @JvmField val maxConnectAttempts = 3
    private var scanJob: Job? = null

    override fun createContentView(): View {
        val binding = ActivityBloodSugarDeviceBinding.inflate(layoutInflater)
        mDataBinding = binding
        return binding.root
    }

    override fun initListeners() {
        val binding = mDataBinding!!
        ViewUtils.setOnClick(binding.stvBsDeviceConnect) { BloodSugarDeviceClickListener(this, 1).onClick(it) }
        ViewUtils.setOnClick(binding.llBsNoDevice) { BloodSugarDeviceClickListener(this, 2).onClick(it) }
    }

    override fun initData() {
        startScan()
    }

    @Suppress("UNCHECKED_CAST")
    fun startScan() {
        val binding = mDataBinding!!
        // Searching state: the connect button is disabled and hidden, the loading dots are shown,
        // and the no-device panel is hidden until the follow-up step decides what to show.
        binding.tvDeviceStatus.text = "正在搜索设备…"
        binding.stvBsDeviceConnect.isEnabled = false
        binding.llLoadingDot.visibility = View.VISIBLE
        binding.stvBsDeviceConnect.visibility = View.GONE
        binding.llBsNoDevice.visibility = View.GONE
        // getDefaultAdapter returns null on hardware without Bluetooth, and ?. then skips
        // discovery.
        BluetoothAdapter.getDefaultAdapter()?.startDiscovery()
        // Cancels the previous job, so a retry never leaves two polls running.
        scanJob?.cancel()
        // lifecycleScope cancels the job when the activity is destroyed; polling runs off the main
        // thread.
        scanJob = lifecycleScope.launch(Dispatchers.IO) {
            pollBloodSugarDevice(this@BloodSugarDeviceActivity)
            // Runs only after pollBloodSugarDevice returns. The switch to Main lets the step touch
            // views, and the cast calls it as a suspend lambda with this scope as receiver.
            withContext(Dispatchers.Main) {
                (BloodSugarDeviceSuspend(this@BloodSugarDeviceActivity, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
    }

    fun toastError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
