package com.dordalin.openscq30.lib.bindings

import unnamed.ConnectionStatus
import unnamed.Setting
import unnamed.Value
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * An object of the native core known by its handle, kept like OpenScq30Session keeps its own:
 * callCounter starts at 1 for the object's own reference and each call adds 1 while it uses a
 * clone of the handle. destroy() gives up the object's reference once, and whoever brings the
 * count to 0 frees the handle; the cleaner frees it if the object becomes unreachable first.
 */
abstract class UniffiHandleObject internal constructor(
    private val handle: Long,
    private val cloneHandle: (Long, UniffiRustCallStatus) -> Long,
    freeHandle: (Long, UniffiRustCallStatus) -> Unit,
) : Disposable, AutoCloseable {
    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    // The clean action holds the handle and the free function, not this object.
    private val cleanable = UniffiLib.INSTANCE.`getCLEANER$app`().register(this, UniffiCleanAction(handle, freeHandle))

    override fun destroy() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable.clean()
        }
    }

    @Synchronized
    override fun close() {
        destroy()
    }

    // The native core is given its own clone of the handle, which it frees.
    fun uniffiCloneHandle(): Long = uniffiRustCall { status -> cloneHandle(handle, status) }

    protected fun <R> callWithHandle(block: (Long) -> R): R {
        do {
            val c = callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(c, c + 1L))
        try {
            return block(uniffiCloneHandle())
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    private class UniffiCleanAction(
        private val handle: Long,
        private val freeHandle: (Long, UniffiRustCallStatus) -> Unit,
    ) : Runnable {
        override fun run() = uniffiRustCall { status -> freeHandle(handle, status) }
    }
}

/**
 * A connected device: its model, categories and settings, its setting values and the callbacks
 * that tell of changes.
 */
open class OpenScq30Device(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleObject(
    handle,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_clone_openscq30device,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_free_openscq30device,
) {
    fun model(): String = FfiConverterString.lift(callWithHandle { handle ->
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30device_model(handle, status) }
    })

    fun categories(): List<String> = FfiConverterSequenceTypeCategoryId.INSTANCE.lift(callWithHandle { handle ->
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30device_categories(handle, status) }
    })

    fun settingsInCategory(categoryId: String): List<String> = FfiConverterSequenceTypeSettingId.INSTANCE.lift(callWithHandle { handle ->
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30device_settings_in_category(handle, FfiConverterString.lower(categoryId), status)
        }
    })

    // Null for a setting id the device does not have.
    fun setting(settingId: String): Setting? = FfiConverterOptionalTypeSetting.INSTANCE.lift(callWithHandle { handle ->
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30device_setting(handle, FfiConverterString.lower(settingId), status)
        }
    })

    // The callback is told the current status at once, then every change.
    fun setConnectionStatusCallback(callback: ConnectionStatusCallback) = callWithHandle { handle ->
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30device_set_connection_status_callback(
                handle, FfiConverterTypeConnectionStatusCallback.INSTANCE.lower(callback), status)
        }
    }

    fun setWatchForChangesCallback(callback: NotificationCallback) = callWithHandle { handle ->
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30device_set_watch_for_changes_callback(
                handle, FfiConverterTypeNotificationCallback.INSTANCE.lower(callback), status)
        }
    }

    // Pairs of setting id and new value; an unknown id or a value of the wrong kind throws DeviceException.
    suspend fun setSettingValues(settingValues: List<Pair<String, Value>>) = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30device_set_setting_values(
                handle, FfiConverterSequenceTypeSettingValue.lower(settingValues))
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_void(future, callback, continuation) },
        { future, status -> UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_void(future, status) },
        { future -> UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_void(future) },
        { },
        OpenScq30Exception.ErrorHandler,
    )
}

/**
 * A sequence of (setting id, value) pairs: i32 count, then each id and each value's JSON as nested
 * strings.
 */
object FfiConverterSequenceTypeSettingValue : FfiConverterRustBuffer<List<Pair<String, Value>>> {
    override fun read(buf: ByteBuffer): List<Pair<String, Value>> =
        List(buf.getInt()) { Pair(FfiConverterString.read(buf), FfiConverterTypeValue.read(buf)) }

    override fun allocationSize_I7RO_PI(value: List<Pair<String, Value>>): Long = 4L + value.sumOf { (id, settingValue) ->
        FfiConverterString.allocationSize_I7RO_PI(id) + FfiConverterTypeValue.allocationSize_I7RO_PI(settingValue)
    }

    override fun write(value: List<Pair<String, Value>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        for ((id, settingValue) in value) {
            FfiConverterString.write(id, buf)
            FfiConverterTypeValue.write(settingValue, buf)
        }
    }
}

/**
 * The connection backends the app offers the native core; for now the Android RFCOMM one.
 */
open class ManualConnectionBackends(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleObject(
    handle,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_clone_manualconnectionbackends,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_free_manualconnectionbackends,
) {
    constructor(rfcomm: AndroidRfcommConnectionBackend) : this(UniffiWithHandle, uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_openscq30_android_fn_constructor_manualconnectionbackends_new(
            FfiConverterTypeAndroidRfcommConnectionBackend.lower(rfcomm), status)
    })
}

/**
 * An RFCOMM connection the app opened: the native core writes to the device through the app's
 * writer, and the app hands on what it reads and the connection's status.
 */
open class ManualRfcommConnection(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleObject(
    handle,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_clone_manualrfcommconnection,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_free_manualrfcommconnection,
) {
    constructor(connectionWriter: AndroidRfcommConnectionWriter) : this(UniffiWithHandle, uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_openscq30_android_fn_constructor_manualrfcommconnection_new(
            FfiConverterTypeAndroidRfcommConnectionWriter.lower(connectionWriter), status)
    })

    fun addInboundPacket(packet: ByteArray) = callWithHandle { handle ->
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_manualrfcommconnection_add_inbound_packet(
                handle, FfiConverterByteArray.INSTANCE.lower(packet), status)
        }
    }

    fun setConnectionStatus(connectionStatus: ConnectionStatus) = callWithHandle { handle ->
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_manualrfcommconnection_set_connection_status(
                handle, FfiConverterTypeConnectionStatus.lower(connectionStatus), status)
        }
    }
}

/**
 * Where the app puts the connection it opened for the native core's connect call.
 */
open class ManualRfcommConnectionBox(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleObject(
    handle,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_clone_manualrfcommconnectionbox,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_free_manualrfcommconnectionbox,
) {
    fun set(value: ManualRfcommConnection?) = callWithHandle { handle ->
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_manualrfcommconnectionbox_set(
                handle, FfiConverterOptionalTypeManualRfcommConnection.INSTANCE.lower(value), status)
        }
    }
}

/**
 * A NotificationCallback of the native core, called through its handle.
 */
open class NotificationCallbackImpl(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleObject(
    handle,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_clone_notificationcallback,
    UniffiLib.INSTANCE::uniffi_openscq30_android_fn_free_notificationcallback,
), NotificationCallback {
    override fun onNotify() = callWithHandle { handle ->
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_notificationcallback_on_notify(handle, status) }
    }
}
