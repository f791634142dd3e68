/*
 * Bridges Kotlin calls to a native library through JNA. Each public function lowers its arguments
 * into native buffers, calls an entry point with a status struct, checks that status and lifts the
 * result back. Async native functions return a future handle. uniffiRustCallAsync polls that
 * handle, parking a coroutine continuation in uniffiContinuationHandleMap until the native side
 * calls back with READY, and then completes and frees the future. Calls the native side makes into
 * this side go through the uniffiTraitInterfaceCall helpers, which record failures in the status
 * instead of throwing, and async ones keep their Job in uniffiForeignFutureHandleMap so the native
 * side can cancel it. uniffiEnsureInitialized touches IntegrityCheckingUniffiLib first, so the
 * version and checksum checks run before the main entry points are used.
 */
package com.dordalin.openscq30.lib.bindings

import android.os.Build
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.Setting
import unnamed.Value
import kotlinx.coroutines.Job
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
// UniffiLib is a Java class holding its native entry points on INSTANCE; this file calls them as on a Kotlin object.
import com.dordalin.openscq30.lib.bindings.UniffiLib.INSTANCE as UniffiLib

/**
 * First handle UniffiHandleMap issues. With the step of 2 below, handles run 1, 3, 5 and so on,
 * and stay odd.
 */
private const val UNIFFI_HANDLEMAP_INITIAL: Long = 1L
private const val UNIFFI_HANDLEMAP_DELTA: Long = 2L

// Suspended Rust future polls, keyed by the handle passed to the continuation callback
val uniffiContinuationHandleMap: UniffiHandleMap<CancellableContinuation<Byte>> = UniffiHandleMap()

/**
 * Picks the cleaner for native-backed objects by platform level. Android 14 (API 34,
 * UPSIDE_DOWN_CAKE) and later get AndroidSystemCleaner; older releases use JNA's Cleaner through
 * UniffiJnaCleaner. Since it takes the companion as its parameter, callers write it as
 * create(UniffiCleaner).
 */
internal fun create(companion: UniffiCleaner.Companion): UniffiCleaner =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        AndroidSystemCleaner()
    } else {
        UniffiJnaCleaner()
    }

/**
 * The native call returns one RustBuffer holding the whole sequence, which the sequence converter
 * decodes into a list. The status is checked before lifting, so a failed call throws and nothing
 * is lifted.
 */
fun deviceModels(): List<String> =
    FfiConverterSequenceTypeDeviceModel.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.uniffi_openscq30_android_fn_func_device_models(status)
        }
    )

/**
 * Returns the library name passed to Native.register. A system property wins: for component c,
 * -Duniffi.component.c.libraryOverride=mylib gives "mylib". Otherwise the fixed name is used, and
 * JNA resolves it to the platform's library file. componentName only builds the property key; the
 * fallback ignores it.
 */
@Synchronized
internal fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "openscq30_android"
}

/**
 * Lowers the identifiers into one buffer for the native call. The result is Unit, and a panic
 * status is thrown as InternalException by uniffiCheckCallStatus.
 */
fun initNativeI18n(langids: List<LanguageIdentifier>) =
    uniffiRustCall { status ->
        UniffiLib.uniffi_openscq30_android_fn_func_init_native_i18n(FfiConverterSequenceTypeLanguageIdentifier.INSTANCE.lower(langids), status)
    }

fun initNativeLogging() =
    uniffiRustCall { status ->
        UniffiLib.uniffi_openscq30_android_fn_func_init_native_logging(status)
    }

/**
 * The native function only creates a future handle. uniffiRustCallAsync drives it with the u64
 * poll, complete and free trio, so the completed value is a 64-bit handle that the session
 * converter wraps. An error status becomes an exception through the exception type's ErrorHandler.
 * dbPath crosses as raw UTF-8 in a RustBuffer.
 */
suspend fun newSession(dbPath: String): OpenScq30Session = uniffiRustCallAsync(
    UniffiLib.uniffi_openscq30_android_fn_func_new_session(FfiConverterString.lower(dbPath)),
    { future, callback, continuation -> UniffiLib.ffi_openscq30_android_rust_future_poll_u64(future, callback, continuation) },
    { future, status -> UniffiLib.ffi_openscq30_android_rust_future_complete_u64(future, status) },
    { future -> UniffiLib.ffi_openscq30_android_rust_future_free_u64(future) },
    { FfiConverterTypeOpenSCQ30Session.INSTANCE.lift(it) },
    OpenScq30Exception.ErrorHandler,
)

