/*
 * Bridges the bindings library's connection status callback to a view model by writing each
 * reported ConnectionStatus into that view model's statusFlow.
 */
package unnamed;

import com.dordalin.openscq30.lib.bindings.ConnectionStatusCallback;

public final class ConnectionStatusObserver implements ConnectionStatusCallback {
    public final ConnectionViewModel viewModel;

    public ConnectionStatusObserver(ConnectionViewModel connectionViewModel) {
        this.viewModel = connectionViewModel;
    }

    @Override
    public final void onChange(ConnectionStatus newStatus) {
        // Every status replaces the one before it.
        this.viewModel.statusFlow.setValue(newStatus);
    }
}
