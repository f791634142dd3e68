/*
 * Carries a PairingRequest across the native boundary as JSON text. It encodes with the
 * kotlinx.serialization default Json instance and the PairingRequest serializer, then passes the
 * string through FfiConverterString. lift and lower work on a RustBuffer.ByValue, while read and
 * write use a ByteBuffer. The format on the wire is therefore whatever the string converter does
 * with the JSON.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

import kotlinx.serialization.json.Json;
import unnamed.PairingRequest;

public final class FfiConverterTypePairedDevice implements FfiConverter<PairingRequest, RustBuffer.ByValue> {
    public static final FfiConverterTypePairedDevice INSTANCE = new FfiConverterTypePairedDevice();

    private FfiConverterTypePairedDevice() {
    }

    public PairingRequest lift(RustBuffer.ByValue rbuf) {
        // Decoding throws a kotlinx.serialization exception if the string is not valid JSON for
        // PairingRequest.
        return Json.Default.decodeFromString(PairingRequest.Companion.serializer(), FfiConverterString.INSTANCE.lift(rbuf));
    }

    public RustBuffer.ByValue lower(PairingRequest value) {
        PairingRequest pairingRequest = value;
        return FfiConverterString.INSTANCE.lower(Json.Default.encodeToString(PairingRequest.Companion.serializer(), pairingRequest));
    }

    public PairingRequest read(ByteBuffer buffer) {
        return Json.Default.decodeFromString(PairingRequest.Companion.serializer(), FfiConverterString.INSTANCE.read(buffer));
    }

    public void write(PairingRequest value, ByteBuffer buffer) {
        FfiConverterString.INSTANCE.write(Json.Default.encodeToString(PairingRequest.Companion.serializer(), value), buffer);
    }

    public long allocationSize_I7RO_PI(PairingRequest value) {
        // The size is that of the encoded JSON string, so the value is serialized here and again
        // in write. Both runs give the same text only if encoding is deterministic.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(Json.Default.encodeToString(PairingRequest.Companion.serializer(), value));
    }
}
