/*
 * Lets Rust call a Kotlin-implemented Android RFCOMM connection backend through a callback vtable.
 * Rust refers to each Kotlin object by a Long handle that is resolved through the converter's
 * handle map. The devices and connect entries convert native arguments, run the suspend method,
 * and report the outcome to a Rust completion callback. Free and clone manage handle lifetimes,
 * and register must hand the vtable to the native library before Rust can reach any of these.
 */
package com.dordalin.openscq30.lib.bindings

import unnamed.ConnectionDescriptor

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceAndroidRfcommConnectionBackend {
    internal object `devices`: UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiFuture`: UniffiForeignFutureCompleteRustBuffer,
            `uniffiCallbackData`: Long,
            `uniffiOutDroppedCallback`: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            // Resolves the handle Rust passed in to the registered Kotlin backend object that will
            // serve this call.
            val uniffiObj = FfiConverterTypeAndroidRfcommConnectionBackend.handleMap.get(uniffiHandle)
            val makeCall = suspend {
                uniffiObj.devices()
            }

            // The success path lowers the descriptor list into a RustBuffer with a default call
            // status, and write() copies the struct fields into native memory before it is passed
            // to Rust by value.
            val uniffiHandleSuccess = { returnValue: List<ConnectionDescriptor> ->
                uniffiFuture.callback(uniffiCallbackData,UniffiForeignFutureResultRustBuffer.UniffiByValue (
                        FfiConverterSequenceTypeConnectionDescriptor.INSTANCE.lower(returnValue),
                        UniffiRustCallStatus.ByValue(),
                    ).also { it.write() })
            }
            // Errors still complete the future, with an empty buffer in place of a result and the
            // status produced by lowering the exception.
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFuture.callback(uniffiCallbackData,UniffiForeignFutureResultRustBuffer.UniffiByValue (
                        RustBuffer.ByValue(),
                        callStatus,
                    ))
            }

            // Runs the suspend call asynchronously; an AndroidException is lowered through
            // FfiConverterTypeAndroidError into the error status, and the dropped-callback struct
            // is passed through as well.
            uniffiTraitInterfaceCallAsyncWithError(
                makeCall,
                uniffiHandleSuccess,
                uniffiHandleError,
                { e: AndroidException -> FfiConverterTypeAndroidError.lower(e) },
                uniffiOutDroppedCallback,
            )
        }
    }

    internal object `connect`: UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1 {
        override fun callback(
            `uniffiHandle`: Long,
            `macAddress`: RustBuffer.ByValue,
            `serviceSelectionStrategy`: RustBuffer.ByValue,
            `outputBox`: Long,
            `uniffiFuture`: UniffiForeignFutureCompleteVoid,
            `uniffiCallbackData`: Long,
            `uniffiOutDroppedCallback`: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeAndroidRfcommConnectionBackend.handleMap.get(uniffiHandle)
            val makeCall = suspend {
                // The MAC address, selection strategy and output box arrive as native buffers or a
                // handle and are lifted into Kotlin values before the backend is called.
                uniffiObj.connect(
                    FfiConverterString.lift(`macAddress`),
                    FfiConverterTypeRfcommServiceSelectionStrategy.lift(`serviceSelectionStrategy`),
                    FfiConverterTypeManualRfcommConnectionBox.INSTANCE.lift(`outputBox`),
                )
            }

            // connect returns nothing, so success only reports a default call status.
            val uniffiHandleSuccess = { _: Unit ->
                uniffiFuture.callback(uniffiCallbackData,UniffiForeignFutureResultVoid.UniffiByValue (
                        UniffiRustCallStatus.ByValue(),
                    ).also { it.write() })
            }
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFuture.callback(uniffiCallbackData,UniffiForeignFutureResultVoid.UniffiByValue (
                        callStatus,
                    ))
            }

            uniffiTraitInterfaceCallAsyncWithError(
                makeCall,
                uniffiHandleSuccess,
                uniffiHandleError,
                { e: AndroidException -> FfiConverterTypeAndroidError.lower(e) },
                uniffiOutDroppedCallback,
            )
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the handle map entry, so later lookups for this handle no longer resolve to
            // the object.
            FfiConverterTypeAndroidRfcommConnectionBackend.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns the new handle created by the handle map for the same object.
            return FfiConverterTypeAndroidRfcommConnectionBackend.handleMap.clone(handle)
        }
    }

    /**
     * Entries are positional: free, clone, devices, then connect, matching the method order the
     * native vtable expects.
     */
    internal var vtable = UniffiVTableCallbackInterfaceAndroidRfcommConnectionBackend.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `devices`,
        `connect`,
        
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_openscq30_android_fn_init_callback_vtable_androidrfcommconnectionbackend(vtable,)
    }
}
