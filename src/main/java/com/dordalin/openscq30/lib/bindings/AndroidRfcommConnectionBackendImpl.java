/*
 * Wraps a native object handle and exposes its two asynchronous operations as suspend-style calls.
 * Each method and callWithHandle first adds one to callCounter in a compare-and-set loop, clones
 * the handle for the native call, and gives the count back in finally. Whichever step drops the
 * count to zero runs cleanable, which frees the handle through UniffiCleanAction. The native
 * method returns a future id that uniffiRustCallAsync polls, completes and frees, lifting the
 * result or mapping errors through AndroidException.ErrorHandler.
 */
package com.dordalin.openscq30.lib.bindings;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ErrorReporter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ConnectionDescriptor;

public class AndroidRfcommConnectionBackendImpl implements Disposable, AutoCloseable, AndroidRfcommConnectionBackend {
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Starts at 1 for the owner's own reference, plus one per call that is starting. A value of 0
     * means the handle has been or is being freed, and no new call may begin.
     */
    private final AtomicLong callCounter;
    /**
     * Zero only for objects built with NoHandle, which have no cleanable and cannot clone.
     */
    private final long handle;
    /**
     * Makes sure destroy removes the owner's reference at most once, however often it or close is
     * called.
     */
    private final AtomicBoolean wasDestroyed;
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();

    @Override
    public Object devices(Continuation<? super List<ConnectionDescriptor>> continuation) {
        return devices$suspendImpl(this, continuation);
    }

    /**
     * Returns null right after reporting when the object is destroyed or the counter is saturated.
     * Otherwise it returns what uniffiRustCallAsync gives: the device list or the suspension
     * marker.
     */
    public static Object devices$suspendImpl(AndroidRfcommConnectionBackendImpl impl, Continuation<? super List<ConnectionDescriptor>> continuation) {
        // Take a reference so the handle cannot be freed while the call is being started.
        long count;
        // The compare-and-set loop only increments from a live, non-maximal count. A concurrent
        // destroy therefore cannot free the handle between the check and the increment. At 0 or
        // Long.MAX_VALUE, ErrorReporter.report throws without calling Rust.
        do {
            count = impl.callCounter.get();
            if (count == 0) {
                ErrorReporter.report(impl.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            } else if (count == Long.MAX_VALUE) {
                ErrorReporter.report(impl.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
        } while (!impl.callCounter.compareAndSet(count, count + 1));
        long rustFuture;
        try {
            // A clone, not this.handle, is handed to the native method. The counter only has to
            // hold until the clone is taken and the future id exists, so it is released before the
            // future is awaited.
            rustFuture = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_androidrfcommconnectionbackend_devices(impl.uniffiCloneHandle());
        } finally {
            // If destroy ran while this call was starting, this release is the last one and frees
            // the handle here. Example: count 1, the call raises it to 2, destroy lowers it to 1,
            // and this finally reaches 0 and cleans.
            if (impl.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable2 = impl.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // Uses the rust_buffer flavour of poll, complete and free, because the result comes back
        // as a serialized buffer. That buffer is lifted into a list of ConnectionDescriptor.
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
                buffer -> FfiConverterSequenceTypeConnectionDescriptor.INSTANCE.lift(buffer),
                AndroidException.ErrorHandler, continuation);
    }

    @Override
    public Object connect(String address, RfcommServiceSelectionStrategy rfcommServiceSelectionStrategy, ManualRfcommConnectionBox manualRfcommConnectionBox, Continuation<? super Unit> continuation) {
        return connect$suspendImpl(this, address, rfcommServiceSelectionStrategy, manualRfcommConnectionBox, continuation);
    }

    /**
     * Each argument is lowered with its own FfiConverter inside the try. A failure while lowering
     * still goes through finally and gives the reference back.
     */
    public static Object connect$suspendImpl(AndroidRfcommConnectionBackendImpl impl, String address, RfcommServiceSelectionStrategy rfcommServiceSelectionStrategy, ManualRfcommConnectionBox manualRfcommConnectionBox, Continuation<? super Unit> continuation) {
        // Take a reference so the handle cannot be freed while the call is being started.
        long count;
        do {
            count = impl.callCounter.get();
            if (count == 0) {
                ErrorReporter.report(impl.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            } else if (count == Long.MAX_VALUE) {
                ErrorReporter.report(impl.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
        } while (!impl.callCounter.compareAndSet(count, count + 1));
        long rustFuture;
        try {
            rustFuture = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_androidrfcommconnectionbackend_connect(impl.uniffiCloneHandle(),
                    FfiConverterString.INSTANCE.lower(address),
                    FfiConverterTypeRfcommServiceSelectionStrategy.INSTANCE.lower(rfcommServiceSelectionStrategy),
                    FfiConverterTypeManualRfcommConnectionBox.INSTANCE.lower(manualRfcommConnectionBox));
        } finally {
            if (impl.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable2 = impl.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // The void future flavour is used because the native connect yields no value, so the lift
        // step just returns Unit.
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
                AndroidException.ErrorHandler, continuation);
        // The suspension marker must be passed up unchanged so the caller suspends. Any other
        // outcome means the call finished, and Unit is the result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Holds only the raw handle, not the wrapper, so a registered action does not keep the wrapper
     * reachable and block the cleaner.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // NoHandle objects never register an action, but a zero handle is skipped here too so
            // nothing is sent to the free call.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Runs either from the last counter release through cleanable.clean or from the
            // cleaner after the wrapper becomes unreachable.
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_free_androidrfcommconnectionbackend(this.handle, status);
            Openscq30_androidKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        }
    }

    /**
     * Builds a wrapper with no native object. The counter logic still runs, but any path that
     * reaches uniffiCloneHandle throws InternalException.
     */
    public AndroidRfcommConnectionBackendImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = 0;
        this.cleanable = null;
    }

    public AndroidRfcommConnectionBackendImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        // Registering with the shared cleaner frees the handle even if destroy or close is never
        // called.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Runs block with a fresh clone of the handle, under the same counter guard as the methods.
     * Throws IllegalStateException if the object is already destroyed.
     */
    public final <R> R callWithHandle(Function1 block) {
        long count;
        do {
            count = this.callCounter.get();
            if (count == 0) {
                ErrorReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            } else if (count == Long.MAX_VALUE) {
                ErrorReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
        } while (!this.callCounter.compareAndSet(count, count + 1));
        try {
            // block receives the cloned handle boxed as a Long, and its result is cast to R
            // without a check.
            return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
        } finally {
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    @Override
    public void destroy() {
        // Only the first destroy wins the compare-and-set and drops the owner's reference. If
        // calls are still starting, the count stays above zero and the last of them frees the
        // handle. Example: two calls starting gives 3, destroy gives 2, and the two finally blocks
        // give 1 then 0.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable2 = this.cleanable;
            if (cleanable2 != null) {
                cleanable2.clean();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Asks the native side for another handle to the same object, then checks the returned status
     * before using it.
     */
    public final long uniffiCloneHandle() {
        if (this.handle == 0) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long uniffi_openscq30_android_fn_clone_androidrfcommconnectionbackend = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_clone_androidrfcommconnectionbackend(this.handle, status);
        Openscq30_androidKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        return uniffi_openscq30_android_fn_clone_androidrfcommconnectionbackend;
    }
}
