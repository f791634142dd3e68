/*
 * Describes the write side of an RFCOMM connection: an asynchronous write of a byte array in
 * suspend-call form, and a synchronous socket close.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface AndroidRfcommConnectionWriter {
    void closeSocket();

    Object write(byte[] data, Continuation<? super Unit> continuation);

    public static final Companion Companion = AndroidRfcommConnectionWriter.Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
