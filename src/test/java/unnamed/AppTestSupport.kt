package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.lib.bindings.OpenScq30Session
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

const val DEMO_MODEL = "SoundcoreA3951"

/** Runs the main looper, where the app's coroutines run, until the condition holds (at most five seconds). */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting on the main looper" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Pairs the stand-in core's demo device of [DEMO_MODEL] in the session and gives its MAC address. */
@Suppress("UNCHECKED_CAST")
fun pairDemoDevice(session: OpenScq30Session): String = runBlocking {
    val demo = (session.listDemoDevices(DEMO_MODEL) as List<ConnectionDescriptor>).single()
    session.pair(PairingRequest(demo.macAddress, DEMO_MODEL, true))
    demo.macAddress
}

/** Creates DeviceService, then starts it for the demo device paired in its session, as a screen would. */
fun startServiceForDemoDevice(controller: ServiceController<DeviceService> = Robolectric.buildService(DeviceService::class.java).create()): DeviceService {
    val service = controller.get()
    val mac = pairDemoDevice(service.session)
    controller.withIntent(Intent().putExtra(DeviceService.EXTRA_MAC_ADDRESS, mac)).startCommand(0, 1)
    idleUntil { service.device != null }
    return service
}

/**
 * Plays Android for a screen that binds DeviceService: Robolectric does not make started or bound services, so the
 * service is made up front and its binder given to every bindService that names it.
 */
fun bindableService(): ServiceController<DeviceService> {
    val controller = Robolectric.buildService(DeviceService::class.java).create()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DeviceService::class.java), controller.get().onBind(Intent()))
    return controller
}
