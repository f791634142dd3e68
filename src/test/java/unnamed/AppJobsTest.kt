/*
 * Runs the app's main flows under Robolectric against the demo device: the DeviceService
 * lifecycle, the launcher binding to it, the connection and settings view models, setting rows,
 * quick preset actions, route serialization and widget configuration. Most tests get a connected
 * service from startServiceForDemoDevice and reach the view models through it. State that changes
 * on other threads or on the main looper is awaited through idleUntil before any assertion. The
 * widget test relies on the shadowed AppWidgetManager and on the broadcasts the shadowed
 * application records.
 */
package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.dordalin.openscq30.MainActivity
import com.dordalin.openscq30.R
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.widget.SettingWidgetConfigurationActivity
import com.dordalin.openscq30.widget.SettingWidgetReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun deviceServiceOpensTheSessionRefreshesOnADeviceListEmissionAndStopsWhenTheDeviceDisconnects() {
        val controller = Robolectric.buildService(DeviceService::class.java).create()
        val service = controller.get()
        // onCreate alone opens the session, which creates its file.
        assertTrue(DeviceService.sessionFile(context).exists())
        idleUntil { shadowOf(android.os.Looper.getMainLooper()).isIdle }
        // A fresh service starts with no paired devices.
        assertEquals(emptyList<PairingRequest>(), service.pairedDevices.value)

        // Connecting changes the connected-device list, whose emission refreshes the paired devices.
        startServiceForDemoDevice(controller)
        // Both lists must change: connecting fills the connected list, and its emission refreshes
        // the paired list.
        idleUntil { service.connectedDevices.value.isNotEmpty() && service.pairedDevices.value.isNotEmpty() }
        // The demo device paired while connecting is the one listed.
        assertEquals(listOf(DEMO_MODEL), service.pairedDevices.value.map { it.model })
        // The service keeps running while a device is connected.
        assertFalse(shadowOf(service).isStoppedBySelf)

        // Closing the device from outside makes the service stop itself and empty its connected
        // list.
        service.device!!.close()
        idleUntil { shadowOf(service).isStoppedBySelf }
        assertEquals(emptyList<Any>(), service.connectedDevices.value)
    }

    @Test
    fun theLauncherStartsAndBindsTheDeviceService() {
        val service = bindableService().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting up the activity explicitly starts the service, not only binds it.
        assertEquals(DeviceService::class.java.name, shadowOf(context).nextStartedService.component!!.className)
        // The activity's reference must be the very instance created by bindableService.
        idleUntil { activity.deviceService === service }
    }

    @Test
    fun connectionViewModelFollowsEveryStatus() {
        val service = startServiceForDemoDevice()
        val statusFlow = service.connection!!.statusFlow
        // The status is read straight from the flow's value: Connected after startup and
        // Disconnected right after close, with no wait between.
        assertEquals(ConnectionStatus.Connected, statusFlow.value)
        service.device!!.close()
        assertEquals(ConnectionStatus.Disconnected, statusFlow.value)
    }

    @Test
    fun categorySettingsListTheCategoryUntilTheDeviceIsClosed() = runBlocking {
        val viewModel = startServiceForDemoDevice().deviceSettings!!
        // first takes only the current emission.
        val settings = viewModel.categorySettings("soundModes").first()
        assertEquals(listOf("ambientSoundMode", "noiseCancelingLevel", "windNoiseReduction"), settings.map { it.first })
        // Index 1 is noiseCancelingLevel, at its demo value 5.
        assertEquals(RangeSetting(0, 10, 1, 5), settings[1].second)
        viewModel.device.close()
        // After close the flow yields an empty list instead of failing, and exactly one warning is
        // logged under the manager's tag.
        assertEquals(emptyList<Any>(), viewModel.categorySettings("soundModes").first())
        assertEquals(android.util.Log.WARN, ShadowLog.getLogsForTag("DeviceSettingsManager").single().type)
    }

    @Test
    fun settingRowsChangeTheDevice() {
        val service = startServiceForDemoDevice()
        val viewModel = service.deviceSettings!!
        val device = viewModel.device
        // One callback is shared by all rows; each mapper wraps its row's raw input as a value and
        // passes it on with the setting id.
        val onChange = viewModel::setSettingValues
        ArgumentMapper("windNoiseReduction", onChange, 6).invoke(true)
        ArgumentMapper("noiseCancelingLevel", onChange, 10).invoke(3)
        // Seconds are dropped: 07:45:30 becomes 7 × 60 + 45 = 465 minutes, checked as
        // TimeSetting(465) below.
        ArgumentMapper("quietHoursStart", onChange, 8).invoke(LocalTime.of(7, 45, 30))
        ArgumentMapper("ambientSoundMode", onChange, 7).invoke("transparency")
        // Waits for the last of the four changes before checking the other three.
        idleUntil { (device.setting("ambientSoundMode") as SelectSetting).value == "transparency" }
        assertEquals(ToggleSetting(true), device.setting("windNoiseReduction"))
        assertEquals(RangeSetting(0, 10, 1, 3), device.setting("noiseCancelingLevel"))
        assertEquals(TimeSetting(465), device.setting("quietHoursStart"))
    }

    @Test
    fun quickPresetActionsSaveActivateToggleAndDelete() = runBlocking {
        val viewModel = startServiceForDemoDevice().deviceSettings!!
        val device = viewModel.device
        // Saves the current level 5; the change to 9 is then undone by activating the preset.
        PresetActionRunner(PresetAction.Save, viewModel, "Evening").run()
        device.setSettingValues(listOf("noiseCancelingLevel" to IntValue(9)))
        PresetActionRunner(PresetAction.Activate, viewModel, "Evening").run()
        assertEquals(RangeSetting(0, 10, 1, 5), device.setting("noiseCancelingLevel"))

        // Runs in the runBlocking scope; the disabled field then shows in the view model's preset
        // list.
        QuickPresetToggle(viewModel, "Evening", "noiseCancelingLevel", false).invoke(this)
        val fields = viewModel.quickPresetList.value.single().fields
        assertFalse(fields.single { it.settingId == "noiseCancelingLevel" }.isEnabled)

        PresetActionRunner(PresetAction.Delete, viewModel, "Evening").run()
        assertEquals(emptyList<QuickPreset>(), viewModel.quickPresetList.value)

        // A failed activation shows its error toast and still raises the refresh counter by
        // exactly one.
        val refreshes = viewModel.refreshes.value
        PresetActionRunner(PresetAction.Activate, viewModel, "Nope").run()
        assertEquals(context.getString(R.string.error_activating_quick_preset), ShadowToast.getTextOfLatestToast())
        assertEquals(refreshes + 1, viewModel.refreshes.value)
    }

    @Test
    fun legacyEqualizerMigrationRouteHasItsMenuItemAndOneSerializer() {
        val route = MigrateLegacyEqualizerProfiles.INSTANCE
        val item = MigrateLegacyEqualizerProfiles.menuItem
        // The menu item points at the same singleton route.
        assertSame(route, item.route)
        assertEquals("Migrate legacy equalizer profiles", context.getString(item.label.resId))
        assertNotNull(context.getDrawable(item.icon))
        @Suppress("UNCHECKED_CAST")
        val serializer = route.serializer() as KSerializer<Any>
        // The route returns one cached serializer, the same one the library finds by class; an
        // object without properties encodes as an empty JSON object.
        assertSame(serializer, route.serializer())
        assertSame(serializer, serializer(MigrateLegacyEqualizerProfiles::class.java))
        assertEquals("{}", Json.encodeToString(serializer, route))
    }

    @Test
    fun serializerHolderHandsBackThePairingRequestSerializer() {
        @Suppress("UNCHECKED_CAST")
        val serializer = SerializerHolder().serializer() as KSerializer<PairingRequest>
        // The holder returns the generated PairingRequest serializer itself, and a JSON round trip
        // keeps all three fields.
        assertSame(PairingRequest.serializer(), serializer)
        val request = PairingRequest("00:11:22:33:44:55", DEMO_MODEL, true)
        assertEquals(request, Json.decodeFromString(serializer, Json.encodeToString(serializer, request)))
    }

    @Test
    fun configuringAWidgetSavesDrawsAndBroadcastsItsUpdate() {
        startServiceForDemoDevice(bindableService())
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // The third argument is how many widgets to create; the intent below names id 7.
        widgets.createWidgets(SettingWidgetReceiver::class.java, R.layout.setting_widget, 7)
        val intent = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        val activity = Robolectric.buildActivity(SettingWidgetConfigurationActivity::class.java, intent).setup().get()
        // The list view appears once the settings are loaded.
        idleUntil { shadowOf(activity).contentView is ListView }
        val list = shadowOf(activity).contentView as ListView
        // single fails if no row, or more than one, carries this label.
        val position = (0 until list.count).single { list.adapter.getItem(it) == "Noise Canceling Level" }
        list.performItemClick(null, position, position.toLong())
        // Clicking a row finishes the activity.
        idleUntil { activity.isFinishing }

        // The choice is stored under the widget id, drawn into the widget, and announced by an
        // update broadcast limited to this package and received only by SettingWidgetReceiver.
        assertEquals(WidgetData(7, "noiseCancelingLevel"), WidgetData.load(context, 7))
        assertEquals("Noise Canceling Level", (widgets.getViewFor(7) as TextView).text.toString())
        val update = shadowOf(context).broadcastIntents.single { it.action == SettingWidgetReceiver.ACTION_UPDATE_WIDGET }
        assertEquals(context.packageName, update.`package`)
        assertEquals(7, update.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(shadowOf(context).getReceiversForIntent(update).single() is SettingWidgetReceiver)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
