/*
 * Exercises the native bindings end to end under Robolectric: the core library loads and passes
 * its version check, logging and translation are set up, the model list is read, pairings are kept
 * in a session database, and demo and RFCOMM devices are connected. Most device tests go through
 * connectDemo, which pairs a demo device in a fresh in-memory session and connects to it through
 * ManualConnectionBackends wrapping a BluetoothRfcommBackend over the shadowed adapter. Callbacks
 * are collected in LinkedBlockingQueues and polled with a five-second timeout, so a callback that
 * never comes yields null and fails the assertion instead of hanging.
 */
package com.dordalin.openscq30.lib.bindings

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import com.dordalin.openscq30.features.soundcoredevice.service.BluetoothRfcommBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BooleanValue
import unnamed.ConnectionDescriptor
import unnamed.ConnectionStatus
import unnamed.IntValue
import unnamed.PairingRequest
import unnamed.QuickPreset
import unnamed.RangeSetting
import unnamed.SelectSetting
import unnamed.StringValue
import unnamed.TimeSetting
import unnamed.ToggleSetting
import unnamed.pairDemoDevice
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
class BindingsJobsTest {
    private val model = "SoundcoreA3951"

    /**
     * Builds a new backend set on every call; its scope uses a SupervisorJob, so one failed child
     * coroutine does not cancel its siblings or the scope.
     */
    private fun backends() = ManualConnectionBackends(BluetoothRfcommBackend(adapter(), CoroutineScope(SupervisorJob())))

    private fun adapter(): BluetoothAdapter {
        val context = RuntimeEnvironment.getApplication()
        // Grants BLUETOOTH_CONNECT to the shadowed application before the adapter is fetched, so
        // adapter and device calls that require that permission are allowed.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        return context.getSystemService(BluetoothManager::class.java)!!.adapter
    }

    /**
     * Pairs a demo device in the given session, then connects to it through fresh backends; the
     * cast fails the test if the result is not an OpenScq30Device.
     */
    private suspend fun connectDemo(session: OpenScq30Session) =
        session.connectWithBackends(backends(), pairDemoDevice(session)) as OpenScq30Device

    @Test
    fun loadsAndChecksTheCore() {
        // Initialization runs before the contract version is read, and the loaded library must
        // report 30.
        uniffiEnsureInitialized()
        assertEquals(30, IntegrityCheckingUniffiLib.ffi_openscq30_android_uniffi_contract_version())
    }

    @Test
    fun initializesLoggingAndI18n() {
        initNativeLogging()
        // Arguments are language, script, region and variants; English-US makes the translations
        // below come out in English.
        initNativeI18n(listOf(LanguageIdentifier("en", null, "US", emptyList())))
        assertEquals("Ambient Sound Mode", translateSettingId("ambientSoundMode"))
    }

