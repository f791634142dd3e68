/*
 * Applies one quick-preset action (activate, save or delete) to the named preset on the view
 * model's device through its quickPresetsHandler. In each branch, an OpenScq30Exception is logged
 * and shown through the error reporter, and then the view model is refreshed.
 */
package unnamed

import android.util.Log
import com.dordalin.openscq30.R
import com.dordalin.openscq30.lib.bindings.OpenScq30Exception

class PresetActionRunner(
    private val action: PresetAction,
    private val viewModel: DeviceSettingsViewModel,
    private val presetName: String,
) {
    suspend fun run() {
        when (action) {
            PresetAction.Activate -> {
                try {
                    // Only OpenScq30Exception is caught, so any other exception leaves run before
                    // refresh is called.
                    viewModel.quickPresetsHandler.activate(viewModel.device, presetName)
                } catch (e: OpenScq30Exception) {
                    Log.e("DeviceSettingsManager", "error activating quick preset", e)
                    viewModel.errorReporter.show(R.string.error_activating_quick_preset)
                }
                // Refresh runs after both success and a caught failure, so state is reloaded
                // either way; the Save and Delete branches follow the same pattern.
                viewModel.refresh()
            }
            PresetAction.Save -> {
                try {
                    viewModel.quickPresetsHandler.save(viewModel.device, presetName)
                } catch (e: OpenScq30Exception) {
                    Log.e("DeviceSettingsManager", "error saving quick preset", e)
                    viewModel.errorReporter.show(R.string.error_saving_quick_preset)
                }
                viewModel.refresh()
            }
            PresetAction.Delete -> {
                try {
                    viewModel.quickPresetsHandler.delete(viewModel.device, presetName)
                } catch (e: OpenScq30Exception) {
                    Log.e("DeviceSettingsManager", "error deleting quick preset", e)
                    viewModel.errorReporter.show(R.string.error_deleting_quick_preset)
                }
                viewModel.refresh()
            }
        }
    }
}
