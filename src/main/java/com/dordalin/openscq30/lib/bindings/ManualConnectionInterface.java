/*
 * Contract for driving a connection by hand: raw inbound packets arrive as byte arrays, plus name
 * and MAC address strings.
 */
package com.dordalin.openscq30.lib.bindings;

public interface ManualConnectionInterface {
  void addInboundPacket(byte[] packet);

  void setName(String name);

  void setMacAddress(String macAddress);

  Companion Companion_2 = Companion.$$INSTANCE;

  final class Companion {
    static final Companion $$INSTANCE = new Companion();

    private Companion() {}
  }
}
