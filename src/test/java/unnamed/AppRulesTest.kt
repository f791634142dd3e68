/*
 * Checks the app's edge rules under Robolectric: how ArgumentMapper wraps each row's input, what
 * happens when preset actions, connections or setting changes fail, how a dropped link or a
 * released device is cleaned up, that view-model work ends with the service, the
 * DeviceSettingsFlow variants chosen by their last argument, and how the widget receiver draws
 * configured and other widgets. Failures are checked through what they leave behind: toasts,
 * ShadowLog entries by tag, the refreshes counter and the service stopping itself. Waits go
 * through idleUntil or by idling the main looper.
 */
package unnamed

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import android.bluetooth.BluetoothManager
import android.util.Log
import android.widget.ListView
import com.dordalin.openscq30.MainActivity
import com.dordalin.openscq30.R
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.widget.SettingWidgetConfigurationActivity
import com.dordalin.openscq30.widget.SettingWidgetReceiver
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class AppRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun argumentMapperWrapsEachRowKindIntoItsValueAndGivesAnActionItsTag() {
        // Records every argument the mappers pass to the action, in call order.
        val received = mutableListOf<Any?>()
        val action: (Any?) -> Unit = { received.add(it) }
        // The action form passes its tag and ignores the argument.
        ArgumentMapper(action, "resetSettings").invoke("ignored")
        // Each setting form sends a one-pair list of id and wrapped value: null becomes an absent
        // optional string, a StringValue passes through as it is, a Float becomes FloatValue and a
        // list becomes ListValue.
        ArgumentMapper("presetEqualizerProfile", action, 1).invoke(null)
        ArgumentMapper("deviceName", action, 2).invoke(StringValue("Mine"))
        ArgumentMapper("noiseCancelingLevel", action, 4).invoke(2.5f)
        ArgumentMapper("enabledGestures", action, 9).invoke(listOf("singleTap"))
        // The same id under another row kind wraps a present string as OptionalStringValue, not
        // StringValue.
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
        // Deleting a missing preset shows the delete-error toast, and the refresh still runs once.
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
        // Pairs the bonded address with the demo model so the start command below can connect to
        // it over the shadowed RFCOMM socket.
        runBlocking { service.session.pair(PairingRequest(bonded.address, DEMO_MODEL, false)) }
        // startCommand gets flags 0 and start id 1.
        controller.withIntent(android.content.Intent().putExtra(DeviceService.EXTRA_MAC_ADDRESS, bonded.address)).startCommand(0, 1)
        idleUntil { service.connectionStatus.value == ConnectionStatus.Connected }
        val device = service.device!!

        // Ending the socket's input drops the link; the service must then destroy the device and
        // stop itself.
        shadowOf(bonded.createRfcommSocketToServiceRecord(null)).inputStreamFeeder.close()
        idleUntil { shadowOf(service).isStoppedBySelf }
        assertThrows(IllegalStateException::class.java) { device.model() }
    }

    @Test
    fun aReleasedDeviceIsNoLongerHeldSoTheScreensShowNoneAndARowShownBeforeDoesNothing() {
        val controller = bindableService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val service = startServiceForDemoDevice(controller)
        // Waits until the device screen shows its Mac Address row, so the rows exist before the
        // release.
        idleUntil { activity.screen.recompose().find("Mac Address") != null }
        service.device!!.close()
        idleUntil { service.device == null }
        val thrown = mutableListOf<Throwable>()
        // Collects exceptions thrown on this thread while the stale row is entered and the looper
        // runs; the handler is removed afterwards so later tests are not affected.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown.add(e) }
        // Entering a row of the released device changes nothing and shows no texts.
        assertEquals(emptyList<String>(), activity.screen.enter("Wind Noise Reduction", true).texts())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), thrown)
        val widgetConfiguration = Robolectric.buildActivity(SettingWidgetConfigurationActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // With no device held, the widget configuration shows no settings list.
        assertFalse(shadowOf(widgetConfiguration).contentView is ListView)
    }

    @Test
    fun aDeviceThatCannotBeConnectedIsLoggedAndStopsTheService() {
        val controller = Robolectric.buildService(DeviceService::class.java).create()
        // Nothing was paired in this test, so connecting fails; the service logs exactly one error
        // and stops without a device.
        controller.withIntent(Intent().putExtra(DeviceService.EXTRA_MAC_ADDRESS, "00:11:22:33:44:55")).startCommand(0, 1)
        idleUntil { shadowOf(controller.get()).isStoppedBySelf }
        assertNull(controller.get().device)
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("DeviceService").single().type)
    }

    @Test
    fun aChangeTheDeviceRefusesIsLoggedAndTheSettingsAreReadAgain() {
        val viewModel = startServiceForDemoDevice().deviceSettings!!
        // 99 lies outside the 0 to 10 range, so the device refuses it; the failure is logged once
        // and triggers one refresh.
        viewModel.setSettingValues(listOf("noiseCancelingLevel" to IntValue(99)))
        idleUntil { viewModel.refreshes.value == 1 }
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("DeviceSettingsManager").single().type)
    }

    @Test
    fun viewModelWorkEndsWithTheService() {
        val controller = Robolectric.buildService(DeviceService::class.java).create()
        val viewModel = startServiceForDemoDevice(controller).deviceSettings!!
        // Destroying the service cancels the view model's scope.
        controller.destroy()
        assertFalse(viewModel.viewModelScope.isActive)
    }

    @Test
    fun deviceSettingsFlowsOtherVariantsWorkAsWritten() = runBlocking {
        // 0: the enabled flag gates a stored two-argument predicate into a state.
        val gated = object : MutableState<Any?> { override var value: Any? = null }
        val predicate = object : State<Any?> { override val value: Any? = { a: Any?, b: Any? -> a == b } }
        val binding = SettingBinding({ "x" }, object : State<Any?> { override val value = "x" })
        // Emitting true stores true in the state, and emitting false stores false.
        DeviceSettingsFlow(gated, binding, predicate, 0).emit(true)
        assertEquals(true, gated.value)
        DeviceSettingsFlow(gated, binding, predicate, 0).emit(false)
        assertEquals(false, gated.value)

        // 2: the target moves to the latest interaction still active.
        val target = InteractionTarget()
        // Gets the runBlocking scope as its second argument; the yield below lets work queued
        // there run before the check.
        val tracker = DeviceSettingsFlow(ArrayList<Any?>(), this, target, 2)
        val hover = HoverEnter()
        val press = PressStart()
        // The press ends with its release, leaving the hover as the latest active interaction.
        listOf(hover, press, PressRelease(press)).forEach { tracker.emit(it) }
        yield()
        assertEquals(hover, target.current)

        // 3: values are dropped while the predicate holds, then all pass; 4: the computation is emitted;
        // 5: values are emitted in the given context.
        val out = mutableListOf<Any?>()
        val collector = FlowCollector<Any?> { out.add(it to currentCoroutineContext()[CoroutineName]?.name) }
        val below3: suspend (Any?) -> Any? = { (it as Int) < 3 }
        // BooleanRef records whether dropping has ended: 1 and 2 are below 3 and dropped, 3 ends
        // it, and the later 1 passes.
        val dropping = DeviceSettingsFlow(Ref.BooleanRef(), collector, below3, 3)
        listOf(1, 2, 3, 1, 5).forEach { dropping.emit(it) }
        // The source yields 2 and the callback maps it to 20.
        DeviceSettingsFlow(collector, StateSource { 2 }, StateCallback { (it as Int) * 10 }, 4).emit(Unit)
        // Only this variant switches context, so only its value carries a name; runBlocking has no
        // CoroutineName, hence null elsewhere.
        DeviceSettingsFlow(collector, CoroutineName("downstream")).emit(7)
        assertEquals(listOf(3 to null, 1 to null, 5 to null, 20 to null, 7 to "downstream"), out)
    }

    @Test
    fun theWidgetReceiverDrawsAConfiguredWidgetOnUpdateAndLeavesOthers() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val (configured, other) = widgets.createWidgets(SettingWidgetReceiver::class.java, R.layout.setting_widget, 2).toList()
        // Runs a widget session with an empty block for the first widget only, with
        // windNoiseReduction as its setting.
        runBlocking { WidgetHelper.runSession(context, WidgetData(configured, "windNoiseReduction")) {} }
        for (id in listOf(configured, other)) {
            // Sends each update explicitly to this package, tagged with the widget id.
            context.sendBroadcast(Intent(SettingWidgetReceiver.ACTION_UPDATE_WIDGET).setPackage(context.packageName).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        }
        // Broadcasts are delivered once the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Wind Noise Reduction", (widgets.getViewFor(configured) as TextView).text.toString())
        // The configured widget shows the translated setting name; the other widget keeps empty
        // text.
        assertEquals("", (widgets.getViewFor(other) as TextView).text.toString())
    }
}
