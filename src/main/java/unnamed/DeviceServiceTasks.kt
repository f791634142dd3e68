package unnamed

import android.content.Context
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.lib.bindings.LanguageIdentifier
import com.dordalin.openscq30.lib.bindings.OpenScq30Session
import com.dordalin.openscq30.lib.bindings.initNativeI18n
import com.dordalin.openscq30.lib.bindings.initNativeLogging
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// The classes that DeviceService's startup tasks (DeviceServiceStartup) run. Their constructors take what the tasks
// pass (a variant, a completion that is always null, the service).

/**
 * Sets the native core up for the service's session ([setUpNativeCore]), as the launcher does: the service may
 * start without it. The service runs it at start and again on each device state.
 */
class SessionSetup(private val variant: Int) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun execute(context: Context, session: OpenScq30Session, options: EmptyOptions) = setUpNativeCore(context)
}

/** The native core's logging, and its display text in the languages of the context's locales, most preferred first. */
fun setUpNativeCore(context: Context) {
    initNativeLogging()
    val locales = context.resources.configuration.locales
    initNativeI18n(
        (0 until locales.size()).map { index ->
            val locale = locales[index]
            LanguageIdentifier(
                locale.language,
                locale.script.ifEmpty { null },
                locale.country.ifEmpty { null },
                listOfNotNull(locale.variant.ifEmpty { null }),
            )
        },
    )
}

/**
 * Reactions to the service's device state: 0 keeps the connected-device list (connectedDevices) in step with it,
 * 1 releases the device once it has disconnected (DeviceService.releaseDevice).
 */
class DeviceStateCollector(
    private val variant: Byte,
    completion: Continuation<*>?,
    private val service: DeviceService,
) : FlowCollector<ConnectionStatus?> {
    override suspend fun emit(value: ConnectionStatus?) {
        if (variant.toInt() == 0) {
            service.connectedDevices.value = if (value == ConnectionStatus.Connected) listOfNotNull(service.device) else emptyList()
        } else if (value == ConnectionStatus.Disconnected) {
            service.releaseDevice()
        }
    }
}

/** Matches the state in which the service is no longer needed: its device has disconnected. */
class DeviceStatePredicate(arity: Int, completion: Continuation<*>?, variant: Int) : suspend (ConnectionStatus?) -> Boolean {
    override suspend fun invoke(state: ConnectionStatus?) = state == ConnectionStatus.Disconnected
}

/** Runs the session setup again for each device state. */
class SessionStateCollector(
    private val setup: SessionSetup,
    private val service: DeviceService,
    completion: Continuation<*>?,
    variant: Int,
) : FlowCollector<ConnectionStatus?> {
    override suspend fun emit(value: ConnectionStatus?) = setup.execute(service.applicationContext, service.session, EmptyOptions.INSTANCE)
}