/**
 * Same future protocol as newSession, but with no arguments.
 */
suspend fun newSessionWithInMemoryDb(): OpenScq30Session = uniffiRustCallAsync(
    UniffiLib.uniffi_openscq30_android_fn_func_new_session_with_in_memory_db(),
    { future, callback, continuation -> UniffiLib.ffi_openscq30_android_rust_future_poll_u64(future, callback, continuation) },
    { future, status -> UniffiLib.ffi_openscq30_android_rust_future_complete_u64(future, status) },
    { future -> UniffiLib.ffi_openscq30_android_rust_future_free_u64(future) },
    { FfiConverterTypeOpenSCQ30Session.INSTANCE.lift(it) },
    OpenScq30Exception.ErrorHandler,
)

/**
 * The argument and the result both cross as raw UTF-8 buffers; lift frees the returned buffer
 * after decoding it.
 */
fun translateCategoryId(id: String): String =
    FfiConverterString.lift(
        uniffiRustCall { status ->
            UniffiLib.uniffi_openscq30_android_fn_func_translate_category_id(FfiConverterString.lower(id), status)
        }
    )

fun translateDeviceModel(model: String): String =
    FfiConverterString.lift(
        uniffiRustCall { status ->
            UniffiLib.uniffi_openscq30_android_fn_func_translate_device_model(FfiConverterString.lower(model), status)
        }
    )

fun translateSettingId(descriptionId: String): String =
    FfiConverterString.lift(
        uniffiRustCall { status ->
            UniffiLib.uniffi_openscq30_android_fn_func_translate_setting_id(FfiConverterString.lower(descriptionId), status)
        }
    )

/**
 * A null description is lowered as an absent option rather than left out, so the native function
 * always receives both arguments.
 */
fun translateValue(description: Setting?, value: Value): String =
    FfiConverterString.lift(
        uniffiRustCall { status ->
            UniffiLib.uniffi_openscq30_android_fn_func_translate_value(FfiConverterOptionalTypeSetting.INSTANCE.lower(description), FfiConverterTypeValue.lower(value), status)
        }
    )

/**
 * Runs first in IntegrityCheckingUniffiLib's init. If the library reports a contract number other
 * than 30, it throws before any checksum or other function of the library is called.
 */
private fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    val scaffoldingContractVersion = lib.ffi_openscq30_android_uniffi_contract_version()
    val bindingsContractVersion = 30
    if (bindingsContractVersion != scaffoldingContractVersion) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// Each native checksum must match the one these bindings were generated against
private fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // The native checksums come back as signed 16-bit values, so numbers above 32767 are written
    // as Int literals and narrowed. For example, 46227.toShort() wraps to 46227 - 65536 = -19309,
    // the same bits the native side returns. The first mismatch throws, and the later checks are
    // not reached.
    if (lib.uniffi_openscq30_android_checksum_func_device_models() != 46227.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_func_init_native_i18n() != 27167.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_func_init_native_logging() != 8607.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_func_new_session() != 20627.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_func_new_session_with_in_memory_db() != 44184.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_func_translate_category_id() != 53950.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_func_translate_device_model() != 51674.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_func_translate_setting_id() != 27773.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_func_translate_value() != 17318.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30session_connect_with_backends() != 56689.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30session_list_demo_devices() != 63791.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30session_list_devices_with_backends() != 36911.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30session_pair() != 50764.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30session_paired_devices() != 35136.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30session_quick_preset_handler() != 45167.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30session_unpair() != 22632.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_androidrfcommconnectionbackend_devices() != 19198.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_androidrfcommconnectionbackend_connect() != 29113.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_androidrfcommconnectionwriter_write() != 33635.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_androidrfcommconnectionwriter_close_socket() != 49714.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_manualrfcommconnection_add_inbound_packet() != 33846.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_manualrfcommconnection_set_connection_status() != 25593.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_manualrfcommconnectionbox_get() != 65522.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_manualrfcommconnectionbox_set() != 27350.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_uuidselector_select() != 64509.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_connectionstatuscallback_on_change() != 15528.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_notificationcallback_on_notify() != 14606.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30device_categories() != 25970.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30device_model() != 31656.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30device_set_connection_status_callback() != 11401.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30device_set_setting_values() != 6416.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30device_set_watch_for_changes_callback() != 45454.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30device_setting() != 48620.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_openscq30device_settings_in_category() != 34222.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_quickpresetshandler_activate() != 48804.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_quickpresetshandler_delete() != 64040.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_quickpresetshandler_quick_presets() != 40827.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_quickpresetshandler_save() != 41364.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_method_quickpresetshandler_toggle_field() != 49802.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_constructor_manualconnectionbackends_new() != 18924.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_openscq30_android_checksum_constructor_manualrfcommconnection_new() != 62138.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}
