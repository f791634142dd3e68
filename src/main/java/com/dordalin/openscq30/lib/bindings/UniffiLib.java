/*
 * Binds the native openscq30_android library to Java through JNA direct mapping and exposes its
 * entry points as native methods on one singleton. Class loading runs the static initializer,
 * which builds INSTANCE, sets up a lazily created cleaner, resolves the library name, registers
 * the native methods and then hands the instance to the four callback interface objects. Native
 * objects travel as long pointers, and strings, lists and records as serialized RustBuffer values.
 * Synchronous calls report failure through a UniffiRustCallStatus argument, while calls that take
 * no status and return a long, such as connect_with_backends, hand back a future handle driven by
 * the rust_future poll, complete, cancel and free functions.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The private constructor and the static block make INSTANCE the only instance, and the natives
 * are instance methods, so every call goes through it.
 */
public final class UniffiLib {
   public static final int $stable;
   public static final UniffiLib INSTANCE;
   /**
    * Holds the kotlin Lazy that produces the shared cleaner; its initializer is cleanerDelegate,
    * and it runs on the first getCLEANER$app call, not at class load.
    */
   private static final Lazy CLEANER$delegate;

   /**
    * Only the static initializer calls this.
    */
   private UniffiLib() {
   }

   /**
    * Has an empty body; calling it through INSTANCE forces class initialization, so the library is
    * registered and the callback interfaces receive the instance before the caller's first native
    * call.
    */
   public final void ensureInitialized$app() {
   }

   /**
    * Builds a cleaner by passing the UniffiCleaner companion to the create factory; both the lazy
    * delegate and createCleaner use it.
    */
   private static final UniffiCleaner cleanerDelegate() {
      return Openscq30_androidKt.create(UniffiCleaner.Companion);
   }

   /**
    * Runs the factory on every call instead of reading the cached value behind getCLEANER$app.
    */
   public static UniffiCleaner createCleaner() {
      return cleanerDelegate();
   }

   /**
    * kotlin.LazyKt.lazy with only an initializer uses synchronized mode, so concurrent first calls
    * still run cleanerDelegate once and all callers get the same cleaner.
    */
   public final UniffiCleaner getCLEANER$app() {
      return (UniffiCleaner)CLEANER$delegate.getValue();
   }

   /**
    * dbPath holds the serialized path; the long returned is a future handle, not a session
    * pointer, and the session comes from completing that future.
    */
   public final native long uniffi_openscq30_android_fn_func_new_session(RustBuffer.ByValue dbPath);

   /**
    * Same as new_session but with an in-memory database, so it takes no path.
    */
   public final native long uniffi_openscq30_android_fn_func_new_session_with_in_memory_db();

