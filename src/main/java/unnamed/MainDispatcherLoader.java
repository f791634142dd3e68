/*
 * Builds the main-thread coroutine dispatcher once, when the class loads. It takes the first
 * dispatcher factory from a list that holds one AndroidDispatcherFactory. It then wraps a handler
 * for the main Looper in a HandlerContext. If no factory is found, or if the main looper is null,
 * class initialization fails through ErrorReporter.fail.
 */
package unnamed;

import android.os.Looper;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerContext mainDispatcher;

    static {
        Object first = null;
        int i = SystemProps.CONFIG_VALUE;
        try {
            String property = System.getProperty("kotlinx.coroutines.fast.service.loader");
            if (property != null) {
                Boolean.parseBoolean(property);
            }
        } catch (SecurityException unused) {
        }
        Iterator factories;
        try {
            factories = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            // Any failure while building the factory list is rethrown as
            // ServiceConfigurationError, with the original as its cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Iterator it = SequencesKt.toList(SequencesKt.asSequence(factories)).iterator();
        // The first factory is used; any further ones are only walked over.
        if (it.hasNext()) {
            first = it.next();
            if (it.hasNext()) {
                do {
                    it.next();
                } while (it.hasNext());
            }
        }
        AndroidDispatcherFactory factory = (AndroidDispatcherFactory) first;
        if (factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // Passing true to asHandler asks for an async handler, whose messages are not held
                // back by sync barriers; the null is the name given to the context.
                mainDispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                ErrorReporter.fail("The main looper is not available");
                // mainDispatcher must be assigned on every path that completes normally, so this
                // branch must end in a throw; if fail returned, throwing null would raise a
                // NullPointerException.
                throw null;
            }
        } else {
            ErrorReporter.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
