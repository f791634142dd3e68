// The app's setting rows; SwitchLambda's cases 13 to 20 restart them. Each shows its setting's label and value and
// hands the user's change to onChange in the form ArgumentMapper takes: a LocalTime, a String, a Boolean, an Int, an
// optional String, a List of the chosen options, or anything for an action.
package unnamed

import com.dordalin.openscq30.lib.bindings.translateValue
import java.time.LocalTime
import kotlin.math.roundToInt

object SettingRows {
    @JvmStatic
    fun timeRow(label: String, value: LocalTime, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        row(label, composer, SwitchLambda(label, value, onChange, 0, 13)) { Layouts.timeInput(value, onChange, composer) }

    @JvmStatic
    fun selectRow(label: String, setting: SelectSetting, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        row(label, composer, SwitchLambda(label, setting, onChange, 0, 14)) {
            options(setting.options, setting.localizedOptions, setting.value, onChange, composer)
        }

    @JvmStatic
    fun toggleRow(label: String, setting: ToggleSetting, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        row(label, composer, SwitchLambda(label, setting, onChange, 0, 15)) { SwitchKt.Switch(setting.value, onChange, composer) }

    /** A slider over from..to that snaps to step. */
    @JvmStatic
    fun rangeRow(label: String, setting: RangeSetting, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        row(label, composer, SwitchLambda(label, setting, onChange, 0, 16)) {
            Layouts.slider(setting.value.toFloat(), translateValue(setting, IntValue(setting.value)), { value: Float ->
                onChange.invoke((setting.from + ((value - setting.from) / setting.step).roundToInt() * setting.step).coerceIn(setting.from, setting.to))
            }, composer)
        }

    /** A button that shows the label. */
    @JvmStatic
    fun actionRow(label: String, setting: ActionSetting, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.startGroup(17)
        Buttons.primaryButton({ onChange.invoke(Unit) }, null, true, null, null, null, { c: Any?, _: Any? -> showText(label, c as Composer) }, composer, 0, 0)
        composer.endRestartGroup().block = SwitchLambda(label, setting, onChange, 0, 17)
    }

    /** The options with "none" first, which hands on null. */
    @JvmStatic
    fun optionalSelectRow(label: String, setting: OptionalSelectSetting, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        row(label, composer, SwitchLambda(label, setting, onChange, 0, 18)) {
            options(listOf(null) + setting.options, listOf(translateValue(setting, OptionalStringValue(null))) + setting.localizedOptions,
                setting.value, onChange, composer)
        }

    @JvmStatic
    fun textRow(label: String, value: String, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        row(label, composer, SwitchLambda(label, value, onChange, 0, 19)) { Layouts.textField(value, onChange, composer) }

    /** A checkbox for each option; a change hands on the chosen options in the setting's order. */
    @JvmStatic
    fun multiSelectRow(label: String, setting: MultiSelectSetting, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        row(label, composer, SwitchLambda(label, setting, onChange, 0, 20)) {
            setting.options.forEachIndexed { i, option ->
                CheckboxViews.checkboxRow(setting.localizedOptions[i], option in setting.values, { checked: Any? ->
                    onChange.invoke(setting.options.filter { if (it == option) checked == true else it in setting.values })
                }, composer, 0)
            }
        }

    private fun row(label: String, composer: Composer, restart: SwitchLambda, control: () -> Unit) {
        composer.startGroup(restart.switchId.toInt())
        Layouts.row(EmptyModifier.INSTANCE, composer) {
            showText(label, composer)
            control()
        }
        composer.endRestartGroup().block = restart
    }

    /** A radio button for each option, selected when it is value; pressing one hands on its option. */
    private fun options(options: List<String?>, labels: List<String>, value: String?, onChange: Function1<Any?, Any?>, composer: Composer) =
        options.forEachIndexed { i, option ->
            Layouts.row(ClickableKt.clickable(EmptyModifier.INSTANCE, null, null, true, null, { onChange.invoke(option) }, 0), composer) {
                Layouts.radioButton(option == value, null, composer)
                showText(labels[i], composer)
            }
        }
}
