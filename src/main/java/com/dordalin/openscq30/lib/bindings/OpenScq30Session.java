/*
 * Wraps a long session handle owned by UniffiLib and makes sure it is freed once, after destroy
 * has run and every call that borrowed it has finished. callCounter starts at 1 for the object's
 * own reference. Each operation raises the count, passes a cloned handle with its arguments
 * (converted by the FfiConverter objects) to UniffiLib, and lowers the count in a finally block.
 * The decrement that reaches 0 runs the registered cleanable, which frees the handle through
 * UniffiCleanAction. Async operations turn the returned future id into a result by handing
 * uniffiRustCallAsync four per-operation poll, complete, free and lift functions.
 */
package com.dordalin.openscq30.lib.bindings;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Checks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.PairingRequest;
import kotlin.Unit;

public class OpenScq30Session implements Disposable, AutoCloseable, OpenScq30SessionInterface {
    /**
     * Single shared instance of the empty Companion class, built through its marker-taking
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Id of the session on the UniffiLib side, or 0 for an object built with NoHandle. Operations
     * never pass it directly: each one passes a clone from uniffiCloneHandle.
     */
    private final long handle;
    /**
     * Registered with UniffiLib's cleaner by the handle constructor and null for NoHandle objects.
     * Its clean() runs from whichever decrement brings callCounter to 0.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Makes destroy drop the initial reference at most once, however many times destroy or close
     * are called; getUniffiIsDestroyed reports it.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the object's own reference, gains 1 per call in flight, and reaches 0 only
     * after destroy and all calls are done. Example: a call moves it from 1 to 2, destroy during
     * the call brings it to 1, the call's finally brings it to 0 and runs clean.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * If calls are still running, the decrement here leaves the count above 0, and the last of
     * those calls frees the handle from its own finally block.
     */
    @Override
    public void destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                // Null only for objects built with NoHandle, which have no handle to free.
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    @Override
    public void close() {
        // destroy's compareAndSet already turns repeated calls into no-ops. The lock also orders
        // close against any other code synchronized on this object.
        synchronized (this) {
            this.destroy();
        }
    }

