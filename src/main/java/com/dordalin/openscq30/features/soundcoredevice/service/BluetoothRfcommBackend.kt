package com.dordalin.openscq30.features.soundcoredevice.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import com.dordalin.openscq30.lib.bindings.AndroidRfcommConnectionBackend
import com.dordalin.openscq30.lib.bindings.AndroidRfcommConnectionWriter
import com.dordalin.openscq30.lib.bindings.ManualRfcommConnection
import com.dordalin.openscq30.lib.bindings.ManualRfcommConnectionBox
import com.dordalin.openscq30.lib.bindings.RfcommServiceSelectionStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConnectionDescriptor
import unnamed.ConnectionStatus
import java.io.IOException
import java.util.UUID

/**
 * The app's RFCOMM connection backend on Android's Bluetooth, handed to the native core as
 * ManualConnectionBackends(BluetoothRfcommBackend(adapter, scope)). It lists the bonded devices and
 * opens the RFCOMM socket the core asks for; what the socket reads goes to the core on scope.
 */
class BluetoothRfcommBackend(
    private val adapter: BluetoothAdapter,
    private val scope: CoroutineScope,
) : AndroidRfcommConnectionBackend {
    override suspend fun devices(): List<ConnectionDescriptor> =
        adapter.bondedDevices.map { ConnectionDescriptor(it.name ?: it.address, it.address) }

    override suspend fun connect(
        address: String,
        rfcommServiceSelectionStrategy: RfcommServiceSelectionStrategy,
        manualRfcommConnectionBox: ManualRfcommConnectionBox,
    ) {
        val device = adapter.getRemoteDevice(address)
        // The first of the strategy's services that the device offers, else its most preferred one.
        val offered = device.uuids.orEmpty().map { it.uuid }
        val candidates = rfcommServiceSelectionStrategy.uuids.map(UUID::fromString)
        val uuid = candidates.firstOrNull { it in offered } ?: candidates.first()
        val socket = withContext(Dispatchers.IO) {
            device.createRfcommSocketToServiceRecord(uuid).also { it.connect() }
        }
        val connection = ManualRfcommConnection(BluetoothRfcommWriter(socket))
        manualRfcommConnectionBox.set(connection)
        scope.launch(Dispatchers.IO) {
            val buffer = ByteArray(1024)
            try {
                while (true) {
                    val read = socket.inputStream.read(buffer)
                    if (read < 0) {
                        break
                    }
                    connection.addInboundPacket(buffer.copyOf(read))
                }
            } catch (e: IOException) {
                // A closed socket ends the connection like the end of its input.
            }
            connection.setConnectionStatus(ConnectionStatus.Disconnected)
            connection.destroy()
        }
    }
}

/**
 * Writes what the native core sends to the device onto the RFCOMM socket.
 */
class BluetoothRfcommWriter(private val socket: BluetoothSocket) : AndroidRfcommConnectionWriter {
    override suspend fun write(data: ByteArray) = withContext(Dispatchers.IO) {
        socket.outputStream.write(data)
        socket.outputStream.flush()
    }

    override fun closeSocket() = socket.close()
}
