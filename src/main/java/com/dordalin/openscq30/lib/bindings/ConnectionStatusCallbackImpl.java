/*
 * Wraps a native connection-status callback object, identified by a long handle, and forwards
 * onChange to it. Each call borrows the object: it raises callCounter, clones the handle through
 * the native clone function, makes the native call, then lowers the counter. destroy drops the
 * owner's single count. Whichever of destroy or a finishing call brings the counter to 0 runs the
 * Cleanable, which executes UniffiCleanAction and frees the handle. Objects built with NoHandle
 * have handle 0 and no Cleanable.
 */
package com.dordalin.openscq30.lib.bindings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ConnectionStatus;
import unnamed.ErrorReporter;
import kotlin.jvm.functions.Function1;

public class ConnectionStatusCallbackImpl implements Disposable, AutoCloseable, ConnectionStatusCallback {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Lets destroy release the owner's count at most once, however many times it is called.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Starts at 1 for the owner and gains 1 for each call in progress. A value of 0 means the
     * object is released, and no new call may start.
     */
    private final AtomicLong callCounter;
    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;

    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle, as stored by the NoHandle constructor, skips the native free call.
            if (this.handle == 0) {
                return;
            }
            long j = this.handle;
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_openscq30_android_fn_free_connectionstatuscallback(j, uniffiRustCallStatus);
            Openscq30_androidKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }

    static {
        $stable = 8;
    }

    /**
     * No native object and no cleaner registration, so clean never runs for this instance, and
     * uniffiCloneHandle throws on it.
     */
    public ConnectionStatusCallbackImpl(NoHandle noHandle) {
        noHandle.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = 0;
        this.cleanable = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public ConnectionStatusCallbackImpl(UniffiWithHandle withHandle, long j) {
        withHandle.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = j;
        // The Cleanable runs UniffiCleanAction(j) when clean() is invoked by destroy or by the
        // last call to finish.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(j));
    }

    /**
     * Runs block with a freshly cloned handle while holding a count, so destroy cannot free the
     * object mid-call. Trace: the counter goes 1 to 2, and destroy meanwhile takes it to 1. The
     * finally then takes it to 0 and cleans.
     */
    public final <R> R callWithHandle(Function1 block) {
        block.getClass();
        while (true) {
            long j = this.callCounter.get();
            // The counter has reached 0, meaning already released, so the loop exits to report a
            // destroyed object.
            if (j == 0) {
                break;
            } else if (j == Long.MAX_VALUE) {
                ErrorReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                // ErrorReporter.report throws, so the caller gets no null.
                return null;
            } else if (this.callCounter.compareAndSet(j, j + 1)) {
                try {
                    return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
                } finally {
                    // The last holder to leave frees the object, which defers a concurrent destroy
                    // until the call returns.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        ErrorReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // The compareAndSet guard makes a second destroy a no-op, so it cannot take away a count
        // held by a running call.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Uses the same borrow-and-release loop as callWithHandle, but makes the native on_change call
     * directly.
     */
    @Override
    public void onChange(ConnectionStatus connectionStatus) {
        connectionStatus.getClass();
        while (true) {
            long j = this.callCounter.get();
            if (j == 0) {
                break;
            } else if (j == Long.MAX_VALUE) {
                ErrorReporter.report(getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(j, j + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // The native side receives the cloned handle, not this.handle, along with the
                    // status lowered by FfiConverterTypeConnectionStatus.
                    UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_connectionstatuscallback_on_change(uniffiCloneHandle, FfiConverterTypeConnectionStatus.INSTANCE.lower(connectionStatus), uniffiRustCallStatus);
                    Openscq30_androidKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Reached only after a successful compareAndSet; a failed one goes round the loop
                // again.
                return;
            }
        }
        ErrorReporter.report(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Returns a new handle from the native clone function rather than this.handle itself.
     */
    public final long uniffiCloneHandle() {
        if (this.handle != 0) {
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib uniffiLib = UniffiLib.INSTANCE;
            long j = this.handle;
            long clonedHandle = uniffiLib.uniffi_openscq30_android_fn_clone_connectionstatuscallback(j, uniffiRustCallStatus);
            Openscq30_androidKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return clonedHandle;
        }
        // A zero handle means the object was built with NoHandle and has nothing to clone.
        throw new InternalException("uniffiCloneHandle() called on NoHandle object");
    }
}
