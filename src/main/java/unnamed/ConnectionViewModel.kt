package unnamed

import com.dordalin.openscq30.lib.bindings.OpenScq30Device
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The connected device's connection status for the screens: [statusFlow] (null until the core reports one) follows
 * each status the core reports, through a ConnectionStatusObserver registered on the device.
 */
class ConnectionViewModel(
    owner: ViewModelOwner,
    device: OpenScq30Device,
    @JvmField val statusFlow: MutableStateFlow<ConnectionStatus?>,
) : ViewModelBase(owner) {
    init {
        device.setConnectionStatusCallback(ConnectionStatusObserver(this))
    }
}
