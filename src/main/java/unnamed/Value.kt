/*
 * Models a setting value sent to the device, tagged in JSON by each subclass's SerialName.
 * SettingDispatch wraps one with its setting id in a single-pair list, and SettingRows builds
 * IntValue and OptionalStringValue for translateValue.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A value for a device setting; it crosses the boundary as JSON. */
@Serializable
sealed class Value

@Serializable
@SerialName("bool")
data class BooleanValue(val value: Boolean) : Value()

@Serializable
@SerialName("i32")
data class IntValue(val value: Int) : Value()

@Serializable
@SerialName("float")
data class FloatValue(val value: Float) : Value()

@Serializable
@SerialName("string")
data class StringValue(val value: String) : Value()

@Serializable
@SerialName("optionalString")
data class OptionalStringValue(val value: String?) : Value()

@Serializable
@SerialName("stringList")
data class ListValue(val value: List<String>) : Value()
