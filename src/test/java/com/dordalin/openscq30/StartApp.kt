package com.dordalin.openscq30

import android.content.Intent
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.lib.bindings.translateDeviceModel
import com.dordalin.openscq30.lib.bindings.translateSettingId
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PresetAction
import unnamed.PresetActionRunner
import unnamed.RangeSetting
import unnamed.SelectSetting
import unnamed.bindableService
import unnamed.idleUntil
import unnamed.pairDemoDevice

/**
 * The start command (README, "Start"): runs the app in Robolectric as Android starts it and prints what it shows.
 * Not part of the normal test run (surefire's default includes do not match its name).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val serviceController = bindableService()
        val service = serviceController.get()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = shadowOf(app).allStartedServices.last()
        serviceController.withIntent(started).startCommand(0, 1)
        idleUntil { activity.deviceService != null }
        println("Launched ${activity.javaClass.simpleName}; it started ${started.component?.shortClassName} and is bound to it")
        println("Session file: ${DeviceService.sessionFile(app)} (exists: ${DeviceService.sessionFile(app).exists()})")

        // The user pairs the stand-in core's demo device and connects it, as a screen does.
        val mac = pairDemoDevice(service.session)
        activity.startService(Intent(activity, DeviceService::class.java).putExtra(DeviceService.EXTRA_MAC_ADDRESS, mac))
        serviceController.withIntent(shadowOf(app).allStartedServices.last()).startCommand(0, 2)
        idleUntil { service.pairedDevices.value.isNotEmpty() && service.connectedDevices.value.isNotEmpty() }
        println("Paired devices: " + service.pairedDevices.value.joinToString { "${translateDeviceModel(it.model)} ${it.macAddress}${if (it.isDemo) " (demo)" else ""}" })

        val shown = activity.deviceService!!
        val device = shown.device!!
        println("Connected: ${translateDeviceModel(device.model())}, status ${shown.connection!!.statusFlow.value}")
        // The launcher shows the device screen in the app theme.
        idleUntil { activity.screen.recompose().find(translateSettingId("macAddress")) != null }
        println("The launcher shows:\n${activity.screen.root}")

        // The user changes rows: each change reaches the device, and the row shows it.
        val level = translateSettingId("noiseCancelingLevel")
        println("$level on the device: ${device.setting("noiseCancelingLevel")}; the user moves its slider to 8")
        activity.screen.enter(level, 8f)
        idleUntil { (device.setting("noiseCancelingLevel") as RangeSetting).value == 8 }
        println("$level on the device: ${device.setting("noiseCancelingLevel")}; the row shows:\n${activity.screen.recompose().find(level).parent}")
        println("Ambient sound mode on the device: ${device.setting("ambientSoundMode")}; the user presses Transparency")
        activity.screen.press("Transparency")
        idleUntil { (device.setting("ambientSoundMode") as SelectSetting).value == "transparency" }
        println("Ambient sound mode on the device: ${device.setting("ambientSoundMode")}")

        // The user saves a quick preset; the screen lists its fields, and a press leaves one out of the preset.
        val settings = shown.deviceSettings!!
        runBlocking { PresetActionRunner(PresetAction.Save, settings, "Quiet").run() }
        idleUntil { activity.screen.recompose().find("Quiet") != null }
        val preset = activity.screen.find("Quiet").parent
        println("Quick preset section:\n$preset")
        preset.find(level).click()
        idleUntil { !settings.quickPresetList.value.single().fields.single { it.settingId == "noiseCancelingLevel" }.isEnabled }
        println("After pressing $level: ${activity.screen.recompose().find("Quiet").parent.find(level).parent}")
        println("The preset's fields: ${settings.quickPresetList.value.single().fields.joinToString { "${it.settingId}=${it.isEnabled}" }}")

        device.close()
        idleUntil { shadowOf(service).isStoppedBySelf }
        println("Device closed: status ${shown.connectionStatus.value}; DeviceService stopped itself and holds no device (${shown.device})")
        println("The launcher shows: ${activity.screen.recompose().texts()}")
    }
}
