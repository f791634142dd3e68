/*
 * Describes each kind of device setting as a sealed hierarchy that kotlinx.serialization reads and
 * writes as JSON. Each subclass's SerialName is the type tag that selects it, so every tag must
 * stay unique.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A device setting as the native core describes it; it crosses the boundary as JSON. */
@Serializable
sealed class Setting

@Serializable
@SerialName("toggle")
data class ToggleSetting(val value: Boolean) : Setting()

/**
 * SettingRows.rangeRow snaps a slider position to from plus a whole number of steps, clamped to
 * from..to; for example, from 0, step 2 and position 5 give 2.5 steps, which rounds to 3 and
 * yields 6.
 */
@Serializable
@SerialName("range")
data class RangeSetting(val from: Int, val to: Int, val step: Int, val value: Int) : Setting()

@Serializable
@SerialName("select")
data class SelectSetting(val options: List<String>, val localizedOptions: List<String>, val value: String) : Setting()

/**
 * A null value is shown as a leading "none" option.
 */
@Serializable
@SerialName("optionalSelect")
data class OptionalSelectSetting(val options: List<String>, val localizedOptions: List<String>, val value: String?) : Setting()

@Serializable
@SerialName("multiSelect")
data class MultiSelectSetting(val options: List<String>, val localizedOptions: List<String>, val values: List<String>) : Setting()

@Serializable
@SerialName("text")
data class TextSetting(val value: String) : Setting()

/** Minutes since midnight. */
@Serializable
@SerialName("time")
data class TimeSetting(val value: Int) : Setting()

@Serializable
@SerialName("action")
data object ActionSetting : Setting()

@Serializable
@SerialName("information")
data class InformationSetting(val value: String, val translatedValue: String) : Setting()
