package com.dordalin.openscq30

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceServiceConnection
import unnamed.setUpNativeCore

/**
 * The launcher. It sets up the native core's logging and languages, then starts the app's DeviceService, which opens
 * the native session in the app's files dir and connects devices, and binds to it: the app's screens show what
 * [deviceService] holds (its session and device lists, the connected device and its view models).
 */
class MainActivity : Activity() {
    /** The running device service, once bound. */
    var deviceService: DeviceService? = null
        private set
    private val connection = DeviceServiceConnection { deviceService = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpNativeCore(this)
        val intent = Intent(this, DeviceService::class.java)
        startService(intent)
        bindService(intent, connection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        unbindService(connection)
        super.onDestroy()
    }
}