/**
 * Status codes this side's callback helpers write into UniffiRustCallStatus.code. ERROR means an
 * exception of the declared type, with its lowered value in error_buf; UNEXPECTED_ERROR means any
 * other exception, with its text in error_buf.
 */
const val UNIFFI_CALL_SUCCESS: Byte = 0
const val UNIFFI_CALL_ERROR: Byte = 1
const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

/**
 * Runs the native call with a fresh status and then checks that status. The return value is taken
 * before the check; on failure it is dropped, and the check's exception propagates instead.
 * Because the function is inline, the callback body is placed at the call site.
 */
private inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(
        errorHandler: UniffiRustCallStatusErrorHandler<E>,
        callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

/**
 * Turns a filled status into an exception and returns normally only on success. Declared errors go
 * through errorHandler.lift, panics become InternalException, and any other code becomes
 * InternalException naming that code.
 */
internal fun <E : kotlin.Exception> uniffiCheckCallStatus(
        errorHandler: UniffiRustCallStatusErrorHandler<E>,
        status: UniffiRustCallStatus,
) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        if (status.error_buf.len > 0) {
            // FfiConverterString.lift also frees error_buf, so the panic text's buffer is released
            // on this path. With no bytes, the fixed message is used instead.
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/**
 * Same as uniffiRustCallWithError but with UniffiNullRustCallStatusErrorHandler, for native
 * functions that declare no error type.
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler.INSTANCE, callback)

const val IDX_CALLBACK_FREE: Int = 0

/**
 * Codes a callback into this side reports; by value they match the call status codes above.
 */
const val UNIFFI_CALLBACK_SUCCESS: Int = 0

const val UNIFFI_CALLBACK_ERROR: Int = 1

const val UNIFFI_CALLBACK_UNEXPECTED_ERROR: Int = 2

/**
 * Poll results passed to uniffiRustFutureContinuationCallbackImpl. READY ends the loop in
 * uniffiRustCallAsync, and any other value makes it poll again.
 */
const val UNIFFI_RUST_FUTURE_POLL_READY: Byte = 0

const val UNIFFI_RUST_FUTURE_POLL_WAKE: Byte = 1

// Polls the Rust future until it is ready, then completes and lifts its result; the future is always freed
suspend fun <T, F, E : kotlin.Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            // Each poll parks the coroutine and registers its continuation under a new handle. The
            // native side later calls the continuation callback with that handle, which removes
            // the entry and resumes with the poll byte. Example: a poll that resumes with WAKE (1)
            // loops and polls again under a fresh handle; one that resumes with READY (0) leaves
            // the loop.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl,
                    uniffiContinuationHandleMap.insert(continuation),
                )
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)

        // Completion fills the status, so an error from the future is thrown here as
        // errorHandler's exception; only a successful F reaches liftFunc.
        return liftFunc(
            uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) },
        )
    } finally {
        // Runs on success, on error and on cancellation of the coroutine, so the future is freed
        // once by this call. rustFuture must not be used afterwards.
        freeFunc(rustFuture)
    }
}

/**
 * Jobs started for async calls the native side makes into this side; each is held until the native
 * side reports its future dropped.
 */
val uniffiForeignFutureHandleMap = UniffiHandleMap<Job>()

/**
 * Counts the jobs still held. Only the dropped callback removes a job, so finished jobs stay
 * counted until it arrives.
 */
fun uniffiForeignFutureHandleCount(): Int = uniffiForeignFutureHandleMap.size

/**
 * Runs a synchronous call from the native side. On success writeReturn stores the result and the
 * status stays as passed in. An exception is not thrown across the boundary but recorded as
 * UNEXPECTED_ERROR, with its stack trace as the message. Only kotlin.Exception is caught, so
 * Errors still propagate.
 */
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        // If formatting the stack trace fails too, an empty message is sent, and the error code is
        // still set.
        val message = try {
            e.stackTraceToString()
        } catch (e2: Throwable) {
            ""
        }
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(message)
    }
}