    /**
     * The withHandle argument only selects this overload. The clean action registered here stores
     * just the handle value, so it can free the session after this object is gone.
     */
    public OpenScq30Session(UniffiWithHandle withHandle, long handle) {
        super();
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Makes an object with handle 0 and no cleanable: uniffiCloneHandle throws InternalException
     * for it, and there is nothing to clean.
     */
    public OpenScq30Session(NoHandle noHandle) {
        super();
        this.handle = 0L;
        this.cleanable = null;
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
     * Asks UniffiLib for a new handle to the same session and checks the call status with the null
     * error handler. Any Throwable, checked or not, leaves through sneakyThrow unchanged and
     * unwrapped.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_clone_openscq30session(this.handle, _status);
            Openscq30_androidKt.uniffiCheckCallStatus(errorHandler, _status);
            return clonedHandle;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so no value is ever returned; the throw keyword only lets
            // the compiler see that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is, even a
        // checked one.
        throw (T) thrown;
    }

    /**
     * Runs block with a cloned handle while holding a count, so the session cannot be freed during
     * the call. The loop rereads and retries whenever another thread changed the counter between
     * the read and the compareAndSet.
     */
    public final <R> R callWithHandle(Function1 block) {
        while(true) {
            long c = this.callCounter.get();
            // 0 means the handle was already freed, so no clone may be made.
            if (c == 0L) {
                Checks.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return (R)null;
            }

            // Incrementing Long.MAX_VALUE would wrap to Long.MIN_VALUE and break the count, so
            // this case is refused instead.
            if (c == Long.MAX_VALUE) {
                Checks.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return (R)null;
            }

            // Fails if another thread changed the counter after the read, which sends the loop
            // back to read it again.
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                R result;
                try {
                    // The block gets a clone rather than the stored handle, so it works on its own
                    // copy.
                    result = (R) block.invoke(this.uniffiCloneHandle());
                } finally {
                    // This decrement always matches the increment we performed above.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                return result;
            }
        }
    }

    /**
     * Action run by the cleanable. It holds only the long handle and frees the session through
     * free_openscq30session.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            super();
            this.handle = handle;
        }

        @Override
        public void run() {
            // Handle 0 belongs to a NoHandle object and is never passed to the free call.
            if (this.handle != 0L) {
                UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus _status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_openscq30_android_fn_free_openscq30session(
                    this.handle,
                    _status
                );
                // The status of the free call is checked with the null error handler, like the
                // other direct UniffiLib calls in this class.
                Openscq30_androidKt.uniffiCheckCallStatus(errorHandler, _status);
            }

        }
    }

    /**
     * Poll step for connectWithBackends. It asks UniffiLib to call back with data when the future
     * can progress. The u64 variant matches the long result that connectWithBackendsComplete
     * returns and connectWithBackendsLift turns into a device.
     */
    private static final Unit connectWithBackendsPoll(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_u64(
            handle,
            callback,
            data
        );
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder to the private poll function. The other public poll, complete, free and
     * lift methods below forward the same way.
     */
    public static Unit pollConnectWithBackends(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        return connectWithBackendsPoll(handle, callback, data);
    }

    /**
     * Takes the finished u64 result of the future and fills status with its outcome.
     */
    private static final long connectWithBackendsComplete(long it, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_u64(it, status);
    }

    public static long completeConnectWithBackends(long future, UniffiRustCallStatus status) {
        return connectWithBackendsComplete(future, status);
    }

    /**
     * Releases the future id once uniffiRustCallAsync is done with it.
     */
    private static final Unit connectWithBackendsFree(long it) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_u64(it);
        return Unit.INSTANCE;
    }

    public static Unit freeConnectWithBackends(long future) {
        return connectWithBackendsFree(future);
    }

    /**
     * Turns the long returned by the future into an OpenScq30Device through
     * FfiConverterTypeOpenSCQ30Device.
     */
    private static final OpenScq30Device connectWithBackendsLift(long it) {
        return FfiConverterTypeOpenSCQ30Device.INSTANCE.lift(it);
    }

    public static OpenScq30Device liftConnectedDevice(long value) {
        return connectWithBackendsLift(value);
    }

    /**
     * Holds the count only while UniffiLib creates the future: the finally block releases it
     * before the future is awaited. The return value is either the lifted device or whatever
     * uniffiRustCallAsync returns when it suspends.
     */
    public static Object connectWithBackends$suspendImpl(OpenScq30Session session, ManualConnectionBackends backends, String mac, Continuation continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                // Same destroyed and overflow refusals as in callWithHandle, with the session
                // passed as a parameter instead of this.
                Checks.fail(session.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }

            if (c == Long.MAX_VALUE) {
                Checks.fail(session.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    long clonedHandle = session.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterTypeManualConnectionBackends backendsConverter = FfiConverterTypeManualConnectionBackends.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // backends and mac are converted by their FfiConverter objects and passed in
                    // the same call as the cloned handle.
                    future = lib.uniffi_openscq30_android_fn_method_openscq30session_connect_with_backends(clonedHandle, backendsConverter.lower(backends), stringConverter.lower(mac));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = session.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                // The poll, complete, free and lift references and OpenScq30Exception.ErrorHandler
                // go to uniffiRustCallAsync together with the caller's continuation.
                return Openscq30_androidKt.uniffiRustCallAsync(future, OpenScq30Session::connectWithBackendsPoll, OpenScq30Session::connectWithBackendsComplete, OpenScq30Session::connectWithBackendsFree, OpenScq30Session::connectWithBackendsLift, OpenScq30Exception.ErrorHandler, continuation);
            }
        }
    }

    /**
     * Passes this to the static implementation, which holds the whole body.
     */
    @Override
    public Object connectWithBackends(final ManualConnectionBackends backends, final String mac, final Continuation continuation) {
        return connectWithBackends$suspendImpl(this, backends, mac, continuation);
    }

    /**
     * listDemoDevices uses the rust_buffer variants, because its result comes back as a buffer
     * that is lifted into a list.
     */
    private static final Unit listDemoDevicesPoll(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_rust_buffer(
            handle,
            callback,
            data
        );
        return Unit.INSTANCE;
    }

    public static Unit pollListDemoDevices(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        return listDemoDevicesPoll(handle, callback, data);
    }

    /**
     * Takes the finished buffer result and fills status with its outcome.
     */
    private static final RustBuffer.ByValue listDemoDevicesComplete(long it, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_rust_buffer(it, status);
    }

    public static RustBuffer.ByValue completeListDemoDevices(long future, UniffiRustCallStatus status) {
        return listDemoDevicesComplete(future, status);
    }

    /**
     * Releases the buffer future id after completion.
     */
    private static final Unit listDemoDevicesFree(long it) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    public static Unit freeListDemoDevices(long future) {
        return listDemoDevicesFree(future);
    }

    /**
     * Reads the buffer as a sequence through FfiConverterSequenceTypeConnectionDescriptor, reached
     * through its FfiConverterRustBuffer type.
     */
    private static final List listDemoDevicesLift(RustBuffer.ByValue it) {
        return (List)((FfiConverterRustBuffer) FfiConverterSequenceTypeConnectionDescriptor.INSTANCE).lift(it);
    }

    public static List listDemoDevicesFromBuffer(RustBuffer.ByValue buffer) {
        return listDemoDevicesLift(buffer);
    }

    /**
     * Same reservation pattern as connectWithBackends$suspendImpl, but the only argument converted
     * is filter.
     */
    public static Object listDemoDevices$suspendImpl(OpenScq30Session session, String filter, Continuation continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                Checks.fail(session.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }

            if (c == Long.MAX_VALUE) {
                Checks.fail(session.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    long clonedHandle = session.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // The count is raised only around this call that creates the future; the
                    // future itself runs after the finally block has released it.
                    future = lib.uniffi_openscq30_android_fn_method_openscq30session_list_demo_devices(clonedHandle, stringConverter.lower(filter));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = session.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                return Openscq30_androidKt.uniffiRustCallAsync(future, OpenScq30Session::listDemoDevicesPoll, OpenScq30Session::listDemoDevicesComplete, OpenScq30Session::listDemoDevicesFree, OpenScq30Session::listDemoDevicesLift, OpenScq30Exception.ErrorHandler, continuation);
            }
        }
    }

    @Override
    public Object listDemoDevices(final String filter, final Continuation continuation) {
        return listDemoDevices$suspendImpl(this, filter, continuation);
    }

    /**
     * listDevicesWithBackends uses the same rust_buffer future functions as listDemoDevices.
     */
    private static final Unit listDevicesWithBackendsPoll(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_rust_buffer(
            handle,
            callback,
            data
        );
        return Unit.INSTANCE;
    }

    public static Unit pollListDevicesWithBackends(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        return listDevicesWithBackendsPoll(handle, callback, data);
    }

    /**
     * Takes the finished buffer result and fills status with its outcome.
     */
    private static final RustBuffer.ByValue listDevicesWithBackendsComplete(long it, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_rust_buffer(it, status);
    }

    public static RustBuffer.ByValue completeListDevicesWithBackends(long future, UniffiRustCallStatus status) {
        return listDevicesWithBackendsComplete(future, status);
    }

    /**
     * Releases the buffer future id after completion.
     */
    private static final Unit listDevicesWithBackendsFree(long it) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    public static Unit freeListDevicesWithBackends(long future) {
        return listDevicesWithBackendsFree(future);
    }

    /**
     * Uses the same ConnectionDescriptor sequence converter as listDemoDevicesLift, so both list
     * operations return the same element type.
     */
    private static final List listDevicesWithBackendsLift(RustBuffer.ByValue it) {
        return (List)((FfiConverterRustBuffer) FfiConverterSequenceTypeConnectionDescriptor.INSTANCE).lift(it);
    }

    public static List listDevicesWithBackendsFromBuffer(RustBuffer.ByValue buffer) {
        return listDevicesWithBackendsLift(buffer);
    }

    /**
     * Converts both backends and filter, then awaits the list through uniffiRustCallAsync after
     * the count is released.
     */
    public static Object listDevicesWithBackends$suspendImpl(OpenScq30Session session, ManualConnectionBackends backends, String filter, Continuation continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                Checks.fail(session.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }

            if (c == Long.MAX_VALUE) {
                Checks.fail(session.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    long clonedHandle = session.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterTypeManualConnectionBackends backendsConverter = FfiConverterTypeManualConnectionBackends.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    future = lib.uniffi_openscq30_android_fn_method_openscq30session_list_devices_with_backends(clonedHandle, backendsConverter.lower(backends), stringConverter.lower(filter));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = session.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                return Openscq30_androidKt.uniffiRustCallAsync(future, OpenScq30Session::listDevicesWithBackendsPoll, OpenScq30Session::listDevicesWithBackendsComplete, OpenScq30Session::listDevicesWithBackendsFree, OpenScq30Session::listDevicesWithBackendsLift, OpenScq30Exception.ErrorHandler, continuation);
            }
        }
    }

    @Override
    public Object listDevicesWithBackends(final ManualConnectionBackends backends, final String filter, final Continuation continuation) {
        return listDevicesWithBackends$suspendImpl(this, backends, filter, continuation);
    }

    /**
     * pair uses the void future functions, because the operation returns no value.
     */
    private static final Unit pairPoll(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_void(
            handle,
            callback,
            data
        );
        return Unit.INSTANCE;
    }

    public static Unit pollPair(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        return pairPoll(handle, callback, data);
    }

    /**
     * Finishes the void future. Only status carries the outcome, and Unit is returned so it fits
     * the completion function slot.
     */
    private static final Unit pairComplete(long it, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_void(
            it,
            status
        );
        return Unit.INSTANCE;
    }

    public static Unit completePair(long future, UniffiRustCallStatus status) {
        return pairComplete(future, status);
    }

    /**
     * Releases the void future id after completion.
     */
    private static final Unit pairFree(long it) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_void(it);
        return Unit.INSTANCE;
    }

