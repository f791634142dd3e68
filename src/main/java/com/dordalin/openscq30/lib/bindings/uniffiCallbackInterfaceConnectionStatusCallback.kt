/*
 * Lets the native core call an app ConnectionStatusCallback through a vtable of free, clone and
 * onChange. Each entry finds the callback by handle in
 * FfiConverterTypeConnectionStatusCallback.INSTANCE.handleMap; clone and free add and remove
 * entries there, and register passes the vtable to the library.
 */
package com.dordalin.openscq30.lib.bindings

import com.sun.jna.Pointer

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceConnectionStatusCallback {
    internal object `onChange`: UniffiCallbackInterfaceConnectionStatusCallbackMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `status`: RustBuffer.ByValue,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeConnectionStatusCallback.INSTANCE.handleMap.get(uniffiHandle)
            // The status arrives as JSON text; it is lifted inside the call lambda, so a parse
            // failure is handled by uniffiTraitInterfaceCall just like an exception from onChange.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onChange(FfiConverterTypeConnectionStatus.lift(`status`)) }, { _: Unit -> })
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeConnectionStatusCallback.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeConnectionStatusCallback.INSTANCE.handleMap.clone(handle)
        }
    }

    /**
     * Held in this object so the vtable stays reachable for as long as the library may call
     * through it.
     */
    internal var vtable = UniffiVTableCallbackInterfaceConnectionStatusCallback.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onChange`,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_openscq30_android_fn_init_callback_vtable_connectionstatuscallback(vtable)
    }
}
