/*
 * JNA struct holding the four function pointers that native code uses to call a Java RFCOMM
 * connection backend: free, clone, devices and connect, in that slot order. Slots can be set
 * through the constructor, left null through the mask constructors, or copied from another
 * instance with uniffiSetValue. UniffiLib's init_callback_vtable function for this interface takes
 * the plain class, which JNA passes as a pointer, while UniffiByValue has the same layout for
 * by-value use.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The order fixes the memory layout, so the native side reads the slots in exactly this sequence;
 * reordering the fields would send each call to the wrong function.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "devices", "connect"})
public class UniffiVTableCallbackInterfaceAndroidRfcommConnectionBackend extends Structure {
   public static final int $stable = 8;
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   // devices and connect are the interface's two methods, each held as a JNA callback type.
   public UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0 devices;
   public UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1 connect;

   // Each set bit in the mask replaces the matching argument with null.
   public UniffiVTableCallbackInterfaceAndroidRfcommConnectionBackend(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0 devices, UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1 connect, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : devices, (mask & 8) != 0 ? null : connect);
   }

   // Copies the four references, not the callbacks themselves, so both structs then point at the
   // same callback objects; the struct's native memory changes only when JNA next writes the
   // struct.
   public final void uniffiSetValue(UniffiVTableCallbackInterfaceAndroidRfcommConnectionBackend other) {
      this.uniffiFree = other.uniffiFree;
      this.uniffiClone = other.uniffiClone;
      this.devices = other.devices;
      this.connect = other.connect;
   }

   public UniffiVTableCallbackInterfaceAndroidRfcommConnectionBackend(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0 devices, UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1 connect) {
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.devices = devices;
      this.connect = connect;
   }

   // Mask 15 gives a vtable with all four slots null, to be filled in later, for example through
   // uniffiSetValue.
   public UniffiVTableCallbackInterfaceAndroidRfcommConnectionBackend() {
      this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0)null, (UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1)null, 15, (DefaultConstructorMarker)null);
   }

   // Same fields and constructors as the outer class, with the Structure.ByValue marker telling
   // JNA to copy the whole struct when it is passed or returned.
   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceAndroidRfcommConnectionBackend implements Structure.ByValue {
      public static final int $stable = 8;

      // Each set bit in the mask replaces the matching argument with null.
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0 devices, UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1 connect, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : devices, (mask & 8) != 0 ? null : connect);
      }

      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0 devices, UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1 connect) {
         super(uniffiFree, uniffiClone, devices, connect);
      }

      /**
       * Starts with every slot null, like the outer class's no-argument constructor.
       */
      public UniffiByValue() {
         this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0)null, (UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1)null, 15, (DefaultConstructorMarker)null);
      }
   }
}
