package com.dordalin.openscq30

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceServiceConnection
import unnamed.Composer
import unnamed.ScreenModel
import unnamed.ScreenViews
import unnamed.ThemeKt
import unnamed.UiComposer
import unnamed.Value
import unnamed.setUpNativeCore

/**
 * The launcher. It sets up the native core's logging and languages, then starts the app's DeviceService, which opens
 * the native session in the app's files dir and connects devices, and binds to it: the app's screens show what
 * [deviceService] holds (its session and device lists, the connected device and its view models): [screen], in the
 * app theme, is the device screen of the service's connected device.
 */
class MainActivity : Activity() {
    /** The running device service, once bound. */
    var deviceService: DeviceService? = null
        private set
    private val connection = DeviceServiceConnection { deviceService = it }
    private var model: ScreenModel? = null

    /** What the activity shows, through the UI stand-in's composer (nothing until a device is connected). */
    lateinit var screen: UiComposer
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpNativeCore(this)
        val intent = Intent(this, DeviceService::class.java)
        startService(intent)
        bindService(intent, connection, BIND_AUTO_CREATE)
        screen = UiComposer.show(this) { composer: Any?, _: Any? -> ThemeKt.resolveDynamicColors(false, true, ::showDevice, composer as Composer, 0, 3) }
    }

    /** The connected device's screen: a row's change goes to its settings view model, back closes the activity. */
    private fun showDevice(composer: Any?, changed: Any?) {
        val service = deviceService ?: return
        val settings = service.deviceSettings ?: return
        val model = model?.takeIf { it.viewModel === settings } ?: ScreenModel(settings, service.macAddress!!).also { model = it }
        @Suppress("UNCHECKED_CAST")
        ScreenViews.screen(model, { values: Any? -> settings.setSettingValues(values as List<Pair<String, Value>>) }, ::finish, composer as Composer, 0)
    }

    override fun onDestroy() {
        unbindService(connection)
        super.onDestroy()
    }
}
