/*
 * Lets the native core call an app AndroidRfcommConnectionWriter. The core holds only a handle,
 * and each vtable entry looks the writer up in
 * FfiConverterTypeAndroidRfcommConnectionWriter.handleMap before calling it. Clone and free add
 * and drop entries in that map, and register hands the vtable to the library.
 */
package com.dordalin.openscq30.lib.bindings

import com.sun.jna.Pointer

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceAndroidRfcommConnectionWriter {
    /**
     * write is asynchronous: it returns nothing at once, and its outcome reaches the core later
     * through uniffiFuture, with uniffiCallbackData to tell the pending calls apart.
     */
    internal object `write`: UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `data`: RustBuffer.ByValue,
            `uniffiFuture`: UniffiForeignFutureCompleteVoid,
            `uniffiCallbackData`: Long,
            `uniffiOutDroppedCallback`: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            // The writer is looked up on each call, so it is the object the handle names at that
            // moment.
            val uniffiObj = FfiConverterTypeAndroidRfcommConnectionWriter.handleMap.get(uniffiHandle)
            val makeCall = suspend {
                uniffiObj.write(FfiConverterByteArray.INSTANCE.lift(`data`))
            }
            // it.write() copies the struct's fields to native memory before the callback hands
            // them to the core.
            val uniffiHandleSuccess = { _: Unit ->
                uniffiFuture.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(
                        UniffiRustCallStatus.ByValue(),
                    ).also { it.write() })
            }
            // callStatus is built by uniffiTraitInterfaceCallAsync from the failure of makeCall.
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFuture.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(
                        callStatus,
                    ))
            }
            // The writer declares no error type: any failure reaches the native core as unexpected.
            uniffiTraitInterfaceCallAsync(makeCall, uniffiHandleSuccess, uniffiHandleError, uniffiOutDroppedCallback)
        }
    }

    /**
     * closeSocket is synchronous: its outcome goes into uniffiCallStatus, and the empty success
     * lambda leaves uniffiOutReturn untouched.
     */
    internal object `closeSocket`: UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod1 {
        override fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeAndroidRfcommConnectionWriter.handleMap.get(uniffiHandle)
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.closeSocket() }, { _: Unit -> })
        }
    }

    /**
     * Removing the entry drops this map's reference, so the writer can be collected once the app
     * holds none.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeAndroidRfcommConnectionWriter.handleMap.remove(handle)
        }
    }

    /**
     * The core gets a new handle to the same writer and frees it later through uniffiFree,
     * separately from the first.
     */
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeAndroidRfcommConnectionWriter.handleMap.clone(handle)
        }
    }

    // Kept reachable here: the native core calls through it for as long as the library is loaded.
    internal var vtable = UniffiVTableCallbackInterfaceAndroidRfcommConnectionWriter.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `write`,
        `closeSocket`,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_openscq30_android_fn_init_callback_vtable_androidrfcommconnectionwriter(vtable)
    }
}
