/*
 * Checks the rules beneath the binding API: every FFI converter must give back an equal value
 * after lowering to a native buffer and lifting again, call-status codes must become the right
 * exceptions, errors thrown by a Kotlin backend must come back through the core, and destroyed
 * objects must refuse calls. errorBuffer builds a serialized error by hand, and check passes it
 * with a status code to uniffiCheckCallStatus, so the error mapping is tested without a native
 * call. The later tests use anonymous AndroidRfcommConnectionBackend objects whose devices()
 * throws.
 */
package com.dordalin.openscq30.lib.bindings

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import unnamed.ActionSetting
import unnamed.BooleanValue
import unnamed.ConnectionDescriptor
import unnamed.ConnectionStatus
import unnamed.FloatValue
import unnamed.InformationSetting
import unnamed.IntValue
import unnamed.ListValue
import unnamed.MultiSelectSetting
import unnamed.OptionalSelectSetting
import unnamed.OptionalStringValue
import unnamed.PairingRequest
import unnamed.QuickPreset
import unnamed.QuickPresetField
import unnamed.RangeSetting
import unnamed.SelectSetting
import unnamed.StringValue
import unnamed.TextSetting
import unnamed.TimeSetting
import unnamed.ToggleSetting
import unnamed.pairDemoDevice

@RunWith(RobolectricTestRunner::class)
class BindingsRulesTest {
    /**
     * Passes only if lift(lower(value)) equals the original, so every field must survive the
     * native buffer.
     */
    private fun <T> FfiConverter<T, RustBuffer.ByValue>.roundTrip(value: T) = assertEquals(value, lift(lower(value)))

    /**
     * Lays out an error as a 4-byte variant tag, a 4-byte length and the UTF-8 message bytes,
     * hence 8 extra bytes: "no device" needs 8 + 9 = 17.
     */
    private fun errorBuffer(tag: Int, message: String): RustBuffer.ByValue {
        val bytes = message.toByteArray()
        return RustBuffer.alloc(8L + bytes.size).also { it.asByteBuffer()!!.putInt(tag).putInt(bytes.size).put(bytes) }
    }

    /**
     * The status code is narrowed to a byte for the call-status struct; ErrorHandler lifts
     * declared errors from the buffer.
     */
    private fun check(code: Int, errorBuf: RustBuffer.ByValue) =
        uniffiCheckCallStatus(OpenScq30Exception.ErrorHandler, UniffiRustCallStatus.create(code.toByte(), errorBuf))

    @Test
    fun convertersRoundTripThroughNativeBuffers() {
        // "ü" takes two bytes in UTF-8, so its byte length and character count differ across the
        // boundary.
        val select = listOf("a", "ü")
        for (setting in listOf(
            ToggleSetting(true), RangeSetting(0, 10, 2, 4), SelectSetting(select, select, "ü"),
            OptionalSelectSetting(select, select, null), MultiSelectSetting(select, select, listOf("a")),
            TextSetting("Ünïcødé €"), TimeSetting(465), ActionSetting, InformationSetting("1.2", "1.2"), null,
        )) {
            // The list includes null to cover the absent case of the optional wrapper.
            FfiConverterOptionalTypeSetting.INSTANCE.roundTrip(setting)
        }
        // Covers each value variant with edge inputs: false, a negative int, an empty string, a
        // null optional string and a list.
        for (value in listOf(BooleanValue(false), IntValue(-3), FloatValue(1.5f), StringValue(""), OptionalStringValue(null), ListValue(select))) {
            FfiConverterTypeValue.roundTrip(value)
        }
        // A value is lowered as a string buffer holding JSON, so reading it back as a String shows
        // the encoding; a null optional string keeps an explicit null field.
        assertEquals("{\"type\":\"optionalString\",\"value\":null}", FfiConverterString.lift(FfiConverterTypeValue.lower(OptionalStringValue(null))))
        FfiConverterSequenceTypeQuickPreset.INSTANCE.roundTrip(listOf(QuickPreset("A", listOf(QuickPresetField("x", IntValue(1), false)))))
        FfiConverterSequenceTypeConnectionDescriptor.INSTANCE.roundTrip(listOf(ConnectionDescriptor("Ä", "00:11"), ConnectionDescriptor("B", "00:22")))
        FfiConverterSequenceTypePairedDevice.INSTANCE.roundTrip(listOf(PairingRequest("00:11", "SoundcoreA3951", true)))
        FfiConverterTypeConnectionStatus.roundTrip(ConnectionStatus.Disconnected)
        FfiConverterSequenceTypeLanguageIdentifier.INSTANCE.roundTrip(listOf(LanguageIdentifier("sr", "Latn", null, listOf("ijekavsk")), LanguageIdentifier("en", null, "US", emptyList())))
        FfiConverterTypeRfcommServiceSelectionStrategy.roundTrip(RfcommServiceSelectionStrategy(listOf("00001101-0000-1000-8000-00805f9b34fb")))
        // Compared as lists because arrays compare by identity; -2 and 0 must come back unchanged.
        assertEquals(listOf<Byte>(1, -2, 0), FfiConverterByteArray.INSTANCE.lift(FfiConverterByteArray.INSTANCE.lower(byteArrayOf(1, -2, 0))).toList())
        FfiConverterSequenceTypeSettingValue.roundTrip(listOf("a" to IntValue(1), "b" to ListValue(emptyList())))
        // The error converter keeps the Other variant and its detail.
        assertEquals("gone", (FfiConverterTypeAndroidError.lift(FfiConverterTypeAndroidError.lower(AndroidException.Other("gone"))) as AndroidException.Other).detail)
        // The empty string is a separate edge case for the string converter.
        FfiConverterString.roundTrip("")
        // A direct buffer holding 7, 8, 9 with its position moved to 1: lowering by reference
        // covers only the remaining bytes, so len is 2 and the data reads 8, 9.
        val byRef = FfiConverterByRefBytes.INSTANCE.lower(ByteBuffer.allocateDirect(3).put(byteArrayOf(7, 8, 9)).position(1))
        assertEquals(listOf<Byte>(8, 9), byRef.data!!.getByteArray(0, byRef.len).toList())
    }

