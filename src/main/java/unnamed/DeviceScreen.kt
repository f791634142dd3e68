// The device screen that the launcher shows (ScreenViews.screen; SwitchLambda's case 0 restarts it), what it shows,
// and the sources of its title (SwitchLambda's case 6).
package unnamed

import android.content.Context
import com.dordalin.openscq30.lib.bindings.OpenScq30Device
import com.dordalin.openscq30.lib.bindings.translateCategoryId
import com.dordalin.openscq30.lib.bindings.translateSettingId
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * What the device screen shows of the connected device: the page shown (its own, with no components),
 * the device, the names the user gave devices by id (none are kept yet), its settings by category as the view model
 * reads them, and its quick presets.
 */
class ScreenModel(@JvmField val viewModel: DeviceSettingsViewModel, deviceId: String) {
    @JvmField val view = DeviceView(DeviceConnection(MutableStateFlow(StateObject(DeviceConfig(DeviceEntry(deviceId))))))
    @JvmField val info = DeviceInfo(DeviceHandle(viewModel.device))
    @JvmField val names = LinkedHashMap<String, String>()
    val categories = viewModel.device.categories().map { it to viewModel.categorySettings(it).stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, emptyList()) }
}

/** A device as a screen titles it: its connection's state is the page shown. */
class DeviceView(@JvmField val connection: DeviceConnection)

class DeviceConnection(@JvmField val state: MutableStateFlow<StateObject?>)

/** A page of a device's screen: the device entry it is of, and what it shows, such as a category or a name of its own. */
class StateObject(@JvmField val config: DeviceConfig, @JvmField val components: List<Any> = emptyList())

class CategoryComponent(@JvmField val categoryId: String)

class NameComponent(@JvmField val name: String)

/** The device entry a page is of: id names the device in the custom names. */
class DeviceConfig(@JvmField val entry: DeviceEntry)

class DeviceEntry(@JvmField val id: Any?)

/** The native device of a screen, whose model titles it when nothing else does. */
class DeviceInfo(@JvmField val device: DeviceHandle)

class DeviceHandle(@JvmField val descriptor: OpenScq30Device)

object ScreenViews {
    /**
     * The device screen: a button with the device's icon that goes back, the device's title, a section of setting rows
     * for each category (their changes go to onSettingChange) and a section for each quick preset with its fields,
     * which it reads when it first shows the view model.
     */
    @JvmStatic
    fun screen(model: ScreenModel, onSettingChange: Function1<Any?, Any?>, onBack: Function0<Any?>, composer: Composer, changed: Int) {
        composer.startGroup(-1862433570)
        val refresh: suspend CoroutineScope.() -> Unit = { model.viewModel.refresh() }
        @Suppress("UNCHECKED_CAST")
        UiHelpers.LaunchedEffect(refresh as Function2<Any?, Any?, Any?>, composer, model.viewModel)
        Layouts.column(EmptyModifier.INSTANCE, composer) {
            val icon = { c: Any?, _: Any? -> UiHelpers.ShowDeviceIcon(0, c as Composer, null, model.info.device.descriptor.model()) }
            UiHelpers.IconButton(0, onBack, icon, composer, null, null, null, false)
            SwitchLambda(model.view, model.info, model.names, 6.toByte()).invoke(composer, 0)
            for ((category, settings) in model.categories) {
                val rows = { c: Any?, _: Any? ->
                    @Suppress("UNCHECKED_CAST")
                    for ((id, setting) in StateCollectors.collect(settings, null, c as Composer, 0, 2).value as List<Pair<String, Setting>>) row(id, setting, onSettingChange, c)
                }
                WidgetHelper.titledSection(EmptyModifier.INSTANCE, rows, translateCategoryId(category), composer, 0)
            }
            @Suppress("UNCHECKED_CAST")
            for (preset in StateCollectors.collect(model.viewModel.quickPresetList, null, composer, 0, 2).value as List<QuickPreset>) {
                val onToggle = { id: Any?, enabled: Any? ->
                    model.viewModel.viewModelScope.launch(block = QuickPresetToggle(model.viewModel, preset.name, id as String, enabled as Boolean))
                }
                val fields = { c: Any?, _: Any? ->
                    CheckboxViews.checkboxList(preset.fields.filter { it.isEnabled }.map { it.settingId }.toSet(), ArrayList(preset.fields.map { it.settingId }), onToggle, c as Composer, 0)
                }
                WidgetHelper.titledSection(EmptyModifier.INSTANCE, fields, preset.name, composer, 0)
            }
        }
        composer.endRestartGroup().block = SwitchLambda(model, onSettingChange, onBack, 0.toByte())
    }

    /** What runs an action setting by its id: the device runs it when it is set, to true (pressed). */
    private fun act(onSettingChange: Function1<Any?, Any?>) = { id: Any? -> SettingDispatch.dispatch(onSettingChange, id as String, BooleanValue(true)) }

    /** A setting's row; its changes reach onSettingChange through an ArgumentMapper of the setting's kind. */
    private fun row(id: String, setting: Setting, onSettingChange: Function1<Any?, Any?>, composer: Composer) {
        val label = translateSettingId(id)
        when (setting) {
            is ToggleSetting -> SettingRows.toggleRow(label, setting, ArgumentMapper(id, onSettingChange, 6), composer, 0)
            is RangeSetting -> SettingRows.rangeRow(label, setting, ArgumentMapper(id, onSettingChange, 10), composer, 0)
            is SelectSetting -> SettingRows.selectRow(label, setting, ArgumentMapper(id, onSettingChange, 7), composer, 0)
            is OptionalSelectSetting -> SettingRows.optionalSelectRow(label, setting, ArgumentMapper(id, onSettingChange, 1), composer, 0)
            is MultiSelectSetting -> SettingRows.multiSelectRow(label, setting, ArgumentMapper(id, onSettingChange, 9), composer, 0)
            is TextSetting -> SettingRows.textRow(label, setting.value, ArgumentMapper(id, onSettingChange, 11), composer, 0)
            is TimeSetting -> SettingRows.timeRow(label, LocalTime.of(setting.value / 60, setting.value % 60), ArgumentMapper(id, onSettingChange, 8), composer, 0)
            is ActionSetting -> SettingRows.actionRow(label, setting, ArgumentMapper(act(onSettingChange), id), composer, 0)
            is InformationSetting ->
                SwitchLambda(label, composer.consume(AndroidCompositionLocals.LocalContext) as Context, setting.translatedValue, 21.toByte()).invoke(composer, 0)
        }
    }
}
