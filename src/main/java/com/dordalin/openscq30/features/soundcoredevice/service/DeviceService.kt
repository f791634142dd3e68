package com.dordalin.openscq30.features.soundcoredevice.service

import android.app.Service
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.dordalin.openscq30.lib.bindings.ManualConnectionBackends
import com.dordalin.openscq30.lib.bindings.OpenScq30Device
import com.dordalin.openscq30.lib.bindings.OpenScq30Exception
import com.dordalin.openscq30.lib.bindings.OpenScq30Session
import com.dordalin.openscq30.lib.bindings.newSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ConnectionStatus
import unnamed.ConnectionViewModel
import unnamed.DeviceServiceStartup
import unnamed.DeviceSettingsViewModel
import unnamed.PairingRequest
import unnamed.ViewModelOwner
import java.io.File

/**
 * The app's device service. It opens the native session (a file in the app's files dir), connects the paired device
 * it is started for ([EXTRA_MAC_ADDRESS]) and holds it with its view models for the screens. Its startup tasks
 * (DeviceServiceStartup 0 to 6) run in its own scope: they keep the device lists up to date and stop the service
 * once its device has disconnected; a device that can't be connected stops it too. Screens reach it by binding
 * ([LocalBinder]).
 */
class DeviceService : Service(), ViewModelOwner {
    override val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    lateinit var session: OpenScq30Session
        private set

    /** The paired devices, as the session last listed them ([refreshDevices]). */
    val pairedDevices = MutableStateFlow<List<PairingRequest>>(emptyList())

    /** The connected devices: the service's device while it is connected. */
    val connectedDevices = MutableStateFlow<List<OpenScq30Device>>(emptyList())

    /** The device's connection status, null until a device connects; its ConnectionViewModel keeps it. */
    val connectionStatus = MutableStateFlow<ConnectionStatus?>(null)

    var device: OpenScq30Device? = null
        private set

    /** The MAC address of [device]. */
    var macAddress: String? = null
        private set
    var connection: ConnectionViewModel? = null
        private set
    var deviceSettings: DeviceSettingsViewModel? = null
        private set

    override fun onCreate() {
        super.onCreate()
        session = runBlocking { newSession(sessionFile(this@DeviceService).path) }
        for (task in 0..6) {
            scope.launch(block = DeviceServiceStartup(task.toByte(), this))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra(EXTRA_MAC_ADDRESS)?.let { scope.launch { connect(it) } }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder = LocalBinder()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    fun refreshDevices() {
        scope.launch { pairedDevices.value = session.pairedDevices() as List<PairingRequest> }
    }

    private suspend fun connect(macAddress: String) {
        val adapter = getSystemService(BluetoothManager::class.java)!!.adapter
        val backends = ManualConnectionBackends(BluetoothRfcommBackend(adapter, scope))
        val device = try {
            session.connectWithBackends(backends, macAddress) as OpenScq30Device
        } catch (e: OpenScq30Exception) {
            Log.e("DeviceService", "error connecting to $macAddress", e)
            stopSelf()
            return
        }
        this.device = device
        this.macAddress = macAddress
        deviceSettings = DeviceSettingsViewModel(this, this, device, session)
        connection = ConnectionViewModel(this, device, connectionStatus)
    }

    /**
     * Releases the device once it has disconnected (startup task 5): the service then holds none, as before one
     * connected, and its settings view model's work ends, so a row shown before does nothing.
     */
    fun releaseDevice() {
        val device = device ?: return
        deviceSettings?.viewModelScope?.cancel()
        this.device = null
        macAddress = null
        connection = null
        deviceSettings = null
        device.close()
    }

    inner class LocalBinder : Binder() {
        val service get() = this@DeviceService
    }

    companion object {
        const val EXTRA_MAC_ADDRESS = "com.dordalin.openscq30.extra.MAC_ADDRESS"

        fun sessionFile(context: Context) = File(context.filesDir, "openscq30.sqlite")
    }
}

/** A screen's binding to DeviceService: onBound gets the service once bound (null once the binding is lost). */
class DeviceServiceConnection(private val onBound: (DeviceService?) -> Unit) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) = onBound((binder as? DeviceService.LocalBinder)?.service)

    override fun onServiceDisconnected(name: ComponentName?) = onBound(null)
}
