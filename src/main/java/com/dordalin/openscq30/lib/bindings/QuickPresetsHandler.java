/*
 * Wraps a native quick-preset handle so that Kotlin coroutines can activate, delete, list and save
 * quick presets, and toggle their fields, for a device through the UniFFI library. Each public
 * suspending method hands off to a static $suspendImpl. That method takes a call reference on
 * callCounter, creates a native future from a cloned handle and the lowered arguments, releases
 * the reference, then awaits the future through uniffiRustCallAsync. The counter and wasDestroyed
 * together decide when the registered cleanup runs: destroy or close drops the object's own
 * reference, and whichever release brings the count to zero calls clean. A NoHandle instance
 * carries handle 0 and no cleanable.
 */
package com.dordalin.openscq30.lib.bindings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorReporter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class QuickPresetsHandler implements Disposable, AutoCloseable, QuickPresetsHandlerInterface {
    /**
     * Cleanup registered for the handle in the main constructor. It is null for NoHandle
     * instances, so every release path checks it before calling clean.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Set once by destroy through compareAndSet, so repeated destroy or close calls drop the
     * object's own reference on callCounter only one time.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Reference count that starts at 1 for the object itself, with one more for each call in
     * flight. Example: count 1, a call starts (2), destroy runs (1), the call finishes (0), and
     * only then is clean called. Zero means no new call may start.
     */
    private final AtomicLong callCounter;
    /**
     * Raw value passed to the library; 0 marks a NoHandle object.
     */
    private final long handle;
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);

    /**
     * Registers a UniffiCleanAction that captures only the long handle, not this object.
     */
    public QuickPresetsHandler(UniffiWithHandle uniffiWithHandle, long handle) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.wasDestroyed = atomicBoolean;
        AtomicLong atomicLong = new AtomicLong(1L);
        this.callCounter = atomicLong;
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Builds an instance without a native handle: handle 0 and a null cleanable. Reaching a count
     * of zero therefore frees nothing, and uniffiCloneHandle rejects the object.
     */
    public QuickPresetsHandler(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Asks the library for a clone of handle and checks the call status with the null error
     * handler. The clone, not handle itself, is what the methods below pass to each native call.
     */
    public final long uniffiCloneHandle() {
        try {
            // A handle of 0 belongs to a NoHandle object and cannot be cloned.
            if (this.handle != 0) {
                UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                long clonedPointer = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_clone_quickpresetshandler(this.handle, status);
                Openscq30_androidKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
                return clonedPointer;
            } else {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
        } catch (Throwable throwable) {
            // Any throwable, including the InternalException above, leaves unwrapped through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Runnable given to the cleaner; it frees the handle through the library and checks the call
     * status.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            // Handle 0 has nothing to free, so the action returns without calling the library.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler nullCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_free_quickpresetshandler(this.handle, status);
            Openscq30_androidKt.uniffiCheckCallStatus(nullCallStatusErrorHandler, status);
        }
    }

    /**
     * Only close is synchronized. destroy relies on the compareAndSet on wasDestroyed instead, so
     * close and destroy can each be called more than once without a second decrement.
     */
    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        destroy();
    }

    /**
     * Releases the object's own reference. If calls are still in flight, the count stays above
     * zero, and the last of those calls runs clean in its finally block instead.
     */
    @Override // com.dordalin.openscq30.lib.bindings.Disposable
    public void destroy() {
        AtomicBoolean atomicBoolean = this.wasDestroyed;
        if (atomicBoolean.compareAndSet(false, true)) {
            // Example: with no calls in flight, count 1 becomes 0 and clean runs now. With one
            // call in flight, 2 becomes 1 and nothing is freed yet.
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Each interface method forwards to its static $suspendImpl with this as the handler and
     * passes the continuation through.
     */
    @Override // com.dordalin.openscq30.lib.bindings.QuickPresetsHandlerInterface
    public Object activate(OpenScq30Device openScq30Device, String name, Continuation $completion) {
        return activate$suspendImpl(this, openScq30Device, name, $completion);
    }

    @Override // com.dordalin.openscq30.lib.bindings.QuickPresetsHandlerInterface
    public Object delete(OpenScq30Device openScq30Device, String name, Continuation $completion) {
        return delete$suspendImpl(this, openScq30Device, name, $completion);
    }

    @Override // com.dordalin.openscq30.lib.bindings.QuickPresetsHandlerInterface
    public Object quickPresets(OpenScq30Device openScq30Device, Continuation $completion) {
        return quickPresets$suspendImpl(this, openScq30Device, $completion);
    }

    @Override // com.dordalin.openscq30.lib.bindings.QuickPresetsHandlerInterface
    public Object save(OpenScq30Device openScq30Device, String name, Continuation $completion) {
        return save$suspendImpl(this, openScq30Device, name, $completion);
    }

    @Override // com.dordalin.openscq30.lib.bindings.QuickPresetsHandlerInterface
    public Object toggleField(OpenScq30Device openScq30Device, String name, String settingId, boolean enabled, Continuation $completion) {
        return toggleField$suspendImpl(this, openScq30Device, name, settingId, enabled, $completion);
    }

    /**
     * Runs block with a cloned handle while holding a call reference. It throws
     * IllegalStateException if the object is destroyed or the counter is saturated.
     */
    public final <R> R callWithHandle(Function1 block) {
        // Retries until a compareAndSet raises the count or a stop case is hit. A failed
        // compareAndSet means another thread changed the count, so the value is read again. Both
        // stop cases report through ErrorReporter and return null.
        while (true) {
            long currentCount = this.callCounter.get();
            // The count has reached zero, the point where clean is called, so no reference may be
            // taken.
            if (currentCount == 0) {
                ErrorReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            } else if (currentCount == Long.MAX_VALUE) {
                ErrorReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return null;
            } else {
                AtomicLong atomicLong = this.callCounter;
                long nextCount = currentCount + 1;
                if (atomicLong.compareAndSet(currentCount, nextCount)) {
                    break;
                }
            }
        }
        try {
            // block receives a fresh clone from uniffiCloneHandle while the extra reference keeps
            // the count above zero.
            return (R) block.invoke(uniffiCloneHandle());
        } finally {
            // Drops the reference taken above even if block or the clone throws. If destroy ran in
            // the meantime, this decrement reaches 0 and clean runs here.
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Suspending body of activate. It takes a reference, starts the native activate future with a
     * cloned handle and the lowered device and name, releases the reference, then awaits the
     * future.
     */
    public static Object activate$suspendImpl(QuickPresetsHandler quickPresetsHandler, OpenScq30Device openScq30Device, String name, Continuation continuation) {
        while (true) {
            // Same acquire loop as callWithHandle, except that count 0 breaks out of the loop to
            // the report after it.
            long currentCount = quickPresetsHandler.callCounter.get();
            if (currentCount == 0) {
                // Count 0 means destroyed: falls through to the report below, which throws.
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // Only a successful increment proceeds; a lost race loops and rereads the count.
            if (quickPresetsHandler.callCounter.compareAndSet(currentCount, currentCount + 1)) {
                long rustFuture;
                try {
                    // The clone is made while the reference is held, so clean cannot run between
                    // reading handle and cloning it.
                    rustFuture = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_quickpresetshandler_activate(quickPresetsHandler.uniffiCloneHandle(), FfiConverterTypeOpenSCQ30Device.INSTANCE.lower(openScq30Device), FfiConverterString.INSTANCE.lower(name));
                } finally {
                    // The reference is released as soon as the future exists, so it is not held
                    // while the future is awaited. A destroy during the await can therefore run
                    // clean; the native call was given the cloned handle, not handle.
                    if (quickPresetsHandler.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = quickPresetsHandler.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Polls, completes and frees the future with the void variants. The lift returns
                // Unit, and failures go to OpenScq30Exception.ErrorHandler.
                Object result = Openscq30_androidKt.uniffiRustCallAsync(rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        unit -> Unit.INSTANCE,
                        OpenScq30Exception.ErrorHandler, continuation);
                // COROUTINE_SUSPENDED is passed back so the coroutine can later resume through the
                // continuation. Any other result means the call finished, and Unit is returned.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only when the count was 0 and the loop broke.
        ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * Suspending body of delete. It follows the same acquire, create, release and await steps as
     * activate$suspendImpl, but calls the delete native function.
     */
    public static Object delete$suspendImpl(QuickPresetsHandler quickPresetsHandler, OpenScq30Device openScq30Device, String name, Continuation continuation) {
        while (true) {
            long currentCount = quickPresetsHandler.callCounter.get();
            if (currentCount == 0) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (quickPresetsHandler.callCounter.compareAndSet(currentCount, currentCount + 1)) {
                long rustFuture;
                try {
                    rustFuture = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_quickpresetshandler_delete(quickPresetsHandler.uniffiCloneHandle(), FfiConverterTypeOpenSCQ30Device.INSTANCE.lower(openScq30Device), FfiConverterString.INSTANCE.lower(name));
                } finally {
                    if (quickPresetsHandler.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = quickPresetsHandler.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                Object result = Openscq30_androidKt.uniffiRustCallAsync(rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        unit -> Unit.INSTANCE,
                        OpenScq30Exception.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * Suspending body of quickPresets. Unlike the others, it takes only the device and returns a
     * value, so it uses the rust_buffer future variants.
     */
    public static Object quickPresets$suspendImpl(QuickPresetsHandler quickPresetsHandler, OpenScq30Device openScq30Device, Continuation continuation) {
        while (true) {
            long currentCount = quickPresetsHandler.callCounter.get();
            if (currentCount == 0) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (quickPresetsHandler.callCounter.compareAndSet(currentCount, currentCount + 1)) {
                long rustFuture;
                try {
                    rustFuture = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_quickpresetshandler_quick_presets(quickPresetsHandler.uniffiCloneHandle(), FfiConverterTypeOpenSCQ30Device.INSTANCE.lower(openScq30Device));
                } finally {
                    if (quickPresetsHandler.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = quickPresetsHandler.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The result is returned as is: either COROUTINE_SUSPENDED or the value lifted
                // from the completed buffer by FfiConverterSequenceTypeQuickPreset.
                return Openscq30_androidKt.uniffiRustCallAsync(rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_rust_buffer(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_rust_buffer(future, status),
                        future -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_rust_buffer(future);
                            return Unit.INSTANCE;
                        },
                        buffer -> FfiConverterSequenceTypeQuickPreset.INSTANCE.lift(buffer),
                        OpenScq30Exception.ErrorHandler, continuation);
            }
        }
        ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * Suspending body of save, built like activate$suspendImpl but calling the save native
     * function with the device and name.
     */
    public static Object save$suspendImpl(QuickPresetsHandler quickPresetsHandler, OpenScq30Device openScq30Device, String name, Continuation continuation) {
        while (true) {
            long currentCount = quickPresetsHandler.callCounter.get();
            if (currentCount == 0) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (quickPresetsHandler.callCounter.compareAndSet(currentCount, currentCount + 1)) {
                long rustFuture;
                try {
                    rustFuture = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_quickpresetshandler_save(quickPresetsHandler.uniffiCloneHandle(), FfiConverterTypeOpenSCQ30Device.INSTANCE.lower(openScq30Device), FfiConverterString.INSTANCE.lower(name));
                } finally {
                    if (quickPresetsHandler.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = quickPresetsHandler.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                Object result = Openscq30_androidKt.uniffiRustCallAsync(rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        unit -> Unit.INSTANCE,
                        OpenScq30Exception.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * Suspending body of toggleField. It takes the same steps as activate$suspendImpl, and also
     * lowers the setting id and enabled flag for the native call.
     */
    public static Object toggleField$suspendImpl(QuickPresetsHandler quickPresetsHandler, OpenScq30Device openScq30Device, String name, String settingId, boolean enabled, Continuation continuation) {
        while (true) {
            long currentCount = quickPresetsHandler.callCounter.get();
            if (currentCount == 0) {
                break;
            }
            if (currentCount == Long.MAX_VALUE) {
                ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (quickPresetsHandler.callCounter.compareAndSet(currentCount, currentCount + 1)) {
                long rustFuture;
                try {
                    // enabled is lowered through FfiConverterBoolean, and the two strings through
                    // FfiConverterString in argument order.
                    rustFuture = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_quickpresetshandler_toggle_field(quickPresetsHandler.uniffiCloneHandle(), FfiConverterTypeOpenSCQ30Device.INSTANCE.lower(openScq30Device), FfiConverterString.INSTANCE.lower(name), FfiConverterString.INSTANCE.lower(settingId), FfiConverterBoolean.INSTANCE.lower(enabled));
                } finally {
                    if (quickPresetsHandler.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = quickPresetsHandler.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                Object result = Openscq30_androidKt.uniffiRustCallAsync(rustFuture,
                        (future, callback, callbackData) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_void(future, callback, callbackData);
                            return Unit.INSTANCE;
                        },
                        (future, status) -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_void(future, status);
                            return Unit.INSTANCE;
                        },
                        future -> {
                            UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_void(future);
                            return Unit.INSTANCE;
                        },
                        unit -> Unit.INSTANCE,
                        OpenScq30Exception.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorReporter.report(quickPresetsHandler.getClass().getSimpleName() + " object has already been destroyed");
        return null;
    }
}
