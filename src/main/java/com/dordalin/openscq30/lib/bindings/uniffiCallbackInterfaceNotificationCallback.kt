/*
 * Lets the native core call an app NotificationCallback through a vtable of free, clone and
 * onNotify, each finding the callback by handle in
 * FfiConverterTypeNotificationCallback.INSTANCE.handleMap. register passes the vtable to the
 * library.
 */
package com.dordalin.openscq30.lib.bindings

import com.sun.jna.Pointer

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceNotificationCallback {
    internal object `onNotify`: UniffiCallbackInterfaceNotificationCallbackMethod0 {
        override fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNotificationCallback.INSTANCE.handleMap.get(uniffiHandle)
            // onNotify carries no data and returns nothing, so the call status is its only result.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onNotify() }, { _: Unit -> })
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removing the entry drops this map's reference to the callback.
            FfiConverterTypeNotificationCallback.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // The core gets a second handle to the same callback, freed on its own through
            // uniffiFree.
            return FfiConverterTypeNotificationCallback.INSTANCE.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceNotificationCallback.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onNotify`,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_openscq30_android_fn_init_callback_vtable_notificationcallback(vtable)
    }
}
