package unnamed

import android.Manifest
import android.bluetooth.BluetoothManager
import com.dordalin.openscq30.R
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun argumentMapperWrapsEachRowKindIntoItsValueAndGivesAnActionItsTag() {
        val received = mutableListOf<Any?>()
        val action: (Any?) -> Unit = { received.add(it) }
        ArgumentMapper(action, "resetSettings").invoke("ignored")
        ArgumentMapper("presetEqualizerProfile", action, 1).invoke(null)
        ArgumentMapper("deviceName", action, 2).invoke(StringValue("Mine"))
        ArgumentMapper("noiseCancelingLevel", action, 4).invoke(2.5f)
        ArgumentMapper("enabledGestures", action, 9).invoke(listOf("singleTap"))
        ArgumentMapper("presetEqualizerProfile", action, 12).invoke("vocal")
        assertEquals(
            listOf(
                "resetSettings",
                listOf("presetEqualizerProfile" to OptionalStringValue(null)),
                listOf("deviceName" to StringValue("Mine")),
                listOf("noiseCancelingLevel" to FloatValue(2.5f)),
                listOf("enabledGestures" to ListValue(listOf("singleTap"))),
                listOf("presetEqualizerProfile" to OptionalStringValue("vocal")),
            ),
            received,
        )
    }

    @Test
    fun aFailedPresetDeleteShowsItsMessageAndStillRefreshes() = runBlocking {
        val viewModel = startServiceForDemoDevice().deviceSettings!!
        PresetActionRunner(PresetAction.Delete, viewModel, "Nope").run()
        assertEquals(context.getString(R.string.error_deleting_quick_preset), ShadowToast.getTextOfLatestToast())
        assertEquals(1, viewModel.refreshes.value)
    }

    @Test
    fun aDeviceWhoseLinkDropsIsReleasedAndTheServiceStops() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        val bonded = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(bonded).setName("Headphones")
        shadowOf(adapter).setBondedDevices(setOf(bonded))
        val controller = Robolectric.buildService(DeviceService::class.java).create()
        val service = controller.get()
        runBlocking { service.session.pair(PairingRequest(bonded.address, DEMO_MODEL, false)) }
        controller.withIntent(android.content.Intent().putExtra(DeviceService.EXTRA_MAC_ADDRESS, bonded.address)).startCommand(0, 1)
        idleUntil { service.stateFlow.value == ConnectionStatus.Connected }
        val device = service.device!!

        shadowOf(bonded.createRfcommSocketToServiceRecord(null)).inputStreamFeeder.close()
        idleUntil { shadowOf(service).isStoppedBySelf }
        assertThrows(IllegalStateException::class.java) { device.model() }
    }

    @Test
    fun viewModelWorkEndsWithTheService() {
        val controller = Robolectric.buildService(DeviceService::class.java).create()
        val viewModel = startServiceForDemoDevice(controller).deviceSettings!!
        controller.destroy()
        assertFalse(viewModel.viewModelScope.isActive)
    }
}