    @Test
    fun listsModelsAndTranslatesFromTheInput() {
        assertTrue(deviceModels().containsAll(listOf("SoundcoreDevelopment", model)))
        assertEquals("Soundcore A3951", translateDeviceModel(model))
        assertEquals("Noise Canceling Level", translateSettingId("noiseCancelingLevel"))
        assertEquals("Sound Modes", translateCategoryId("soundModes"))
        assertEquals("On", translateValue(null, BooleanValue(true)))
        // TimeSetting values count minutes past midnight: 465 = 7 × 60 + 45, shown as 07:45.
        assertEquals("07:45", translateValue(TimeSetting(0), IntValue(465)))
        val select = SelectSetting(listOf("a", "b"), listOf("Apple", "Banana"), "a")
        // The stored option "b" is shown with the label at the same index, "Banana".
        assertEquals("Banana", translateValue(select, StringValue("b")))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun pairsListsAndUnpairsDevicesKeptInTheSessionFile() = runBlocking {
        // The file sits in a fresh temp directory, so each run starts with no paired devices.
        val path = File(createTempDirectory().toFile(), "session.db").path
        val first = PairingRequest("00:11:22:33:44:55", model, false)
        val second = PairingRequest("00:11:22:33:44:66", "SoundcoreA3004", true)
        val session = newSession(path)
        session.pair(first)
        session.pair(second)
        // pairedDevices keeps pairing order and returns each request unchanged, including its
        // model and boolean flag.
        assertEquals(listOf(first, second), session.pairedDevices() as List<PairingRequest>)
        session.unpair(first.macAddress)
        assertEquals(listOf(second), session.pairedDevices() as List<PairingRequest>)
        // A second session opened on the same file sees the unpair, so pairings persist in the
        // file and not only in the session object; an in-memory session starts empty.
        assertEquals(listOf(second), newSession(path).pairedDevices() as List<PairingRequest>)
        assertEquals(emptyList<PairingRequest>(), newSessionWithInMemoryDb().pairedDevices() as List<PairingRequest>)
    }

    @Test
    fun connectsToAPairedDemoDeviceThatDescribesItself() = runBlocking {
        val device = connectDemo(newSessionWithInMemoryDb())
        assertEquals(model, device.model())
        // Categories and their settings come back in a fixed order that the assertions depend on.
        assertEquals(listOf("soundModes", "equalizer", "general", "deviceInformation"), device.categories())
        assertEquals(listOf("ambientSoundMode", "noiseCancelingLevel", "windNoiseReduction"), device.settingsInCategory("soundModes"))
        // The last RangeSetting field is the current value: the next test sets the level to 8 and
        // only that field changes.
        assertEquals(RangeSetting(0, 10, 1, 5), device.setting("noiseCancelingLevel"))
        // An unknown setting id gives null rather than an exception.
        assertEquals(null, device.setting("noSuchSetting"))
    }

    @Test
    fun changesSettingValuesAndCallsBack() = runBlocking {
        val device = connectDemo(newSessionWithInMemoryDb())
        val statuses = LinkedBlockingQueue<ConnectionStatus>()
        val notifications = LinkedBlockingQueue<Unit>()
        // Both callbacks are registered before the change, so its notification and the status
        // report are both caught.
        device.setConnectionStatusCallback(ConnectionStatusCallback { statuses.add(it) })
        device.setWatchForChangesCallback(NotificationCallback { notifications.add(Unit) })
        device.setSettingValues(listOf("windNoiseReduction" to BooleanValue(true), "noiseCancelingLevel" to IntValue(8)))
        assertEquals(ToggleSetting(true), device.setting("windNoiseReduction"))
        assertEquals(RangeSetting(0, 10, 1, 8), device.setting("noiseCancelingLevel"))
        // poll waits up to five seconds and returns null on timeout, which fails the comparison
        // with Unit.
        assertEquals(Unit, notifications.poll(5, TimeUnit.SECONDS))
        // Connected is reported even though the device was already connected when the callback was
        // set.
        assertEquals(ConnectionStatus.Connected, statuses.poll(5, TimeUnit.SECONDS))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun savesActivatesTogglesListsAndDeletesQuickPresets() = runBlocking {
        val session = newSessionWithInMemoryDb()
        val device = connectDemo(session)
        val presets = session.quickPresetHandler()
        presets.save(device, "A")
        // Preset A was saved with windNoiseReduction false and level 5; turning its level field
        // off means activation leaves the level alone.
        presets.toggleField(device, "A", "noiseCancelingLevel", false)
        device.setSettingValues(listOf("windNoiseReduction" to BooleanValue(true), "noiseCancelingLevel" to IntValue(9)))
        // Trace: the values before activation are true and 9; activation restores
        // windNoiseReduction to false and keeps the level at 9.
        presets.activate(device, "A")
        assertEquals(ToggleSetting(false), device.setting("windNoiseReduction"))
        assertEquals(RangeSetting(0, 10, 1, 9), device.setting("noiseCancelingLevel"))
        presets.save(device, "B")
        val listed = presets.quickPresets(device) as List<QuickPreset>
        assertEquals(listOf("A", "B"), listed.map { it.name })
        // Presets are listed in save order, and A still has its level field disabled.
        assertEquals(false, listed[0].fields.single { it.settingId == "noiseCancelingLevel" }.isEnabled)
        presets.delete(device, "A")
        assertEquals(listOf("B"), (presets.quickPresets(device) as List<QuickPreset>).map { it.name })
        // assertThrows takes a plain lambda, so the suspend call gets its own runBlocking; a
        // deleted preset can no longer be activated.
        assertThrows(OpenScq30Exception.DeviceException::class.java) { runBlocking { presets.activate(device, "A") } }
        // Makes runBlocking return Unit; otherwise the test method would return the caught
        // exception, and JUnit 4 accepts only void test methods.
        Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun listsAndConnectsBondedDevicesThroughTheRfcommBackend() = runBlocking {
        val adapter = adapter()
        val bonded = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(bonded).setName("Headphones")
        shadowOf(adapter).setBondedDevices(setOf(bonded))
        val session = newSessionWithInMemoryDb()
        val backends = backends()
        // The RFCOMM backend lists the adapter's bonded devices as name and address descriptors.
        assertEquals(listOf(ConnectionDescriptor("Headphones", bonded.address)), session.listDevicesWithBackends(backends, model) as List<ConnectionDescriptor>)
        // Pairs the bonded address under the model before connecting to that address.
        session.pair(PairingRequest(bonded.address, model, false))
        val device = session.connectWithBackends(backends, bonded.address) as OpenScq30Device
        val statuses = LinkedBlockingQueue<ConnectionStatus>()
        device.setConnectionStatusCallback(ConnectionStatusCallback { statuses.add(it) })
        // The shadow socket's output sink holds what the device writes, and its input feeder plays
        // the headphones' side.
        val socket = shadowOf(bonded.createRfcommSocketToServiceRecord(null))

        device.setSettingValues(listOf("windNoiseReduction" to BooleanValue(true)))
        val sent = ByteArray(64)
        // read returns the number of bytes waiting; 64 bytes leaves room for the one line
        // expected.
        val count = socket.outputStreamSink.read(sent)
        // Each change is written as one line: setting id, "=", the value as JSON with its type and
        // value, then a newline.
        assertEquals("windNoiseReduction={\"type\":\"bool\",\"value\":true}\n", String(sent, 0, count))

        // Sends an incoming line in the same format, which the device must parse into its state.
        socket.inputStreamFeeder.write("noiseCancelingLevel={\"type\":\"i32\",\"value\":2}\n".toByteArray())
        socket.inputStreamFeeder.flush()
        var polls = 0
        // The update arrives asynchronously; polls++ < 100 allows at most 100 sleeps of 50 ms,
        // about five seconds, and the assertion below then reports the final state.
        while (device.setting("noiseCancelingLevel") != RangeSetting(0, 10, 1, 2) && polls++ < 100) {
            Thread.sleep(50)
        }
        assertEquals(RangeSetting(0, 10, 1, 2), device.setting("noiseCancelingLevel"))

        assertEquals(ConnectionStatus.Connected, statuses.poll(5, TimeUnit.SECONDS))
        // Closing the input ends the stream the device reads, which it reports as Disconnected.
        socket.inputStreamFeeder.close()
        assertEquals(ConnectionStatus.Disconnected, statuses.poll(5, TimeUnit.SECONDS))
    }
}
