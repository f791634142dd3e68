/*
 * Wraps a native writer handle and exposes write as a suspend-style call and closeSocket as a
 * blocking one. Both calls share one reference-count guard with callWithHandle. callCounter begins
 * at 1 for the owner, each call adds one while it clones the handle, and the release that reaches
 * zero runs cleanable to free the handle. destroy and close drop the owner's reference once,
 * guarded by wasDestroyed.
 */
package com.dordalin.openscq30.lib.bindings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ErrorReporter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class AndroidRfcommConnectionWriterImpl implements Disposable, AutoCloseable, AndroidRfcommConnectionWriter {
    private final UniffiCleaner.Cleanable cleanable;
    private final AtomicLong callCounter;
    private final long handle;
    private final AtomicBoolean wasDestroyed;
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();

    /**
     * No native object is attached, so cleanable is null and any method that needs a handle clone
     * throws InternalException.
     */
    public AndroidRfcommConnectionWriterImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = 0;
        this.cleanable = null;
    }

    @Override
    public Object write(byte[] data, Continuation<? super Unit> continuation) {
        return write$suspendImpl(this, data, continuation);
    }

    /**
     * Returns null right after reporting on a destroyed or saturated object. Otherwise it returns
     * Unit or the suspension marker.
     */
    public static Object write$suspendImpl(AndroidRfcommConnectionWriterImpl impl, byte[] data, Continuation<? super Unit> continuation) {
        // Take a reference so the handle cannot be freed while the call is being started.
        long count;
        // Increments only from a live, non-maximal count, so destroy cannot free the handle
        // mid-check. On 0 or Long.MAX_VALUE, ErrorReporter.report throws.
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
            rustFuture = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_androidrfcommconnectionwriter_write(impl.uniffiCloneHandle(),
                    FfiConverterByteArray.INSTANCE.lower(data));
        } finally {
            if (impl.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable2 = impl.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // Unlike connect on the backend, errors here go to UniffiNullRustCallStatusErrorHandler
        // rather than AndroidException.ErrorHandler.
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
                UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
        // The suspension marker is passed up as is. Any other value means the write completed and
        // is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void closeSocket() {
        // Same counter guard as write, but synchronous. On a destroyed object ErrorReporter.report
        // throws before Rust is called.
        long count;
        do {
            count = this.callCounter.get();
            if (count == 0) {
                ErrorReporter.report(getClass().getSimpleName() + " object has already been destroyed");
                return;
            } else if (count == Long.MAX_VALUE) {
                ErrorReporter.report(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
        } while (!this.callCounter.compareAndSet(count, count + 1));
        try {
            // The clone is taken inside the try, so an InternalException from a NoHandle object
            // still releases the reference in finally.
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_androidrfcommconnectionwriter_close_socket(clonedHandle, status);
            // The status is checked after the native call returns, which is while this call still
            // holds its reference.
            Openscq30_androidKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        } finally {
            // When destroy happened during closeSocket, this release is the last and frees the
            // writer handle.
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Keeps only the handle so the registered action does not hold the wrapper reachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle belongs to a NoHandle object and has nothing to free.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Reached through cleanable.clean after the last release, or from the cleaner once the
            // wrapper is unreachable.
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_free_androidrfcommconnectionwriter(this.handle, status);
            Openscq30_androidKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        }
    }

    public AndroidRfcommConnectionWriterImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        // The cleaner frees the handle even if destroy or close is never called.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Gives block a fresh handle clone under the counter guard. Throws IllegalStateException once destroyed.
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
            // The clone is passed to block as a boxed Long, and the result is cast to R without a
            // check.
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
        // Repeated calls do nothing after the first. With calls still in flight the count stays
        // positive, and the last of those calls frees the handle.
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
     * Makes a new native handle to the same writer and checks the status before returning it.
     */
    public final long uniffiCloneHandle() {
        if (this.handle == 0) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long uniffi_openscq30_android_fn_clone_androidrfcommconnectionwriter = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_clone_androidrfcommconnectionwriter(this.handle, status);
        Openscq30_androidKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        return uniffi_openscq30_android_fn_clone_androidrfcommconnectionwriter;
    }
}