    @Test
    fun callStatusCodesBecomeDeclaredErrorsOrInternalExceptions() {
        // Status 1 with tag 2 becomes a DeviceException carrying the buffer's message.
        val declared = assertThrows(OpenScq30Exception.DeviceException::class.java) { check(1, errorBuffer(2, "no device")) }
        assertEquals("no device", declared.message)
        // Lifting tag 1 directly gives an error whose message puts "v1=" before the detail.
        assertEquals("v1=gone", FfiConverterTypeAndroidError.lift(errorBuffer(1, "gone")).message)
        // A tag that names no variant fails with a RuntimeException rather than a declared error.
        assertThrows(RuntimeException::class.java) { check(1, errorBuffer(9, "unknown variant")) }
        // Status 2 is an internal failure: a string buffer becomes the message and an empty buffer
        // falls back to "Rust panic"; any other code names itself in the message.
        assertEquals("core panicked", assertThrows(InternalException::class.java) { check(2, FfiConverterString.lower("core panicked")) }.message)
        assertEquals("Rust panic", assertThrows(InternalException::class.java) { check(2, RustBuffer.ByValue()) }.message)
        assertEquals("Unknown rust call status: 7", assertThrows(InternalException::class.java) { check(7, RustBuffer.ByValue()) }.message)
        // A real core call: an unknown model name comes back as a declared DeviceException.
        val fromCore = assertThrows(OpenScq30Exception.DeviceException::class.java) {
            runBlocking { newSessionWithInMemoryDb().listDemoDevices("NoSuchModel") }
        }
        assertEquals("unknown device model NoSuchModel", fromCore.message)
    }

    @Test
    fun theAppsBackendErrorsReachTheCaller() = runBlocking {
        val session = newSessionWithInMemoryDb()
        // Wraps a backend whose devices() throws the given exception; connect does nothing and is
        // not called in this test.
        fun failing(error: Exception) = ManualConnectionBackends(object : AndroidRfcommConnectionBackend {
            override suspend fun devices(): List<ConnectionDescriptor> = throw error
            override suspend fun connect(address: String, rfcommServiceSelectionStrategy: RfcommServiceSelectionStrategy, manualRfcommConnectionBox: ManualRfcommConnectionBox) = Unit
        })
        val declared = assertThrows(OpenScq30Exception.DeviceException::class.java) {
            runBlocking { session.listDevicesWithBackends(failing(AndroidException.Other("bluetooth off")), "SoundcoreA3951") }
        }
        // A declared AndroidException keeps only its detail after the core's prefix.
        assertEquals("listing devices failed: bluetooth off", declared.message)
        val unexpected = assertThrows(OpenScq30Exception.DeviceException::class.java) {
            runBlocking { session.listDevicesWithBackends(failing(IllegalStateException("adapter gone")), "SoundcoreA3951") }
        }
        // Any other exception is passed on as its toString, so the class name is included.
        assertEquals("listing devices failed: java.lang.IllegalStateException: adapter gone", unexpected.message)
    }

    @Test
    fun aCallOnADestroyedObjectFails() = runBlocking {
        val session = newSessionWithInMemoryDb()
        // The test needs only a connected device to destroy; neither backend method is asserted
        // on.
        val device = session.connectWithBackends(ManualConnectionBackends(object : AndroidRfcommConnectionBackend {
            override suspend fun devices(): List<ConnectionDescriptor> = throw AndroidException.Other("unused")
            override suspend fun connect(address: String, rfcommServiceSelectionStrategy: RfcommServiceSelectionStrategy, manualRfcommConnectionBox: ManualRfcommConnectionBox) = Unit
        }), pairDemoDevice(session)) as OpenScq30Device
        // After destroy, calls on the device throw IllegalStateException; close does the same for
        // the session, for plain and suspend methods alike.
        device.destroy()
        assertThrows(IllegalStateException::class.java) { device.model() }
        session.close()
        assertThrows(IllegalStateException::class.java) { session.quickPresetHandler() }
        assertThrows(IllegalStateException::class.java) { runBlocking { session.pairedDevices() } }
        Unit
    }
}
