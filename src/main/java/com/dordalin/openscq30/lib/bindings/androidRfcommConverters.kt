package com.dordalin.openscq30.lib.bindings

import java.nio.ByteBuffer

/**
 * How the app picks the RFCOMM service to connect to: the candidate service UUIDs, most preferred
 * first.
 */
data class RfcommServiceSelectionStrategy(val uuids: List<String>)

object FfiConverterTypeRfcommServiceSelectionStrategy : FfiConverterRustBuffer<RfcommServiceSelectionStrategy> {
    override fun read(buf: ByteBuffer) = RfcommServiceSelectionStrategy(FfiConverterSequenceString.INSTANCE.read(buf))

    override fun allocationSize_I7RO_PI(value: RfcommServiceSelectionStrategy): Long =
        FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.uuids)

    override fun write(value: RfcommServiceSelectionStrategy, buf: ByteBuffer) =
        FfiConverterSequenceString.INSTANCE.write(value.uuids, buf)
}

/**
 * AndroidError: an i32 tag (1 for Other) followed by the detail string.
 */
object FfiConverterTypeAndroidError : FfiConverterRustBuffer<AndroidException> {
    override fun read(buf: ByteBuffer): AndroidException = when (buf.getInt()) {
        1 -> AndroidException.Other(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: AndroidException): Long =
        4L + FfiConverterString.allocationSize_I7RO_PI((value as AndroidException.Other).detail)

    override fun write(value: AndroidException, buf: ByteBuffer) {
        buf.putInt(1)
        FfiConverterString.write((value as AndroidException.Other).detail, buf)
    }
}

/**
 * The app's backend crosses as an odd handle into handleMap, where it stays until the native core
 * frees it; an even handle is a backend of the native core.
 */
object FfiConverterTypeAndroidRfcommConnectionBackend : FfiConverter<AndroidRfcommConnectionBackend, Long> {
    internal val handleMap = UniffiHandleMap<AndroidRfcommConnectionBackend>()

    override fun lift(value: Long): AndroidRfcommConnectionBackend =
        if (value and 1L == 0L) AndroidRfcommConnectionBackendImpl(UniffiWithHandle, value) else handleMap.remove(value)

    override fun lower(value: AndroidRfcommConnectionBackend): Long =
        if (value is AndroidRfcommConnectionBackendImpl) value.uniffiCloneHandle() else handleMap.insert(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: AndroidRfcommConnectionBackend) = 8L

    override fun write(value: AndroidRfcommConnectionBackend, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

/**
 * The app's writer crosses the same way as its backend.
 */
object FfiConverterTypeAndroidRfcommConnectionWriter : FfiConverter<AndroidRfcommConnectionWriter, Long> {
    internal val handleMap = UniffiHandleMap<AndroidRfcommConnectionWriter>()

    override fun lift(value: Long): AndroidRfcommConnectionWriter =
        if (value and 1L == 0L) AndroidRfcommConnectionWriterImpl(UniffiWithHandle, value) else handleMap.remove(value)

    override fun lower(value: AndroidRfcommConnectionWriter): Long =
        if (value is AndroidRfcommConnectionWriterImpl) value.uniffiCloneHandle() else handleMap.insert(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: AndroidRfcommConnectionWriter) = 8L

    override fun write(value: AndroidRfcommConnectionWriter, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