    public static Unit freePair(long future) {
        return pairFree(future);
    }

    /**
     * Lift step for a void result: the argument is ignored and Unit is returned.
     */
    private static final Unit pairIdentity(Unit it) {
        return Unit.INSTANCE;
    }

    public static Unit pairResultIdentity(Unit value) {
        return pairIdentity(value);
    }

    /**
     * request is converted with FfiConverterTypePairedDevice before the future is created.
     */
    public static Object pair$suspendImpl(OpenScq30Session session, PairingRequest request, Continuation continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                Checks.fail(session.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }

            if (c == Long.MAX_VALUE) {
                Checks.fail(session.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    long clonedHandle = session.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterTypePairedDevice deviceConverter = FfiConverterTypePairedDevice.INSTANCE;
                    future = lib.uniffi_openscq30_android_fn_method_openscq30session_pair(clonedHandle, deviceConverter.lower(request));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = session.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                Object result = Openscq30_androidKt.uniffiRustCallAsync(future, OpenScq30Session::pairPoll, OpenScq30Session::pairComplete, OpenScq30Session::pairFree, OpenScq30Session::pairIdentity, OpenScq30Exception.ErrorHandler, continuation);
                // On suspension the marker must go back unchanged so the caller is resumed later.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // On immediate completion the value from uniffiRustCallAsync is dropped and Unit
                // is returned.
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object pair(final PairingRequest request, final Continuation continuation) {
        return pair$suspendImpl(this, request, continuation);
    }

    /**
     * pairedDevices uses the rust_buffer future functions, because its result is a list in a
     * buffer.
     */
    private static final Unit pairedDevicesPoll(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_rust_buffer(
            handle,
            callback,
            data
        );
        return Unit.INSTANCE;
    }

    public static Unit pollPairedDevices(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        return pairedDevicesPoll(handle, callback, data);
    }

    /**
     * Takes the finished buffer result and fills status with its outcome.
     */
    private static final RustBuffer.ByValue pairedDevicesComplete(long it, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_rust_buffer(it, status);
    }

    public static RustBuffer.ByValue completePairedDevices(long future, UniffiRustCallStatus status) {
        return pairedDevicesComplete(future, status);
    }

    /**
     * Releases the buffer future id after completion.
     */
    private static final Unit pairedDevicesFree(long it) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_rust_buffer(it);
        return Unit.INSTANCE;
    }

    public static Unit freePairedDevices(long future) {
        return pairedDevicesFree(future);
    }

    /**
     * Reads the buffer as a sequence through FfiConverterSequenceTypePairedDevice.
     */
    private static final List pairedDevicesLift(RustBuffer.ByValue it) {
        return (List)((FfiConverterRustBuffer) FfiConverterSequenceTypePairedDevice.INSTANCE).lift(it);
    }

    public static List pairedDevicesFromBuffer(RustBuffer.ByValue buffer) {
        return pairedDevicesLift(buffer);
    }

    /**
     * Passes only the cloned handle, since this operation has no other arguments.
     */
    public static Object pairedDevices$suspendImpl(OpenScq30Session session, Continuation continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                Checks.fail(session.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }

            if (c == Long.MAX_VALUE) {
                Checks.fail(session.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    long clonedHandle = session.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30session_paired_devices(clonedHandle);
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = session.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                return Openscq30_androidKt.uniffiRustCallAsync(future, OpenScq30Session::pairedDevicesPoll, OpenScq30Session::pairedDevicesComplete, OpenScq30Session::pairedDevicesFree, OpenScq30Session::pairedDevicesLift, OpenScq30Exception.ErrorHandler, continuation);
            }
        }
    }

    @Override
    public Object pairedDevices(final Continuation continuation) {
        return pairedDevices$suspendImpl(this, continuation);
    }

    /**
     * unpair uses the void future functions, like pair.
     */
    private static final Unit unpairPoll(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_poll_void(
            handle,
            callback,
            data
        );
        return Unit.INSTANCE;
    }

    public static Unit pollUnpair(long handle, UniffiRustFutureContinuationCallback callback, long data) {
        return unpairPoll(handle, callback, data);
    }

    /**
     * Finishes the void future, with the outcome reported only through status.
     */
    private static final Unit unpairComplete(long it, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_complete_void(
            it,
            status
        );
        return Unit.INSTANCE;
    }

    public static Unit completeUnpair(long future, UniffiRustCallStatus status) {
        return unpairComplete(future, status);
    }

    /**
     * Releases the void future id after completion.
     */
    private static final Unit unpairFree(long it) {
        UniffiLib.INSTANCE.ffi_openscq30_android_rust_future_free_void(it);
        return Unit.INSTANCE;
    }

    public static Unit freeUnpair(long future) {
        return unpairFree(future);
    }

    /**
     * Lift step for a void result: the argument is ignored and Unit is returned.
     */
    private static final Unit unpairIdentity(Unit it) {
        return Unit.INSTANCE;
    }

    public static Unit unpairResultIdentity(Unit value) {
        return unpairIdentity(value);
    }

    /**
     * mac is converted with FfiConverterString, and the void result is handled like in
     * pair$suspendImpl.
     */
    public static Object unpair$suspendImpl(OpenScq30Session session, String mac, Continuation continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                Checks.fail(session.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }

            if (c == Long.MAX_VALUE) {
                Checks.fail(session.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    long clonedHandle = session.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    future = lib.uniffi_openscq30_android_fn_method_openscq30session_unpair(clonedHandle, stringConverter.lower(mac));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = session.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }

                }

                Object result = Openscq30_androidKt.uniffiRustCallAsync(future, OpenScq30Session::unpairPoll, OpenScq30Session::unpairComplete, OpenScq30Session::unpairFree, OpenScq30Session::unpairIdentity, OpenScq30Exception.ErrorHandler, continuation);
                // The suspension marker must reach the caller unchanged; any other value is
                // replaced by Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object unpair(final String mac, final Continuation continuation) {
        return unpair$suspendImpl(this, mac, continuation);
    }

    /**
     * Synchronous call that does not go through uniffiRustCallAsync. The status check runs inside
     * try, so a failing call still returns its count in finally before the exception leaves.
     */
    @Override
    public QuickPresetsHandler quickPresetHandler() {
          FfiConverterTypeQuickPresetsHandler converter = FfiConverterTypeQuickPresetsHandler.INSTANCE;

          while(true) {
             long c = this.callCounter.get();
             if (c == 0L) {
                Checks.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return (QuickPresetsHandler)null;
             }

             if (c == Long.MAX_VALUE) {
                Checks.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return (QuickPresetsHandler)null;
             }

             if (this.callCounter.compareAndSet(c, c + 1L)) {
                long result;
                try {
                   long clonedHandle = this.uniffiCloneHandle();
                   UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                   UniffiRustCallStatus _status = new UniffiRustCallStatus();
                   result = UniffiLib.INSTANCE.uniffi_openscq30_android_fn_method_openscq30session_quick_preset_handler(clonedHandle, _status);
                   // Checked before the count is released, so a failure status never reaches the
                   // lift below.
                   Openscq30_androidKt.uniffiCheckCallStatus(errorHandler, _status);
                } finally {
                   if (this.callCounter.decrementAndGet() == 0L) {
                      UniffiCleaner.Cleanable cleanable = this.cleanable;
                      if (cleanable != null) {
                         cleanable.clean();
                      }
                   }

                }

                // Lifting runs after the count is released and turns the returned long into a
                // QuickPresetsHandler.
                return converter.lift(result);
             }
          }
    }

     /**
      * Has no state. It exists only as the type of the static Companion field, which is built
      * through the marker-taking constructor.
      */
     public static final class Companion {
          private Companion() {
          }

          public Companion(DefaultConstructorMarker constructorMarker) {
             this();
          }
     }
}
