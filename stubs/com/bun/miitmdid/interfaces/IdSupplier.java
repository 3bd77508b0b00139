// Stand-in for the MSA device-identifier (OAID) SDK's com.bun.miitmdid.interfaces.IdSupplier,
// which Maven Central does not serve: the identifiers a device gives, and whether it gives any.
package com.bun.miitmdid.interfaces;

/**
 * The device's identifiers. Each is empty when the device gives none.
 */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