/**
 * Like uniffiTraitInterfaceCall, but an exception of the declared type E is lowered with
 * lowerError and reported as ERROR, so the native side receives the typed error. Any other
 * exception becomes UNEXPECTED_ERROR with its stack trace. E is reified so the instance check
 * works at runtime; since only kotlin.Exception is caught, only E values that are Exceptions are
 * lowered.
 */
internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue,
) {
    try {
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            val message = try {
                e.stackTraceToString()
            } catch (e2: Throwable) {
                ""
            }
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(message)
        }
    }
}

/**
 * Runs an async call from the native side as a coroutine in GlobalScope and returns at once. The
 * outcome arrives later through exactly one of handleSuccess or handleError. The Job's handle,
 * paired with the dropped callback, is written into uniffiOutDroppedCallback so the native side
 * can cancel the job.
 */
internal inline fun <T> uniffiTraitInterfaceCallAsync(
    crossinline makeCall: suspend () -> T,
    crossinline handleSuccess: (T) -> Unit,
    crossinline handleError: (UniffiRustCallStatus.ByValue) -> Unit,
    uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct,
) {
    val job = GlobalScope.launch {
        val returnValue = try {
            makeCall()
        } catch (e: kotlin.Exception) {
            // Here the message is e.toString(), the class name plus message, not the stack trace
            // the synchronous helpers send.
            handleError(UniffiRustCallStatus.create(UNIFFI_CALL_UNEXPECTED_ERROR, FfiConverterString.lower(e.toString())))
            // Leaves the coroutine so that handleSuccess is not reached after an error.
            return@launch
        }
        handleSuccess(returnValue)
    }
    // The job is inserted after launch, so it may already be running or even finished. The handle
    // stays valid either way, because only the dropped callback removes it.
    val handle = uniffiForeignFutureHandleMap.insert(job)
    uniffiOutDroppedCallback.uniffiSetValue(
        UniffiForeignFutureDroppedCallbackStruct(handle, uniffiForeignFutureDroppedCallbackImpl),
    )
}

/**
 * Async form of the error-typed helper. Exceptions of the declared type E reach handleError as
 * ERROR with lowerError's buffer; others arrive as UNEXPECTED_ERROR with e.toString().
 */
internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallAsyncWithError(
    crossinline makeCall: suspend () -> T,
    crossinline handleSuccess: (T) -> Unit,
    crossinline handleError: (UniffiRustCallStatus.ByValue) -> Unit,
    crossinline lowerError: (E) -> RustBuffer.ByValue,
    uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct,
) {
    val job = GlobalScope.launch {
        val returnValue = try {
            makeCall()
        } catch (e: kotlin.Exception) {
            if (e is E) {
                handleError(UniffiRustCallStatus.create(UNIFFI_CALL_ERROR, lowerError(e)))
            } else {
                handleError(UniffiRustCallStatus.create(UNIFFI_CALL_UNEXPECTED_ERROR, FfiConverterString.lower(e.toString())))
            }
            return@launch
        }
        handleSuccess(returnValue)
    }
    val handle = uniffiForeignFutureHandleMap.insert(job)
    uniffiOutDroppedCallback.uniffiSetValue(
        UniffiForeignFutureDroppedCallbackStruct(handle, uniffiForeignFutureDroppedCallbackImpl),
    )
}

/**
 * Runs block and then destroy(), even if block throws. A failure inside destroy is swallowed, so
 * the caller sees the block's result or exception. With a null receiver, block still runs and
 * destroy is skipped.
 */
inline fun <T : Disposable?, R> T.use(block: (T) -> R): R = try {
    block(this)
} finally {
    try {
        this?.destroy()
    } catch (e: Throwable) {
    }
}

/**
 * Order matters here. Touching IntegrityCheckingUniffiLib first runs its init, which throws on a
 * version or checksum mismatch before the main library object is initialized.
 */
fun uniffiEnsureInitialized() {
    IntegrityCheckingUniffiLib.ensureInitialized()
    UniffiLib.`ensureInitialized$app`()
}

/**
 * An error inside the bindings or the native core that no declared error type covers.
 */
class InternalException(message: String) : kotlin.RuntimeException(message)

