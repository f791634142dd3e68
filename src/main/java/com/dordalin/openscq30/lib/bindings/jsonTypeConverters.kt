/*
 * Converts the app's serializable types to and from the native core's string encoding by running
 * kotlinx JSON over FfiConverterString, so each type's wire form is its JSON text. Each object
 * below only supplies its serializer, and every direction (lift, lower, read, write, size) goes
 * through the same two steps in opposite order.
 */
package com.dordalin.openscq30.lib.bindings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import unnamed.ConnectionDescriptor
import unnamed.ConnectionStatus
import unnamed.QuickPreset
import unnamed.Setting
import unnamed.Value
import java.nio.ByteBuffer

/**
 * App types that cross the boundary as a string holding their JSON, as FfiConverterTypePairedDevice
 * does for PairingRequest.
 */
open class FfiConverterJson<T>(private val serializer: KSerializer<T>) : FfiConverter<T, RustBuffer.ByValue> {
    /**
     * The string is lifted first, then parsed; text that does not fit the serializer makes
     * Json.decodeFromString throw rather than return a partial value.
     */
    override fun lift(value: RustBuffer.ByValue): T = Json.decodeFromString(serializer, FfiConverterString.lift(value))

    override fun lower(value: T): RustBuffer.ByValue = FfiConverterString.lower(Json.encodeToString(serializer, value))

    override fun read(buf: ByteBuffer): T = Json.decodeFromString(serializer, FfiConverterString.read(buf))

    /**
     * The size comes from encoding the value here, and write encodes it again, so the two agree
     * only while the value is unchanged between the calls.
     */
    override fun allocationSize_I7RO_PI(value: T): Long =
        FfiConverterString.allocationSize_I7RO_PI(Json.encodeToString(serializer, value))

    override fun write(value: T, buf: ByteBuffer) = FfiConverterString.write(Json.encodeToString(serializer, value), buf)
}

object FfiConverterTypeSetting : FfiConverterJson<Setting>(Setting.serializer())

object FfiConverterTypeValue : FfiConverterJson<Value>(Value.serializer())

object FfiConverterTypeQuickPreset : FfiConverterJson<QuickPreset>(QuickPreset.serializer())

object FfiConverterTypeConnectionDescriptor : FfiConverterJson<ConnectionDescriptor>(ConnectionDescriptor.serializer())

object FfiConverterTypeConnectionStatus : FfiConverterJson<ConnectionStatus>(ConnectionStatus.serializer())
