package com.dordalin.openscq30.lib.bindings

/**
 * An error the native core declares; FfiConverterTypeOpenSCQ30Error reads it from a call's error
 * buffer (tag 1, 2 or 3, then the message).
 */
sealed class OpenScq30Exception(message: String) : kotlin.Exception(message) {
    class JsonException(message: String) : OpenScq30Exception(message)

    class DeviceException(message: String) : OpenScq30Exception(message)

    class StorageException(message: String) : OpenScq30Exception(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<OpenScq30Exception> {
        override fun lift(error_buf: RustBuffer.ByValue): OpenScq30Exception =
            FfiConverterTypeOpenSCQ30Error.INSTANCE.lift(error_buf)
    }
}