/**
 * A byte buffer owned by the native allocator: alloc, free and the native calls hand it over by
 * value, and only rustbuffer_free gives it back.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * Passes the struct itself by value in native calls, not a pointer to it.
     */
    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        // The buffer holds size bytes (len == size) until a writer sets len to what it wrote.
        internal fun alloc(size: Long): ByValue = uniffiRustCall { status ->
            UniffiLib.ffi_openscq30_android_rustbuffer_alloc(size, status)
        }.also {
            // Stops a missing allocation here, before the asByteBuffer()!! calls in the converters
            // reach it.
            if (it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
            }
        }

        /**
         * Hands the buffer back to the native allocator; its data must not be read afterwards.
         */
        internal fun free(buf: ByValue) = uniffiRustCall { status ->
            UniffiLib.ffi_openscq30_android_rustbuffer_free(buf, status)
        }
    }

    /**
     * Returns a direct view of len bytes of native memory, not a copy, so writes through it change
     * the buffer. The view is set to big-endian, so putInt and getInt in the converters use
     * network byte order. Returns null when data is null.
     */
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.also { it.order(ByteOrder.BIG_ENDIAN) }
}

/**
 * Bytes owned by this side, lent to the native core for the length of one call.
 */
@Structure.FieldOrder("len", "data")
open class ForeignBytes : Structure() {
    /**
     * An Int here, whereas RustBuffer's len is a Long.
     */
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}

/**
 * A string at the top level of a call is the buffer's raw UTF-8; nested in a record, sequence or
 * option it is an i32 byte count followed by the UTF-8.
 */
object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    /**
     * Copies len bytes out and then frees the buffer in finally, even if the copy fails, so the
     * caller must not touch value again. With len 0 the native view is never read, so a null data
     * pointer does no harm. Example: bytes 68 C3 A9 with len 3 decode to "hé".
     */
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            val byteArr = ByteArray(value.len.toInt())
            if (byteArr.isNotEmpty()) {
                value.asByteBuffer()!!.get(byteArr)
            }
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    /**
     * Reads an i32 length and then that many bytes, advancing buf. For "hé" it consumes 4 + 3 = 7
     * bytes.
     */
    override fun read(buf: ByteBuffer): String {
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    /**
     * Allocates exactly the UTF-8 size and fills it. len stays at that size, and the buffer is
     * returned for the native call rather than freed here.
     */
    override fun lower(value: String): RustBuffer.ByValue {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val rbuf = RustBuffer.alloc(bytes.size.toLong())
        rbuf.asByteBuffer()!!.put(bytes)
        return rbuf
    }

    // A UTF-16 unit takes at most 3 bytes of UTF-8, so this is an upper bound, not the exact size.
    override fun allocationSize_I7RO_PI(value: String): Long = 4L + value.length.toLong() * 3

    /**
     * Writes the i32 length prefix and then the bytes at buf's position, so buf must have room.
     * The allocationSize_I7RO_PI bound covers this: "hé" needs 7 bytes against a bound of 4 + 2 *
     * 3 = 10.
     */
    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}

/**
 * Keeps objects of this side reachable under odd handles (1, 3, 5...), so that a handle can never
 * be taken for one of the native core's, which are even.
 */
class UniffiHandleMap<T : Any> {
    /**
     * The concurrent map and the atomic counter let native callbacks on any thread insert and
     * remove entries without extra locking.
     */
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(UNIFFI_HANDLEMAP_INITIAL)

    val size: Int
        get() = map.size

    fun insert(obj: T): Long {
        // getAndAdd gives each insert its own handle even under concurrent calls; the first three
        // are 1, 3 and 5.
        val handle = counter.getAndAdd(UNIFFI_HANDLEMAP_DELTA)
        map[handle] = obj
        return handle
    }

    // A second handle to the same object; each handle is removed on its own.
    fun clone(handle: Long): Long = insert(get(handle))

    /**
     * Throws InternalException for a handle never issued or already removed.
     */
    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    /**
     * Removing is how a handle is released, so removing the same handle twice throws on the second
     * call.
     */
    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap.remove: Invalid handle")
}

/**
 * Runs an object's clean action once it is unreachable, unless clean() ran it before.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    /**
     * The returned Cleanable lets a caller run the task early through clean().
     */
    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}

class UniffiJnaCleaner : UniffiCleaner {
    /**
     * One shared JNA cleaner serves every registration made through this instance.
     */
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            override fun clean() = cleanable.clean()
        }
    }
}

/**
 * Marks the constructor that wraps a handle the native core has already made.
 */
object UniffiWithHandle

// Resumes the coroutine that polled a Rust future; the poll result says whether it is ready.
internal object uniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    /**
     * data is the handle uniffiRustCallAsync got from uniffiContinuationHandleMap.insert. remove
     * takes it out before resuming, so a second callback with the same handle would throw
     * InternalException.
     */
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

