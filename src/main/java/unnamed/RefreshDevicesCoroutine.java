/*
 * A Kotlin suspend lambda of two arguments whose only work is asking the DeviceService to refresh
 * its devices. The byte variant picks one of three argument shapes sharing this class: create
 * copies variant and service into a fresh instance bound to the new continuation, invoke builds
 * that copy and runs its body at once, and invokeSuspend does the refresh.
 */
package unnamed;

import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshDevicesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte variant;
    public final DeviceService deviceService;

    public RefreshDevicesCoroutine(byte variant, Continuation continuation, DeviceService deviceService) {
        super(2, continuation);
        this.variant = variant;
        this.deviceService = deviceService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variants other than 0 and 1 become 2, which invoke treats the same way; obj is ignored.
        switch (this.variant) {
            case 0:
                return new RefreshDevicesCoroutine((byte) 0, continuation, this.deviceService);
            case 1:
                return new RefreshDevicesCoroutine((byte) 1, continuation, this.deviceService);
            default:
                return new RefreshDevicesCoroutine((byte) 2, continuation, this.deviceService);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Unit unit = Unit.INSTANCE;
        // The first argument is only cast, to List for variants 0 and 1 and to Number otherwise,
        // so a wrong type throws ClassCastException; its value is then discarded.
        switch (this.variant) {
            case 0:
                ((RefreshDevicesCoroutine) this.create((List) obj, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((RefreshDevicesCoroutine) this.create((List) obj, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((RefreshDevicesCoroutine) this.create(((Number) obj).intValue(), (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
            case 1:
            default:
                // Rethrows a failed resumption result before refreshing.
                ResultKt.throwOnFailure(result);
                this.deviceService.refreshDevices();
                return Unit.INSTANCE;
        }
    }
}
