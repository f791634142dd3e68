package com.dordalin.openscq30

import android.content.Intent
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.lib.bindings.translateCategoryId
import com.dordalin.openscq30.lib.bindings.translateDeviceModel
import com.dordalin.openscq30.lib.bindings.translateSettingId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        idleUntil { service.primaryFlow.value.isNotEmpty() && service.secondaryFlow.value.isNotEmpty() }
        println("Paired devices: " + service.primaryFlow.value.joinToString { "${translateDeviceModel(it.model)} ${it.macAddress}${if (it.isDemo) " (demo)" else ""}" })

        val shown = activity.deviceService!!
        val device = shown.device!!
        println("Connected: ${translateDeviceModel(device.model())}, status ${shown.connection!!.statusFlow.value}")
        runBlocking {
            for (category in device.categories()) {
                println("  ${translateCategoryId(category)}")
                for ((id, setting) in shown.deviceSettings!!.categorySettings(category).first()) {
                    println("    ${translateSettingId(id)}: $setting")
                }
            }
        }

        device.close()
        idleUntil { shadowOf(service).isStoppedBySelf }
        println("Device closed: status ${shown.connection!!.statusFlow.value}; DeviceService stopped itself")
    }
}
