/*
 * Holds the callbacks native code uses to reach an app-side notification listener: releasing or
 * cloning its handle and signalling that device state changed. The ByValue subclass lets JNA pass
 * the struct inline.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Structure;

/**
 * The field order defines the native vtable layout: free, clone, onNotify.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onNotify"})
public class UniffiVTableCallbackInterfaceNotificationCallback extends Structure {
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   public UniffiCallbackInterfaceNotificationCallbackMethod0 onNotify;

   // Stores the three callbacks as given, without checking any of them for null.
   public UniffiVTableCallbackInterfaceNotificationCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNotificationCallbackMethod0 onNotify) {
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.onNotify = onNotify;
   }

   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceNotificationCallback implements Structure.ByValue {
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNotificationCallbackMethod0 onNotify) {
         super(uniffiFree, uniffiClone, onNotify);
      }
   }
}
