package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.dordalin.openscq30.lib.bindings.OpenScq30Device
import com.dordalin.openscq30.lib.bindings.OpenScq30Exception
import com.dordalin.openscq30.lib.bindings.OpenScq30Session
import com.dordalin.openscq30.lib.bindings.QuickPresetsHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The connected device's settings and quick presets for the screens. [refresh] re-reads what they show after a
 * change: the quick presets, and each category's settings (a new [refreshes] count).
 */
class DeviceSettingsViewModel(
    owner: ViewModelOwner,
    context: Context,
    val device: OpenScq30Device,
    session: OpenScq30Session,
) : ViewModelBase(owner) {
    /** The session's quick presets handler, one for the view model. */
    val quickPresetsHandler: QuickPresetsHandler = session.quickPresetHandler()
    val errorReporter = ToastErrorReporter(context)
    val quickPresetList = MutableStateFlow<List<QuickPreset>>(emptyList())
    val refreshes = MutableStateFlow(0)

    @Suppress("UNCHECKED_CAST")
    suspend fun refresh() {
        quickPresetList.value = quickPresetsHandler.quickPresets(device) as List<QuickPreset>
        refreshes.value++
    }

    /** A category's settings as (setting id, setting) pairs, read again on each refresh (DeviceSettingsFlow 1). */
    fun categorySettings(categoryId: String): Flow<List<Pair<String, Setting>>> =
        flow { refreshes.collect(DeviceSettingsFlow(this, this@DeviceSettingsViewModel, categoryId, 1)) }

    /** A setting row's change handler: sends the changes to the device (a refusal is logged), then refreshes. */
    fun setSettingValues(settingValues: List<Pair<String, Value>>) {
        viewModelScope.launch {
            try {
                device.setSettingValues(settingValues)
            } catch (e: OpenScq30Exception) {
                Log.e("DeviceSettingsManager", "error setting setting values", e)
            }
            refresh()
        }
    }
}

/** Shows an error message to the user as a toast. */
class ToastErrorReporter(private val context: Context) {
    fun show(resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
}
