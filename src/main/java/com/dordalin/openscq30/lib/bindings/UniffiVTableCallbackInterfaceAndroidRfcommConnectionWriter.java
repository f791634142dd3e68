/*
 * Holds the table of callbacks through which native code reaches an app-side RFCOMM writer:
 * releasing its handle, cloning it, writing data and closing the socket. A caller fills all four
 * slots in one constructor call, and the ByValue subclass makes JNA copy the whole struct inline
 * wherever it is passed.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Structure;

/**
 * The field order defines the native vtable layout: free, clone, write, closeSocket.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "write", "closeSocket"})
public class UniffiVTableCallbackInterfaceAndroidRfcommConnectionWriter extends Structure {
   // The free and clone slots come first, ahead of the writer's own two methods, matching the
   // other callback tables in this package.
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   public UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod0 write;
   public UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod1 closeSocket;

   // Stores the four callbacks as given, without checking any of them for null.
   public UniffiVTableCallbackInterfaceAndroidRfcommConnectionWriter(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod0 write, UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod1 closeSocket) {
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.write = write;
      this.closeSocket = closeSocket;
   }

   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceAndroidRfcommConnectionWriter implements Structure.ByValue {
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod0 write, UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod1 closeSocket) {
         super(uniffiFree, uniffiClone, write, closeSocket);
      }
   }
}
