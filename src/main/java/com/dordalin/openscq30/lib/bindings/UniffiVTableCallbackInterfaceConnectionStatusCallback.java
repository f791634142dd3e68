/*
 * Holds the callbacks native code uses to reach an app-side connection status listener: releasing
 * or cloning its handle and reporting a changed status. The ByValue subclass lets JNA pass the
 * struct inline.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Structure;

/**
 * The field order defines the native vtable layout: free, clone, onChange.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onChange"})
public class UniffiVTableCallbackInterfaceConnectionStatusCallback extends Structure {
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   // onChange receives the new status as a by-value RustBuffer and reports any failure through its
   // call status argument.
   public UniffiCallbackInterfaceConnectionStatusCallbackMethod0 onChange;

   public UniffiVTableCallbackInterfaceConnectionStatusCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceConnectionStatusCallbackMethod0 onChange) {
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.onChange = onChange;
   }

   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceConnectionStatusCallback implements Structure.ByValue {
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceConnectionStatusCallbackMethod0 onChange) {
         super(uniffiFree, uniffiClone, onChange);
      }
   }
}
