package unnamed

import kotlinx.serialization.Serializable

/** A named set of setting values for one device model; it crosses the boundary as JSON. */
@Serializable
data class QuickPreset(val name: String, val fields: List<QuickPresetField>)

@Serializable
data class QuickPresetField(val settingId: String, val value: Value, val isEnabled: Boolean)