   /**
    * Clone and free come in pairs for each object type in this list: clone returns another pointer
    * to the same native object and free releases one pointer, so each pointer obtained must be
    * freed once and not used afterwards.
    */
   public final native long uniffi_openscq30_android_fn_clone_openscq30session(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_openscq30session(long ptr, UniffiRustCallStatus status);

   /**
    * ptr is the session, backends the pointer of a backends object and macAddress a serialized
    * string; the result is a future handle.
    */
   public final native long uniffi_openscq30_android_fn_method_openscq30session_connect_with_backends(long ptr, long backends, RustBuffer.ByValue macAddress);

   public final native long uniffi_openscq30_android_fn_method_openscq30session_list_demo_devices(long ptr, RustBuffer.ByValue model);

   public final native long uniffi_openscq30_android_fn_method_openscq30session_list_devices_with_backends(long ptr, long backends, RustBuffer.ByValue model);

   public final native long uniffi_openscq30_android_fn_method_openscq30session_pair(long ptr, RustBuffer.ByValue device);

   public final native long uniffi_openscq30_android_fn_method_openscq30session_paired_devices(long ptr);

   /**
    * Unlike the session methods around it, this one is synchronous and reports failure through
    * status; the long comes back directly rather than through a future.
    */
   public final native long uniffi_openscq30_android_fn_method_openscq30session_quick_preset_handler(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_method_openscq30session_unpair(long ptr, RustBuffer.ByValue macAddress);

   /**
    * Calls on this backend take the backend pointer first; connect also takes the address and the
    * uuid list as RustBuffers and the connection as a long.
    */
   public final native long uniffi_openscq30_android_fn_method_androidrfcommconnectionbackend_connect(long ptr, RustBuffer.ByValue macAddress, RustBuffer.ByValue uuids, long connection);

   public final native long uniffi_openscq30_android_fn_method_androidrfcommconnectionbackend_devices(long ptr);

   public final native long uniffi_openscq30_android_fn_clone_androidrfcommconnectionbackend(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_androidrfcommconnectionbackend(long ptr, UniffiRustCallStatus status);

   /**
    * close_socket runs synchronously with a status, while write returns a future handle for
    * sending the data buffer.
    */
   public final native void uniffi_openscq30_android_fn_method_androidrfcommconnectionwriter_close_socket(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_method_androidrfcommconnectionwriter_write(long ptr, RustBuffer.ByValue data);

   public final native long uniffi_openscq30_android_fn_clone_androidrfcommconnectionwriter(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_androidrfcommconnectionwriter(long ptr, UniffiRustCallStatus status);

   /**
    * Invokes on_change on a native connection status callback, with the status serialized in a
    * RustBuffer.
    */
   public final native void uniffi_openscq30_android_fn_method_connectionstatuscallback_on_change(long ptr, RustBuffer.ByValue connectionStatus, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_clone_connectionstatuscallback(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_connectionstatuscallback(long ptr, UniffiRustCallStatus status);

   /**
    * Constructors return the new object's pointer directly; this one takes the pointer of another
    * object, rfcomm, as its argument.
    */
   public final native long uniffi_openscq30_android_fn_constructor_manualconnectionbackends_new(long rfcomm, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_clone_manualconnectionbackends(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_manualconnectionbackends(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_constructor_manualrfcommconnection_new(long connectionWriter, UniffiRustCallStatus status);

   /**
    * add_inbound_packet and set_connection_status pass a packet or a status into a manual
    * connection; both are synchronous and report failure through status.
    */
   public final native void uniffi_openscq30_android_fn_method_manualrfcommconnection_add_inbound_packet(long ptr, RustBuffer.ByValue packet, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_method_manualrfcommconnection_set_connection_status(long ptr, RustBuffer.ByValue connectionStatus, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_clone_manualrfcommconnection(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_manualrfcommconnection(long ptr, UniffiRustCallStatus status);

   /**
    * get and set move the boxed value across as a RustBuffer, one in each direction.
    */
   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_method_manualrfcommconnectionbox_get(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_method_manualrfcommconnectionbox_set(long ptr, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_clone_manualrfcommconnectionbox(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_manualrfcommconnectionbox(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_method_notificationcallback_on_notify(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_clone_notificationcallback(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_notificationcallback(long ptr, UniffiRustCallStatus status);

   /**
    * Synchronous device queries: categories, model, setting and settings_in_category return their
    * result serialized in a RustBuffer, with failures in status.
    */
   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_method_openscq30device_categories(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_method_openscq30device_model(long ptr, UniffiRustCallStatus status);

   /**
    * callback is passed as a long pointer of a callback object, not as a struct.
    */
   public final native void uniffi_openscq30_android_fn_method_openscq30device_set_connection_status_callback(long ptr, long callback, UniffiRustCallStatus status);

   /**
    * Among the device methods, only this one returns a future handle.
    */
   public final native long uniffi_openscq30_android_fn_method_openscq30device_set_setting_values(long ptr, RustBuffer.ByValue settingValues);

   public final native void uniffi_openscq30_android_fn_method_openscq30device_set_watch_for_changes_callback(long ptr, long callback, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_method_openscq30device_setting(long ptr, RustBuffer.ByValue settingId, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_method_openscq30device_settings_in_category(long ptr, RustBuffer.ByValue categoryId, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_clone_openscq30device(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_openscq30device(long ptr, UniffiRustCallStatus status);

   /**
    * Preset calls take the handler pointer, then the device pointer, then the preset name where
    * one applies, and each returns a future handle.
    */
   public final native long uniffi_openscq30_android_fn_method_quickpresetshandler_activate(long ptr, long device, RustBuffer.ByValue name);

   public final native long uniffi_openscq30_android_fn_method_quickpresetshandler_delete(long ptr, long device, RustBuffer.ByValue name);

   public final native long uniffi_openscq30_android_fn_method_quickpresetshandler_quick_presets(long ptr, long device);

   public final native long uniffi_openscq30_android_fn_method_quickpresetshandler_save(long ptr, long device, RustBuffer.ByValue name);

   /**
    * isEnabled is a boolean lowered to a byte, 1 for true and 0 for false.
    */
   public final native long uniffi_openscq30_android_fn_method_quickpresetshandler_toggle_field(long ptr, long device, RustBuffer.ByValue name, RustBuffer.ByValue settingId, byte isEnabled);

   public final native long uniffi_openscq30_android_fn_clone_quickpresetshandler(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_quickpresetshandler(long ptr, UniffiRustCallStatus status);

   /**
    * Synchronous: passes the candidate uuids in one RustBuffer and returns the chosen result,
    * serialized, in another.
    */
   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_method_uuidselector_select(long ptr, RustBuffer.ByValue uuids, UniffiRustCallStatus status);

   public final native long uniffi_openscq30_android_fn_clone_uuidselector(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_free_uuidselector(long ptr, UniffiRustCallStatus status);

   /**
    * Module-level functions: these take no object pointer, only serialized arguments and a status.
    */
   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_func_device_models(UniffiRustCallStatus status);

   /**
    * locales arrives as a single RustBuffer holding the serialized list.
    */
   public final native void uniffi_openscq30_android_fn_func_init_native_i18n(RustBuffer.ByValue locales, UniffiRustCallStatus status);

   public final native void uniffi_openscq30_android_fn_func_init_native_logging(UniffiRustCallStatus status);

   /**
    * Each translate function takes serialized ids or values and returns the translated text in a
    * RustBuffer.
    */
   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_func_translate_category_id(RustBuffer.ByValue categoryId, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_func_translate_device_model(RustBuffer.ByValue deviceModel, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_func_translate_setting_id(RustBuffer.ByValue settingId, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_openscq30_android_fn_func_translate_value(RustBuffer.ByValue setting, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * RustBuffer management used when values cross the boundary: alloc reserves size bytes on the
    * native side, from_bytes builds a RustBuffer from bytes described by ForeignBytes, free
    * releases one, and reserve returns a buffer with room for additional more bytes, which the
    * caller uses in place of the one passed.
    */
   public final native RustBuffer.ByValue ffi_openscq30_android_rustbuffer_alloc(long size, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue ffi_openscq30_android_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue ffi_openscq30_android_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus status);

   /**
    * Future protocol, one family per result type: poll asks the future to make progress and
    * invokes callback with callbackData and a poll result; complete reads the result once ready,
    * with errors in status; cancel stops the future; free releases the handle and is needed after
    * complete or cancel.
    */
   public final native void ffi_openscq30_android_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_u8(long handle);

   public final native void ffi_openscq30_android_rust_future_free_u8(long handle);

   public final native int ffi_openscq30_android_rust_future_complete_u8(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_i8(long handle);

   public final native void ffi_openscq30_android_rust_future_free_i8(long handle);

   public final native byte ffi_openscq30_android_rust_future_complete_i8(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_u16(long handle);

   public final native void ffi_openscq30_android_rust_future_free_u16(long handle);

   public final native int ffi_openscq30_android_rust_future_complete_u16(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_i16(long handle);

   public final native void ffi_openscq30_android_rust_future_free_i16(long handle);

   public final native short ffi_openscq30_android_rust_future_complete_i16(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_u32(long handle);

   public final native void ffi_openscq30_android_rust_future_free_u32(long handle);

   public final native int ffi_openscq30_android_rust_future_complete_u32(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_i32(long handle);

   public final native void ffi_openscq30_android_rust_future_free_i32(long handle);

   public final native int ffi_openscq30_android_rust_future_complete_i32(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_u64(long handle);

   public final native void ffi_openscq30_android_rust_future_free_u64(long handle);

   public final native long ffi_openscq30_android_rust_future_complete_u64(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_i64(long handle);

   public final native void ffi_openscq30_android_rust_future_free_i64(long handle);

   public final native long ffi_openscq30_android_rust_future_complete_i64(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_f32(long handle);

   public final native void ffi_openscq30_android_rust_future_free_f32(long handle);

   public final native float ffi_openscq30_android_rust_future_complete_f32(long handle, UniffiRustCallStatus status);

   public final native void ffi_openscq30_android_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_f64(long handle);

   public final native void ffi_openscq30_android_rust_future_free_f64(long handle);

   public final native double ffi_openscq30_android_rust_future_complete_f64(long handle, UniffiRustCallStatus status);

   /**
    * Used for futures whose result is a serialized value; the returned RustBuffer is read like any
    * synchronous RustBuffer result.
    */
   public final native void ffi_openscq30_android_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_rust_buffer(long handle);

   public final native void ffi_openscq30_android_rust_future_free_rust_buffer(long handle);

   public final native RustBuffer.ByValue ffi_openscq30_android_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status);

   /**
    * Used for async calls that produce no value; complete only reports success or failure through
    * status.
    */
   public final native void ffi_openscq30_android_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_openscq30_android_rust_future_cancel_void(long handle);

   public final native void ffi_openscq30_android_rust_future_free_void(long handle);

   public final native void ffi_openscq30_android_rust_future_complete_void(long handle, UniffiRustCallStatus status);

   /**
    * Each init_callback_vtable call hands a Java vtable of function pointers to the native side,
    * which is how native code reaches the Java implementations of the four callback interfaces.
    */
   public final native void uniffi_openscq30_android_fn_init_callback_vtable_androidrfcommconnectionbackend(UniffiVTableCallbackInterfaceAndroidRfcommConnectionBackend vtable);

   public final native void uniffi_openscq30_android_fn_init_callback_vtable_androidrfcommconnectionwriter(UniffiVTableCallbackInterfaceAndroidRfcommConnectionWriter vtable);

   public final native void uniffi_openscq30_android_fn_init_callback_vtable_connectionstatuscallback(UniffiVTableCallbackInterfaceConnectionStatusCallback vtable);

   public final native void uniffi_openscq30_android_fn_init_callback_vtable_notificationcallback(UniffiVTableCallbackInterfaceNotificationCallback vtable);

   static {
      // The singleton is created first so that the callback interface objects below can be given
      // it.
      UniffiLib instance = new UniffiLib();
      INSTANCE = instance;
      $stable = 0;
      // Only wraps the factory; no cleaner is built here.
      CLEANER$delegate = LazyKt.lazy(UniffiLib::cleanerDelegate);
      // JNA then loads the library under this resolved name and binds each native method above by
      // its name.
      String libraryName = Openscq30_androidKt.findLibraryName("openscq30_android");
      Native.register(UniffiLib.class, libraryName);
      // Runs after Native.register, so the instance passed here already has its native methods
      // bound.
      uniffiCallbackInterfaceAndroidRfcommConnectionBackend.INSTANCE.register$app(instance);
      uniffiCallbackInterfaceAndroidRfcommConnectionWriter.INSTANCE.register$app(instance);
      uniffiCallbackInterfaceConnectionStatusCallback.INSTANCE.register$app(instance);
      uniffiCallbackInterfaceNotificationCallback.INSTANCE.register$app(instance);
   }
}
