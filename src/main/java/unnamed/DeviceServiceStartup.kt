/*
 * Runs one of several startup jobs for DeviceService, chosen by the variant byte, when invoked
 * with a coroutine scope. Most branches collect a service flow (paired devices, connected devices
 * or connection status) into a handler and stay suspended while that flow emits. Variant 2 runs a
 * session setup once with the application context, and variant 4 waits for one matching status and
 * then stops the service.
 */
package unnamed

import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope as TaskScope

class DeviceServiceStartup(
  val variant: Byte,
  val service: DeviceService,
) : suspend (TaskScope) -> Unit {
  override suspend fun invoke(scope: TaskScope) {
    when (variant.toInt()) {
      0 -> {
        service.pairedDevices.collect(RefreshDevicesCoroutine(0, null, service) as suspend (List<*>) -> Unit)
      }
      1 -> {
        service.connectedDevices.collect(RefreshDevicesCoroutine(1, null, service) as suspend (List<*>) -> Unit)
      }
      2 -> {
        val setup = SessionSetup(0)
        val context = service.applicationContext
        setup.execute(context, service.session, EmptyOptions.INSTANCE)
      }
      3 -> {
        service.connectionStatus.collect(DeviceStateCollector(0, null, service))
      }
      4 -> {
        // Suspends until the state flow yields a matching value, then stops the service
        service.connectionStatus.first(DeviceStatePredicate(2, null, 0))
        service.stopSelf()
      }
      5 -> {
        service.connectionStatus.collect(DeviceStateCollector(1, null, service))
      }
      else -> {
        // Variants outside 0 to 5, including negative bytes, land here; the setup is passed to the
        // connection status collector together with the service instead of being run directly.
        val setup = SessionSetup(0)
        service.connectionStatus.collect(SessionStateCollector(setup, service, null, 0))
      }
    }
  }
}
