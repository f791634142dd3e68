/*
 * Toggles one setting inside a named quick preset on the view model's device, then refreshes the
 * view model after the toggle returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as TaskScope

class QuickPresetToggle(
  val viewModel: DeviceSettingsViewModel,
  val presetName: String,
  val settingId: String,
  val enabled: Boolean,
) : suspend (TaskScope) -> Unit {
  override suspend fun invoke(scope: TaskScope) {
    viewModel.quickPresetsHandler.toggleField(viewModel.device, presetName, settingId, enabled)
    viewModel.refresh()
  }
}
