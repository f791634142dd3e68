package unnamed

import com.dordalin.openscq30.R
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun deviceServiceOpensTheSessionRefreshesOnADeviceListEmissionAndStopsWhenTheDeviceDisconnects() {
        val controller = Robolectric.buildService(DeviceService::class.java).create()
        val service = controller.get()
        assertTrue(DeviceService.sessionFile(context).exists())
        idleUntil { shadowOf(android.os.Looper.getMainLooper()).isIdle }
        assertEquals(emptyList<PairingRequest>(), service.primaryFlow.value)

        // Connecting changes the connected-device list, whose emission refreshes the paired devices.
        startServiceForDemoDevice(controller)
        idleUntil { service.secondaryFlow.value.isNotEmpty() && service.primaryFlow.value.isNotEmpty() }
        assertEquals(listOf(DEMO_MODEL), service.primaryFlow.value.map { it.model })
        assertFalse(shadowOf(service).isStoppedBySelf)

        service.device!!.close()
        idleUntil { shadowOf(service).isStoppedBySelf }
        assertEquals(emptyList<Any>(), service.secondaryFlow.value)
    }

    @Test
    fun connectionViewModelFollowsEveryStatus() {
        val service = startServiceForDemoDevice()
        val statusFlow = service.connection!!.statusFlow
        assertEquals(ConnectionStatus.Connected, statusFlow.value)
        service.device!!.close()
        assertEquals(ConnectionStatus.Disconnected, statusFlow.value)
    }

    @Test
    fun settingRowsChangeTheDevice() {
        val service = startServiceForDemoDevice()
        val viewModel = service.deviceSettings!!
        val device = viewModel.device
        val onChange = viewModel::setSettingValues
        ArgumentMapper("windNoiseReduction", onChange, 6).invoke(true)
        ArgumentMapper("noiseCancelingLevel", onChange, 10).invoke(3)
        ArgumentMapper("quietHoursStart", onChange, 8).invoke(LocalTime.of(7, 45, 30))
        ArgumentMapper("ambientSoundMode", onChange, 7).invoke("transparency")
        idleUntil { (device.setting("ambientSoundMode") as SelectSetting).value == "transparency" }
        assertEquals(ToggleSetting(true), device.setting("windNoiseReduction"))
        assertEquals(RangeSetting(0, 10, 1, 3), device.setting("noiseCancelingLevel"))
        assertEquals(TimeSetting(465), device.setting("quietHoursStart"))
    }

    @Test
    fun quickPresetActionsSaveActivateToggleAndDelete() = runBlocking {
        val viewModel = startServiceForDemoDevice().deviceSettings!!
        val device = viewModel.device
        PresetActionRunner(PresetAction.Save, viewModel, "Evening").run()
        device.setSettingValues(listOf("noiseCancelingLevel" to IntValue(9)))
        PresetActionRunner(PresetAction.Activate, viewModel, "Evening").run()
        assertEquals(RangeSetting(0, 10, 1, 5), device.setting("noiseCancelingLevel"))

        QuickPresetToggle(viewModel, "Evening", "noiseCancelingLevel", false).invoke(this)
        val fields = viewModel.quickPresetList.value.single().fields
        assertFalse(fields.single { it.settingId == "noiseCancelingLevel" }.isEnabled)

        PresetActionRunner(PresetAction.Delete, viewModel, "Evening").run()
        assertEquals(emptyList<QuickPreset>(), viewModel.quickPresetList.value)

        val refreshes = viewModel.refreshes.value
        PresetActionRunner(PresetAction.Activate, viewModel, "Nope").run()
        assertEquals(context.getString(R.string.error_activating_quick_preset), ShadowToast.getTextOfLatestToast())
        assertEquals(refreshes + 1, viewModel.refreshes.value)
    }
}