// The native core no longer waits for a call it made into this side: its job is cancelled.
internal object uniffiForeignFutureDroppedCallbackImpl : UniffiForeignFutureDroppedCallback {
    override fun callback(uniffiHandle: Long) {
        // remove also releases the handle, so this callback must arrive only once per handle. Jobs
        // that have already finished are not cancelled.
        val job = uniffiForeignFutureHandleMap.remove(uniffiHandle)
        if (!job.isCompleted) {
            job.cancel()
        }
    }
}

/**
 * Binds the library's contract version and checksums, and checks them against what these bindings
 * were made for before anything else of the library is used.
 */
internal object IntegrityCheckingUniffiLib {
    /**
     * Runs on first access to the object. It binds the external functions below to the library
     * that findLibraryName names, then checks the contract version and the checksums. A mismatch
     * throws from this initializer.
     */
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("openscq30_android"))
        uniffiCheckContractApiVersion(this)
        uniffiCheckApiChecksums(this)
    }

    /**
     * Calling this forces the object's init block to run; the body itself does nothing.
     */
    fun ensureInitialized() {
    }

    /**
     * Returns the contract number that uniffiCheckContractApiVersion compares with 30.
     */
    external fun ffi_openscq30_android_uniffi_contract_version(): Int
    /**
     * Each checksum function returns a Short that uniffiCheckApiChecksums compares with its
     * expected value.
     */
    external fun uniffi_openscq30_android_checksum_func_device_models(): Short
    external fun uniffi_openscq30_android_checksum_func_init_native_i18n(): Short
    external fun uniffi_openscq30_android_checksum_func_init_native_logging(): Short
    external fun uniffi_openscq30_android_checksum_func_new_session(): Short
    external fun uniffi_openscq30_android_checksum_func_new_session_with_in_memory_db(): Short
    external fun uniffi_openscq30_android_checksum_func_translate_category_id(): Short
    external fun uniffi_openscq30_android_checksum_func_translate_device_model(): Short
    external fun uniffi_openscq30_android_checksum_func_translate_setting_id(): Short
    external fun uniffi_openscq30_android_checksum_func_translate_value(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30session_connect_with_backends(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30session_list_demo_devices(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30session_list_devices_with_backends(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30session_pair(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30session_paired_devices(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30session_quick_preset_handler(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30session_unpair(): Short
    external fun uniffi_openscq30_android_checksum_method_androidrfcommconnectionbackend_devices(): Short
    external fun uniffi_openscq30_android_checksum_method_androidrfcommconnectionbackend_connect(): Short
    external fun uniffi_openscq30_android_checksum_method_androidrfcommconnectionwriter_write(): Short
    external fun uniffi_openscq30_android_checksum_method_androidrfcommconnectionwriter_close_socket(): Short
    external fun uniffi_openscq30_android_checksum_method_manualrfcommconnection_add_inbound_packet(): Short
    external fun uniffi_openscq30_android_checksum_method_manualrfcommconnection_set_connection_status(): Short
    external fun uniffi_openscq30_android_checksum_method_manualrfcommconnectionbox_get(): Short
    external fun uniffi_openscq30_android_checksum_method_manualrfcommconnectionbox_set(): Short
    external fun uniffi_openscq30_android_checksum_method_uuidselector_select(): Short
    external fun uniffi_openscq30_android_checksum_method_connectionstatuscallback_on_change(): Short
    external fun uniffi_openscq30_android_checksum_method_notificationcallback_on_notify(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30device_categories(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30device_model(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30device_set_connection_status_callback(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30device_set_setting_values(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30device_set_watch_for_changes_callback(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30device_setting(): Short
    external fun uniffi_openscq30_android_checksum_method_openscq30device_settings_in_category(): Short
    external fun uniffi_openscq30_android_checksum_method_quickpresetshandler_activate(): Short
    external fun uniffi_openscq30_android_checksum_method_quickpresetshandler_delete(): Short
    external fun uniffi_openscq30_android_checksum_method_quickpresetshandler_quick_presets(): Short
    external fun uniffi_openscq30_android_checksum_method_quickpresetshandler_save(): Short
    external fun uniffi_openscq30_android_checksum_method_quickpresetshandler_toggle_field(): Short
    external fun uniffi_openscq30_android_checksum_constructor_manualconnectionbackends_new(): Short
    external fun uniffi_openscq30_android_checksum_constructor_manualrfcommconnection_new(): Short
}
